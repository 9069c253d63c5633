/*
 * Wraps the dialog_description layout: inflate builds the tree and passes its root to bind, which
 * finds tvDescription and btnClose and stores them with the root in a new instance. There is no
 * inflate overload without a parent, so callers pass null and false themselves to get a detached
 * tree.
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

/**
 * Binds dialog_description: the message text and the button that closes the dialog.
 */
public final class DescriptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final MaterialButton btnClose;

  private DescriptionDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvDescription, @NonNull MaterialButton btnClose) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDescription;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding any other root type throws ClassCastException
      // even when both views exist.
      return new DescriptionDialogBinding((LinearLayout) rootView, tvDescription, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
