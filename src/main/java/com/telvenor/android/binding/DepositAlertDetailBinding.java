/*
 * Binds the views of the deposit alert detail screen: text views for the record's fields, an
 * image, a rounded profile picture, a container view and a toolbar. inflate builds the tree from
 * its layout and passes it to bind. bind resolves every id in order and throws a
 * NullPointerException naming the first one it cannot find. The resulting object only stores these
 * references for callers to fill or read.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

public final class DepositAlertDetailBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Typed as RoundedImageView from the roundedimageview library. The view under ivProfile must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final LinearLayout llSlip;

  /**
   * Nested binding for the included toolbar, created in bind from the view with id llToolbarMain.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBankRank;

  @NonNull
  public final AppCompatTextView tvCreateDate;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvOrgName;

  @NonNull
  public final AppCompatTextView tvPdfNote;

  @NonNull
  public final AppCompatTextView tvRef;

  @NonNull
  public final AppCompatTextView tvStatus;

  private DepositAlertDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull RoundedImageView ivProfile,
      @NonNull LinearLayout llSlip, @NonNull ToolbarMainBinding toolbar,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvBankRank,
      @NonNull AppCompatTextView tvCreateDate, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvOrgName, @NonNull AppCompatTextView tvPdfNote,
      @NonNull AppCompatTextView tvRef, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivProfile = ivProfile;
    this.llSlip = llSlip;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvBankRank = tvBankRank;
    this.tvCreateDate = tvCreateDate;
    this.tvNote = tvNote;
    this.tvOrgName = tvOrgName;
    this.tvPdfNote = tvPdfNote;
    this.tvRef = tvRef;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent only lend layout parameters; attaching, if
    // requested, is done by the explicit addView step.
    View root = inflater.inflate(R.layout.fragment_deposit_alert_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositAlertDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. For example, a layout lacking both
      // tvNote and tvRef fails at tvNote, because it is checked first.
      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      RoundedImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llSlip;
      LinearLayout llSlip = rootView.findViewById(id);
      if (llSlip == null) {
        break missingId;
      }

      // Found as a plain View and passed to ToolbarMainBinding.bind, so a missing include is
      // reported under llToolbarMain.
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding toolbar = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBankRank;
      AppCompatTextView tvBankRank = rootView.findViewById(id);
      if (tvBankRank == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      AppCompatTextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvNote;
      AppCompatTextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      AppCompatTextView tvOrgName = rootView.findViewById(id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvPdfNote;
      AppCompatTextView tvPdfNote = rootView.findViewById(id);
      if (tvPdfNote == null) {
        break missingId;
      }

      id = R.id.tvRef;
      AppCompatTextView tvRef = rootView.findViewById(id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown after all lookups pass.
      return new DepositAlertDetailBinding((ConstraintLayout) rootView, ivImage, ivProfile, llSlip,
          toolbar, tvAmount, tvBankRank, tvCreateDate, tvNote, tvOrgName, tvPdfNote, tvRef,
          tvStatus);
    }
    // Reached only via a break, so id names the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
