/*
 * Gives typed access to the fragment_loans_application_base layout: a reload image, a toolbar
 * binding, a TabLayout, an apply text view and a ViewPager. inflate delegates to bind, which
 * resolves the five ids in order and builds the instance only when all of them exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telvenor.gopaymepublic.R;

public final class LoansApplicationBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from ivRedownload; the field name differs from the id text.
   */
  @NonNull
  public final AppCompatImageView redownloadImage;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bound from tvApplyForLoan.
   */
  @NonNull
  public final AppCompatTextView applyForLoanText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so construction goes through bind; the argument order here must match the call in
   * bind.
   */
  private LoansApplicationBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView redownloadImage, @NonNull ToolbarMainBinding toolbar,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView applyForLoanText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.redownloadImage = redownloadImage;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.applyForLoanText = applyForLoanText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then calls addView only when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static LoansApplicationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loans_application_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run ivRedownload, llToolbarMain, tabLayout, tvApplyForLoan and then viewPager. A null
   * at any step breaks out with id set to that step's id.
   */
  @NonNull
  public static LoansApplicationBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRedownload;
      AppCompatImageView ivRedownload = rootView.findViewById(id);
      if (ivRedownload == null) {
        break missingId;
      }
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // The toolbar root is wrapped before tabLayout is checked, so an exception from
      // ToolbarMainBinding.bind appears ahead of later missing-id errors.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.tvApplyForLoan;
      AppCompatTextView tvApplyForLoan = rootView.findViewById(id);
      if (tvApplyForLoan == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new LoansApplicationBaseBinding((ConstraintLayout) rootView, ivRedownload,
          binding_toolbar, tabLayout, tvApplyForLoan, viewPager);
    }
    // Resolves the failing id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
