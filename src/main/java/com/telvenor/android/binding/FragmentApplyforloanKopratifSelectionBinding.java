/*
 * Binds the fragment_applyforloan_kopratif_selection layout: an add button, a reload icon, a
 * RecyclerView, and two included sub-layouts, a no-data panel and a toolbar, each wrapped in its
 * own binding. inflate produces the root and hands it to bind. bind looks up the five views in a
 * fixed order and passes each included root to its nested bind as soon as it is found. If a view
 * is missing, it throws NullPointerException naming the first ID not found.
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

public final class FragmentApplyforloanKopratifSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddNew;

  @NonNull
  public final AppCompatImageView ivRedownload;

  /**
   * This field holds the nested binding built from the view with ID llNoDataFound, not that View
   * itself; llToolbarMain below works the same way.
   */
  @NonNull
  public final NoDataFoundBinding llNoDataFound;

  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentApplyforloanKopratifSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddNew, @NonNull AppCompatImageView ivRedownload,
      @NonNull NoDataFoundBinding llNoDataFound, @NonNull ToolbarMainBinding llToolbarMain,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddNew = btnAddNew;
    this.ivRedownload = ivRedownload;
    this.llNoDataFound = llNoDataFound;
    this.llToolbarMain = llToolbarMain;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyforloanKopratifSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_applyforloan_kopratif_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyforloanKopratifSelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.btnAddNew;
      MaterialButton btnAddNew = rootView.findViewById(id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = R.id.ivRedownload;
      AppCompatImageView ivRedownload = rootView.findViewById(id);
      if (ivRedownload == null) {
        break missingId;
      }

      id = R.id.llNoDataFound;
      View llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found, so its own failures surface
      // before the later lookups, such as llToolbarMain and recyclerView, run.
      NoDataFoundBinding binding_llNoDataFound = NoDataFoundBinding.bind(llNoDataFound);

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which here matches the lookup
      // order.
      return new FragmentApplyforloanKopratifSelectionBinding((ConstraintLayout) rootView, btnAddNew,
          ivRedownload, binding_llNoDataFound, binding_llToolbarMain, recyclerView);
    }
    // For example, if btnAddNew exists but ivRedownload does not, control leaves the block with id
    // set to R.id.ivRedownload, and none of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
