/*
 * Binds the children of the activity_maintenance_running layout to typed final fields: a
 * ConstraintLayout root with a refresh icon, a toolbar and an error text. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up the three required ids in order
 * and throws a NullPointerException naming the first one absent.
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

import com.telvenor.gopaymepublic.R;

public final class MaintenanceRunningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final AppCompatTextView txtErrorMsg;

  private MaintenanceRunningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRefresh, @NonNull ToolbarMainBinding toolbarMain,
      @NonNull AppCompatTextView txtErrorMsg) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.toolbarMain = toolbarMain;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attachToParent false, so addView is never reached and the root
   * gets no layout parameters from a parent.
   */
  @NonNull
  public static MaintenanceRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the returned view is the layout's root
    // rather than parent. The root is added to parent only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_maintenance_running, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceRunningBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that was not found.
    int id;
    // Lookups run ivRefresh, then llToolbarMain, then txt_error_msg. For example, if only the
    // error text is absent, the first two succeed and the message names txt_error_msg.
    missingId: {
      id = R.id.ivRefresh;
      AppCompatImageView ivRefresh = (AppCompatImageView) rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.txt_error_msg;
      AppCompatTextView txtErrorMsg = (AppCompatTextView) rootView.findViewById(id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      return new MaintenanceRunningBinding((ConstraintLayout) rootView, ivRefresh, toolbarMain,
          txtErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
