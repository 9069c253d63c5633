/*
 * Binds the fragment_sgl_transaction layout: a reload icon, a year spinner, the LinearLayout
 * llTop, a RecyclerView, two total text views, and two included sub-layouts wrapped in
 * NoDataFoundBinding and ToolbarMainBinding. inflate builds the root and hands it to bind. bind
 * looks up the eight views in a fixed order, delegates each included root to its nested bind when
 * it is found, and returns the holder only if nothing is missing. A missing view ends binding with
 * a NullPointerException naming its ID.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

public final class FragmentSglTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRedownload;

  /**
   * This is the nested binding created from the llNoDataFound view; this class does not keep that
   * View directly.
   */
  @NonNull
  public final NoDataFoundBinding llNoDataFound;

  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinnerYear;

  /**
   * tvGrandTotal and tvOtherTotal share a type, so their constructor positions must match the call
   * in bind; a swap compiles and puts each total in the other's view.
   */
  @NonNull
  public final AppCompatTextView tvGrandTotal;

  @NonNull
  public final AppCompatTextView tvOtherTotal;

  private FragmentSglTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRedownload, @NonNull NoDataFoundBinding llNoDataFound,
      @NonNull ToolbarMainBinding llToolbarMain, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner spinnerYear,
      @NonNull AppCompatTextView tvGrandTotal, @NonNull AppCompatTextView tvOtherTotal) {
    this.rootView = rootView;
    this.ivRedownload = ivRedownload;
    this.llNoDataFound = llNoDataFound;
    this.llToolbarMain = llToolbarMain;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.spinnerYear = spinnerYear;
    this.tvGrandTotal = tvGrandTotal;
    this.tvOtherTotal = tvOtherTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSglTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToParent true with a null parent fails at the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_sgl_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSglTransactionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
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
      // This is built before llToolbarMain is looked up, so a failure inside
      // NoDataFoundBinding.bind is raised ahead of any later missing view.
      NoDataFoundBinding binding_llNoDataFound = NoDataFoundBinding.bind(llNoDataFound);

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.llTop;
      // llTop is a plain lookup with no nested binding, unlike the two included layouts above.
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinnerYear;
      AppCompatSpinner spinnerYear = rootView.findViewById(id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      AppCompatTextView tvGrandTotal = rootView.findViewById(id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tvOtherTotal;
      AppCompatTextView tvOtherTotal = rootView.findViewById(id);
      if (tvOtherTotal == null) {
        break missingId;
      }

      // The arguments match the constructor's order; only the two nested bindings are passed in
      // place of their container Views.
      return new FragmentSglTransactionBinding((ConstraintLayout) rootView, ivRedownload,
          binding_llNoDataFound, binding_llToolbarMain, llTop, recyclerView, spinnerYear,
          tvGrandTotal, tvOtherTotal);
    }
    // For example, if the first five views are found and spinnerYear is absent, id is
    // R.id.spinnerYear, so the message names it and the two total views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
