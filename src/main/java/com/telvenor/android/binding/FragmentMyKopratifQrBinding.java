/*
 * Collects the seven views of the fragment_my_kopratif_qr layout into final fields: a refresh
 * button, a card, an image, a linear container and three text views, under a ConstraintLayout
 * root. inflate creates the layout and passes the root to bind. bind looks each view up in
 * declaration order and returns a binding only when all are present. It throws as soon as one is
 * missing, so callers never receive a binding with a null field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telvenor.gopaymepublic.R;

public final class FragmentMyKopratifQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnRefreshStatus;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llCardAvailable;

  @NonNull
  public final AppCompatTextView tvQRDate;

  @NonNull
  public final AppCompatTextView tvQRIpAddress;

  @NonNull
  public final AppCompatTextView tvQrCode;

  /**
   * Only bind calls this private constructor, after checking every argument for null.
   */
  private FragmentMyKopratifQrBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnRefreshStatus, @NonNull CardView cardContent,
      @NonNull AppCompatImageView ivImage, @NonNull LinearLayout llCardAvailable,
      @NonNull AppCompatTextView tvQRDate, @NonNull AppCompatTextView tvQRIpAddress,
      @NonNull AppCompatTextView tvQrCode) {
    this.root = root;
    this.btnRefreshStatus = btnRefreshStatus;
    this.cardContent = cardContent;
    this.ivImage = ivImage;
    this.llCardAvailable = llCardAvailable;
    this.tvQRDate = tvQRDate;
    this.tvQRIpAddress = tvQRIpAddress;
    this.tvQrCode = tvQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyKopratifQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout parameters. The root is added once
    // below, and only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_kopratif_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyKopratifQrBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The block is left early on the first null result. id keeps that lookup's ID for the message
    // after the block.
    missingId: {
      id = R.id.btnRefreshStatus;
      MaterialButton btnRefreshStatus = rootView.findViewById(id);
      if (btnRefreshStatus == null) {
        break missingId;
      }

      id = R.id.cardContent;
      // findViewById searches the whole tree under rootView. Whichever view carries this ID is
      // cast to CardView, and a view of another type throws ClassCastException here.
      CardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llCardAvailable;
      LinearLayout llCardAvailable = rootView.findViewById(id);
      if (llCardAvailable == null) {
        break missingId;
      }

      id = R.id.tvQRDate;
      AppCompatTextView tvQRDate = rootView.findViewById(id);
      if (tvQRDate == null) {
        break missingId;
      }

      id = R.id.tvQRIpAddress;
      AppCompatTextView tvQRIpAddress = rootView.findViewById(id);
      if (tvQRIpAddress == null) {
        break missingId;
      }

      // tvQrCode and tvQRDate are separate IDs that differ in letter case. Each must match the
      // layout exactly to be found.
      id = R.id.tvQrCode;
      AppCompatTextView tvQrCode = rootView.findViewById(id);
      if (tvQrCode == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast expects the layout root to be a
      // ConstraintLayout.
      return new FragmentMyKopratifQrBinding((ConstraintLayout) rootView, btnRefreshStatus,
          cardContent, ivImage, llCardAvailable, tvQRDate, tvQRIpAddress, tvQrCode);
    }
    // The failed ID's resource name makes the exception say which view the layout lacks, for
    // example tvQRIpAddress when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
