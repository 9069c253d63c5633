/*
 * Gives typed access to the views of the fragment_apply_for_loan_step2 layout, so callers never
 * look them up themselves. inflate builds the view tree from that layout and passes its root to
 * bind. bind finds each required child by id, in a fixed order. If one is absent, bind stops at it
 * and throws with that id's resource name; otherwise it hands all eleven views to the private
 * constructor. Every view field is final and set once, and getRoot returns the same
 * ConstraintLayout that bind was given.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telvenor.gopaymepublic.R;

public final class ApplyForLoanStep2Binding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot, which is the one method the
   * ViewBinding interface asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText edtMobile1;

  @NonNull
  public final TextInputEditText edtMobile2;

  @NonNull
  public final AppCompatTextView tvEstimatedCompleteDate;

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
   * Private, so an instance can only come from bind after every lookup has succeeded; on that path
   * no argument is ever null.
   */
  private ApplyForLoanStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull TextInputEditText edtMobile1,
      @NonNull TextInputEditText edtMobile2, @NonNull AppCompatTextView tvEstimatedCompleteDate,
      @NonNull AppCompatTextView tvKopratifInterest, @NonNull AppCompatTextView tvNoOfPayment,
      @NonNull AppCompatTextView tvPaymentType, @NonNull AppCompatTextView tvPaymentTypeValue,
      @NonNull AppCompatTextView tvPrincipalAmount, @NonNull AppCompatTextView tvTotalInterest,
      @NonNull AppCompatTextView tvTotalPayable) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtMobile1 = edtMobile1;
    this.edtMobile2 = edtMobile2;
    this.tvEstimatedCompleteDate = tvEstimatedCompleteDate;
    this.tvKopratifInterest = tvKopratifInterest;
    this.tvNoOfPayment = tvNoOfPayment;
    this.tvPaymentType = tvPaymentType;
    this.tvPaymentTypeValue = tvPaymentTypeValue;
    this.tvPrincipalAmount = tvPrincipalAmount;
    this.tvTotalInterest = tvTotalInterest;
    this.tvTotalPayable = tvTotalPayable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Entry point for callers that start from a layout id rather than an existing view; the result
   * is whatever bind returns for the new root.
   */
  @NonNull
  public static ApplyForLoanStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that suit it for the root.
    // Attaching is left to the next step so that inflate returns the new root itself: with
    // attaching on, the inflater would hand back the parent, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_apply_for_loan_step2, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. findViewById
   * also matches rootView itself, and the final cast needs rootView to be a ConstraintLayout or it
   * throws ClassCastException.
   */
  @NonNull
  public static ApplyForLoanStep2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: a failed lookup breaks out with id still naming the view that failed, and the
    // lookups after it are skipped. For example, if btnNext and edtMobile1 are found but
    // edtMobile2 is not, control leaves with id equal to R.id.edtMobile2, and
    // tvEstimatedCompleteDate onward are never searched.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtMobile1;
      TextInputEditText edtMobile1 = rootView.findViewById(id);
      if (edtMobile1 == null) {
        break missingId;
      }

      id = R.id.edtMobile2;
      TextInputEditText edtMobile2 = rootView.findViewById(id);
      if (edtMobile2 == null) {
        break missingId;
      }

      id = R.id.tvEstimatedCompleteDate;
      AppCompatTextView tvEstimatedCompleteDate = rootView.findViewById(id);
      if (tvEstimatedCompleteDate == null) {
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

      // Reached only when all eleven lookups returned non-null views.
      return new ApplyForLoanStep2Binding((ConstraintLayout) rootView, btnNext, edtMobile1,
          edtMobile2, tvEstimatedCompleteDate, tvKopratifInterest, tvNoOfPayment, tvPaymentType,
          tvPaymentTypeValue, tvPrincipalAmount, tvTotalInterest, tvTotalPayable);
    }
    // Turns the numeric id into its package:type/entry name so the message is readable;
    // getResourceName throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
