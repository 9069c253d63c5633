/*
 * Binds a layout's view tree to a recycler view and a nested no-data binding. inflate creates the
 * tree from the layout and passes it to bind. bind checks the included no-data panel first and the
 * recycler view second, and either returns a complete instance or throws a NullPointerException
 * naming the first missing id.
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

/** A view binding class for the layout file {@code fragment_user_card.xml}. */
public final class UserCardFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id llNoDataFound, giving access to that included
   * panel's own children.
   */
  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final RecyclerView recyclerView;

  private UserCardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataFoundBinding noDataFound, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noDataFound = noDataFound;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent. A true attachToParent
    // then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llNoDataFound;
      // Null-checked before wrapping, so NoDataFoundBinding.bind only ever receives a view that
      // was found.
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

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new UserCardFragmentBinding((ConstraintLayout) rootView, noDataFound, recyclerView);
    }
    // Because the panel is checked first, a layout missing both views reports llNoDataFound, not
    // recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
