/*
 * Wraps the fragment_loan_detail layout: two buttons, a card, a spinner, a rounded image, a linear
 * layout, seven text views and an included toolbar. inflate builds the tree and delegates to bind,
 * which resolves all fourteen children in a fixed order and constructs the binding only after
 * every one is found. All public fields are therefore non-null and set once; callers read them
 * directly and never look views up again.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

/**
 * Holds the views of fragment_loan_detail, each looked up once in bind; a missing view makes bind throw with
 * its resource name.
 */
public final class FragmentLoanDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final CardView cardSavingAccounts;

  /**
   * Holds a ToolbarMainBinding made from the included toolbar's root view, not the view itself.
   */
  @NonNull
  public final ToolbarMainBinding includeToolbar;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final AppCompatSpinner spinnerSavingAccounts;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLoanAmount;

  @NonNull
  public final AppCompatTextView tvLoanCode;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOrganisationName;

  @NonNull
  public final AppCompatTextView tvOrganisationPhone;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * Private so instances come only from bind, which supplies every argument after checking it; the
   * parameter order must match the call in bind, since several arguments share a type and a swap
   * would still compile.
   */
  private FragmentLoanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApprove,
      @NonNull MaterialButton btnReject,
      @NonNull CardView cardSavingAccounts,
      @NonNull ToolbarMainBinding includeToolbar,
      @NonNull RoundedImageView ivProfile,
      @NonNull LinearLayout llButtons,
      @NonNull AppCompatSpinner spinnerSavingAccounts,
      @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvLoanAmount,
      @NonNull AppCompatTextView tvLoanCode,
      @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvOrganisationName,
      @NonNull AppCompatTextView tvOrganisationPhone,
      @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.cardSavingAccounts = cardSavingAccounts;
    this.includeToolbar = includeToolbar;
    this.ivProfile = ivProfile;
    this.llButtons = llButtons;
    this.spinnerSavingAccounts = spinnerSavingAccounts;
    this.tvDate = tvDate;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanCode = tvLoanCode;
    this.tvName = tvName;
    this.tvOrganisationName = tvOrganisationName;
    this.tvOrganisationPhone = tvOrganisationPhone;
    this.tvPhone = tvPhone;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, with parent used only for layout params; a true
    // attachToParent then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_loan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit. Each lookup writes id first, and any null
    // breaks out to the code after the block, so id names the first missing view in the order
    // listed here, even when several are missing.
    missingId: {
      id = R.id.btnApprove;
      MaterialButton btnApprove = rootView.findViewById(id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.cardSavingAccounts;
      CardView cardSavingAccounts = rootView.findViewById(id);
      if (cardSavingAccounts == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Found as a plain View because only its presence matters here; any exception from
      // ToolbarMainBinding.bind is raised before ivProfile and the later views are looked up.
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_includeToolbar = ToolbarMainBinding.bind(includeToolbar);

      id = R.id.ivProfile;
      RoundedImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.spinnerSavingAccounts;
      AppCompatSpinner spinnerSavingAccounts = rootView.findViewById(id);
      if (spinnerSavingAccounts == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      AppCompatTextView tvLoanAmount = rootView.findViewById(id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      id = R.id.tvLoanCode;
      AppCompatTextView tvLoanCode = rootView.findViewById(id);
      if (tvLoanCode == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrganisationName;
      AppCompatTextView tvOrganisationName = rootView.findViewById(id);
      if (tvOrganisationName == null) {
        break missingId;
      }

      id = R.id.tvOrganisationPhone;
      AppCompatTextView tvOrganisationPhone = rootView.findViewById(id);
      if (tvOrganisationPhone == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentLoanDetailBinding((ConstraintLayout) rootView, btnApprove, btnReject, cardSavingAccounts, binding_includeToolbar, ivProfile, llButtons, spinnerSavingAccounts, tvDate, tvLoanAmount, tvLoanCode, tvName, tvOrganisationName, tvOrganisationPhone, tvPhone);
    }
    // Reached only through a break; getResourceName yields package:type/entry, so a missing
    // tvPhone gives 'Missing required view with ID: <package>:id/tvPhone'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
