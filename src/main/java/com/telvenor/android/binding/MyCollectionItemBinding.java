/*
 * Gives typed access to one row built from the cell_my_collection_item layout: a rounded image
 * inside its llImage container and four text views. Each is fetched by id under the row root.
 * inflate creates the row and hands it to bind, which returns a complete binding or throws naming
 * the first id it could not find. MyKopratifItemBinding in this package has the same shape without
 * the month field.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

public final class MyCollectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic findViewById result is cast at assignment, so the ivImage view in the layout must
   * be a RoundedImageView or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final AppCompatTextView accountId;

  @NonNull
  public final AppCompatTextView joinDate;

  @NonNull
  public final AppCompatTextView month;

  @NonNull
  public final AppCompatTextView orgName;

  /**
   * Private, so every instance comes from bind with all six views non-null.
   */
  private MyCollectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView image, @NonNull LinearLayout imageLayout,
      @NonNull AppCompatTextView accountId, @NonNull AppCompatTextView joinDate,
      @NonNull AppCompatTextView month, @NonNull AppCompatTextView orgName) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.accountId = accountId;
    this.joinDate = joinDate;
    this.month = month;
    this.orgName = orgName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row itself and not the parent; if the row is
    // made for a RecyclerView, pass false, because the RecyclerView adds item views itself.
    View root = inflater.inflate(R.layout.cell_my_collection_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ivImage;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.tvAccountId;
      AppCompatTextView accountId = rootView.findViewById(id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.tvJoinDate;
      AppCompatTextView joinDate = rootView.findViewById(id);
      if (joinDate == null) {
        break missingId;
      }

      // Example: a row lacking only tvMonth passes the first four checks and breaks here, so the
      // message names tvMonth and tvOrgName is never looked up.
      id = R.id.tvMonth;
      AppCompatTextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      AppCompatTextView orgName = rootView.findViewById(id);
      if (orgName == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout.
      return new MyCollectionItemBinding((ConstraintLayout) rootView, image, imageLayout, accountId,
          joinDate, month, orgName);
    }
    // getResourceName converts the failing id into its full resource name so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
