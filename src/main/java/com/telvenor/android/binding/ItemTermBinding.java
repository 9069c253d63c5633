/*
 * Wraps an inflated item_term row so callers reach its eight text views through fields. inflate
 * builds the row and passes it to bind. bind looks up each view under the root in declaration
 * order and only then constructs the binding, casting the root to ConstraintLayout. Unlike
 * ItemFeeBinding, each field here holds a view found under its own id.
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

/**
 * Holds the views of item_term, each looked up once in bind; a missing view makes bind throw with
 * its resource name.
 */
public final class ItemTermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textBalance;

  @NonNull
  public final AppCompatTextView textClass;

  @NonNull
  public final AppCompatTextView textExpected;

  @NonNull
  public final AppCompatTextView textPaid;

  @NonNull
  public final AppCompatTextView tvFeeName;

  @NonNull
  public final AppCompatTextView tvTerm1;

  @NonNull
  public final AppCompatTextView tvTerm2;

  @NonNull
  public final AppCompatTextView tvTerm3;

  /**
   * All eight parameters after the root are AppCompatTextView. An argument swapped in bind
   * therefore still compiles and silently binds the wrong view to a field.
   */
  private ItemTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textBalance,
      @NonNull AppCompatTextView textClass,
      @NonNull AppCompatTextView textExpected,
      @NonNull AppCompatTextView textPaid,
      @NonNull AppCompatTextView tvFeeName,
      @NonNull AppCompatTextView tvTerm1,
      @NonNull AppCompatTextView tvTerm2,
      @NonNull AppCompatTextView tvTerm3) {
    this.rootView = rootView;
    this.textBalance = textBalance;
    this.textClass = textClass;
    this.textExpected = textExpected;
    this.textPaid = textPaid;
    this.tvFeeName = tvFeeName;
    this.tvTerm1 = tvTerm1;
    this.tvTerm2 = tvTerm2;
    this.tvTerm3 = tvTerm3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than parent, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.item_term, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTermBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If textPaid is absent, id is
      // R.id.textPaid at the break, and tvFeeName through tvTerm3 are never searched.
      id = R.id.textBalance;
      AppCompatTextView textBalance = rootView.findViewById(id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.textClass;
      AppCompatTextView textClass = rootView.findViewById(id);
      if (textClass == null) {
        break missingId;
      }

      id = R.id.textExpected;
      AppCompatTextView textExpected = rootView.findViewById(id);
      if (textExpected == null) {
        break missingId;
      }

      id = R.id.textPaid;
      AppCompatTextView textPaid = rootView.findViewById(id);
      if (textPaid == null) {
        break missingId;
      }

      id = R.id.tvFeeName;
      AppCompatTextView tvFeeName = rootView.findViewById(id);
      if (tvFeeName == null) {
        break missingId;
      }

      id = R.id.tvTerm1;
      AppCompatTextView tvTerm1 = rootView.findViewById(id);
      if (tvTerm1 == null) {
        break missingId;
      }

      id = R.id.tvTerm2;
      AppCompatTextView tvTerm2 = rootView.findViewById(id);
      if (tvTerm2 == null) {
        break missingId;
      }

      id = R.id.tvTerm3;
      AppCompatTextView tvTerm3 = rootView.findViewById(id);
      if (tvTerm3 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup succeeds, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view error.
      return new ItemTermBinding((ConstraintLayout) rootView, textBalance, textClass, textExpected, textPaid, tvFeeName, tvTerm1, tvTerm2, tvTerm3);
    }
    // id still holds the failed lookup, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
