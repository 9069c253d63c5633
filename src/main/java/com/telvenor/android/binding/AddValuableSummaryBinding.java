/*
 * Gives typed access to the views of the add-valuable summary layout: a finalize button, an image,
 * several text views, three progress indicators, a scroll area, a list and an included toolbar.
 * inflate builds R.layout.fragment_add_valuable_summary and passes its root to bind, and bind can
 * also be called directly on an existing root. bind resolves eighteen views in a fixed order and
 * wraps the included toolbar in its own binding. It creates the object only after every lookup
 * succeeds, and otherwise throws with the name of the first missing id.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

public final class AddValuableSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton finalizeButton;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout invoiceLayout;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Holds the binding returned by ToolbarMainBinding.bind for the view found at
   * R.id.llToolbarMain, not that view itself.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final LinearProgressIndicator basicInfoProgress;

  @NonNull
  public final LinearProgressIndicator imagesProgress;

  @NonNull
  public final LinearProgressIndicator invoiceProgress;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final AppCompatTextView invoiceText;

  @NonNull
  public final AppCompatTextView manufacturerText;

  @NonNull
  public final AppCompatTextView modelText;

  @NonNull
  public final AppCompatTextView serialNumberText;

  @NonNull
  public final AppCompatTextView serialNumberTitleText;

  @NonNull
  public final AppCompatTextView subCategoryText;

  @NonNull
  public final AppCompatTextView subCategoryBrandText;

  /**
   * Private, so instances come only from bind, after every argument was checked non-null; the
   * fields keep these references, so the binding and the layout share the same view objects.
   */
  private AddValuableSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton finalizeButton, @NonNull RoundedImageView image,
      @NonNull LinearLayout invoiceLayout, @NonNull LinearLayout progressLayout,
      @NonNull ToolbarMainBinding toolbarMain, @NonNull LinearProgressIndicator basicInfoProgress,
      @NonNull LinearProgressIndicator imagesProgress,
      @NonNull LinearProgressIndicator invoiceProgress, @NonNull NestedScrollView contentScroll,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView categoryText,
      @NonNull AppCompatTextView invoiceText, @NonNull AppCompatTextView manufacturerText,
      @NonNull AppCompatTextView modelText, @NonNull AppCompatTextView serialNumberText,
      @NonNull AppCompatTextView serialNumberTitleText,
      @NonNull AppCompatTextView subCategoryText,
      @NonNull AppCompatTextView subCategoryBrandText) {
    this.rootView = rootView;
    this.finalizeButton = finalizeButton;
    this.image = image;
    this.invoiceLayout = invoiceLayout;
    this.progressLayout = progressLayout;
    this.toolbarMain = toolbarMain;
    this.basicInfoProgress = basicInfoProgress;
    this.imagesProgress = imagesProgress;
    this.invoiceProgress = invoiceProgress;
    this.contentScroll = contentScroll;
    this.recyclerView = recyclerView;
    this.categoryText = categoryText;
    this.invoiceText = invoiceText;
    this.manufacturerText = manufacturerText;
    this.modelText = modelText;
    this.serialNumberText = serialNumberText;
    this.serialNumberTitleText = serialNumberTitleText;
    this.subCategoryText = subCategoryText;
    this.subCategoryBrandText = subCategoryBrandText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddValuableSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only uses parent to build layout params;
    // attaching, if requested, happens next by hand, and parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_add_valuable_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddValuableSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error message reports.
    int id;
    // The block ends either in the return, reached only when all eighteen lookups succeed, or in a
    // break that leaves id at the failing lookup; with tvModel absent, for example, id equals
    // R.id.tvModel and the throw below reports that name.
    missingId: {
      id = R.id.btnFinalize;
      MaterialButton finalizeButton = rootView.findViewById(id);
      if (finalizeButton == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // The lookup result is cast to RoundedImageView by assignment, so a view of another class at
      // R.id.ivImage throws ClassCastException here instead of breaking out.
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llInvoice;
      LinearLayout invoiceLayout = rootView.findViewById(id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      // Looked up as a plain View because only its presence is checked here; its contents are left
      // to the nested binding.
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and leaves this method, so no
      // summary binding is built.
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.lpiBasicInfo;
      LinearProgressIndicator basicInfoProgress = rootView.findViewById(id);
      if (basicInfoProgress == null) {
        break missingId;
      }

      id = R.id.lpiImages;
      LinearProgressIndicator imagesProgress = rootView.findViewById(id);
      if (imagesProgress == null) {
        break missingId;
      }

      id = R.id.lpiInvoice;
      LinearProgressIndicator invoiceProgress = rootView.findViewById(id);
      if (invoiceProgress == null) {
        break missingId;
      }

      id = R.id.nsContent;
      NestedScrollView contentScroll = rootView.findViewById(id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView categoryText = rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      AppCompatTextView invoiceText = rootView.findViewById(id);
      if (invoiceText == null) {
        break missingId;
      }

      id = R.id.tvManufacturer;
      AppCompatTextView manufacturerText = rootView.findViewById(id);
      if (manufacturerText == null) {
        break missingId;
      }

      id = R.id.tvModel;
      AppCompatTextView modelText = rootView.findViewById(id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      AppCompatTextView serialNumberText = rootView.findViewById(id);
      if (serialNumberText == null) {
        break missingId;
      }

      id = R.id.tvSerialNumberTitle;
      AppCompatTextView serialNumberTitleText = rootView.findViewById(id);
      if (serialNumberTitleText == null) {
        break missingId;
      }

      id = R.id.tvSubCategory;
      AppCompatTextView subCategoryText = rootView.findViewById(id);
      if (subCategoryText == null) {
        break missingId;
      }

      id = R.id.tvSubCategoryBrand;
      AppCompatTextView subCategoryBrandText = rootView.findViewById(id);
      if (subCategoryBrandText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new AddValuableSummaryBinding((ConstraintLayout) rootView, finalizeButton, image,
          invoiceLayout, progressLayout, toolbarMain, basicInfoProgress, imagesProgress,
          invoiceProgress, contentScroll, recyclerView, categoryText, invoiceText,
          manufacturerText, modelText, serialNumberText, serialNumberTitleText, subCategoryText,
          subCategoryBrandText);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so the message
    // names the view; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
