/*
 * Wraps the view tree of R.layout.fragment_add_new_valuable in one object with a typed, final
 * reference to each named view, so callers never look views up by id themselves. The inflate
 * method creates the tree and then hands it to bind, while bind alone wraps a tree that already
 * exists. bind resolves every view in a fixed order and throws on the first one it cannot find.
 * The toolbar comes from an included layout, so it is kept as its own nested binding rather than
 * as a plain view.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telvenor.gopaymepublic.R;

public final class AddNewValuableBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as the rootView given to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout btnAgree;

  @NonNull
  public final LinearLayout btnDisAgree;

  @NonNull
  public final MaterialButton btnValidate;

  @NonNull
  public final AppCompatEditText edt1;

  @NonNull
  public final AppCompatEditText edt2;

  @NonNull
  public final AppCompatEditText edt3;

  @NonNull
  public final AppCompatEditText edt4;

  @NonNull
  public final AppCompatEditText edt5;

  @NonNull
  public final AppCompatImageView ivQrEdit;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llButons;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llManual;

  /**
   * Built from the view found under R.id.llToolbarMain, so the toolbar's children are reached
   * through this object and not through fields of this class.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final RelativeLayout rlManualEntry;

  @NonNull
  public final RelativeLayout rlScanQr;

  @NonNull
  public final AppCompatTextView tvLegalInfo;

  @NonNull
  public final AppCompatTextView tvOr;

  /**
   * Private, so instances come only from bind, which has found every argument before it calls
   * this.
   */
  private AddNewValuableBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnAgree,
      @NonNull LinearLayout btnDisAgree, @NonNull MaterialButton btnValidate,
      @NonNull AppCompatEditText edt1, @NonNull AppCompatEditText edt2,
      @NonNull AppCompatEditText edt3, @NonNull AppCompatEditText edt4,
      @NonNull AppCompatEditText edt5, @NonNull AppCompatImageView ivQrEdit,
      @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llButons,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llManual,
      @NonNull ToolbarMainBinding toolbarMain, @NonNull RelativeLayout rlManualEntry,
      @NonNull RelativeLayout rlScanQr, @NonNull AppCompatTextView tvLegalInfo,
      @NonNull AppCompatTextView tvOr) {
    this.root = rootView;
    this.btnAgree = btnAgree;
    this.btnDisAgree = btnDisAgree;
    this.btnValidate = btnValidate;
    this.edt1 = edt1;
    this.edt2 = edt2;
    this.edt3 = edt3;
    this.edt4 = edt4;
    this.edt5 = edt5;
    this.ivQrEdit = ivQrEdit;
    this.llBottom = llBottom;
    this.llButons = llButons;
    this.llMain = llMain;
    this.llManual = llManual;
    this.toolbarMain = toolbarMain;
    this.rlManualEntry = rlManualEntry;
    this.rlScanQr = rlScanQr;
    this.tvLegalInfo = tvLegalInfo;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so the root's layout params are
   * resolved against it without adding the view. The view is added by hand only when
   * attachToParent is true, and that branch calls addView on parent directly, so it needs a
   * non-null parent.
   */
  @NonNull
  public static AddNewValuableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_new_valuable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view in lookup order. A view with the
   * right id but another class fails with ClassCastException at its typed assignment instead.
   */
  @NonNull
  public static AddNewValuableBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, reported below.
    int id;
    missingId: {
      // id is set before each lookup so it still holds the failing id after a break. If btnAgree
      // through edt2 are found and edt3 is not, id is left at R.id.edt3 and the message names that
      // resource.
      id = R.id.btnAgree;
      LinearLayout btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisAgree;
      LinearLayout btnDisAgree = rootView.findViewById(id);
      if (btnDisAgree == null) {
        break missingId;
      }

      id = R.id.btnValidate;
      MaterialButton btnValidate = rootView.findViewById(id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.edt1;
      AppCompatEditText edt1 = rootView.findViewById(id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.edt2;
      AppCompatEditText edt2 = rootView.findViewById(id);
      if (edt2 == null) {
        break missingId;
      }

      id = R.id.edt3;
      AppCompatEditText edt3 = rootView.findViewById(id);
      if (edt3 == null) {
        break missingId;
      }

      id = R.id.edt4;
      AppCompatEditText edt4 = rootView.findViewById(id);
      if (edt4 == null) {
        break missingId;
      }

      id = R.id.edt5;
      AppCompatEditText edt5 = rootView.findViewById(id);
      if (edt5 == null) {
        break missingId;
      }

      id = R.id.ivQrEdit;
      AppCompatImageView ivQrEdit = rootView.findViewById(id);
      if (ivQrEdit == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llButons;
      LinearLayout llButons = rootView.findViewById(id);
      if (llButons == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llManual;
      LinearLayout llManual = rootView.findViewById(id);
      if (llManual == null) {
        break missingId;
      }

      // Fetched as a plain View because its children get their types from the nested toolbar
      // binding.
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.rlManualEntry;
      RelativeLayout rlManualEntry = rootView.findViewById(id);
      if (rlManualEntry == null) {
        break missingId;
      }

      id = R.id.rlScanQr;
      RelativeLayout rlScanQr = rootView.findViewById(id);
      if (rlScanQr == null) {
        break missingId;
      }

      id = R.id.tvLegalInfo;
      AppCompatTextView tvLegalInfo = rootView.findViewById(id);
      if (tvLegalInfo == null) {
        break missingId;
      }

      id = R.id.tvOr;
      AppCompatTextView tvOr = rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      return new AddNewValuableBinding((ConstraintLayout) rootView, btnAgree, btnDisAgree,
          btnValidate, edt1, edt2, edt3, edt4, edt5, ivQrEdit, llBottom, llButons, llMain,
          llManual, toolbarMain, rlManualEntry, rlScanQr, tvLegalInfo, tvOr);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
