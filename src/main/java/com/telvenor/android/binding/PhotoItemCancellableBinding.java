/*
 * Binds a small photo cell, the cell_photo_item_only_cancellable layout, that holds a rounded
 * image, a cancel icon and a linear container. inflate builds the cell and passes its root to
 * bind. bind checks the three ids in order and throws NullPointerException naming the first one
 * absent; otherwise it returns an instance whose fields are fixed from then on.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

public final class PhotoItemCancellableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final LinearLayout llImage;

  /**
   * Only bind calls this, after all three views are found.
   */
  private PhotoItemCancellableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull RoundedImageView ivImage,
      @NonNull LinearLayout llImage) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivImage = ivImage;
    this.llImage = llImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemCancellableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that the new cell root, not the parent, reaches
    // bind. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.cell_photo_item_only_cancellable, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemCancellableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break leaves with id set to the failed lookup. For example, if ivCancel is found but
    // ivImage is not, id is R.id.ivImage and llImage is never searched.
    missingId: {
      id = R.id.ivCancel;
      AppCompatImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      // The cast requires the cell root to be a ConstraintLayout, or it throws ClassCastException.
      return new PhotoItemCancellableBinding((ConstraintLayout) rootView, ivCancel, ivImage,
          llImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
