/*
 * Wraps the fragment_card_settings layout: a submit button, an amount field with its input layout,
 * two spinners and a nested toolbar binding, all under a ConstraintLayout root. inflate creates
 * the layout and passes the root to bind, the only caller of the private constructor. bind
 * resolves six IDs in a fixed order and wraps the toolbar container on the way. The first null
 * lookup aborts with an exception naming that ID, so a partly filled binding is never returned.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvenor.gopaymepublic.R;

public final class FragmentCardSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final AppCompatSpinner spinnerAskForPin;

  @NonNull
  public final AppCompatSpinner spinnerCardLimit;

  @NonNull
  public final TextInputLayout tilAmount;

  /**
   * Private, so every instance comes from bind, with all six references already found.
   */
  private FragmentCardSettingsBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText edtAmount,
      @NonNull ToolbarMainBinding toolbar, @NonNull AppCompatSpinner spinnerAskForPin,
      @NonNull AppCompatSpinner spinnerCardLimit, @NonNull TextInputLayout tilAmount) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.edtAmount = edtAmount;
    this.toolbar = toolbar;
    this.spinnerAskForPin = spinnerAskForPin;
    this.spinnerCardLimit = spinnerCardLimit;
    this.tilAmount = tilAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCardSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Adding happens once
    // below and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardSettingsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Leaving this block early means a lookup failed. The return at its end is reached only when
    // all six succeed.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      TextInputEditText edtAmount = rootView.findViewById(id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // The toolbar binding is created as soon as its container is found. The spinners and input
      // layout are still checked after it, so a missing spinner is reported only if the toolbar
      // was found.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.spinnerAskForPin;
      AppCompatSpinner spinnerAskForPin = rootView.findViewById(id);
      if (spinnerAskForPin == null) {
        break missingId;
      }

      // If both spinnerAskForPin and spinnerCardLimit are missing, the message names
      // spinnerAskForPin, because it is checked first.
      id = R.id.spinnerCardLimit;
      AppCompatSpinner spinnerCardLimit = rootView.findViewById(id);
      if (spinnerCardLimit == null) {
        break missingId;
      }

      id = R.id.tilAmount;
      TextInputLayout tilAmount = rootView.findViewById(id);
      if (tilAmount == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout itself. Another root type throws ClassCastException
      // here.
      return new FragmentCardSettingsBinding((ConstraintLayout) rootView, btnSubmit, edtAmount,
          binding_toolbar, spinnerAskForPin, spinnerCardLimit, tilAmount);
    }
    // The numeric ID from the failed step becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
