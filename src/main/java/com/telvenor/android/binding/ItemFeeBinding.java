/*
 * Wraps the inflated item_fee row so callers reach its radio button and text views through fields
 * instead of repeated lookups. inflate builds the row from R.layout.item_fee and passes it to
 * bind. bind finds each required view under the root in a fixed order and hands them to the
 * private constructor. The constructor stores the eleven looked-up views plus the root, then
 * stores each term's fee, balance and paid views a second time under First, Second and Third
 * names, so two fields share one view per slot. Fields are final and set once, so a binding always
 * reflects the views found at bind time.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

/**
 * Holds the views of item_fee, each looked up once in bind; a missing view makes bind throw with
 * its resource name.
 */
public final class ItemFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbSelected;

  @NonNull
  public final AppCompatTextView tvFeeName;

  @NonNull
  public final AppCompatTextView tvFirstAmount;

  @NonNull
  public final AppCompatTextView tvFirstDue;

  @NonNull
  public final AppCompatTextView tvFirstPaid;

  @NonNull
  public final AppCompatTextView tvSecondAmount;

  @NonNull
  public final AppCompatTextView tvSecondDue;

  @NonNull
  public final AppCompatTextView tvSecondPaid;

  @NonNull
  public final AppCompatTextView tvTerm1Balance;

  @NonNull
  public final AppCompatTextView tvTerm1Fee;

  @NonNull
  public final AppCompatTextView tvTerm1Paid;

  @NonNull
  public final AppCompatTextView tvTerm2Balance;

  @NonNull
  public final AppCompatTextView tvTerm2Fee;

  @NonNull
  public final AppCompatTextView tvTerm2Paid;

  @NonNull
  public final AppCompatTextView tvTerm3Balance;

  @NonNull
  public final AppCompatTextView tvTerm3Fee;

  @NonNull
  public final AppCompatTextView tvTerm3Paid;

  @NonNull
  public final AppCompatTextView tvThirdAmount;

  @NonNull
  public final AppCompatTextView tvThirdDue;

  @NonNull
  public final AppCompatTextView tvThirdPaid;

  /**
   * The ten AppCompatTextView parameters share one type, so the compiler cannot catch a swapped
   * argument; bind must pass them in exactly this order, with balance, fee and paid for each term.
   */
  private ItemFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton rbSelected,
      @NonNull AppCompatTextView tvFeeName,
      @NonNull AppCompatTextView tvTerm1Balance,
      @NonNull AppCompatTextView tvTerm1Fee,
      @NonNull AppCompatTextView tvTerm1Paid,
      @NonNull AppCompatTextView tvTerm2Balance,
      @NonNull AppCompatTextView tvTerm2Fee,
      @NonNull AppCompatTextView tvTerm2Paid,
      @NonNull AppCompatTextView tvTerm3Balance,
      @NonNull AppCompatTextView tvTerm3Fee,
      @NonNull AppCompatTextView tvTerm3Paid) {
    this.rootView = rootView;
    this.rbSelected = rbSelected;
    this.tvFeeName = tvFeeName;
    // The ordinal fields alias the term fields: Amount is the term's fee view and Due is its
    // balance view. Setting text on tvFirstDue therefore changes what tvTerm1Balance shows,
    // because both hold the same object.
    this.tvFirstAmount = tvTerm1Fee;
    this.tvFirstDue = tvTerm1Balance;
    this.tvFirstPaid = tvTerm1Paid;
    this.tvSecondAmount = tvTerm2Fee;
    this.tvSecondDue = tvTerm2Balance;
    this.tvSecondPaid = tvTerm2Paid;
    this.tvTerm1Balance = tvTerm1Balance;
    this.tvTerm1Fee = tvTerm1Fee;
    this.tvTerm1Paid = tvTerm1Paid;
    this.tvTerm2Balance = tvTerm2Balance;
    this.tvTerm2Fee = tvTerm2Fee;
    this.tvTerm2Paid = tvTerm2Paid;
    this.tvTerm3Balance = tvTerm3Balance;
    this.tvTerm3Fee = tvTerm3Fee;
    this.tvTerm3Paid = tvTerm3Paid;
    // Third maps to term 3 the same way, so tvThirdAmount is the very view held by tvTerm3Fee.
    this.tvThirdAmount = tvTerm3Fee;
    this.tvThirdDue = tvTerm3Balance;
    this.tvThirdPaid = tvTerm3Paid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than parent, which bind needs to
    // cast; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_fee, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeeBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The labeled block sends every lookup to the throw on the first null. For example, if
    // tvTerm2Fee is missing, id is R.id.tvTerm2Fee at the break, and tvTerm2Paid onward are never
    // searched.
    missingId: {
      id = R.id.rbSelected;
      AppCompatRadioButton rbSelected = rootView.findViewById(id);
      if (rbSelected == null) {
        break missingId;
      }

      id = R.id.tvFeeName;
      AppCompatTextView tvFeeName = rootView.findViewById(id);
      if (tvFeeName == null) {
        break missingId;
      }

      id = R.id.tvTerm1Balance;
      AppCompatTextView tvTerm1Balance = rootView.findViewById(id);
      if (tvTerm1Balance == null) {
        break missingId;
      }

      id = R.id.tvTerm1Fee;
      AppCompatTextView tvTerm1Fee = rootView.findViewById(id);
      if (tvTerm1Fee == null) {
        break missingId;
      }

      id = R.id.tvTerm1Paid;
      AppCompatTextView tvTerm1Paid = rootView.findViewById(id);
      if (tvTerm1Paid == null) {
        break missingId;
      }

      id = R.id.tvTerm2Balance;
      AppCompatTextView tvTerm2Balance = rootView.findViewById(id);
      if (tvTerm2Balance == null) {
        break missingId;
      }

      id = R.id.tvTerm2Fee;
      AppCompatTextView tvTerm2Fee = rootView.findViewById(id);
      if (tvTerm2Fee == null) {
        break missingId;
      }

      id = R.id.tvTerm2Paid;
      AppCompatTextView tvTerm2Paid = rootView.findViewById(id);
      if (tvTerm2Paid == null) {
        break missingId;
      }

      id = R.id.tvTerm3Balance;
      AppCompatTextView tvTerm3Balance = rootView.findViewById(id);
      if (tvTerm3Balance == null) {
        break missingId;
      }

      id = R.id.tvTerm3Fee;
      AppCompatTextView tvTerm3Fee = rootView.findViewById(id);
      if (tvTerm3Fee == null) {
        break missingId;
      }

      id = R.id.tvTerm3Paid;
      AppCompatTextView tvTerm3Paid = rootView.findViewById(id);
      if (tvTerm3Paid == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ItemFeeBinding((ConstraintLayout) rootView, rbSelected, tvFeeName, tvTerm1Balance, tvTerm1Fee, tvTerm1Paid, tvTerm2Balance, tvTerm2Fee, tvTerm2Paid, tvTerm3Balance, tvTerm3Fee, tvTerm3Paid);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the message reads
    // as a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
