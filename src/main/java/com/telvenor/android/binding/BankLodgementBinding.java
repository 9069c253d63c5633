/*
 * Binds the bank lodgement fragment layout, exposing its info and redownload icons, a list, and
 * two included sub-layouts wrapped in their own binding classes. inflate builds the view tree and
 * hands it to bind; bind checks the children one by one in a fixed order and either returns a
 * fully populated binding or throws naming the first missing id.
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

import com.telvenor.gopaymepublic.R;

public final class BankLodgementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivRedownload;

  /**
   * Held as the nested binding built in bind from the view with id llNoDataFound, not as that view
   * itself.
   */
  @NonNull
  public final NoDataFoundBinding llNoDataFound;

  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final RecyclerView recyclerView;

  private BankLodgementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatImageView ivRedownload,
      @NonNull NoDataFoundBinding llNoDataFound, @NonNull ToolbarMainBinding llToolbarMain,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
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
  public static BankLodgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root, not the parent, comes back; attaching is
    // done separately below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mykopratif_bank_lodgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankLodgementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivInfo;
      AppCompatImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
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
      // The included layout is found as a plain View and only then wrapped, so the null check
      // covers the include itself before its nested binding is built.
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

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast to hold.
      return new BankLodgementBinding((ConstraintLayout) rootView, ivInfo, ivRedownload,
          binding_llNoDataFound, binding_llToolbarMain, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
