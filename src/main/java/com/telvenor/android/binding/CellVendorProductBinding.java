/*
 * Binds the three text views of the cell_vendor_product layout to final fields under a
 * ConstraintLayout root. inflate creates the views and delegates to bind. bind checks tvPrice,
 * then tvTitle1, then tvTitle2, and returns a binding only if all three exist. Otherwise it throws
 * with the name of the first missing ID.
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

public final class CellVendorProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  private CellVendorProductBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTitle2) {
    this.root = root;
    this.tvPrice = tvPrice;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CellVendorProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while passing the parent gives the root layout parameters
    // without adding it. addView below adds it only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.cell_vendor_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVendorProductBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks here and skips the return. For example, a layout without tvTitle1 stops
    // before tvTitle2 is searched.
    missingId: {
      id = R.id.tvPrice;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      AppCompatTextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout, not just to contain one.
      return new CellVendorProductBinding((ConstraintLayout) rootView, tvPrice, tvTitle1,
          tvTitle2);
    }
    // The message gives the resource name of the view that was last looked up, which is the one
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
