/*
 * Wraps the activity_home layout so callers reach its content container, bottom navigation and
 * toolbar through typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * and bind can also be called directly on a root that was inflated elsewhere. bind looks up each
 * required view under the root and hands the toolbar subtree to HeaderToolbarBinding. It builds
 * the holder, whose fields are final, only when every lookup succeeds; otherwise it throws naming
 * the first missing ID.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvenor.gopaymepublic.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final HeaderToolbarBinding toolbarHome;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout container,
      @NonNull BottomNavigationView navigation, @NonNull HeaderToolbarBinding toolbarHome) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.container = container;
    this.navigation = navigation;
    this.toolbarHome = toolbarHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the View that was passed to bind, which is the layout's root.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and parent only supplies layout
    // params; attaching happens below through addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here and again in the constructor call, so a root of
      // any other type throws ClassCastException instead of the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.llToolbarHome;
      View llToolbarHome = rootView.findViewById(id);
      if (llToolbarHome == null) {
        break missingId;
      }
      HeaderToolbarBinding binding_toolbarHome = HeaderToolbarBinding.bind(llToolbarHome);

      id = R.id.navigation;
      BottomNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, contentLayout, container,
          navigation, binding_toolbarHome);
    }
    // This line is reached only through a break, and id still holds the last ID tried: if
    // container is found but llToolbarHome is not, the message names llToolbarHome's resource in
    // the platform's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
