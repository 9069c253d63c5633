/*
 * Binds the views of the profile detail screen: buttons, text fields with their enclosing input
 * layouts, a rounded profile image, a QR code image and a toolbar. inflate creates the tree from
 * its layout and hands it to bind. bind resolves each id in a fixed order and, at the first lookup
 * that returns null, throws a NullPointerException naming that id. Callers then work only with the
 * public fields and getRoot.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

public final class ProfileDetailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnManageAccount;

  @NonNull
  public final MaterialButton btnMembershipCard;

  @NonNull
  public final TextInputEditText edtAccountId;

  @NonNull
  public final TextInputEditText edtCountry;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final TextInputEditText edtName;

  /**
   * The view under ivProfile must be a RoundedImageView or subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivProfile;

  /**
   * The field name drops the underscore of its id ivQrCode_AccountId, so a missing view here is
   * reported under the underscored name.
   */
  @NonNull
  public final AppCompatImageView ivQrCodeAccountId;

  /**
   * Nested binding created from the view with id llToolbarMain, not the raw toolbar view.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final TextInputLayout tilAccountId;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  private ProfileDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLogout,
      @NonNull MaterialButton btnManageAccount, @NonNull MaterialButton btnMembershipCard,
      @NonNull TextInputEditText edtAccountId, @NonNull TextInputEditText edtCountry,
      @NonNull TextInputEditText edtMobile, @NonNull TextInputEditText edtName,
      @NonNull RoundedImageView ivProfile, @NonNull AppCompatImageView ivQrCodeAccountId,
      @NonNull ToolbarMainBinding toolbar, @NonNull TextInputLayout tilAccountId,
      @NonNull TextInputLayout tilCountry, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPhone) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnManageAccount = btnManageAccount;
    this.btnMembershipCard = btnMembershipCard;
    this.edtAccountId = edtAccountId;
    this.edtCountry = edtCountry;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.ivProfile = ivProfile;
    this.ivQrCodeAccountId = ivQrCodeAccountId;
    this.toolbar = toolbar;
    this.tilAccountId = tilAccountId;
    this.tilCountry = tilCountry;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching is done separately
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent in this branch, or a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the listed order and the first failure ends the block. For example, if only
      // tilName and tilPhone are missing, the break happens at tilName with id equal to
      // R.id.tilName.
      id = R.id.btnLogout;
      MaterialButton btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnManageAccount;
      MaterialButton btnManageAccount = rootView.findViewById(id);
      if (btnManageAccount == null) {
        break missingId;
      }

      id = R.id.btnMembershipCard;
      MaterialButton btnMembershipCard = rootView.findViewById(id);
      if (btnMembershipCard == null) {
        break missingId;
      }

      id = R.id.edtAccountId;
      TextInputEditText edtAccountId = rootView.findViewById(id);
      if (edtAccountId == null) {
        break missingId;
      }

      id = R.id.edtCountry;
      TextInputEditText edtCountry = rootView.findViewById(id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      TextInputEditText edtMobile = rootView.findViewById(id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtName;
      TextInputEditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      RoundedImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivQrCode_AccountId;
      AppCompatImageView ivQrCodeAccountId = rootView.findViewById(id);
      if (ivQrCodeAccountId == null) {
        break missingId;
      }

      // Located as a plain View because ToolbarMainBinding.bind receives it; a missing include is
      // reported under llToolbarMain.
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding toolbar = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.tilAccountId;
      TextInputLayout tilAccountId = rootView.findViewById(id);
      if (tilAccountId == null) {
        break missingId;
      }

      id = R.id.tilCountry;
      TextInputLayout tilCountry = rootView.findViewById(id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = rootView.findViewById(id);
      if (tilPhone == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout; any other root type throws
      // ClassCastException once all fifteen lookups have passed.
      return new ProfileDetailBinding((ConstraintLayout) rootView, btnLogout, btnManageAccount,
          btnMembershipCard, edtAccountId, edtCountry, edtMobile, edtName, ivProfile,
          ivQrCodeAccountId, toolbar, tilAccountId, tilCountry, tilName, tilPhone);
    }
    // id is left at the value assigned just before the failed lookup, so the message names that
    // single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
