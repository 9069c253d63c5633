/*
 * Gives typed access to the fragment_apply_loans_base layout: a TabLayout, a ViewPager and a
 * toolbar whose children are wrapped by a nested ToolbarMainBinding. inflate creates the root and
 * passes it to bind. bind finds the toolbar container first and delegates its children to
 * ToolbarMainBinding.bind, then looks up the tabs and the pager. The holder is built only once all
 * three lookups succeed.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telvenor.gopaymepublic.R;

public final class FragmentApplyLoansBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the nested binding rather than the toolbar View; the toolbar's children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final ViewPager viewPager;

  private FragmentApplyLoansBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ToolbarMainBinding toolbarMain,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbarMain = toolbarMain;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyLoansBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true also requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_apply_loans_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyLoansBaseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // This runs before tabLayout is looked up, so any exception thrown inside
      // ToolbarMainBinding.bind surfaces before a missing tabLayout or viewPager is reported.
      ToolbarMainBinding binding_toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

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

      // The constructor takes tabLayout before the toolbar, which differs from the lookup order;
      // the two types differ, so a swapped argument would not compile.
      return new FragmentApplyLoansBaseBinding((ConstraintLayout) rootView, tabLayout,
          binding_toolbarMain, viewPager);
    }
    // For example, with the toolbar and tabs present but viewPager absent, id holds R.id.viewPager
    // when control leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
