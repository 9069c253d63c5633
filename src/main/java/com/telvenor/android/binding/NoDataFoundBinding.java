/*
 * Binds a small empty-state layout, a ConstraintLayout root holding one text view, from an
 * existing root view. bind throws a NullPointerException naming the id if the text view is absent,
 * otherwise it returns a binding that exposes the text view and the root.
 */
package com.telvenor.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

public final class NoDataFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNoDataFound;

  private NoDataFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvNoDataFound) {
    this.rootView = rootView;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works on a view that already exists, for example the included layout that
   * FragmentUserMerchantDetailsBinding.bind finds, and inflates nothing itself.
   */
  @NonNull
  public static NoDataFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNoDataFound;
      AppCompatTextView tvNoDataFound = rootView.findViewById(id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a differently typed include root fails here with
      // ClassCastException.
      return new NoDataFoundBinding((ConstraintLayout) rootView, tvNoDataFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
