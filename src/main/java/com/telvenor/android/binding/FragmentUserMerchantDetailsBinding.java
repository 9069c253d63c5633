/*
 * Binds the user and merchant details screen: fourteen child references, two of which are nested
 * bindings for the included empty-state and toolbar layouts. inflate creates the layout and passes
 * the root to bind, which resolves ids in declaration order, binding each include as soon as its
 * root view is found. The first missing id stops the sequence and is reported by resource name in
 * a NullPointerException. A full binding is returned only when every view resolves and the root
 * casts to ConstraintLayout.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

public final class FragmentUserMerchantDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnActivateCard;

  @NonNull
  public final MaterialButton btnViewCard;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llCategoryList;

  /**
   * Binding for the included empty-state layout, whose only typed child is its text view.
   */
  @NonNull
  public final NoDataFoundBinding llNoDataFound;

  /**
   * Binding for the included toolbar, bound in place from the view found under this id.
   */
  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvTitle3;

  @NonNull
  public final AppCompatTextView tvTitle4;

  private FragmentUserMerchantDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnActivateCard, @NonNull MaterialButton btnViewCard,
      @NonNull AppCompatImageView ivDownload, @NonNull RoundedImageView ivImage,
      @NonNull AppCompatImageView ivRefresh, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llCategoryList, @NonNull NoDataFoundBinding llNoDataFound,
      @NonNull ToolbarMainBinding llToolbarMain, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvTitle1, @NonNull AppCompatTextView tvTitle2,
      @NonNull AppCompatTextView tvTitle3, @NonNull AppCompatTextView tvTitle4) {
    this.rootView = rootView;
    this.btnActivateCard = btnActivateCard;
    this.btnViewCard = btnViewCard;
    this.ivDownload = ivDownload;
    this.ivImage = ivImage;
    this.ivRefresh = ivRefresh;
    this.llButtons = llButtons;
    this.llCategoryList = llCategoryList;
    this.llNoDataFound = llNoDataFound;
    this.llToolbarMain = llToolbarMain;
    this.recyclerView = recyclerView;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; when attaching, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_user_merchant_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMerchantDetailsBinding bind(@NonNull View rootView) {
    // Holds the most recently requested id; the catch-all throw below relies on it.
    int id;
    missingId: {
      id = R.id.btnActivateCard;
      MaterialButton btnActivateCard = rootView.findViewById(id);
      if (btnActivateCard == null) {
        break missingId;
      }

      id = R.id.btnViewCard;
      MaterialButton btnViewCard = rootView.findViewById(id);
      if (btnViewCard == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llCategoryList;
      LinearLayout llCategoryList = rootView.findViewById(id);
      if (llCategoryList == null) {
        break missingId;
      }

      id = R.id.llNoDataFound;
      // The include is first found as a plain View; if it is absent the search stops here, before
      // the nested bind.
      View llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }
      // NoDataFoundBinding.bind throws its own NullPointerException if the include lacks its text
      // view, so that error can come before any later lookup in this method.
      NoDataFoundBinding binding_llNoDataFound = NoDataFoundBinding.bind(llNoDataFound);

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // Bound immediately after it is found, so a failure inside the toolbar is raised before
      // recyclerView and the titles are checked.
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      AppCompatTextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      AppCompatTextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      AppCompatTextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // All fourteen references are non-null at this point; the root is cast to ConstraintLayout
      // only now.
      return new FragmentUserMerchantDetailsBinding((ConstraintLayout) rootView, btnActivateCard,
          btnViewCard, ivDownload, ivImage, ivRefresh, llButtons, llCategoryList,
          binding_llNoDataFound, binding_llToolbarMain, recyclerView, tvTitle1, tvTitle2, tvTitle3,
          tvTitle4);
    }
    // Converts the numeric id into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
