/*
 * Wraps the activity_change_password layout in typed, final fields: an update button, three
 * password edit texts, a back image and a nested toolbar binding. Two inflate overloads feed into
 * bind, which checks each id in order and throws a NullPointerException naming the first one that
 * is absent. The instance keeps the references exactly as bind found them.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telvenor.gopaymepublic.R;

public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final AppCompatEditText confirmPassword;

  @NonNull
  public final AppCompatEditText currentPassword;

  @NonNull
  public final AppCompatEditText newPassword;

  @NonNull
  public final AppCompatImageView backImage;

  /**
   * Created from the view with id llToolbarMain through ToolbarMainBinding.bind.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * Private; bind is the only caller, and it guarantees all six arguments are non-null.
   */
  private ChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton updateButton, @NonNull AppCompatEditText confirmPassword,
      @NonNull AppCompatEditText currentPassword, @NonNull AppCompatEditText newPassword,
      @NonNull AppCompatImageView backImage, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.confirmPassword = confirmPassword;
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.backImage = backImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root is inflated without parent-supplied
   * layout params.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true. A true flag
   * with a null parent fails at addView.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks btnUpdate, the three password fields, ivBack and then llToolbarMain. The first null
   * lookup ends the walk and sets which id the exception reports.
   */
  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnUpdate;
      MaterialButton updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }
      id = R.id.edtConfirmPassword;
      AppCompatEditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }
      id = R.id.edtCurrentPassword;
      AppCompatEditText currentPassword = rootView.findViewById(id);
      if (currentPassword == null) {
        break missingId;
      }
      id = R.id.edtNewPassword;
      AppCompatEditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }
      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }
      // The toolbar is checked last here, so an absent toolbar is reported only after all five
      // other views were found.
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);
      return new ChangePasswordBinding((ConstraintLayout) rootView, updateButton, confirmPassword,
          currentPassword, newPassword, ivBack, binding_toolbar);
    }
    // Only reached through a break. It converts the id of the missing view to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
