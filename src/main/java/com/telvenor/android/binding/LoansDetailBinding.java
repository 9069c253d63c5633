/*
 * Binds the views of the fragment_loans_detail layout: four cards, a rounded profile image, an
 * included toolbar and nine text views. inflate builds the tree and passes its root to bind. bind
 * looks up fourteen ids in a fixed order and stops at the first one missing, throwing
 * NullPointerException with that id's resource name. When all are present, it hands them to the
 * private constructor. Callers then read the public final fields; nothing here changes them after
 * construction.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

public final class LoansDetailBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvApplyLoan;

  @NonNull
  public final CardView cvManageLoan;

  @NonNull
  public final CardView cvStatement;

  @NonNull
  public final CardView cvTrackingPaymentLog;

  /**
   * RoundedImageView comes from the makeramen library; bind only checks that a view of this id
   * exists.
   */
  @NonNull
  public final RoundedImageView ivProfile;

  /**
   * The nested binding built from the included toolbar layout, not the raw view found under that
   * id.
   */
  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvCreateDate;

  @NonNull
  public final AppCompatTextView tvFrequency;

  @NonNull
  public final AppCompatTextView tvOrgId;

  @NonNull
  public final AppCompatTextView tvOrgName;

  @NonNull
  public final AppCompatTextView tvSavingRef;

  @NonNull
  public final AppCompatTextView tvStartDate;

  /**
   * Private, so bind is the only way in; it calls this only after every lookup has found its view.
   */
  private LoansDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvApplyLoan,
      @NonNull CardView cvManageLoan, @NonNull CardView cvStatement,
      @NonNull CardView cvTrackingPaymentLog, @NonNull RoundedImageView ivProfile,
      @NonNull ToolbarMainBinding llToolbarMain, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvCreateDate,
      @NonNull AppCompatTextView tvFrequency, @NonNull AppCompatTextView tvOrgId,
      @NonNull AppCompatTextView tvOrgName, @NonNull AppCompatTextView tvSavingRef,
      @NonNull AppCompatTextView tvStartDate) {
    this.rootView = rootView;
    this.cvApplyLoan = cvApplyLoan;
    this.cvManageLoan = cvManageLoan;
    this.cvStatement = cvStatement;
    this.cvTrackingPaymentLog = cvTrackingPaymentLog;
    this.ivProfile = ivProfile;
    this.llToolbarMain = llToolbarMain;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvCreateDate = tvCreateDate;
    this.tvFrequency = tvFrequency;
    this.tvOrgId = tvOrgId;
    this.tvOrgName = tvOrgName;
    this.tvSavingRef = tvSavingRef;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree from fragment_loans_detail and passes the new root, not the parent, to bind.
   */
  @NonNull
  public static LoansDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted: the parent only supplies layout params
    // here, so inflate returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_loans_detail, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants. rootView must be a ConstraintLayout, or the final cast
   * throws ClassCastException after all the lookups have passed.
   */
  @NonNull
  public static LoansDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any check below jumps past the return with id still holding the failed id. For
    // example, if the first ten views are found but tvOrgId is not, id equals R.id.tvOrgId, and
    // tvOrgName, tvSavingRef and tvStartDate are never searched.
    missingId: {
      id = R.id.cvApplyLoan;
      CardView cvApplyLoan = rootView.findViewById(id);
      if (cvApplyLoan == null) {
        break missingId;
      }

      id = R.id.cvManageLoan;
      CardView cvManageLoan = rootView.findViewById(id);
      if (cvManageLoan == null) {
        break missingId;
      }

      id = R.id.cvStatement;
      CardView cvStatement = rootView.findViewById(id);
      if (cvStatement == null) {
        break missingId;
      }

      id = R.id.cvTrackingPaymentLog;
      CardView cvTrackingPaymentLog = rootView.findViewById(id);
      if (cvTrackingPaymentLog == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      RoundedImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      // Only its presence is checked here; the typed access comes from the nested binding on the
      // next line.
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // Runs after the null check, so a missing toolbar is reported under llToolbarMain's id. Any
      // exception from ToolbarMainBinding.bind propagates out unchanged.
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      AppCompatTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      AppCompatTextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      AppCompatTextView tvFrequency = rootView.findViewById(id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvOrgId;
      AppCompatTextView tvOrgId = rootView.findViewById(id);
      if (tvOrgId == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      AppCompatTextView tvOrgName = rootView.findViewById(id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvSavingRef;
      AppCompatTextView tvSavingRef = rootView.findViewById(id);
      if (tvSavingRef == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new LoansDetailBinding((ConstraintLayout) rootView, cvApplyLoan, cvManageLoan,
          cvStatement, cvTrackingPaymentLog, ivProfile, binding_llToolbarMain, tvAmount, tvBalance,
          tvCreateDate, tvFrequency, tvOrgId, tvOrgName, tvSavingRef, tvStartDate);
    }
    // Builds a readable package:type/entry name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
