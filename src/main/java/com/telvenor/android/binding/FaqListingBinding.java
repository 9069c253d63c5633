/*
 * Gives typed access to the fragment_faq_listing layout: a search field, a search row, download
 * and refresh icons, the main toolbar as a nested binding, a list and a last-download label.
 * inflate creates the tree and passes its root to bind. bind resolves each child by id, stops at
 * the first one that is absent, and otherwise hands the full set to the private constructor. All
 * fields are final and set once, so a binding stays tied to the single tree it was made from.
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

public final class FaqListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView downloadImage;

  @NonNull
  public final AppCompatImageView refreshImage;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Nested binding built from the view with id llToolbarMain; toolbar children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView lastDownload;

  /**
   * Private, so bind is the only source of instances, and every argument has passed its null
   * check.
   */
  private FaqListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchEditText, @NonNull AppCompatImageView downloadImage,
      @NonNull AppCompatImageView refreshImage, @NonNull LinearLayout searchLayout,
      @NonNull ToolbarMainBinding toolbar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView lastDownload) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.downloadImage = downloadImage;
    this.refreshImage = refreshImage;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.lastDownload = lastDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than the parent, which is
    // the view bind needs; parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_faq_listing, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: a layout lacking both edtSearch
      // and llSearch reports edtSearch, because the search ends at the first break.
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
      // The nested bind runs only after llToolbarMain was found, so it never receives null.
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvLastDownload;
      AppCompatTextView lastDownload = rootView.findViewById(id);
      if (lastDownload == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails with
      // ClassCastException.
      return new FaqListingBinding((ConstraintLayout) rootView, searchEditText, downloadImage,
          refreshImage, searchLayout, binding_llToolbarMain, recyclerView, lastDownload);
    }
    // id holds the failing lookup's value at this point; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
