/*
 * Gives typed access to the views of the fragment_recyclerview_ayear layout. inflate builds the
 * view tree and hands its root to bind. bind finds each required child under that root by id and
 * passes them all to the private constructor. Two children, the llNoDataFound block and the
 * llToolbarMain block, are kept as their own binding objects rather than as plain views. If any
 * lookup fails, bind throws and never returns a partly filled binding.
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

public final class AYearRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView statementCard;

  @NonNull
  public final AppCompatImageView downloadImage;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView refreshImage;

  /**
   * Not a view but the binding that NoDataFoundBinding.bind builds from the view with id
   * llNoDataFound.
   */
  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RelativeLayout spinnerLayout;

  /**
   * Also a nested binding, built from the view with id llToolbarMain, so toolbar children are
   * reached through it.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner yearSpinner;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private AYearRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView statementCard, @NonNull AppCompatImageView downloadImage,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView refreshImage,
      @NonNull NoDataFoundBinding noDataFound, @NonNull LinearLayout searchLayout,
      @NonNull RelativeLayout spinnerLayout, @NonNull ToolbarMainBinding toolbar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner yearSpinner,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.statementCard = statementCard;
    this.downloadImage = downloadImage;
    this.image = image;
    this.refreshImage = refreshImage;
    this.noDataFound = noDataFound;
    this.searchLayout = searchLayout;
    this.spinnerLayout = spinnerLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.yearSpinner = yearSpinner;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AYearRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params, and inflate returns the new
    // root instead of the parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.fragment_recyclerview_ayear, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AYearRecyclerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Any break jumps past this block to the throw below; only the return at its end leaves
    // normally.
    missingId: {
      id = R.id.cardViewStatement;
      // findViewById searches only rootView and its descendants, so ids that other layouts also
      // use, such as recyclerView or tvTitle, do not clash.
      CardView statementCard = rootView.findViewById(id);
      if (statementCard == null) {
        break missingId;
      }

      // Example: if cardViewStatement is found but ivDownload is not, the break leaves id equal to
      // R.id.ivDownload, and no later lookup runs.
      id = R.id.ivDownload;
      AppCompatImageView downloadImage = rootView.findViewById(id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView refreshImage = rootView.findViewById(id);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.llNoDataFound;
      View llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a non-null view.
      NoDataFoundBinding binding_llNoDataFound = NoDataFoundBinding.bind(llNoDataFound);

      id = R.id.llSearch;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.llSpinner;
      RelativeLayout spinnerLayout = rootView.findViewById(id);
      if (spinnerLayout == null) {
        break missingId;
      }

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
      AppCompatSpinner yearSpinner = rootView.findViewById(id);
      if (yearSpinner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException even when every id was found.
      return new AYearRecyclerViewBinding((ConstraintLayout) rootView, statementCard,
          downloadImage, image, refreshImage, binding_llNoDataFound, searchLayout, spinnerLayout,
          binding_llToolbarMain, recyclerView, yearSpinner, title);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; the
    // local may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
