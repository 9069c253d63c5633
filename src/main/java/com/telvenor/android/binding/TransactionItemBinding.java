/*
 * Binds one transaction row built from R.layout.cell_transaction_item: four text views, a plain
 * View and the root itself. The root is exposed twice, privately through getRoot and publicly as
 * cellTransactionItemContainer, and both refer to the same object. Only the three-argument inflate
 * exists, so callers always pass a parent and an attach flag.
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

public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is set in bind by casting the root, not by an id lookup, so it can
   * never trigger the missing-id error.
   */
  @NonNull
  public final ConstraintLayout cellTransactionItemContainer;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTransactionDesc;

  @NonNull
  public final AppCompatTextView tvTransactionRef;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup; only its
   * absence fails binding.
   */
  @NonNull
  public final View view;

  private TransactionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cellTransactionItemContainer, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvTransactionDesc,
      @NonNull AppCompatTextView tvTransactionRef, @NonNull View view) {
    this.rootView = rootView;
    this.cellTransactionItemContainer = cellTransactionItemContainer;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvTransactionDesc = tvTransactionDesc;
    this.tvTransactionRef = tvTransactionRef;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that isn't a ConstraintLayout fails with a
      // ClassCastException ahead of every missing-id check.
      ConstraintLayout cellTransactionItemContainer = (ConstraintLayout) rootView;

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTransactionDesc;
      AppCompatTextView tvTransactionDesc = rootView.findViewById(id);
      if (tvTransactionDesc == null) {
        break missingId;
      }

      id = R.id.tvTransactionRef;
      AppCompatTextView tvTransactionRef = rootView.findViewById(id);
      if (tvTransactionRef == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Both the first and second arguments come from the same rootView reference, once cast here
      // and once at the start of the block.
      return new TransactionItemBinding((ConstraintLayout) rootView, cellTransactionItemContainer,
          tvAmount, tvDate, tvTransactionDesc, tvTransactionRef, view);
    }
    // Names the failed lookup, for example the full resource name of tvDate when the date text
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
