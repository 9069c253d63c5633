/*
 * Wraps the view tree of R.layout.fragment_depositalert_base in an object with one final, typed
 * field per named view. It can be built through inflate, which creates the tree and passes it on,
 * or through bind over a tree that already exists. bind resolves its lookups in a fixed order,
 * throws on the first missing view, and gives the included toolbar its own nested binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telvenor.gopaymepublic.R;

public final class DepositAlertBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView btnAddNew;

  @NonNull
  public final AppCompatImageView ivRedownload;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private DepositAlertBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAddNew, @NonNull AppCompatImageView ivRedownload,
      @NonNull LinearLayout llButton, @NonNull ToolbarMainBinding toolbarMain,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.btnAddNew = btnAddNew;
    this.ivRedownload = ivRedownload;
    this.llButton = llButton;
    this.toolbarMain = toolbarMain;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DepositAlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The view is attached
    // afterwards only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_depositalert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositAlertBaseBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, reported below.
    int id;
    missingId: {
      // id is updated ahead of each lookup, so after a break it names the view that was absent.
      // With btnAddNew and ivRedownload present and llButton absent, the thrown message carries
      // the resource name of R.id.llButton.
      id = R.id.btnAddNew;
      AppCompatTextView btnAddNew = rootView.findViewById(id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = R.id.ivRedownload;
      AppCompatImageView ivRedownload = rootView.findViewById(id);
      if (ivRedownload == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      // Found as a plain View by the include's id and handed to the toolbar's own binding, which
      // the toolbarMain field keeps.
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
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

      // This point is reached only when all six lookups succeed. The cast throws
      // ClassCastException if the root of the bound tree is not a ConstraintLayout.
      return new DepositAlertBaseBinding((ConstraintLayout) rootView, btnAddNew, ivRedownload,
          llButton, toolbarMain, tabLayout, viewPager);
    }
    // Runs only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
