/*
 * Maps the detail layout, a toolbar plus views numbered for terms 1 to 3, onto final typed fields.
 * inflate builds the tree and calls bind, which looks up twenty-five views by id in a fixed order,
 * wraps the toolbar include in a ToolbarMainBinding and passes everything to the private
 * constructor. The first absent id stops the lookups and is reported by name in a
 * NullPointerException, so a partly built binding is never returned. Each term n has an ivTermn
 * image and tvDetailTermn, tvDetailTermnBalance, tvDetailTermnPaid, tvTermnAmount and tvTermnPaid
 * texts; only terms 1 and 2 have a tvTermnDate view.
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

import com.telvenor.gopaymepublic.R;

/**
 * Holds the views of detail, each looked up once in bind; a missing view makes bind throw with
 * its resource name.
 */
public final class DetailBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as ConstraintLayout so callers can use it without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTerm1;

  @NonNull
  public final AppCompatImageView ivTerm2;

  @NonNull
  public final AppCompatImageView ivTerm3;

  /**
   * Binding that bind builds from the view with id layoutToolbar; the raw view is not kept as a
   * field.
   */
  @NonNull
  public final ToolbarMainBinding layoutToolbar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitles;

  /**
   * The binding only holds these per-term text views; nothing here fills in their text.
   */
  @NonNull
  public final AppCompatTextView tvDetailTerm1;

  @NonNull
  public final AppCompatTextView tvDetailTerm1Balance;

  @NonNull
  public final AppCompatTextView tvDetailTerm1Paid;

  @NonNull
  public final AppCompatTextView tvDetailTerm2;

  @NonNull
  public final AppCompatTextView tvDetailTerm2Balance;

  @NonNull
  public final AppCompatTextView tvDetailTerm2Paid;

  @NonNull
  public final AppCompatTextView tvDetailTerm3;

  @NonNull
  public final AppCompatTextView tvDetailTerm3Balance;

  @NonNull
  public final AppCompatTextView tvDetailTerm3Paid;

  /**
   * Terms 1 and 2 each have an amount, a date and a paid text here, while term 3 has amount and
   * paid only, so code that fills these by term number must treat term 3 apart.
   */
  @NonNull
  public final AppCompatTextView tvTerm1Amount;

  @NonNull
  public final AppCompatTextView tvTerm1Date;

  @NonNull
  public final AppCompatTextView tvTerm1Paid;

  @NonNull
  public final AppCompatTextView tvTerm2Amount;

  @NonNull
  public final AppCompatTextView tvTerm2Date;

  @NonNull
  public final AppCompatTextView tvTerm2Paid;

  @NonNull
  public final AppCompatTextView tvTerm3Amount;

  @NonNull
  public final AppCompatTextView tvTerm3Paid;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  /**
   * Parameters follow the same order as the fields and as bind's lookups; since most share the
   * type AppCompatTextView, swapping two arguments would compile and show text in the wrong view.
   */
  private DetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTerm1,
      @NonNull AppCompatImageView ivTerm2,
      @NonNull AppCompatImageView ivTerm3,
      @NonNull ToolbarMainBinding layoutToolbar,
      @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTitles,
      @NonNull AppCompatTextView tvDetailTerm1,
      @NonNull AppCompatTextView tvDetailTerm1Balance,
      @NonNull AppCompatTextView tvDetailTerm1Paid,
      @NonNull AppCompatTextView tvDetailTerm2,
      @NonNull AppCompatTextView tvDetailTerm2Balance,
      @NonNull AppCompatTextView tvDetailTerm2Paid,
      @NonNull AppCompatTextView tvDetailTerm3,
      @NonNull AppCompatTextView tvDetailTerm3Balance,
      @NonNull AppCompatTextView tvDetailTerm3Paid,
      @NonNull AppCompatTextView tvTerm1Amount,
      @NonNull AppCompatTextView tvTerm1Date,
      @NonNull AppCompatTextView tvTerm1Paid,
      @NonNull AppCompatTextView tvTerm2Amount,
      @NonNull AppCompatTextView tvTerm2Date,
      @NonNull AppCompatTextView tvTerm2Paid,
      @NonNull AppCompatTextView tvTerm3Amount,
      @NonNull AppCompatTextView tvTerm3Paid,
      @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotalAmount) {
    this.rootView = rootView;
    this.ivTerm1 = ivTerm1;
    this.ivTerm2 = ivTerm2;
    this.ivTerm3 = ivTerm3;
    this.layoutToolbar = layoutToolbar;
    this.llContent = llContent;
    this.llTitles = llTitles;
    this.tvDetailTerm1 = tvDetailTerm1;
    this.tvDetailTerm1Balance = tvDetailTerm1Balance;
    this.tvDetailTerm1Paid = tvDetailTerm1Paid;
    this.tvDetailTerm2 = tvDetailTerm2;
    this.tvDetailTerm2Balance = tvDetailTerm2Balance;
    this.tvDetailTerm2Paid = tvDetailTerm2Paid;
    this.tvDetailTerm3 = tvDetailTerm3;
    this.tvDetailTerm3Balance = tvDetailTerm3Balance;
    this.tvDetailTerm3Paid = tvDetailTerm3Paid;
    this.tvTerm1Amount = tvTerm1Amount;
    this.tvTerm1Date = tvTerm1Date;
    this.tvTerm1Paid = tvTerm1Paid;
    this.tvTerm2Amount = tvTerm2Amount;
    this.tvTerm2Date = tvTerm2Date;
    this.tvTerm2Paid = tvTerm2Paid;
    this.tvTerm3Amount = tvTerm3Amount;
    this.tvTerm3Paid = tvTerm3Paid;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation; attaching is done
    // afterwards by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root after any addView, so a missing id throws when the root may
    // already be inside the parent.
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id at the view that failed.
    // For example, if ivTerm1 and ivTerm2 exist but ivTerm3 does not, the third break fires with
    // id set to ivTerm3 and the message names it.
    missingId: {
      id = R.id.ivTerm1;
      AppCompatImageView ivTerm1 = rootView.findViewById(id);
      if (ivTerm1 == null) {
        break missingId;
      }

      id = R.id.ivTerm2;
      AppCompatImageView ivTerm2 = rootView.findViewById(id);
      if (ivTerm2 == null) {
        break missingId;
      }

      id = R.id.ivTerm3;
      AppCompatImageView ivTerm3 = rootView.findViewById(id);
      if (ivTerm3 == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Fetched as a plain View and passed to ToolbarMainBinding.bind; any exception from that
      // call propagates as it is, not through the message below.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_layoutToolbar = ToolbarMainBinding.bind(layoutToolbar);

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llTitles;
      LinearLayout llTitles = rootView.findViewById(id);
      if (llTitles == null) {
        break missingId;
      }

      // From here on every lookup is a text view; the order of these blocks decides which of
      // several missing ids gets reported, since only the first is.
      id = R.id.tvDetailTerm1;
      AppCompatTextView tvDetailTerm1 = rootView.findViewById(id);
      if (tvDetailTerm1 == null) {
        break missingId;
      }

      id = R.id.tvDetailTerm1Balance;
      AppCompatTextView tvDetailTerm1Balance = rootView.findViewById(id);
      if (tvDetailTerm1Balance == null) {
        break missingId;
      }

      id = R.id.tvDetailTerm1Paid;
      AppCompatTextView tvDetailTerm1Paid = rootView.findViewById(id);
      if (tvDetailTerm1Paid == null) {
        break missingId;
      }

      id = R.id.tvDetailTerm2;
      AppCompatTextView tvDetailTerm2 = rootView.findViewById(id);
      if (tvDetailTerm2 == null) {
        break missingId;
      }

      id = R.id.tvDetailTerm2Balance;
      AppCompatTextView tvDetailTerm2Balance = rootView.findViewById(id);
      if (tvDetailTerm2Balance == null) {
        break missingId;
      }

      id = R.id.tvDetailTerm2Paid;
      AppCompatTextView tvDetailTerm2Paid = rootView.findViewById(id);
      if (tvDetailTerm2Paid == null) {
        break missingId;
      }

      id = R.id.tvDetailTerm3;
      AppCompatTextView tvDetailTerm3 = rootView.findViewById(id);
      if (tvDetailTerm3 == null) {
        break missingId;
      }

      id = R.id.tvDetailTerm3Balance;
      AppCompatTextView tvDetailTerm3Balance = rootView.findViewById(id);
      if (tvDetailTerm3Balance == null) {
        break missingId;
      }

      id = R.id.tvDetailTerm3Paid;
      AppCompatTextView tvDetailTerm3Paid = rootView.findViewById(id);
      if (tvDetailTerm3Paid == null) {
        break missingId;
      }

      id = R.id.tvTerm1Amount;
      AppCompatTextView tvTerm1Amount = rootView.findViewById(id);
      if (tvTerm1Amount == null) {
        break missingId;
      }

      id = R.id.tvTerm1Date;
      AppCompatTextView tvTerm1Date = rootView.findViewById(id);
      if (tvTerm1Date == null) {
        break missingId;
      }

      id = R.id.tvTerm1Paid;
      AppCompatTextView tvTerm1Paid = rootView.findViewById(id);
      if (tvTerm1Paid == null) {
        break missingId;
      }

      id = R.id.tvTerm2Amount;
      AppCompatTextView tvTerm2Amount = rootView.findViewById(id);
      if (tvTerm2Amount == null) {
        break missingId;
      }

      id = R.id.tvTerm2Date;
      AppCompatTextView tvTerm2Date = rootView.findViewById(id);
      if (tvTerm2Date == null) {
        break missingId;
      }

      id = R.id.tvTerm2Paid;
      AppCompatTextView tvTerm2Paid = rootView.findViewById(id);
      if (tvTerm2Paid == null) {
        break missingId;
      }

      id = R.id.tvTerm3Amount;
      AppCompatTextView tvTerm3Amount = rootView.findViewById(id);
      if (tvTerm3Amount == null) {
        break missingId;
      }

      id = R.id.tvTerm3Paid;
      AppCompatTextView tvTerm3Paid = rootView.findViewById(id);
      if (tvTerm3Paid == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvTotalAmount is the last lookup, so it is named only when every earlier view was found.
      id = R.id.tvTotalAmount;
      AppCompatTextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the ConstraintLayout cast throws
      // ClassCastException for a root of another type, after all lookups have run.
      return new DetailBinding((ConstraintLayout) rootView, ivTerm1, ivTerm2, ivTerm3, binding_layoutToolbar, llContent, llTitles, tvDetailTerm1, tvDetailTerm1Balance, tvDetailTerm1Paid, tvDetailTerm2, tvDetailTerm2Balance, tvDetailTerm2Paid, tvDetailTerm3, tvDetailTerm3Balance, tvDetailTerm3Paid, tvTerm1Amount, tvTerm1Date, tvTerm1Paid, tvTerm2Amount, tvTerm2Date, tvTerm2Paid, tvTerm3Amount, tvTerm3Paid, tvTitle, tvTotalAmount);
    }
    // Resolves the saved numeric id to its full resource name, for example package:id/tvTerm3Paid,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
