/*
 * Holds typed references to every required view of the card-activation screen layout, including a
 * nested toolbar binding. inflate creates the layout and passes its root to bind, which looks up
 * each id in turn and builds the object only when all twelve views exist. If any lookup fails,
 * bind stops at that id and throws with the id's resource name, so the reported view is the first
 * missing one in lookup order. The root must be a ConstraintLayout, because bind casts it.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mukesh.OtpView;
import com.telvenor.gopaymepublic.R;

public final class FragmentActivateCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final TextInputEditText edtDescription;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivProfilePlus;

  @NonNull
  public final LinearLayout llAfterVerify;

  @NonNull
  public final LinearLayout llProfilePhoto;

  /**
   * Holds a binding for the included toolbar rather than a plain view, so callers reach its
   * children through that binding.
   */
  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final RelativeLayout rlScanQr;

  @NonNull
  public final AppCompatTextView tvQrCode;

  private FragmentActivateCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull MaterialButton btnVerify,
      @NonNull TextInputEditText edtDescription, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatImageView ivProfile, @NonNull AppCompatImageView ivProfilePlus,
      @NonNull LinearLayout llAfterVerify, @NonNull LinearLayout llProfilePhoto,
      @NonNull ToolbarMainBinding llToolbarMain, @NonNull OtpView otpView,
      @NonNull RelativeLayout rlScanQr, @NonNull AppCompatTextView tvQrCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnVerify = btnVerify;
    this.edtDescription = edtDescription;
    this.ivInfo = ivInfo;
    this.ivProfile = ivProfile;
    this.ivProfilePlus = ivProfilePlus;
    this.llAfterVerify = llAfterVerify;
    this.llProfilePhoto = llProfilePhoto;
    this.llToolbarMain = llToolbarMain;
    this.otpView = otpView;
    this.rlScanQr = rlScanQr;
    this.tvQrCode = tvQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent; if
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_activate_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateCardBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so on failure it names the view that was missing.
    int id;
    // Any null lookup breaks out of this block to the throw below, skipping construction entirely.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      MaterialButton btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      TextInputEditText edtDescription = rootView.findViewById(id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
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

      id = R.id.llAfterVerify;
      LinearLayout llAfterVerify = rootView.findViewById(id);
      if (llAfterVerify == null) {
        break missingId;
      }

      id = R.id.llProfilePhoto;
      LinearLayout llProfilePhoto = rootView.findViewById(id);
      if (llProfilePhoto == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      // Found as a plain View because its children are resolved by ToolbarMainBinding.bind, which
      // throws on its own if one of them is missing.
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.otpView;
      OtpView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.rlScanQr;
      RelativeLayout rlScanQr = rootView.findViewById(id);
      if (rlScanQr == null) {
        break missingId;
      }

      id = R.id.tvQrCode;
      AppCompatTextView tvQrCode = rootView.findViewById(id);
      if (tvQrCode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root of another type would fail this cast with
      // ClassCastException.
      return new FragmentActivateCardBinding((ConstraintLayout) rootView, btnSubmit, btnVerify,
          edtDescription, ivInfo, ivProfile, ivProfilePlus, llAfterVerify, llProfilePhoto,
          binding_llToolbarMain, otpView, rlScanQr, tvQrCode);
    }
    // Turns the failing numeric id into its package:type/name resource string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
