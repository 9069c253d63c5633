/*
 * Binds the change-photo fragment layout: a submit button, two profile image views, the photo
 * container and the included toolbar. inflate produces the view tree and passes it to bind, which
 * resolves each child by id in sequence; a binding object is only returned once all five are
 * found, so its public fields are non-null for its whole life.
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

import com.google.android.material.button.MaterialButton;
import com.telvenor.gopaymepublic.R;

public final class ChangePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivProfilePlus;

  @NonNull
  public final LinearLayout llProfilePhoto;

  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  /**
   * Private so that the only way to get an instance is through bind, after every lookup has
   * passed.
   */
  private ChangePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull AppCompatImageView ivProfile,
      @NonNull AppCompatImageView ivProfilePlus, @NonNull LinearLayout llProfilePhoto,
      @NonNull ToolbarMainBinding llToolbarMain) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivProfile = ivProfile;
    this.ivProfilePlus = ivProfilePlus;
    this.llProfilePhoto = llProfilePhoto;
    this.llToolbarMain = llToolbarMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, which keeps the layout root as the
    // returned view; a true flag with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.fragment_change_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order is btnSubmit, ivProfile, ivProfilePlus, llProfilePhoto, llToolbarMain; the
    // first null stops the chain, so only one missing id is reported even if several are absent.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      AppCompatImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivProfilePlus;
      AppCompatImageView ivProfilePlus = rootView.findViewById(id);
      if (ivProfilePlus == null) {
        break missingId;
      }

      id = R.id.llProfilePhoto;
      LinearLayout llProfilePhoto = rootView.findViewById(id);
      if (llProfilePhoto == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // The toolbar include is checked for null as a plain View before being wrapped in its nested
      // binding.
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      return new ChangePhotoBinding((ConstraintLayout) rootView, btnSubmit, ivProfile,
          ivProfilePlus, llProfilePhoto, binding_llToolbarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
