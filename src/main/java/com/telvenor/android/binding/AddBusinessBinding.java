/*
 * Holds direct references to the views of the add-business screen so callers can reach them
 * without doing their own lookups. The static inflate method builds the view tree from its layout
 * resource and passes it to bind. bind can also be used on a tree that was inflated elsewhere.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent, naming that id in a NullPointerException. After construction the instance only holds the
 * references it was given.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvenor.gopaymepublic.R;

public final class AddBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialButton btnValidate;

  @NonNull
  public final TextInputEditText edtBusinessAddress;

  @NonNull
  public final TextInputEditText edtBusinessName;

  @NonNull
  public final TextInputEditText edtBusinessTelephone;

  @NonNull
  public final TextInputEditText edtCountry;

  @NonNull
  public final TextInputEditText edtInvitationCode;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivProfilePlus;

  @NonNull
  public final LinearLayout llBusinessContent;

  @NonNull
  public final LinearLayout llProfilePhoto;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final TextInputLayout tilCountry;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AddBusinessBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull MaterialButton btnValidate, @NonNull TextInputEditText edtBusinessAddress,
      @NonNull TextInputEditText edtBusinessName, @NonNull TextInputEditText edtBusinessTelephone,
      @NonNull TextInputEditText edtCountry, @NonNull TextInputEditText edtInvitationCode,
      @NonNull AppCompatImageView ivProfile, @NonNull AppCompatImageView ivProfilePlus,
      @NonNull LinearLayout llBusinessContent, @NonNull LinearLayout llProfilePhoto,
      @NonNull ToolbarMainBinding toolbar, @NonNull TextInputLayout tilCountry) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnValidate = btnValidate;
    this.edtBusinessAddress = edtBusinessAddress;
    this.edtBusinessName = edtBusinessName;
    this.edtBusinessTelephone = edtBusinessTelephone;
    this.edtCountry = edtCountry;
    this.edtInvitationCode = edtInvitationCode;
    this.ivProfile = ivProfile;
    this.ivProfilePlus = ivProfilePlus;
    this.llBusinessContent = llBusinessContent;
    this.llProfilePhoto = llProfilePhoto;
    this.toolbar = toolbar;
    this.tilCountry = tilCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false still lets a non-null parent supply the root's layout
    // parameters, and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_add_business, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that case needs a non-null parent or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBusinessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order. If btnSubmit is found but btnValidate is not, id holds
      // R.id.btnValidate at the break and that is the id reported, even when later views are also
      // missing.
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnValidate;
      MaterialButton btnValidate = rootView.findViewById(id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.edtBusinessAddress;
      TextInputEditText edtBusinessAddress = rootView.findViewById(id);
      if (edtBusinessAddress == null) {
        break missingId;
      }

      id = R.id.edtBusinessName;
      TextInputEditText edtBusinessName = rootView.findViewById(id);
      if (edtBusinessName == null) {
        break missingId;
      }

      id = R.id.edtBusinessTelephone;
      TextInputEditText edtBusinessTelephone = rootView.findViewById(id);
      if (edtBusinessTelephone == null) {
        break missingId;
      }

      id = R.id.edtCountry;
      TextInputEditText edtCountry = rootView.findViewById(id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.edtInvitationCode;
      TextInputEditText edtInvitationCode = rootView.findViewById(id);
      if (edtInvitationCode == null) {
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

      id = R.id.llBusinessContent;
      LinearLayout llBusinessContent = rootView.findViewById(id);
      if (llBusinessContent == null) {
        break missingId;
      }

      id = R.id.llProfilePhoto;
      LinearLayout llProfilePhoto = rootView.findViewById(id);
      if (llProfilePhoto == null) {
        break missingId;
      }

      // The toolbar is found as a plain View under llToolbarMain and then wrapped by
      // ToolbarMainBinding.bind, so a missing toolbar is reported under the name llToolbarMain.
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding toolbar = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.tilCountry;
      TextInputLayout tilCountry = rootView.findViewById(id);
      if (tilCountry == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new AddBusinessBinding((ConstraintLayout) rootView, btnSubmit, btnValidate,
          edtBusinessAddress, edtBusinessName, edtBusinessTelephone, edtCountry, edtInvitationCode,
          ivProfile, ivProfilePlus, llBusinessContent, llProfilePhoto, toolbar, tilCountry);
    }
    // Reached only through a break, so id is the first id that findViewById could not find;
    // getResourceName expands it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
