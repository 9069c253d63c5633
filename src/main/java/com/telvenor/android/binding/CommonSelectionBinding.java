/*
 * Binds the views of the activity_common_selection layout, a screen with a search field, a list, a
 * count badge, a circular progress indicator and bottom navigation. Either inflate overload builds
 * the tree and passes its root to bind. bind checks twelve ids in order and throws
 * NullPointerException naming the first one absent. Two of those ids belong to included layouts;
 * for them bind stores the nested binding object rather than the raw view. Every field is final,
 * so one instance describes one view tree for its whole life.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvenor.gopaymepublic.R;

public final class CommonSelectionBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received; getRoot returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView ivRedownload;

  /**
   * Holds the binding built by NoDataFoundBinding.bind for the included no-data layout, not the
   * View found under llNoDataFound.
   */
  @NonNull
  public final NoDataFoundBinding llNoDataFound;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Same arrangement as llNoDataFound, here for the included toolbar layout through
   * ToolbarMainBinding.bind.
   */
  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final BottomNavigationView navigation;

  /**
   * A CircularProgressIndicator from the antonkozyriatskyi library, placed here like any other
   * view.
   */
  @NonNull
  public final CircularProgressIndicator percentageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvProgressPercentage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private CommonSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView ivRedownload,
      @NonNull NoDataFoundBinding llNoDataFound, @NonNull LinearLayout llSearch,
      @NonNull ToolbarMainBinding llToolbarMain, @NonNull BottomNavigationView navigation,
      @NonNull CircularProgressIndicator percentageView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlCount, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvProgressPercentage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivRedownload = ivRedownload;
    this.llNoDataFound = llNoDataFound;
    this.llSearch = llSearch;
    this.llToolbarMain = llToolbarMain;
    this.navigation = navigation;
    this.percentageView = percentageView;
    this.recyclerView = recyclerView;
    this.rlCount = rlCount;
    this.tvCount = tvCount;
    this.tvProgressPercentage = tvProgressPercentage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, for an activity that
   * sets the root as its content itself.
   */
  @NonNull
  public static CommonSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null, the root gets no layout params from a parent here. Attaching stays off so
    // that inflate always returns the new root for bind.
    View root = inflater.inflate(R.layout.activity_common_selection, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve ids in the order of the fields below. An exception thrown by a nested bind
   * propagates out of this method unchanged.
   */
  @NonNull
  public static CommonSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: break leaves it with id set to the failed lookup, so the error names the
    // first missing view in this order and the later views are not searched.
    missingId: {
      id = R.id.edtSearch;
      AppCompatEditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivRedownload;
      AppCompatImageView ivRedownload = rootView.findViewById(id);
      if (ivRedownload == null) {
        break missingId;
      }

      id = R.id.llNoDataFound;
      // Kept as a plain View because only its presence is checked here; the typed access comes
      // from the nested binding made below.
      View llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing include is reported under llNoDataFound's own
      // id rather than failing inside the nested bind.
      NoDataFoundBinding binding_llNoDataFound = NoDataFoundBinding.bind(llNoDataFound);

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // Built in the same way as the no-data binding, once its root view is known to exist.
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.navigation;
      BottomNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.percentageView;
      CircularProgressIndicator percentageView = rootView.findViewById(id);
      if (percentageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlCount;
      RelativeLayout rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvProgressPercentage;
      AppCompatTextView tvProgressPercentage = rootView.findViewById(id);
      if (tvProgressPercentage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new CommonSelectionBinding((ConstraintLayout) rootView, edtSearch, ivRedownload,
          binding_llNoDataFound, llSearch, binding_llToolbarMain, navigation, percentageView,
          recyclerView, rlCount, tvCount, tvProgressPercentage, tvTitle);
    }
    // Names the id left by the break in package:type/entry form; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
