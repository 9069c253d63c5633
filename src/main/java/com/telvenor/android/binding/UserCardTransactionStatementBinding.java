/*
 * Maps the user card transaction statement layout onto typed fields: download and refresh icons, a
 * top container, a year spinner, a recycler view, and grand and other total texts. It also holds
 * nested bindings for the no-data panel and the main toolbar. inflate produces the tree from the
 * layout resource and delegates to bind, which can also be used on its own for an existing tree.
 * bind searches nine ids in sequence, stops at the first missing one and throws, so callers never
 * receive a partly filled binding.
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

public final class UserCardTransactionStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView downloadImage;

  @NonNull
  public final AppCompatImageView refreshImage;

  /**
   * Nested binding over the included no-data layout.
   */
  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner yearSpinner;

  @NonNull
  public final AppCompatTextView grandTotalText;

  @NonNull
  public final AppCompatTextView otherTotalText;

  private UserCardTransactionStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView downloadImage, @NonNull AppCompatImageView refreshImage,
      @NonNull NoDataFoundBinding noDataFound, @NonNull ToolbarMainBinding toolbarMain,
      @NonNull LinearLayout topLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatSpinner yearSpinner, @NonNull AppCompatTextView grandTotalText,
      @NonNull AppCompatTextView otherTotalText) {
    this.rootView = rootView;
    this.downloadImage = downloadImage;
    this.refreshImage = refreshImage;
    this.noDataFound = noDataFound;
    this.toolbarMain = toolbarMain;
    this.topLayout = topLayout;
    this.recyclerView = recyclerView;
    this.yearSpinner = yearSpinner;
    this.grandTotalText = grandTotalText;
    this.otherTotalText = otherTotalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardTransactionStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but left detached, so its params fit the container and
    // attachment stays under the caller's flag.
    View root = inflater.inflate(R.layout.fragment_user_card_transation_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardTransactionStatementBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the failure path after the labeled block can name exactly
    // which view was missing.
    int id;
    missingId: {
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
      View llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }
      // Only the panel's root is checked here; NoDataFoundBinding.bind receives it once it is
      // known to exist.
      NoDataFoundBinding noDataFound = NoDataFoundBinding.bind(llNoDataFound);

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // The toolbar follows the same pattern: a plain View lookup first, then wrapping, so a
      // missing toolbar fails under llToolbarMain.
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.llTop;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinnerYear;
      AppCompatSpinner yearSpinner = rootView.findViewById(id);
      if (yearSpinner == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      AppCompatTextView grandTotalText = rootView.findViewById(id);
      if (grandTotalText == null) {
        break missingId;
      }

      id = R.id.tvOtherTotal;
      AppCompatTextView otherTotalText = rootView.findViewById(id);
      if (otherTotalText == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed, and the root cast needs a
      // ConstraintLayout.
      return new UserCardTransactionStatementBinding((ConstraintLayout) rootView, downloadImage,
          refreshImage, noDataFound, toolbarMain, topLayout, recyclerView, yearSpinner,
          grandTotalText, otherTotalText);
    }
    // If only tvOtherTotal is missing, all earlier lookups pass, id ends as R.id.tvOtherTotal, and
    // the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
