/*
 * Gives typed access to the views of the fragment_recyclerview layout: a search field inside its
 * own layout, download and refresh images, a last-download text, a list, and two included layouts,
 * a toolbar and a no-data view, each wrapped in its own binding. inflate builds the layout and
 * passes its root to bind. bind checks eight ids in order, builds the nested bindings as it goes,
 * and creates the object only when all lookups succeed; otherwise it throws with the first absent
 * id.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

public final class RecyclerViewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView downloadImage;

  @NonNull
  public final AppCompatImageView refreshImage;

  /**
   * Holds the binding returned by NoDataFoundBinding.bind for the view at R.id.llNoDataFound, not
   * that view itself.
   */
  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView lastDownloadText;

  private RecyclerViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchEditText, @NonNull AppCompatImageView downloadImage,
      @NonNull AppCompatImageView refreshImage, @NonNull NoDataFoundBinding noDataFound,
      @NonNull LinearLayout searchLayout, @NonNull ToolbarMainBinding toolbarMain,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView lastDownloadText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.downloadImage = downloadImage;
    this.refreshImage = refreshImage;
    this.noDataFound = noDataFound;
    this.searchLayout = searchLayout;
    this.toolbarMain = toolbarMain;
    this.recyclerView = recyclerView;
    this.lastDownloadText = lastDownloadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error message reports.
    int id;
    // Because checks run in field order, a missing tvLastDownload is reported only after both
    // nested bindings were already built.
    missingId: {
      id = R.id.edtSearch;
      AppCompatEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView downloadImage = rootView.findViewById(id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView refreshImage = rootView.findViewById(id);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.llNoDataFound;
      // Fetched as a plain View, because only its presence is checked here and the nested binding
      // handles its contents.
      View llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }
      // An exception from the nested bind is not caught and leaves this method, so no
      // RecyclerViewFragmentBinding is returned.
      NoDataFoundBinding noDataFound = NoDataFoundBinding.bind(llNoDataFound);

      id = R.id.llSearch;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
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

      id = R.id.tvLastDownload;
      AppCompatTextView lastDownloadText = rootView.findViewById(id);
      if (lastDownloadText == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null; the cast fails unless the root is a
      // ConstraintLayout.
      return new RecyclerViewFragmentBinding((ConstraintLayout) rootView, searchEditText,
          downloadImage, refreshImage, noDataFound, searchLayout, toolbarMain, recyclerView,
          lastDownloadText);
    }
    // Throws NullPointerException carrying the resource name, for example a name ending in
    // id/edtSearch when the search field is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
