/*
 * Binds the fragment_listof_images layout: a SpringDotsIndicator, a CustomViewPager and a nested
 * toolbar binding. inflate builds the view tree and passes it to bind, which looks up the dots
 * indicator, the toolbar and the pager in that order. It throws a NullPointerException naming the
 * first missing id.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvenor.android.presentation.utility.CustomViewPager;
import com.telvenor.gopaymepublic.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ListOfImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * Typed as the project's CustomViewPager, so the view with id viewPager in this layout must be
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final CustomViewPager viewPager;

  private ListOfImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpringDotsIndicator dotsIndicator, @NonNull ToolbarMainBinding toolbar,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot set to false and adds the root manually. parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static ListOfImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_listof_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable holds the last id tried, so the error path names exactly the view whose lookup
   * returned null.
   */
  @NonNull
  public static ListOfImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dotsIndicator;
      SpringDotsIndicator dotsIndicator = rootView.findViewById(id);
      if (dotsIndicator == null) {
        break missingId;
      }
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // Runs before the pager lookup, so any exception from ToolbarMainBinding.bind surfaces
      // before a missing pager would be reported.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);
      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }
      return new ListOfImagesBinding((ConstraintLayout) rootView, dotsIndicator, binding_toolbar,
          viewPager);
    }
    // Reached only via a break; turns the failing id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
