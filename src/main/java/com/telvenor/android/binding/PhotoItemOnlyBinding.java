/*
 * Binds the cell_photo_item_only layout, whose only required child is a RoundedImageView with id
 * ivImage. inflate creates the tree and calls bind. Because there is just one lookup, bind checks
 * it directly without a labeled block and throws a NullPointerException naming ivImage if it is
 * absent.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

public final class PhotoItemOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  private PhotoItemOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and attaches only when attachToParent is true. parent must then be non-null.
   */
  @NonNull
  public static PhotoItemOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_photo_item_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is a single required view, so the null check throws straight away instead of breaking to
   * a shared error path.
   */
  @NonNull
  public static PhotoItemOnlyBinding bind(@NonNull View rootView) {
    int id = R.id.ivImage;
    RoundedImageView image = rootView.findViewById(id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
    return new PhotoItemOnlyBinding((ConstraintLayout) rootView, image);
  }
}
