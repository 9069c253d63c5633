/*
 * Binds a list cell layout that holds one image view under a ConstraintLayout root; inflate
 * creates the cell, and bind checks the single id and wraps the tree.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

public final class FaqFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  private FaqFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters without the cell being attached, unless
    // attachToParent asks for the explicit addView below.
    View root = inflater.inflate(R.layout.cell_faq_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqFileItemBinding bind(@NonNull View rootView) {
    // With only one view there is no labelled block; a missing ivImage throws at once with its
    // full resource name.
    int id = R.id.ivImage;
    AppCompatImageView ivImage = rootView.findViewById(id);
    if (ivImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    // Fails with ClassCastException if the cell's root is not a ConstraintLayout.
    return new FaqFileItemBinding((ConstraintLayout) rootView, ivImage);
  }
}
