/*
 * Binds the fragment_apply_for_loan_step1 layout to typed fields: a button, an amount input, a
 * layout container and two spinners. inflate creates the tree and delegates to bind. bind resolves
 * all five ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telvenor.gopaymepublic.R;

public final class ApplyForLoanStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputEditText loanAmount;

  /**
   * Held as a LinearLayout container, separate from the spinner it sits next to, so callers can
   * act on the whole group.
   */
  @NonNull
  public final LinearLayout savingAccountLayout;

  @NonNull
  public final AppCompatSpinner frequencySpinner;

  @NonNull
  public final AppCompatSpinner savingAccountSpinner;

  /**
   * Private, so every instance has passed the null checks in bind. Parameters are positional and
   * must keep the order used at the call in bind.
   */
  private ApplyForLoanStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull TextInputEditText loanAmount,
      @NonNull LinearLayout savingAccountLayout, @NonNull AppCompatSpinner frequencySpinner,
      @NonNull AppCompatSpinner savingAccountSpinner) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.loanAmount = loanAmount;
    this.savingAccountLayout = savingAccountLayout;
    this.frequencySpinner = frequencySpinner;
    this.savingAccountSpinner = savingAccountSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater so the returned view is the layout root, then adds it to parent
   * only if attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static ApplyForLoanStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_apply_for_loan_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable tracks the most recent lookup. Any null result breaks to the error path, which
   * reports that exact id; later views are not checked.
   */
  @NonNull
  public static ApplyForLoanStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.edtLoanAmount;
      TextInputEditText edtLoanAmount = rootView.findViewById(id);
      if (edtLoanAmount == null) {
        break missingId;
      }
      id = R.id.llSavingAccount;
      LinearLayout llSavingAccount = rootView.findViewById(id);
      if (llSavingAccount == null) {
        break missingId;
      }
      id = R.id.spinnerFrequency;
      AppCompatSpinner spinnerFrequency = rootView.findViewById(id);
      if (spinnerFrequency == null) {
        break missingId;
      }
      id = R.id.spinnerSavingAccount;
      AppCompatSpinner spinnerSavingAccount = rootView.findViewById(id);
      if (spinnerSavingAccount == null) {
        break missingId;
      }
      // Reached only if all five views were found. The root is cast to ConstraintLayout, and any
      // other root type throws ClassCastException.
      return new ApplyForLoanStep1Binding((ConstraintLayout) rootView, btnNext, edtLoanAmount,
          llSavingAccount, spinnerFrequency, spinnerSavingAccount);
    }
    // Resolves the failing numeric id to its resource name so the message shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
