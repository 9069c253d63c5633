/*
 * Gives typed access to one row built from the cell_my_kopratif_item layout: a rounded image in
 * its llImage container plus account id, join date and org name text views. inflate creates the
 * row and calls bind. bind finds each child by id under the row root in a fixed order and returns
 * a complete binding, or throws naming the first id that is absent.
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

public final class MyKopratifItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigning the findViewById result here casts it, so the ivImage view must be a
   * RoundedImageView or bind fails with ClassCastException.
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
  public final AppCompatTextView orgName;

  /**
   * Private, so bind is the only way to get an instance, and every view has passed its null check.
   */
  private MyKopratifItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView image, @NonNull LinearLayout imageLayout,
      @NonNull AppCompatTextView accountId, @NonNull AppCompatTextView joinDate,
      @NonNull AppCompatTextView orgName) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.accountId = accountId;
    this.joinDate = joinDate;
    this.orgName = orgName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyKopratifItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row, not the parent; when the row is used as a
    // RecyclerView item, attachToParent should also be false, because the RecyclerView attaches
    // items itself.
    View root = inflater.inflate(R.layout.cell_my_kopratif_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyKopratifItemBinding bind(@NonNull View rootView) {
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

      // Example: if tvJoinDate and tvOrgName are both absent, the search stops here, and the
      // message names tvJoinDate.
      id = R.id.tvJoinDate;
      AppCompatTextView joinDate = rootView.findViewById(id);
      if (joinDate == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      AppCompatTextView orgName = rootView.findViewById(id);
      if (orgName == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type fails with ClassCastException.
      return new MyKopratifItemBinding((ConstraintLayout) rootView, image, imageLayout, accountId,
          joinDate, orgName);
    }
    // id still holds the failing lookup's value, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
