/*
 * Binds the login layout's eight child views, among them an OtpView and a mobile input with its
 * surrounding layout, into a holder whose fields are final and non-null. inflate builds the tree
 * detached from any parent, attaches it only on request, and always passes the root to bind. bind
 * resolves the views one by one in declaration order and either returns the complete holder or
 * throws a NullPointerException naming the first id it could not find. No state is shared between
 * instances; each holder refers to the one tree it was bound from.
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

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvClearPIN;

  @NonNull
  public final AppCompatTextView tvForgot;

  /**
   * Typed as MaterialButton, and bind asks findViewById for that same type, so the layout element
   * behind this id has to be a button despite the name.
   */
  @NonNull
  public final MaterialButton tvSignup;

  /**
   * Private, so every instance comes through bind and therefore has all eight views present.
   */
  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue,
      @NonNull TextInputEditText edtMobile, @NonNull OtpView otpView,
      @NonNull TextInputLayout tilMobile, @NonNull AppCompatTextView tvAppVersion,
      @NonNull AppCompatTextView tvClearPIN, @NonNull AppCompatTextView tvForgot,
      @NonNull MaterialButton tvSignup) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtMobile = edtMobile;
    this.otpView = otpView;
    this.tilMobile = tilMobile;
    this.tvAppVersion = tvAppVersion;
    this.tvClearPIN = tvClearPIN;
    this.tvForgot = tvForgot;
    this.tvSignup = tvSignup;
  }

  /**
   * Gives back the ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching is left to
    // the next step so the returned view is the root, not the parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A null parent with attachToParent true throws at addView before bind is ever reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // The label gives every failed check a single exit to the error path, and id records which
    // lookup failed.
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

      id = R.id.tvAppVersion;
      AppCompatTextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvClearPIN;
      AppCompatTextView tvClearPIN = rootView.findViewById(id);
      if (tvClearPIN == null) {
        break missingId;
      }

      // Example: with the first six views present and this one missing, id is R.id.tvForgot when
      // the block is left, tvSignup is never searched for, and the error names tvForgot.
      id = R.id.tvForgot;
      AppCompatTextView tvForgot = rootView.findViewById(id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tvSignup;
      MaterialButton tvSignup = rootView.findViewById(id);
      if (tvSignup == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new LoginBinding((ConstraintLayout) rootView, btnContinue, edtMobile, otpView,
          tilMobile, tvAppVersion, tvClearPIN, tvForgot, tvSignup);
    }
    // Converts the failing id into its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
