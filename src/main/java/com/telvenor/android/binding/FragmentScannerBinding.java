/*
 * Wraps fragment_scanner, whose root is a LinearLayout rather than a ConstraintLayout, around
 * three buttons, an edit text and a nested LinearLayout. inflate builds and optionally attaches
 * the tree, then bind resolves the five children in a fixed order and constructs the binding only
 * when all of them are present.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.telvenor.gopaymepublic.R;

/**
 * Binding for fragment_scanner: scan, manual entry, and the manual code field with its submit
 * button.
 */
public final class FragmentScannerBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the layout's root; getRoot returns it unchanged, and bind's
   * cast fails for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText codeEt;

  @NonNull
  public final LinearLayout llManual;

  @NonNull
  public final MaterialButton manualEntryBtn;

  @NonNull
  public final MaterialButton scanBtn;

  @NonNull
  public final MaterialButton submitBtn;

  private FragmentScannerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText codeEt,
      @NonNull LinearLayout llManual, @NonNull MaterialButton manualEntryBtn,
      @NonNull MaterialButton scanBtn, @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.llManual = llManual;
    this.manualEntryBtn = manualEntryBtn;
    this.scanBtn = scanBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, and the first null breaks out with it still set; a layout
    // lacking both scanBtn and submitBtn reports scanBtn, because submitBtn is never reached.
    missingId: {
      id = R.id.codeEt;
      AppCompatEditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.llManual;
      LinearLayout llManual = rootView.findViewById(id);
      if (llManual == null) {
        break missingId;
      }

      id = R.id.manualEntryBtn;
      MaterialButton manualEntryBtn = rootView.findViewById(id);
      if (manualEntryBtn == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      MaterialButton scanBtn = rootView.findViewById(id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentScannerBinding((LinearLayout) rootView, codeEt, llManual, manualEntryBtn,
          scanBtn, submitBtn);
    }
    // getResourceName turns the id into package:type/entry form for the message, such as
    // '<package>:id/codeEt'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
