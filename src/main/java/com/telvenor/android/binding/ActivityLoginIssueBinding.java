/*
 * Gives typed access to the five required views of the activity_login_issue layout: a continue
 * button, a mobile number field with its TextInputLayout, an OtpView and a clear-PIN text view.
 * inflate builds the layout, optionally attaches it to a parent and then hands the root to bind;
 * bind can also take a root that was inflated elsewhere. bind checks the views in a fixed order
 * and returns a holder only when all five are present, otherwise it throws NullPointerException
 * naming the first ID it could not find.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mukesh.OtpView;
import com.telvenor.gopaymepublic.R;

public final class ActivityLoginIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * edtMobile and tilMobile come from separate lookups, and bind does not check that one sits
   * inside the other.
   */
  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final AppCompatTextView tvClearPIN;

  private ActivityLoginIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull TextInputEditText edtMobile,
      @NonNull OtpView otpView, @NonNull TextInputLayout tilMobile,
      @NonNull AppCompatTextView tvClearPIN) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtMobile = edtMobile;
    this.otpView = otpView;
    this.tilMobile = tilMobile;
    this.tvClearPIN = tvClearPIN;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload has no parent, so the result is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching is done below, which fails on a null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginIssueBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The lookup order decides which ID is reported when several views are missing: if both
    // otpView and tvClearPIN are absent, the break happens at otpView and only that name appears
    // in the message.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      TextInputEditText edtMobile = rootView.findViewById(id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = rootView.findViewById(id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tvClearPIN;
      AppCompatTextView tvClearPIN = rootView.findViewById(id);
      if (tvClearPIN == null) {
        break missingId;
      }

      // Every lookup has passed by this point; the root cast still throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityLoginIssueBinding((ConstraintLayout) rootView, btnContinue, edtMobile,
          otpView, tilMobile, tvClearPIN);
    }
    // Each step assigns id before calling findViewById, so id holds the ID of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
