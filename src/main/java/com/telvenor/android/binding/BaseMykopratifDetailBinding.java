/*
 * Binds the children of the fragment_base_mykopratif_detail layout to typed final fields: a
 * ConstraintLayout root holding a toolbar, a TabLayout and a ViewPager. inflate builds the view
 * tree and hands its root to bind. Callers that already have a tree can call bind directly. bind
 * finds each required child by id in a fixed order and throws a NullPointerException naming the
 * first one it cannot find, so a constructed binding never holds a null field.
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

public final class BaseMykopratifDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by ToolbarMainBinding.bind from the view with id llToolbarMain, not looked up as a view
   * of its own type.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private BaseMykopratifDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarMainBinding toolbarMain, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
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
  public static BaseMykopratifDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, which bind casts to
    // ConstraintLayout. parent must be non-null whenever attachToParent is true, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.fragment_base_mykopratif_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMykopratifDetailBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new BaseMykopratifDetailBinding((ConstraintLayout) rootView, toolbarMain, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
