/*
 * Binds a screen's view tree to typed fields: an add button, a redownload icon, a recycler view,
 * and two nested bindings for the no-data panel and the toolbar. inflate creates the tree and
 * passes it to bind. bind checks the five children in a fixed order and wraps the two included
 * layouts in their own binding classes. It then returns a fully populated instance, or throws a
 * NullPointerException naming the first missing id.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telvenor.gopaymepublic.R;

/** A view binding class for the layout file {@code fragment_mykoprotif.xml}. */
public final class MykoprotifFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addNew;

  @NonNull
  public final AppCompatImageView redownloadIcon;

  /**
   * A nested binding over the view found by llNoDataFound, not a view itself; that panel's
   * children are reached through it.
   */
  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final RecyclerView recyclerView;

  private MykoprotifFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addNew, @NonNull AppCompatImageView redownloadIcon,
      @NonNull NoDataFoundBinding noDataFound, @NonNull ToolbarMainBinding toolbarMain,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addNew = addNew;
    this.redownloadIcon = redownloadIcon;
    this.noDataFound = noDataFound;
    this.toolbarMain = toolbarMain;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MykoprotifFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root. With
    // attachToParent true, the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mykoprotif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MykoprotifFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw at the end, leaving id at the lookup that
    // failed.
    missingId: {
      id = R.id.btnAddNew;
      MaterialButton addNew = rootView.findViewById(id);
      if (addNew == null) {
        break missingId;
      }

      id = R.id.ivRedownload;
      AppCompatImageView redownloadIcon = rootView.findViewById(id);
      if (redownloadIcon == null) {
        break missingId;
      }

      id = R.id.llNoDataFound;
      // Found as a plain View because it is only handed on to NoDataFoundBinding.bind. The null
      // check comes first so the nested bind is never given null.
      View llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }
      NoDataFoundBinding noDataFound = NoDataFoundBinding.bind(llNoDataFound);

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // The toolbar follows the same pattern: its null check runs before the nested bind.
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new MykoprotifFragmentBinding((ConstraintLayout) rootView, addNew, redownloadIcon,
          noDataFound, toolbarMain, recyclerView);
    }
    // Converts the integer id to its resource name so the message names the layout id, for example
    // recyclerView when only that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
