/*
 * Holds typed references to the views of the activity_permission_privacy layout, so callers read
 * fields instead of searching by ID. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each required view, wraps the toolbar container in a ToolbarMainBinding, and
 * returns an instance only when every lookup succeeds. Fields never change after construction, and
 * getRoot returns the same LinearLayout that was inflated or passed to bind.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telvenor.gopaymepublic.R;

public final class ActivityPermissionPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * This is a nested binding built from the view with the llToolbarMain ID, not a view of its own.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final AppCompatTextView txtPermission;

  @NonNull
  public final AppCompatTextView txtPrivacypolicy;

  @NonNull
  public final AppCompatTextView txtToc;

  /**
   * The constructor is private, so bind is the only place an instance is made, and it runs only
   * after every field has been found.
   */
  private ActivityPermissionPrivacyBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton btnContinue, @NonNull ToolbarMainBinding toolbar,
      @NonNull AppCompatTextView txtPermission, @NonNull AppCompatTextView txtPrivacypolicy,
      @NonNull AppCompatTextView txtToc) {
    this.root = root;
    this.btnContinue = btnContinue;
    this.toolbar = toolbar;
    this.txtPermission = txtPermission;
    this.txtPrivacypolicy = txtPrivacypolicy;
    this.txtToc = txtToc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPermissionPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent only supplies layout
    // parameters here, and the view is added separately below, so it is never attached twice. A
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_permission_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionPrivacyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return. id then still holds the first
    // missing ID in check order.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // The toolbar is bound only after its container has been found. The other views are checked
      // after it, so a missing toolbar is reported before any missing text view.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.txt_permission;
      AppCompatTextView txtPermission = rootView.findViewById(id);
      if (txtPermission == null) {
        break missingId;
      }

      id = R.id.txt_privacypolicy;
      AppCompatTextView txtPrivacypolicy = rootView.findViewById(id);
      if (txtPrivacypolicy == null) {
        break missingId;
      }

      id = R.id.txt_toc;
      AppCompatTextView txtToc = rootView.findViewById(id);
      if (txtToc == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayout. Any other root passed to
      // bind throws ClassCastException.
      return new ActivityPermissionPrivacyBinding((LinearLayout) rootView, btnContinue,
          binding_toolbar, txtPermission, txtPrivacypolicy, txtToc);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if
    // btn_continue is found but llToolbarMain is not, the message names llToolbarMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
