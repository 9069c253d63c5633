/*
 * Gives typed, non-null access to the twenty-one child views of the third loan-application layout,
 * so callers never repeat view lookups themselves. inflate builds the view tree detached,
 * optionally adds it to a parent, then passes the root to bind. bind resolves every view by id in
 * a fixed order and either returns a fully filled holder or throws, naming the first id it could
 * not find. Once built, the holder does not change: every field is final and is set only by the
 * private constructor that bind calls.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telvenor.gopaymepublic.R;

/**
 * Each instance belongs to one inflated view tree, because its references point into that tree;
 * inflating the layout again needs a new instance from inflate or bind.
 */
public final class ApplyForLoanStep3Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root as the ViewBinding
   * interface describes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled from the lookup of the id with the same name in bind, and
   * none can be null once construction has succeeded.
   */
  @NonNull
  public final MaterialButton btnPickDocument;

  @NonNull
  public final MaterialButton btnScanDocument;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText edtAccountName;

  @NonNull
  public final TextInputEditText edtAccountNumber;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llGuarantorInfo1;

  @NonNull
  public final LinearLayout llGuarantorInfo2;

  /**
   * Nothing here sets an adapter or layout manager on this list, so the caller has to supply both
   * before it can show any rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound with no adapter; the spinner shows no entries until the caller gives it some.
   */
  @NonNull
  public final AppCompatSpinner spinnerBank;

  @NonNull
  public final AppCompatTextView tvEstimatedCompleteDate;

  @NonNull
  public final AppCompatTextView tvGuarantor1;

  @NonNull
  public final AppCompatTextView tvGuarantor2;

  @NonNull
  public final AppCompatTextView tvGuarantorInfo;

  @NonNull
  public final AppCompatTextView tvKopratifInterest;

  @NonNull
  public final AppCompatTextView tvNoOfPayment;

  @NonNull
  public final AppCompatTextView tvPaymentType;

  @NonNull
  public final AppCompatTextView tvPaymentTypeValue;

  @NonNull
  public final AppCompatTextView tvPrincipalAmount;

  @NonNull
  public final AppCompatTextView tvTotalInterest;

  @NonNull
  public final AppCompatTextView tvTotalPayable;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument arrives
   * null; the parameters follow the order of the field declarations.
   */
  private ApplyForLoanStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPickDocument, @NonNull MaterialButton btnScanDocument,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText edtAccountName,
      @NonNull TextInputEditText edtAccountNumber, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llGuarantorInfo1, @NonNull LinearLayout llGuarantorInfo2,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner spinnerBank,
      @NonNull AppCompatTextView tvEstimatedCompleteDate, @NonNull AppCompatTextView tvGuarantor1,
      @NonNull AppCompatTextView tvGuarantor2, @NonNull AppCompatTextView tvGuarantorInfo,
      @NonNull AppCompatTextView tvKopratifInterest, @NonNull AppCompatTextView tvNoOfPayment,
      @NonNull AppCompatTextView tvPaymentType, @NonNull AppCompatTextView tvPaymentTypeValue,
      @NonNull AppCompatTextView tvPrincipalAmount, @NonNull AppCompatTextView tvTotalInterest,
      @NonNull AppCompatTextView tvTotalPayable) {
    this.rootView = rootView;
    this.btnPickDocument = btnPickDocument;
    this.btnScanDocument = btnScanDocument;
    this.btnSubmit = btnSubmit;
    this.edtAccountName = edtAccountName;
    this.edtAccountNumber = edtAccountNumber;
    this.llButtons = llButtons;
    this.llGuarantorInfo1 = llGuarantorInfo1;
    this.llGuarantorInfo2 = llGuarantorInfo2;
    this.recyclerView = recyclerView;
    this.spinnerBank = spinnerBank;
    this.tvEstimatedCompleteDate = tvEstimatedCompleteDate;
    this.tvGuarantor1 = tvGuarantor1;
    this.tvGuarantor2 = tvGuarantor2;
    this.tvGuarantorInfo = tvGuarantorInfo;
    this.tvKopratifInterest = tvKopratifInterest;
    this.tvNoOfPayment = tvNoOfPayment;
    this.tvPaymentType = tvPaymentType;
    this.tvPaymentTypeValue = tvPaymentTypeValue;
    this.tvPrincipalAmount = tvPrincipalAmount;
    this.tvTotalInterest = tvTotalInterest;
    this.tvTotalPayable = tvTotalPayable;
  }

  /**
   * Returns the same root object that was passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Any caller that passes attachToParent as true must also pass a non-null parent, because the
   * attach step calls addView on it directly.
   */
  @NonNull
  public static ApplyForLoanStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself, so the returned View is the layout
    // root rather than the parent; bind needs that root to search its children and to cast it to
    // ConstraintLayout. A non-null parent still supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_apply_for_loan_step3, parent, false);
    // The view joins the parent before bind runs, so if a required view is absent the exception is
    // thrown after the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere from this layout; findViewById searches the root
   * and all its descendants, so views nested at any depth are found.
   */
  @NonNull
  public static ApplyForLoanStep3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // The label lets each failed check skip past the return and reach the error path, and id still
    // holds whichever id was being tried at the moment of the jump.
    missingId: {
      id = R.id.btnPickDocument;
      MaterialButton btnPickDocument = rootView.findViewById(id);
      if (btnPickDocument == null) {
        break missingId;
      }

      id = R.id.btnScanDocument;
      MaterialButton btnScanDocument = rootView.findViewById(id);
      if (btnScanDocument == null) {
        break missingId;
      }

      // Example: if both earlier buttons resolve but this one returns null, id equals
      // R.id.btnSubmit when the block is left, the remaining eighteen lookups never run, and the
      // error message names btnSubmit.
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtAccountName;
      TextInputEditText edtAccountName = rootView.findViewById(id);
      if (edtAccountName == null) {
        break missingId;
      }

      id = R.id.edtAccountNumber;
      TextInputEditText edtAccountNumber = rootView.findViewById(id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llGuarantorInfo1;
      LinearLayout llGuarantorInfo1 = rootView.findViewById(id);
      if (llGuarantorInfo1 == null) {
        break missingId;
      }

      id = R.id.llGuarantorInfo2;
      LinearLayout llGuarantorInfo2 = rootView.findViewById(id);
      if (llGuarantorInfo2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinnerBank;
      AppCompatSpinner spinnerBank = rootView.findViewById(id);
      if (spinnerBank == null) {
        break missingId;
      }

      id = R.id.tvEstimatedCompleteDate;
      AppCompatTextView tvEstimatedCompleteDate = rootView.findViewById(id);
      if (tvEstimatedCompleteDate == null) {
        break missingId;
      }

      id = R.id.tvGuarantor1;
      AppCompatTextView tvGuarantor1 = rootView.findViewById(id);
      if (tvGuarantor1 == null) {
        break missingId;
      }

      id = R.id.tvGuarantor2;
      AppCompatTextView tvGuarantor2 = rootView.findViewById(id);
      if (tvGuarantor2 == null) {
        break missingId;
      }

      id = R.id.tvGuarantorInfo;
      AppCompatTextView tvGuarantorInfo = rootView.findViewById(id);
      if (tvGuarantorInfo == null) {
        break missingId;
      }

      id = R.id.tvKopratifInterest;
      AppCompatTextView tvKopratifInterest = rootView.findViewById(id);
      if (tvKopratifInterest == null) {
        break missingId;
      }

      id = R.id.tvNoOfPayment;
      AppCompatTextView tvNoOfPayment = rootView.findViewById(id);
      if (tvNoOfPayment == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      AppCompatTextView tvPaymentType = rootView.findViewById(id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvPaymentTypeValue;
      AppCompatTextView tvPaymentTypeValue = rootView.findViewById(id);
      if (tvPaymentTypeValue == null) {
        break missingId;
      }

      id = R.id.tvPrincipalAmount;
      AppCompatTextView tvPrincipalAmount = rootView.findViewById(id);
      if (tvPrincipalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalInterest;
      AppCompatTextView tvTotalInterest = rootView.findViewById(id);
      if (tvTotalInterest == null) {
        break missingId;
      }

      id = R.id.tvTotalPayable;
      AppCompatTextView tvTotalPayable = rootView.findViewById(id);
      if (tvTotalPayable == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view. The cast assumes the layout root
      // is a ConstraintLayout; a root of any other type makes this line throw ClassCastException.
      return new ApplyForLoanStep3Binding((ConstraintLayout) rootView, btnPickDocument,
          btnScanDocument, btnSubmit, edtAccountName, edtAccountNumber, llButtons, llGuarantorInfo1,
          llGuarantorInfo2, recyclerView, spinnerBank, tvEstimatedCompleteDate, tvGuarantor1,
          tvGuarantor2, tvGuarantorInfo, tvKopratifInterest, tvNoOfPayment, tvPaymentType,
          tvPaymentTypeValue, tvPrincipalAmount, tvTotalInterest, tvTotalPayable);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that resource name, and this path
    // never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
