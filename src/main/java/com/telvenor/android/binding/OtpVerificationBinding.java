/*
 * Binds the OTP verification screen: a verify button, a back image, an OtpView and two text views.
 * The one-argument inflate delegates with no parent and no attachment, leaving it to the caller to
 * place the root, for example as a content view. The three-argument form lets the caller supply a
 * parent and choose whether to attach. bind resolves five ids in order and throws, naming the
 * first one that is absent.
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

public final class OtpVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final AppCompatTextView tvResendCode;

  @NonNull
  public final AppCompatTextView tvSeconds;

  private OtpVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnVerify,
      @NonNull AppCompatImageView ivBack, @NonNull OtpView otpView,
      @NonNull AppCompatTextView tvResendCode, @NonNull AppCompatTextView tvSeconds) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.ivBack = ivBack;
    this.otpView = otpView;
    this.tvResendCode = tvResendCode;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so root layout
    // attributes that need one aren't applied until the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, and only when asked, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpVerificationBinding bind(@NonNull View rootView) {
    // id keeps the last id tried so the throw after the block can name the lookup that failed.
    int id;
    missingId: {
      id = R.id.btnVerify;
      MaterialButton btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      AppCompatTextView tvResendCode = rootView.findViewById(id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      AppCompatTextView tvSeconds = rootView.findViewById(id);
      if (tvSeconds == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException after all
      // five lookups have passed.
      return new OtpVerificationBinding((ConstraintLayout) rootView, btnVerify, ivBack, otpView,
          tvResendCode, tvSeconds);
    }
    // If tvResendCode is missing, tvSeconds is never looked up, and the message names
    // tvResendCode's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
