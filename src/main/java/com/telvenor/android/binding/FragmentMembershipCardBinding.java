/*
 * Gives typed access to the twelve required views of the fragment_membership_card layout: a
 * content card, three LinearLayouts, three buttons, an image and four text views. inflate creates
 * the root and passes it to bind, which can also be used on an existing root. bind looks up the
 * views in alphabetical order of their ID names, which differs from the constructor's parameter
 * order. It builds the holder only when all twelve views are found; otherwise it throws
 * NullPointerException naming the first missing ID.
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

public final class FragmentMembershipCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llCardAvailable;

  @NonNull
  public final LinearLayout llCardNotAvailable;

  @NonNull
  public final MaterialButton btnDownloadCard;

  @NonNull
  public final MaterialButton btnRefreshStatus;

  @NonNull
  public final MaterialButton btnUpdateCard;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvMembershipCardRefNo;

  @NonNull
  public final AppCompatTextView tvMembershipCardStatus;

  @NonNull
  public final AppCompatTextView tvQrCode;

  @NonNull
  public final AppCompatTextView tvStatusWaiting;

  /**
   * The parameters are grouped by kind here, while bind looks views up by ID name, so the call in
   * bind must follow this order. Three LinearLayouts, three MaterialButtons and four
   * AppCompatTextViews share types, so a swapped position compiles and binds the wrong view to a
   * field.
   */
  private FragmentMembershipCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContent, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llCardAvailable, @NonNull LinearLayout llCardNotAvailable,
      @NonNull MaterialButton btnDownloadCard, @NonNull MaterialButton btnRefreshStatus,
      @NonNull MaterialButton btnUpdateCard, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatTextView tvMembershipCardRefNo,
      @NonNull AppCompatTextView tvMembershipCardStatus, @NonNull AppCompatTextView tvQrCode,
      @NonNull AppCompatTextView tvStatusWaiting) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.llButtons = llButtons;
    this.llCardAvailable = llCardAvailable;
    this.llCardNotAvailable = llCardNotAvailable;
    this.btnDownloadCard = btnDownloadCard;
    this.btnRefreshStatus = btnRefreshStatus;
    this.btnUpdateCard = btnUpdateCard;
    this.ivImage = ivImage;
    this.tvMembershipCardRefNo = tvMembershipCardRefNo;
    this.tvMembershipCardStatus = tvMembershipCardStatus;
    this.tvQrCode = tvQrCode;
    this.tvStatusWaiting = tvStatusWaiting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_membership_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The buttons are looked up first, so a layout missing both btnDownloadCard and cardContent
      // reports btnDownloadCard.
      id = R.id.btnDownloadCard;
      MaterialButton btnDownloadCard = rootView.findViewById(id);
      if (btnDownloadCard == null) {
        break missingId;
      }

      id = R.id.btnRefreshStatus;
      MaterialButton btnRefreshStatus = rootView.findViewById(id);
      if (btnRefreshStatus == null) {
        break missingId;
      }

      id = R.id.btnUpdateCard;
      MaterialButton btnUpdateCard = rootView.findViewById(id);
      if (btnUpdateCard == null) {
        break missingId;
      }

      id = R.id.cardContent;
      CardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llCardAvailable;
      LinearLayout llCardAvailable = rootView.findViewById(id);
      if (llCardAvailable == null) {
        break missingId;
      }

      id = R.id.llCardNotAvailable;
      LinearLayout llCardNotAvailable = rootView.findViewById(id);
      if (llCardNotAvailable == null) {
        break missingId;
      }

      id = R.id.tvMembershipCardRefNo;
      AppCompatTextView tvMembershipCardRefNo = rootView.findViewById(id);
      if (tvMembershipCardRefNo == null) {
        break missingId;
      }

      id = R.id.tvMembershipCardStatus;
      AppCompatTextView tvMembershipCardStatus = rootView.findViewById(id);
      if (tvMembershipCardStatus == null) {
        break missingId;
      }

      id = R.id.tvQrCode;
      AppCompatTextView tvQrCode = rootView.findViewById(id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tvStatusWaiting;
      AppCompatTextView tvStatusWaiting = rootView.findViewById(id);
      if (tvStatusWaiting == null) {
        break missingId;
      }

      // The arguments are reordered from lookup order to constructor order; for example,
      // cardContent, which is found fourth, is passed first after the root.
      return new FragmentMembershipCardBinding((ConstraintLayout) rootView, cardContent, llButtons,
          llCardAvailable, llCardNotAvailable, btnDownloadCard, btnRefreshStatus, btnUpdateCard,
          ivImage, tvMembershipCardRefNo, tvMembershipCardStatus, tvQrCode, tvStatusWaiting);
    }
    // For example, if every view through tvQrCode is found but tvStatusWaiting is not, id is
    // R.id.tvStatusWaiting after eleven successful lookups, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
