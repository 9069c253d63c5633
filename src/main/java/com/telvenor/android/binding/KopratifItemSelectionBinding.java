/*
 * Gives typed access to the views of the cell_my_kopratif_item_selection layout: a check-box
 * image, a rounded image inside its own layout, and three text views. Callers either inflate it,
 * which hands the root to bind, or bind a root they already hold. bind checks six ids in order and
 * creates the object only when every one resolves; otherwise it throws, naming the first absent
 * id.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

public final class KopratifItemSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkBoxImage;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final AppCompatTextView accountIdText;

  @NonNull
  public final AppCompatTextView joinDateText;

  @NonNull
  public final AppCompatTextView orgNameText;

  private KopratifItemSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkBoxImage, @NonNull RoundedImageView image,
      @NonNull LinearLayout imageLayout, @NonNull AppCompatTextView accountIdText,
      @NonNull AppCompatTextView joinDateText, @NonNull AppCompatTextView orgNameText) {
    this.rootView = rootView;
    this.checkBoxImage = checkBoxImage;
    this.image = image;
    this.imageLayout = imageLayout;
    this.accountIdText = accountIdText;
    this.joinDateText = joinDateText;
    this.orgNameText = orgNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KopratifItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null and nothing is attached; with true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.cell_my_kopratif_item_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KopratifItemSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error message reports.
    int id;
    // Each step overwrites id before its lookup, so at any break id is the one that failed; for
    // example, with tvJoinDate absent, tvAccountId and the earlier checks pass and the message
    // names tvJoinDate.
    missingId: {
      id = R.id.ivCheckBox;
      AppCompatImageView checkBoxImage = rootView.findViewById(id);
      if (checkBoxImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // Assigned as RoundedImageView, so a view of another class at R.id.ivImage throws
      // ClassCastException instead of taking the missing-view path.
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
      AppCompatTextView accountIdText = rootView.findViewById(id);
      if (accountIdText == null) {
        break missingId;
      }

      id = R.id.tvJoinDate;
      AppCompatTextView joinDateText = rootView.findViewById(id);
      if (joinDateText == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      AppCompatTextView orgNameText = rootView.findViewById(id);
      if (orgNameText == null) {
        break missingId;
      }

      // Requires the root view itself to be a ConstraintLayout.
      return new KopratifItemSelectionBinding((ConstraintLayout) rootView, checkBoxImage, image,
          imageLayout, accountIdText, joinDateText, orgNameText);
    }
    // The id is resolved to its resource name so the exception names the view; a
    // NullPointerException is thrown rather than null returned, so callers never receive a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
