/*
 * Holds typed references to the collections screen's views: two icons, an embedded toolbar
 * binding, a tab strip and a view pager. inflate builds the layout and passes its root to bind,
 * while bind alone serves a tree that is already inflated, and both yield the same kind of object.
 * bind looks the children up in a fixed order and stops at the first absent one, throwing
 * NullPointerException named after that resource, so no directly looked-up view in a returned
 * binding is null.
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

public final class CollectionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView infoImage;

  @NonNull
  public final AppCompatImageView redownloadImage;

  /**
   * The included toolbar is exposed as its own binding rather than as a bare view.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private CollectionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView infoImage, @NonNull AppCompatImageView redownloadImage,
      @NonNull ToolbarMainBinding toolbarMain, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.infoImage = infoImage;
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
  public static CollectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, while attachment waits for the explicit addView, so
    // both paths reach bind the same way.
    View root = inflater.inflate(R.layout.fragment_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivInfo;
      AppCompatImageView infoImage = rootView.findViewById(id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.ivRedownload;
      AppCompatImageView redownloadImage = rootView.findViewById(id);
      if (redownloadImage == null) {
        break missingId;
      }

      // The toolbar is found as a plain View under llToolbarMain and only then wrapped by
      // ToolbarMainBinding.bind, so a missing toolbar is reported under this id.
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

      return new CollectionsFragmentBinding((ConstraintLayout) rootView, infoImage, redownloadImage,
          toolbarMain, tabLayout, viewPager);
    }
    // This is reached only through a break, when id holds the failed lookup. getResourceName turns
    // it into a readable name such as package:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
