/*
 * Wraps an inflated fragment_qr_owner view, rooted in a ScrollView, so callers reach its rounded
 * profile image and eight text views through fields. inflate builds the view from
 * R.layout.fragment_qr_owner and passes it to bind. bind finds each required child under the root
 * in a fixed order and hands them, with the root, to the private constructor. A binding exists
 * only when every child was found, and its fields never change after construction.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

/**
 * Binds fragment_qr_owner: the sticker owner's photo and details and the item's category and serial or registration number.
 */
public final class QrOwnerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final AppCompatTextView tvFirstname;

  @NonNull
  public final AppCompatTextView tvSurname;

  @NonNull
  public final AppCompatTextView tvTelephone;

  @NonNull
  public final AppCompatTextView tvUserCode;

  @NonNull
  public final AppCompatTextView tvCatTitle;

  @NonNull
  public final AppCompatTextView tvSubcatTitle;

  @NonNull
  public final AppCompatTextView tvRegNumberLabel;

  @NonNull
  public final AppCompatTextView tvSerialNumber;

  /**
   * The eight AppCompatTextView parameters share one type, so bind must pass them in this order; a
   * swap would compile and bind the wrong view.
   */
  private QrOwnerBinding(@NonNull ScrollView rootView, @NonNull RoundedImageView ivProfile, @NonNull AppCompatTextView tvFirstname, @NonNull AppCompatTextView tvSurname, @NonNull AppCompatTextView tvTelephone, @NonNull AppCompatTextView tvUserCode, @NonNull AppCompatTextView tvCatTitle, @NonNull AppCompatTextView tvSubcatTitle, @NonNull AppCompatTextView tvRegNumberLabel, @NonNull AppCompatTextView tvSerialNumber) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvFirstname = tvFirstname;
    this.tvSurname = tvSurname;
    this.tvTelephone = tvTelephone;
    this.tvUserCode = tvUserCode;
    this.tvCatTitle = tvCatTitle;
    this.tvSubcatTitle = tvSubcatTitle;
    this.tvRegNumberLabel = tvRegNumberLabel;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QrOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new ScrollView root rather than parent, which is the
    // view bind casts.
    View root = inflater.inflate(R.layout.fragment_qr_owner, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrOwnerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivProfile;
      // findViewById's generic result is cast to RoundedImageView at this assignment, so a view of
      // another class under this id throws ClassCastException.
      RoundedImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvFirstname;
      AppCompatTextView tvFirstname = rootView.findViewById(id);
      if (tvFirstname == null) {
        break missingId;
      }

      id = R.id.tvSurname;
      AppCompatTextView tvSurname = rootView.findViewById(id);
      if (tvSurname == null) {
        break missingId;
      }

      id = R.id.tvTelephone;
      AppCompatTextView tvTelephone = rootView.findViewById(id);
      if (tvTelephone == null) {
        break missingId;
      }

      id = R.id.tvUserCode;
      AppCompatTextView tvUserCode = rootView.findViewById(id);
      if (tvUserCode == null) {
        break missingId;
      }

      id = R.id.tvCatTitle;
      AppCompatTextView tvCatTitle = rootView.findViewById(id);
      if (tvCatTitle == null) {
        break missingId;
      }

      id = R.id.tvSubcatTitle;
      AppCompatTextView tvSubcatTitle = rootView.findViewById(id);
      if (tvSubcatTitle == null) {
        break missingId;
      }

      id = R.id.tvRegNumberLabel;
      AppCompatTextView tvRegNumberLabel = rootView.findViewById(id);
      if (tvRegNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      AppCompatTextView tvSerialNumber = rootView.findViewById(id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // The ScrollView cast runs last, after all nine children were found; a root of any other
      // type fails here with ClassCastException.
      return new QrOwnerBinding((ScrollView) rootView, ivProfile, tvFirstname, tvSurname, tvTelephone, tvUserCode, tvCatTitle, tvSubcatTitle, tvRegNumberLabel, tvSerialNumber);
    }
    // Only reached through a break. For example, a missing tvSerialNumber leaves id at
    // R.id.tvSerialNumber, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
