/*
 * Binds the children of the fragment_sgl_transaction_detail layout to twenty typed final fields,
 * one of them a nested ToolbarMainBinding. inflate builds the tree and passes its root to bind.
 * bind resolves each of the twenty required ids in a fixed order, wraps the toolbar view in its
 * own binding and passes every result to the private constructor. If any id is absent, the lookups
 * stop there and a NullPointerException names that id, so a returned binding holds no null field.
 * Several field names differ from the ids they come from, as noted on those fields.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

public final class SglTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id btnUpdateStauts.
   */
  @NonNull
  public final MaterialButton btnUpdateStatus;

  /**
   * Cast to RoundedImageView in bind, so the layout must use that class under id ivImage.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final LinearLayout llInOrOut;

  /**
   * Found by the id llInvoicePDF.
   */
  @NonNull
  public final LinearLayout llInvoicePdf;

  @NonNull
  public final LinearLayout llInvoiceWeb;

  /**
   * Nested binding built from the view with id llToolbarMain.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final LinearLayout llUpdateStatus;

  @NonNull
  public final AppCompatSpinner spinnerStatus;

  /**
   * Found by the id tv.
   */
  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvArfpsn;

  /**
   * Found by the id tvAYear; tvYearP below comes from tvPYear in the same way.
   */
  @NonNull
  public final AppCompatTextView tvYearA;

  @NonNull
  public final AppCompatTextView tvAddedBy;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * Found by the id tvIP.
   */
  @NonNull
  public final AppCompatTextView tvIp;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvYearP;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTransactionDesc;

  @NonNull
  public final AppCompatTextView tvTransactionRef;

  /**
   * Arguments arrive in the same order in which bind looks the ids up. A new view therefore needs
   * a field, a parameter here, an assignment, a lookup in bind and an argument in the same
   * position in the call at the end of bind's block.
   */
  private SglTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUpdateStatus, @NonNull RoundedImageView ivImage,
      @NonNull LinearLayout llInOrOut, @NonNull LinearLayout llInvoicePdf,
      @NonNull LinearLayout llInvoiceWeb, @NonNull ToolbarMainBinding toolbarMain,
      @NonNull LinearLayout llUpdateStatus, @NonNull AppCompatSpinner spinnerStatus,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvArfpsn,
      @NonNull AppCompatTextView tvYearA, @NonNull AppCompatTextView tvAddedBy,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvIp, @NonNull AppCompatTextView tvOpen,
      @NonNull AppCompatTextView tvYearP, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTransactionDesc, @NonNull AppCompatTextView tvTransactionRef) {
    this.rootView = rootView;
    this.btnUpdateStatus = btnUpdateStatus;
    this.ivImage = ivImage;
    this.llInOrOut = llInOrOut;
    this.llInvoicePdf = llInvoicePdf;
    this.llInvoiceWeb = llInvoiceWeb;
    this.toolbarMain = toolbarMain;
    this.llUpdateStatus = llUpdateStatus;
    this.spinnerStatus = spinnerStatus;
    this.tvLabel = tvLabel;
    this.tvArfpsn = tvArfpsn;
    this.tvYearA = tvYearA;
    this.tvAddedBy = tvAddedBy;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvIp = tvIp;
    this.tvOpen = tvOpen;
    this.tvYearP = tvYearP;
    this.tvTime = tvTime;
    this.tvTransactionDesc = tvTransactionDesc;
    this.tvTransactionRef = tvTransactionRef;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SglTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not parent. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sgl_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SglTransactionDetailBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed. For
    // example, a missing spinnerStatus ends the block after seven successful lookups, and the
    // message names spinnerStatus. If the layout repeats an id, findViewById returns the first
    // match in its traversal, so only that view is bound.
    missingId: {
      id = R.id.btnUpdateStauts;
      MaterialButton btnUpdateStatus = (MaterialButton) rootView.findViewById(id);
      if (btnUpdateStatus == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = (RoundedImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llInOrOut;
      LinearLayout llInOrOut = (LinearLayout) rootView.findViewById(id);
      if (llInOrOut == null) {
        break missingId;
      }

      id = R.id.llInvoicePDF;
      LinearLayout llInvoicePdf = (LinearLayout) rootView.findViewById(id);
      if (llInvoicePdf == null) {
        break missingId;
      }

      id = R.id.llInvoiceWeb;
      LinearLayout llInvoiceWeb = (LinearLayout) rootView.findViewById(id);
      if (llInvoiceWeb == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // The toolbar view is handed to ToolbarMainBinding.bind before the later ids are checked,
      // and the result is kept as a nested binding rather than a plain view.
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.llUpdateStatus;
      LinearLayout llUpdateStatus = (LinearLayout) rootView.findViewById(id);
      if (llUpdateStatus == null) {
        break missingId;
      }

      id = R.id.spinnerStatus;
      AppCompatSpinner spinnerStatus = (AppCompatSpinner) rootView.findViewById(id);
      if (spinnerStatus == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tvLabel = (AppCompatTextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvARFPSN;
      AppCompatTextView tvArfpsn = (AppCompatTextView) rootView.findViewById(id);
      if (tvArfpsn == null) {
        break missingId;
      }

      id = R.id.tvAYear;
      AppCompatTextView tvYearA = (AppCompatTextView) rootView.findViewById(id);
      if (tvYearA == null) {
        break missingId;
      }

      id = R.id.tvAddedBy;
      AppCompatTextView tvAddedBy = (AppCompatTextView) rootView.findViewById(id);
      if (tvAddedBy == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = (AppCompatTextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = (AppCompatTextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIP;
      AppCompatTextView tvIp = (AppCompatTextView) rootView.findViewById(id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      AppCompatTextView tvOpen = (AppCompatTextView) rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvPYear;
      AppCompatTextView tvYearP = (AppCompatTextView) rootView.findViewById(id);
      if (tvYearP == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTransactionDesc;
      AppCompatTextView tvTransactionDesc = (AppCompatTextView) rootView.findViewById(id);
      if (tvTransactionDesc == null) {
        break missingId;
      }

      id = R.id.tvTransactionRef;
      AppCompatTextView tvTransactionRef = (AppCompatTextView) rootView.findViewById(id);
      if (tvTransactionRef == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new SglTransactionDetailBinding((ConstraintLayout) rootView, btnUpdateStatus, ivImage,
          llInOrOut, llInvoicePdf, llInvoiceWeb, toolbarMain, llUpdateStatus, spinnerStatus, tvLabel,
          tvArfpsn, tvYearA, tvAddedBy, tvAmount, tvDate, tvIp, tvOpen, tvYearP, tvTime,
          tvTransactionDesc, tvTransactionRef);
    }
    // getResourceName turns the failed id into its full resource name, of the form
    // package:id/entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
