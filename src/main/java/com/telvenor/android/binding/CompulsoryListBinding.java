/*
 * Binds the views of the fragment_compulsory_list layout to typed final fields, so callers reach
 * them without repeated id lookups. inflate builds the layout from its resource and hands the new
 * view to bind. bind finds each required view by id in a fixed order, wraps two included
 * sub-layouts in their own binding classes, and passes everything to the private constructor. If
 * any lookup returns null, bind throws a NullPointerException naming the missing id and returns no
 * binding at all.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once, so a binding reflects the view tree as it was when bind ran.
 */
public final class CompulsoryListBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot; it is the same object the caller passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cardViewStatement;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivTerm1;

  @NonNull
  public final AppCompatImageView ivTerm2;

  @NonNull
  public final AppCompatImageView ivTerm3;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds a NoDataFoundBinding built over the included view with id llNoDataFound, not that view
   * itself; its inner views are reached through this object.
   */
  @NonNull
  public final NoDataFoundBinding llNoDataFound;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout llSpinner;

  /**
   * Filled from the included view whose id is llToolbarMain, so the field name differs from the
   * layout id; it is a ToolbarMainBinding rather than a plain view.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinnerAYear;

  @NonNull
  public final AppCompatTextView tvTerm1;

  @NonNull
  public final AppCompatTextView tvTerm1Balance;

  @NonNull
  public final AppCompatTextView tvTerm1Paid;

  @NonNull
  public final AppCompatTextView tvTerm2;

  @NonNull
  public final AppCompatTextView tvTerm2Balance;

  @NonNull
  public final AppCompatTextView tvTerm2Paid;

  @NonNull
  public final AppCompatTextView tvTerm3;

  @NonNull
  public final AppCompatTextView tvTerm3Balance;

  @NonNull
  public final AppCompatTextView tvTerm3Paid;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only stores views that bind has already found; it does no lookups or checks, so bind is
   * responsible for passing no nulls.
   */
  private CompulsoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewStatement, @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivRefresh,
      @NonNull AppCompatImageView ivTerm1, @NonNull AppCompatImageView ivTerm2,
      @NonNull AppCompatImageView ivTerm3, @NonNull LinearLayout llContent,
      @NonNull NoDataFoundBinding llNoDataFound, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout llSpinner, @NonNull ToolbarMainBinding toolbarMain,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner spinnerAYear,
      @NonNull AppCompatTextView tvTerm1, @NonNull AppCompatTextView tvTerm1Balance,
      @NonNull AppCompatTextView tvTerm1Paid, @NonNull AppCompatTextView tvTerm2,
      @NonNull AppCompatTextView tvTerm2Balance, @NonNull AppCompatTextView tvTerm2Paid,
      @NonNull AppCompatTextView tvTerm3, @NonNull AppCompatTextView tvTerm3Balance,
      @NonNull AppCompatTextView tvTerm3Paid, @NonNull AppCompatTextView tvTitle) {
    this.root = rootView;
    this.cardViewStatement = cardViewStatement;
    this.ivDownload = ivDownload;
    this.ivImage = ivImage;
    this.ivRefresh = ivRefresh;
    this.ivTerm1 = ivTerm1;
    this.ivTerm2 = ivTerm2;
    this.ivTerm3 = ivTerm3;
    this.llContent = llContent;
    this.llNoDataFound = llNoDataFound;
    this.llSearch = llSearch;
    this.llSpinner = llSpinner;
    this.toolbarMain = toolbarMain;
    this.recyclerView = recyclerView;
    this.spinnerAYear = spinnerAYear;
    this.tvTerm1 = tvTerm1;
    this.tvTerm1Balance = tvTerm1Balance;
    this.tvTerm1Paid = tvTerm1Paid;
    this.tvTerm2 = tvTerm2;
    this.tvTerm2Balance = tvTerm2Balance;
    this.tvTerm2Paid = tvTerm2Paid;
    this.tvTerm3 = tvTerm3;
    this.tvTerm3Balance = tvTerm3Balance;
    this.tvTerm3Paid = tvTerm3Paid;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the stored ConstraintLayout, narrowing the ViewBinding return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes false to inflate so the returned view is the layout's own root: with true,
   * LayoutInflater would attach it and return the parent, and bind would search the wrong view.
   * The parent still supplies layout params during inflation. When attachToParent is true the view
   * is added afterwards with addView, which needs a non-null parent.
   */
  @NonNull
  public static CompulsoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_compulsory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's top view and a ConstraintLayout, because it is searched for
   * every id below and cast at the end.
   */
  @NonNull
  public static CompulsoryListBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // Each step sets id before searching, so a break out of this labeled block skips straight to
    // the throw below and leaves no later view checked.
    missingId: {
      id = R.id.cardViewStatement;
      CardView cardViewStatement = rootView.findViewById(id);
      if (cardViewStatement == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivTerm1;
      AppCompatImageView ivTerm1 = rootView.findViewById(id);
      if (ivTerm1 == null) {
        break missingId;
      }

      id = R.id.ivTerm2;
      AppCompatImageView ivTerm2 = rootView.findViewById(id);
      if (ivTerm2 == null) {
        break missingId;
      }

      id = R.id.ivTerm3;
      AppCompatImageView ivTerm3 = rootView.findViewById(id);
      if (ivTerm3 == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The included layout is found as a plain View and then handed to NoDataFoundBinding.bind,
      // whose result is what the constructor receives.
      id = R.id.llNoDataFound;
      View llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }
      NoDataFoundBinding binding_llNoDataFound = NoDataFoundBinding.bind(llNoDataFound);

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llSpinner;
      RelativeLayout llSpinner = rootView.findViewById(id);
      if (llSpinner == null) {
        break missingId;
      }

      // The toolbar include is located by this id and wrapped before the remaining views are
      // searched.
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

      id = R.id.spinnerAYear;
      AppCompatSpinner spinnerAYear = rootView.findViewById(id);
      if (spinnerAYear == null) {
        break missingId;
      }

      id = R.id.tvTerm1;
      AppCompatTextView tvTerm1 = rootView.findViewById(id);
      if (tvTerm1 == null) {
        break missingId;
      }

      id = R.id.tvTerm1Balance;
      AppCompatTextView tvTerm1Balance = rootView.findViewById(id);
      if (tvTerm1Balance == null) {
        break missingId;
      }

      id = R.id.tvTerm1Paid;
      AppCompatTextView tvTerm1Paid = rootView.findViewById(id);
      if (tvTerm1Paid == null) {
        break missingId;
      }

      id = R.id.tvTerm2;
      AppCompatTextView tvTerm2 = rootView.findViewById(id);
      if (tvTerm2 == null) {
        break missingId;
      }

      id = R.id.tvTerm2Balance;
      AppCompatTextView tvTerm2Balance = rootView.findViewById(id);
      if (tvTerm2Balance == null) {
        break missingId;
      }

      id = R.id.tvTerm2Paid;
      AppCompatTextView tvTerm2Paid = rootView.findViewById(id);
      if (tvTerm2Paid == null) {
        break missingId;
      }

      id = R.id.tvTerm3;
      AppCompatTextView tvTerm3 = rootView.findViewById(id);
      if (tvTerm3 == null) {
        break missingId;
      }

      id = R.id.tvTerm3Balance;
      AppCompatTextView tvTerm3Balance = rootView.findViewById(id);
      if (tvTerm3Balance == null) {
        break missingId;
      }

      id = R.id.tvTerm3Paid;
      AppCompatTextView tvTerm3Paid = rootView.findViewById(id);
      if (tvTerm3Paid == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new CompulsoryListBinding((ConstraintLayout) rootView, cardViewStatement, ivDownload,
          ivImage, ivRefresh, ivTerm1, ivTerm2, ivTerm3, llContent, binding_llNoDataFound, llSearch,
          llSpinner, binding_llToolbarMain, recyclerView, spinnerAYear, tvTerm1, tvTerm1Balance,
          tvTerm1Paid, tvTerm2, tvTerm2Balance, tvTerm2Paid, tvTerm3, tvTerm3Balance, tvTerm3Paid,
          tvTitle);
    }
    // getResourceName gives the full name with package, type and entry, so a missing ivRefresh,
    // for example, yields a message ending in id/ivRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
