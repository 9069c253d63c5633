/*
 * Binds fragment_deposit_alert_list, a ConstraintLayout root holding a RecyclerView and an
 * included layout. inflate produces the tree and passes it to bind, which wraps the llNoDataFound
 * include in a NoDataFoundBinding, finds the RecyclerView and hands both to the private
 * constructor.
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

/**
 * Holds the views of fragment_deposit_alert_list, each looked up once in bind; a missing view makes bind throw with
 * its resource name.
 */
public final class FragmentDepositAlertListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataFoundBinding llNoDataFound;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDepositAlertListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataFoundBinding llNoDataFound,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llNoDataFound = llNoDataFound;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; a true attachToParent
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_deposit_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositAlertListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llNoDataFound;
      // Checked first, so when both views are absent the exception names llNoDataFound, not
      // recyclerView.
      View llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }
      // Builds the nested binding from the found view; whatever NoDataFoundBinding.bind throws
      // passes straight out of this method.
      NoDataFoundBinding binding_llNoDataFound = NoDataFoundBinding.bind(llNoDataFound);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentDepositAlertListBinding((ConstraintLayout) rootView, binding_llNoDataFound, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
