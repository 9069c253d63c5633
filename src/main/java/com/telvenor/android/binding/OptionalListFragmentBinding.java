/*
 * Gives the optional list screen typed access to its widgets: a statement card, three icons,
 * search and spinner containers, a year spinner, title text and a recycler view. It also holds
 * nested bindings for a no-data panel and the main toolbar. inflate builds the layout and funnels
 * into bind, and bind can also wrap a tree inflated elsewhere. bind walks eleven ids in a fixed
 * order, wraps the two included layouts in their own bindings, and throws on the first id it
 * cannot find, so no directly looked-up view is null.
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

public final class OptionalListFragmentBinding implements ViewBinding {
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
   * This is the binding for the included no-data layout; that layout's own views are reached
   * through this object.
   */
  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner yearSpinner;

  @NonNull
  public final AppCompatTextView titleText;

  private OptionalListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView statementCard, @NonNull AppCompatImageView downloadImage,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView refreshImage,
      @NonNull NoDataFoundBinding noDataFound, @NonNull LinearLayout searchLayout,
      @NonNull RelativeLayout spinnerLayout, @NonNull ToolbarMainBinding toolbarMain,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner yearSpinner,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.statementCard = statementCard;
    this.downloadImage = downloadImage;
    this.image = image;
    this.refreshImage = refreshImage;
    this.noDataFound = noDataFound;
    this.searchLayout = searchLayout;
    this.spinnerLayout = spinnerLayout;
    this.toolbarMain = toolbarMain;
    this.recyclerView = recyclerView;
    this.yearSpinner = yearSpinner;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionalListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Whether the root joins parent is left to
    // attachToParent below.
    View root = inflater.inflate(R.layout.fragment_optional_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalListFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being tried. The labeled block below breaks out on the first null, so this
    // value then names the missing view.
    int id;
    missingId: {
      id = R.id.cardViewStatement;
      CardView statementCard = rootView.findViewById(id);
      if (statementCard == null) {
        break missingId;
      }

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

      // The no-data panel is fetched as a plain View under llNoDataFound and then handed to
      // NoDataFoundBinding.bind, so its absence is reported under this id.
      id = R.id.llNoDataFound;
      View llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }
      NoDataFoundBinding noDataFound = NoDataFoundBinding.bind(llNoDataFound);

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
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This spinner's id is spinnerAYear, not spinnerYear as in the statement screen, so the two
      // layouts' ids are not interchangeable.
      id = R.id.spinnerAYear;
      AppCompatSpinner yearSpinner = rootView.findViewById(id);
      if (yearSpinner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must match the private constructor. Every view is non-null at this point,
      // because any null check above would already have broken out.
      return new OptionalListFragmentBinding((ConstraintLayout) rootView, statementCard,
          downloadImage, image, refreshImage, noDataFound, searchLayout, spinnerLayout, toolbarMain,
          recyclerView, yearSpinner, titleText);
    }
    // If every view through ivRefresh exists but llNoDataFound is missing, id still equals
    // R.id.llNoDataFound and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
