/*
 * Gives typed access to the signup form layout: a submit button, four text input fields with their
 * four TextInputLayout wrappers, three image views, a profile photo container, two OtpViews and a
 * clear text view. inflate builds R.layout.fragment_signup, with or without a parent, and passes
 * the root to bind. bind checks sixteen ids in a fixed order and throws on the first one it can't
 * find, so a binding that is returned always has every field set.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mukesh.OtpView;
import com.telvenor.gopaymepublic.R;

public final class SignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSingup;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtFirstName;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final TextInputEditText edtSurname;

  @NonNull
  public final AppCompatImageView ivPassword;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivProfilePlus;

  /**
   * The only LinearLayout here; its lookup casts to LinearLayout, so a view of another class with
   * this id fails with a ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final LinearLayout llProfilePhoto;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final OtpView otpViewConfirm;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilSurName;

  @NonNull
  public final AppCompatTextView tvClearPIN;

  /**
   * Seventeen parameters, many of the same type: four TextInputEditText, four TextInputLayout,
   * three AppCompatImageView and two OtpView. The order in the call from bind must match this
   * list, because a swap within one type still compiles.
   */
  private SignupBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSingup,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtFirstName,
      @NonNull TextInputEditText edtMobile, @NonNull TextInputEditText edtSurname,
      @NonNull AppCompatImageView ivPassword, @NonNull AppCompatImageView ivProfile,
      @NonNull AppCompatImageView ivProfilePlus, @NonNull LinearLayout llProfilePhoto,
      @NonNull OtpView otpView, @NonNull OtpView otpViewConfirm, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilSurName, @NonNull AppCompatTextView tvClearPIN) {
    this.rootView = rootView;
    this.btnSingup = btnSingup;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtMobile = edtMobile;
    this.edtSurname = edtSurname;
    this.ivPassword = ivPassword;
    this.ivProfile = ivProfile;
    this.ivProfilePlus = ivProfilePlus;
    this.llProfilePhoto = llProfilePhoto;
    this.otpView = otpView;
    this.otpViewConfirm = otpViewConfirm;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilPhone = tilPhone;
    this.tilSurName = tilSurName;
    this.tvClearPIN = tvClearPIN;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only provides layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error after the block can name it.
    int id;
    missingId: {
      // The order of these lookups sets which id is reported: if btnSingup and tvClearPIN are both
      // absent, the message names btnSingup.
      id = R.id.btnSingup;
      MaterialButton btnSingup = rootView.findViewById(id);
      if (btnSingup == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      TextInputEditText edtFirstName = rootView.findViewById(id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      TextInputEditText edtMobile = rootView.findViewById(id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtSurname;
      TextInputEditText edtSurname = rootView.findViewById(id);
      if (edtSurname == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      AppCompatImageView ivPassword = rootView.findViewById(id);
      if (ivPassword == null) {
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

      // Each field is checked for presence alone; none of the input fields is read or validated
      // during binding.
      id = R.id.tilEmail;
      TextInputLayout tilEmail = rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = rootView.findViewById(id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = rootView.findViewById(id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilSurName;
      TextInputLayout tilSurName = rootView.findViewById(id);
      if (tilSurName == null) {
        break missingId;
      }

      id = R.id.tvClearPIN;
      AppCompatTextView tvClearPIN = rootView.findViewById(id);
      if (tvClearPIN == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws a ClassCastException after
      // all sixteen lookups passed.
      return new SignupBinding((ConstraintLayout) rootView, btnSingup, edtEmail, edtFirstName,
          edtMobile, edtSurname, ivPassword, ivProfile, ivProfilePlus, llProfilePhoto, otpView,
          otpViewConfirm, tilEmail, tilFirstName, tilPhone, tilSurName, tvClearPIN);
    }
    // Builds the message from the failed id's full resource name, so a missing tilPhone is
    // reported by its qualified id/tilPhone entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
