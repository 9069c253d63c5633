/*
 * Wraps the view tree of R.layout.fragment_qr_invoice with a nested binding for an included
 * no-data view and a typed RecyclerView. inflate creates the tree and hands it to bind, which can
 * also wrap a tree that already exists. Its two lookups run in order, and the first absent view
 * ends in an exception naming its resource.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

public final class QrInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final RecyclerView recyclerView;

  private QrInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataFoundBinding noDataFound, @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.noDataFound = noDataFound;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QrInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params only. The tree joins parent afterwards just when
    // attachToParent is true, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_qr_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrInvoiceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, reported below.
    int id;
    missingId: {
      // The included view's root is located by this id and passed to its own binding. When it is
      // missing, id still equals R.id.llNoDataFound at the break.
      id = R.id.llNoDataFound;
      View llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }
      NoDataFoundBinding noDataFound = NoDataFoundBinding.bind(llNoDataFound);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both views were found by now; a root that is not a ConstraintLayout makes this cast throw
      // ClassCastException.
      return new QrInvoiceBinding((ConstraintLayout) rootView, noDataFound, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
