/*
 * Binds the children of the fragment_share_card layout to fourteen typed final fields. These are
 * two buttons, a phone EditText, two images, a LinearLayout, a RelativeLayout, three title texts,
 * three value texts and a nested toolbar binding. inflate builds the tree and passes its root to
 * bind. bind looks up each required id in order and builds the binding only once all of them are
 * found. The first absent id ends the lookups and is named in a NullPointerException, so a
 * returned binding has no null field.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

public final class ShareCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final AppCompatImageView ivInfo;

  /**
   * Cast to RoundedImageView in bind, so the layout must use that class for the id ivProfile.
   */
  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final LinearLayout llAfterVerify;

  /**
   * Nested binding made from the view with id llToolbarMain; bind checks only that this view is
   * present before wrapping it.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final RelativeLayout rlScanQr;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle1Value;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvTitle2Value;

  @NonNull
  public final AppCompatTextView tvTitle3;

  @NonNull
  public final AppCompatTextView tvTitle3Value;

  /**
   * Parameters follow the lookup order in bind. Adding a view means a field, a parameter, an
   * assignment, a lookup and an argument in the same position in the call at the end of bind.
   */
  private ShareCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull MaterialButton btnVerify, @NonNull AppCompatEditText edtPhone,
      @NonNull AppCompatImageView ivInfo, @NonNull RoundedImageView ivProfile,
      @NonNull LinearLayout llAfterVerify, @NonNull ToolbarMainBinding toolbarMain,
      @NonNull RelativeLayout rlScanQr, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTitle1Value, @NonNull AppCompatTextView tvTitle2,
      @NonNull AppCompatTextView tvTitle2Value, @NonNull AppCompatTextView tvTitle3,
      @NonNull AppCompatTextView tvTitle3Value) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnVerify = btnVerify;
    this.edtPhone = edtPhone;
    this.ivInfo = ivInfo;
    this.ivProfile = ivProfile;
    this.llAfterVerify = llAfterVerify;
    this.toolbarMain = toolbarMain;
    this.rlScanQr = rlScanQr;
    this.tvTitle1 = tvTitle1;
    this.tvTitle1Value = tvTitle1Value;
    this.tvTitle2 = tvTitle2;
    this.tvTitle2Value = tvTitle2Value;
    this.tvTitle3 = tvTitle3;
    this.tvTitle3Value = tvTitle3Value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root that bind casts. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCardBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that was not found.
    int id;
    // Ids are tried in declaration order. For example, if edtPhone is absent, btnSubmit and
    // btnVerify are found, id is left at edtPhone, and none of the later views, toolbar included,
    // are looked up.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = (MaterialButton) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      MaterialButton btnVerify = (MaterialButton) rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      AppCompatEditText edtPhone = (AppCompatEditText) rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = (AppCompatImageView) rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      RoundedImageView ivProfile = (RoundedImageView) rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llAfterVerify;
      LinearLayout llAfterVerify = (LinearLayout) rootView.findViewById(id);
      if (llAfterVerify == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.rlScanQr;
      RelativeLayout rlScanQr = (RelativeLayout) rootView.findViewById(id);
      if (rlScanQr == null) {
        break missingId;
      }

      // The three title and value pairs are looked up one after another, title first in each pair,
      // so a missing value view is reported only after its title was found.
      id = R.id.tvTitle1;
      AppCompatTextView tvTitle1 = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle1Value;
      AppCompatTextView tvTitle1Value = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle1Value == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle2Value;
      AppCompatTextView tvTitle2Value = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle2Value == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      AppCompatTextView tvTitle3 = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle3Value;
      AppCompatTextView tvTitle3Value = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle3Value == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ShareCardBinding((ConstraintLayout) rootView, btnSubmit, btnVerify, edtPhone,
          ivInfo, ivProfile, llAfterVerify, toolbarMain, rlScanQr, tvTitle1, tvTitle1Value,
          tvTitle2, tvTitle2Value, tvTitle3, tvTitle3Value);
    }
    // The exception text is the fixed prefix followed by the resource name of the id that failed,
    // such as package:id/edtPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
