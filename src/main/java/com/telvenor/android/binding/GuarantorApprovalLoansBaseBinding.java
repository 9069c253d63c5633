/*
 * Gives typed access to the views of the guarantor approval loans base layout: an image, an
 * included toolbar, a tab bar and a paged view. inflate builds
 * R.layout.fragment_guarantor_approval_loans_base and passes its root to bind. bind checks four
 * ids in order, wraps the toolbar view in its own binding, and creates the object only when all
 * four are found.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telvenor.gopaymepublic.R;

public final class GuarantorApprovalLoansBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView redownloadImage;

  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private GuarantorApprovalLoansBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView redownloadImage, @NonNull ToolbarMainBinding toolbarMain,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.redownloadImage = redownloadImage;
    this.toolbarMain = toolbarMain;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuarantorApprovalLoansBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; if attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_guarantor_approval_loans_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuarantorApprovalLoansBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error message reports.
    int id;
    // Order matters for the report: if both ivRedownload and tabLayout are absent, the break
    // happens at the first check and only ivRedownload is named.
    missingId: {
      id = R.id.ivRedownload;
      AppCompatImageView redownloadImage = rootView.findViewById(id);
      if (redownloadImage == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // The toolbar binding is built before tabLayout and viewPager are checked, so that work is
      // already done even if a later lookup fails.
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All four references are non-null here, and the root must be a ConstraintLayout for the
      // cast to succeed.
      return new GuarantorApprovalLoansBaseBinding((ConstraintLayout) rootView, redownloadImage,
          toolbarMain, tabLayout, viewPager);
    }
    // The exception names the failing view by resource name instead of returning null, so callers
    // never receive a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
