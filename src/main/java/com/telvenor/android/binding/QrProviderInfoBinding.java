/*
 * Gives typed access to the fragment_qr_provider_info layout: one image and six text views, all
 * looked up by id under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind checks each id in a fixed order and either returns a complete binding or throws
 * naming the first id that is absent. The binding holds only final view references and no nested
 * bindings.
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

import com.telvenor.gopaymepublic.R;

public final class QrProviderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image view with id ivQr; qrCode below is a separate text view, with id tvQrCode.
   */
  @NonNull
  public final AppCompatImageView qrImage;

  @NonNull
  public final AppCompatTextView batch;

  @NonNull
  public final AppCompatTextView contactPhone;

  @NonNull
  public final AppCompatTextView country;

  @NonNull
  public final AppCompatTextView organisation;

  @NonNull
  public final AppCompatTextView qrCode;

  @NonNull
  public final AppCompatTextView state;

  /**
   * Private, so each instance comes from bind with all seven views already found.
   */
  private QrProviderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView qrImage, @NonNull AppCompatTextView batch,
      @NonNull AppCompatTextView contactPhone, @NonNull AppCompatTextView country,
      @NonNull AppCompatTextView organisation, @NonNull AppCompatTextView qrCode,
      @NonNull AppCompatTextView state) {
    this.rootView = rootView;
    this.qrImage = qrImage;
    this.batch = batch;
    this.contactPhone = contactPhone;
    this.country = country;
    this.organisation = organisation;
    this.qrCode = qrCode;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrProviderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root instead of the parent, so bind searches
    // the inflated tree; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_qr_provider_info, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrProviderInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // Checks run from ivQr through tvState; with tvCountry and tvState both absent, the break
      // happens at tvCountry, so its name goes into the message.
      id = R.id.ivQr;
      AppCompatImageView qrImage = rootView.findViewById(id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.tvBatch;
      AppCompatTextView batch = rootView.findViewById(id);
      if (batch == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      AppCompatTextView contactPhone = rootView.findViewById(id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      AppCompatTextView country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.tvOrganisation;
      AppCompatTextView organisation = rootView.findViewById(id);
      if (organisation == null) {
        break missingId;
      }

      id = R.id.tvQrCode;
      AppCompatTextView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new QrProviderInfoBinding((ConstraintLayout) rootView, qrImage, batch, contactPhone,
          country, organisation, qrCode, state);
    }
    // getResourceName converts the id from the failed lookup into its full package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
