/*
 * Holds typed references to the views of the fragment_applied_loans_detail layout: one nested
 * toolbar binding plus seventeen AppCompatTextView fields. A caller can use inflate, which builds
 * the view tree and passes it to bind, or call bind on a tree that already exists. bind looks up
 * each required id in a fixed order and creates an instance only when every view is found. If a
 * view is missing, it throws a NullPointerException that names the first missing id. All fields
 * are final and set once in the private constructor, so an instance keeps the views found at bind
 * time.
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

import com.telvenor.gopaymepublic.R;

public final class AppliedLoansDetailBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the view with id llToolbarMain, which is wrapped in its own binding rather than
   * stored as a raw View.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView frequency;

  @NonNull
  public final AppCompatTextView frequencyPayment;

  @NonNull
  public final AppCompatTextView guarantor1;

  @NonNull
  public final AppCompatTextView guarantor1Approval;

  /**
   * Bound from tvGuarantor1Mob. Field names drop the tv prefix and do not always repeat the id
   * text, so trace layout changes by id rather than by field name.
   */
  @NonNull
  public final AppCompatTextView guarantor1Mobile;

  @NonNull
  public final AppCompatTextView guarantor2;

  @NonNull
  public final AppCompatTextView guarantor2Approval;

  /**
   * Bound from tvGuarantor2Mob, mirroring guarantor1Mobile.
   */
  @NonNull
  public final AppCompatTextView guarantor2Mobile;

  @NonNull
  public final AppCompatTextView interestAmount;

  @NonNull
  public final AppCompatTextView kopratifInterest;

  @NonNull
  public final AppCompatTextView loanCode;

  @NonNull
  public final AppCompatTextView loanStatus;

  @NonNull
  public final AppCompatTextView numberOfPayment;

  @NonNull
  public final AppCompatTextView organisation;

  @NonNull
  public final AppCompatTextView principalAmount;

  @NonNull
  public final AppCompatTextView totalPayable;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order of the call in bind.
   */
  private AppliedLoansDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarMainBinding toolbar, @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView frequency, @NonNull AppCompatTextView frequencyPayment,
      @NonNull AppCompatTextView guarantor1, @NonNull AppCompatTextView guarantor1Approval,
      @NonNull AppCompatTextView guarantor1Mobile, @NonNull AppCompatTextView guarantor2,
      @NonNull AppCompatTextView guarantor2Approval, @NonNull AppCompatTextView guarantor2Mobile,
      @NonNull AppCompatTextView interestAmount, @NonNull AppCompatTextView kopratifInterest,
      @NonNull AppCompatTextView loanCode, @NonNull AppCompatTextView loanStatus,
      @NonNull AppCompatTextView numberOfPayment, @NonNull AppCompatTextView organisation,
      @NonNull AppCompatTextView principalAmount, @NonNull AppCompatTextView totalPayable) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.date = date;
    this.frequency = frequency;
    this.frequencyPayment = frequencyPayment;
    this.guarantor1 = guarantor1;
    this.guarantor1Approval = guarantor1Approval;
    this.guarantor1Mobile = guarantor1Mobile;
    this.guarantor2 = guarantor2;
    this.guarantor2Approval = guarantor2Approval;
    this.guarantor2Mobile = guarantor2Mobile;
    this.interestAmount = interestAmount;
    this.kopratifInterest = kopratifInterest;
    this.loanCode = loanCode;
    this.loanStatus = loanStatus;
    this.numberOfPayment = numberOfPayment;
    this.organisation = organisation;
    this.principalAmount = principalAmount;
    this.totalPayable = totalPayable;
  }

  /**
   * Required by ViewBinding; returns the root that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot set to false so the inflater returns the layout's own root, with
   * the parent used only for layout params. It then attaches the root by hand when asked. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static AppliedLoansDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_applied_loans_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup that fails breaks out of the labeled block while id still holds the id that was
   * just tried. Example: if tvDate and tvLoanCode are both absent, the walk stops at tvDate and
   * the exception names only that id.
   */
  @NonNull
  public static AppliedLoansDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      // Fetched as a plain View because it goes to ToolbarMainBinding.bind rather than being
      // stored directly.
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // This runs before any text view is checked, so an exception thrown from
      // ToolbarMainBinding.bind propagates ahead of any missing-id error for the text views.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);
      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tvFrequency;
      AppCompatTextView tvFrequency = rootView.findViewById(id);
      if (tvFrequency == null) {
        break missingId;
      }
      id = R.id.tvFrequencyPayment;
      AppCompatTextView tvFrequencyPayment = rootView.findViewById(id);
      if (tvFrequencyPayment == null) {
        break missingId;
      }
      id = R.id.tvGuarantor1;
      AppCompatTextView tvGuarantor1 = rootView.findViewById(id);
      if (tvGuarantor1 == null) {
        break missingId;
      }
      id = R.id.tvGuarantor1Approval;
      AppCompatTextView tvGuarantor1Approval = rootView.findViewById(id);
      if (tvGuarantor1Approval == null) {
        break missingId;
      }
      id = R.id.tvGuarantor1Mob;
      AppCompatTextView tvGuarantor1Mob = rootView.findViewById(id);
      if (tvGuarantor1Mob == null) {
        break missingId;
      }
      id = R.id.tvGuarantor2;
      AppCompatTextView tvGuarantor2 = rootView.findViewById(id);
      if (tvGuarantor2 == null) {
        break missingId;
      }
      id = R.id.tvGuarantor2Approval;
      AppCompatTextView tvGuarantor2Approval = rootView.findViewById(id);
      if (tvGuarantor2Approval == null) {
        break missingId;
      }
      id = R.id.tvGuarantor2Mob;
      AppCompatTextView tvGuarantor2Mob = rootView.findViewById(id);
      if (tvGuarantor2Mob == null) {
        break missingId;
      }
      id = R.id.tvInterestAmount;
      AppCompatTextView tvInterestAmount = rootView.findViewById(id);
      if (tvInterestAmount == null) {
        break missingId;
      }
      id = R.id.tvKopratifInterest;
      AppCompatTextView tvKopratifInterest = rootView.findViewById(id);
      if (tvKopratifInterest == null) {
        break missingId;
      }
      id = R.id.tvLoanCode;
      AppCompatTextView tvLoanCode = rootView.findViewById(id);
      if (tvLoanCode == null) {
        break missingId;
      }
      id = R.id.tvLoanStatus;
      AppCompatTextView tvLoanStatus = rootView.findViewById(id);
      if (tvLoanStatus == null) {
        break missingId;
      }
      id = R.id.tvNumberOfPayment;
      AppCompatTextView tvNumberOfPayment = rootView.findViewById(id);
      if (tvNumberOfPayment == null) {
        break missingId;
      }
      id = R.id.tvOrganisation;
      AppCompatTextView tvOrganisation = rootView.findViewById(id);
      if (tvOrganisation == null) {
        break missingId;
      }
      id = R.id.tvPrincipalAmount;
      AppCompatTextView tvPrincipalAmount = rootView.findViewById(id);
      if (tvPrincipalAmount == null) {
        break missingId;
      }
      id = R.id.tvTotalPayable;
      AppCompatTextView tvTotalPayable = rootView.findViewById(id);
      if (tvTotalPayable == null) {
        break missingId;
      }
      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new AppliedLoansDetailBinding((ConstraintLayout) rootView, binding_toolbar, tvDate,
          tvFrequency, tvFrequencyPayment, tvGuarantor1, tvGuarantor1Approval, tvGuarantor1Mob,
          tvGuarantor2, tvGuarantor2Approval, tvGuarantor2Mob, tvInterestAmount, tvKopratifInterest,
          tvLoanCode, tvLoanStatus, tvNumberOfPayment, tvOrganisation, tvPrincipalAmount,
          tvTotalPayable);
    }
    // Reached only through a break. It turns the numeric id of the first missing view into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
