/*
 * Binds the children of the cell_tracking_paymentlog layout to typed final fields: a
 * ConstraintLayout root with two Guidelines, a status icon, and date and payment texts. inflate
 * builds the tree and passes its root to bind. bind resolves the five ids in order and throws a
 * NullPointerException naming the first absent one, so a returned binding has every field set.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

public final class TrackingPaymentLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id guideline; guidelineSecond comes from guideline2.
   */
  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  /**
   * Found by the id ivStatus.
   */
  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvPayment;

  private TrackingPaymentLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineFirst, @NonNull Guideline guidelineSecond,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvPayment) {
    this.rootView = rootView;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.statusIcon = statusIcon;
    this.tvDate = tvDate;
    this.tvPayment = tvPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingPaymentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not parent. When attachToParent is
    // true, parent must be non-null, and it receives the root through addView.
    View root = inflater.inflate(R.layout.cell_tracking_paymentlog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingPaymentLogBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that was not found.
    int id;
    // Guidelines are looked up like any other view, so a layout lacking either one fails here too.
    // For example, a missing guideline2 leaves id at guideline2 after one successful lookup, and
    // the message names it.
    missingId: {
      id = R.id.guideline;
      Guideline guidelineFirst = (Guideline) rootView.findViewById(id);
      if (guidelineFirst == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guidelineSecond = (Guideline) rootView.findViewById(id);
      if (guidelineSecond == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView statusIcon = (AppCompatImageView) rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = (AppCompatTextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      AppCompatTextView tvPayment = (AppCompatTextView) rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new TrackingPaymentLogBinding((ConstraintLayout) rootView, guidelineFirst,
          guidelineSecond, statusIcon, tvDate, tvPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
