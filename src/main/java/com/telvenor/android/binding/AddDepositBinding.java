/*
 * Gives typed access to the views of the add-deposit screen, which include three spinners, three
 * text fields, three buttons, an image and a toolbar. inflate creates the tree from its layout and
 * delegates to bind. bind resolves each id in turn and turns the first failed lookup into a
 * NullPointerException that names the missing resource.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telvenor.gopaymepublic.R;

public final class AddDepositBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout rather than the View declared by the
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final TextInputEditText edtDate;

  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * A ToolbarMainBinding built from the included toolbar layout, rather than a raw view.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final AppCompatSpinner spinnerAccount;

  @NonNull
  public final AppCompatSpinner spinnerBank;

  @NonNull
  public final AppCompatSpinner spinnerScheme;

  private AddDepositBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnScan,
      @NonNull MaterialButton btnSelect, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText edtAmount, @NonNull TextInputEditText edtDate,
      @NonNull TextInputEditText edtNote, @NonNull AppCompatImageView ivImage,
      @NonNull ToolbarMainBinding toolbar, @NonNull AppCompatSpinner spinnerAccount,
      @NonNull AppCompatSpinner spinnerBank, @NonNull AppCompatSpinner spinnerScheme) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.btnSelect = btnSelect;
    this.btnSubmit = btnSubmit;
    this.edtAmount = edtAmount;
    this.edtDate = edtDate;
    this.edtNote = edtNote;
    this.ivImage = ivImage;
    this.toolbar = toolbar;
    this.spinnerAccount = spinnerAccount;
    this.spinnerBank = spinnerBank;
    this.spinnerScheme = spinnerScheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching the root, while a non-null parent still supplies
    // its layout parameters; attaching is done by the explicit addView step.
    View root = inflater.inflate(R.layout.fragment_add_deposit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDepositBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each view is checked right after its lookup. If btnScan and btnSelect exist but btnSubmit
      // does not, the break happens with id equal to R.id.btnSubmit, and nothing later is looked
      // up.
      id = R.id.btnScan;
      MaterialButton btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      MaterialButton btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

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

      id = R.id.edtDate;
      TextInputEditText edtDate = rootView.findViewById(id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edtNote;
      TextInputEditText edtNote = rootView.findViewById(id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Looked up as a plain View because it is handed straight to ToolbarMainBinding.bind, and
      // its absence is reported under llToolbarMain.
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding toolbar = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.spinnerAccount;
      AppCompatSpinner spinnerAccount = rootView.findViewById(id);
      if (spinnerAccount == null) {
        break missingId;
      }

      id = R.id.spinnerBank;
      AppCompatSpinner spinnerBank = rootView.findViewById(id);
      if (spinnerBank == null) {
        break missingId;
      }

      id = R.id.spinnerScheme;
      AppCompatSpinner spinnerScheme = rootView.findViewById(id);
      if (spinnerScheme == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even
      // though every child was found.
      return new AddDepositBinding((ConstraintLayout) rootView, btnScan, btnSelect, btnSubmit,
          edtAmount, edtDate, edtNote, ivImage, toolbar, spinnerAccount, spinnerBank, spinnerScheme);
    }
    // id still holds the value assigned just before the failing lookup, so the message names
    // exactly that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
