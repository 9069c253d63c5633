/*
 * Gives typed access to the fragment_add_valuable_images layout: two buttons, their llButtons row,
 * a list and a title. inflate builds the tree and hands its root to bind. bind fetches these five
 * children by id in a fixed order and passes them, with the root, to the private constructor. The
 * result is returned only when all five are found, and all of them are exposed as public final
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telvenor.gopaymepublic.R;

public final class AddValuableImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addNewButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so every instance comes from bind with all five views already checked as non-null.
   */
  private AddValuableImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addNewButton, @NonNull MaterialButton nextButton,
      @NonNull LinearLayout buttonsLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.addNewButton = addNewButton;
    this.nextButton = nextButton;
    this.buttonsLayout = buttonsLayout;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddValuableImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than the parent, and that root is
    // what bind searches; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_valuable_images, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddValuableImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // The order of checks decides which id is reported: a layout missing both btnAddNew and
      // llButtons reports btnAddNew, because the first break ends the search.
      id = R.id.btnAddNew;
      MaterialButton addNewButton = rootView.findViewById(id);
      if (addNewButton == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new AddValuableImagesBinding((ConstraintLayout) rootView, addNewButton, nextButton,
          buttonsLayout, recyclerView, title);
    }
    // id still holds the value of the lookup that failed, and getResourceName turns it into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
