/*
 * Binds the change-PIN fragment layout, which holds three OtpView fields alongside a submit
 * button, an image, a clear label and the included toolbar. inflate creates the tree and hands it
 * to bind; bind walks seven ids in order, wraps the toolbar include in its own binding, and
 * returns only when every view exists, otherwise it throws with the first missing id's resource
 * name.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mukesh.OtpView;
import com.telvenor.gopaymepublic.R;

public final class ChangePinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivPassword;

  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final OtpView otpViewConfirm;

  @NonNull
  public final OtpView otpViewOld;

  @NonNull
  public final AppCompatTextView tvClearPIN;

  /**
   * Private; instances exist only after bind has found all seven views.
   */
  private ChangePinBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull AppCompatImageView ivPassword, @NonNull ToolbarMainBinding llToolbarMain,
      @NonNull OtpView otpView, @NonNull OtpView otpViewConfirm, @NonNull OtpView otpViewOld,
      @NonNull AppCompatTextView tvClearPIN) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivPassword = ivPassword;
    this.llToolbarMain = llToolbarMain;
    this.otpView = otpView;
    this.otpViewConfirm = otpViewConfirm;
    this.otpViewOld = otpViewOld;
    this.tvClearPIN = tvClearPIN;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflate itself; attachment, when requested, goes through
    // parent.addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePinBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Seven lookups run in declaration order; a null at any one leaves the block with id set to
    // it, e.g. a layout lacking otpViewConfirm fails with that name and never looks for otpViewOld
    // or tvClearPIN.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      AppCompatImageView ivPassword = rootView.findViewById(id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, before the remaining OtpView lookups.
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.otpView;
      OtpView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.otpViewConfirm;
      OtpView otpViewConfirm = rootView.findViewById(id);
      if (otpViewConfirm == null) {
        break missingId;
      }

      id = R.id.otpViewOld;
      OtpView otpViewOld = rootView.findViewById(id);
      if (otpViewOld == null) {
        break missingId;
      }

      id = R.id.tvClearPIN;
      AppCompatTextView tvClearPIN = rootView.findViewById(id);
      if (tvClearPIN == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element has to be of that type.
      return new ChangePinBinding((ConstraintLayout) rootView, btnSubmit, ivPassword,
          binding_llToolbarMain, otpView, otpViewConfirm, otpViewOld, tvClearPIN);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
