/*
 * Binds the activity_error layout in three steps: inflate creates the tree, bind finds the toolbar
 * include and the error text by id, and the private constructor stores them. The one-argument
 * inflate returns a detached tree with no parent.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

/**
 * Holds the views of activity_error (the error screen): its toolbar and the error text.
 */
public final class ErrorActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final AppCompatTextView txtErrorMsg;

  private ErrorActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarMainBinding llToolbarMain, @NonNull AppCompatTextView txtErrorMsg) {
    this.rootView = rootView;
    this.llToolbarMain = llToolbarMain;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      // The layout id is txt_error_msg while the field is txtErrorMsg, so renaming the id in the
      // layout means changing it here to match.
      id = R.id.txt_error_msg;
      AppCompatTextView txtErrorMsg = (AppCompatTextView) rootView.findViewById(id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException; toolbarMain is
      // the nested binding, not the raw view found above.
      return new ErrorActivityBinding((ConstraintLayout) rootView, toolbarMain, txtErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
