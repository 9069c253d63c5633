/*
 * Binds the views of the fragment_paynow_for_term layout to typed final fields: an amount entry, a
 * continue button, year, fee type and term spinners, and per-term text and image views. inflate
 * creates the layout and passes it to bind. bind looks up each required view by id in a fixed
 * order and wraps the included toolbar in a ToolbarMainBinding. It then hands every result to the
 * private constructor. A null lookup stops bind at once with a NullPointerException that names the
 * id, so callers either get a fully populated binding or none.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvenor.gopaymepublic.R;

/**
 * Created only through bind; all fields are final and assigned once in the private constructor, so
 * views replaced later in the hierarchy are not reflected here.
 */
public final class PayNowForTermBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Found independently of tilAmount by its own id; bind requires both to be present.
   */
  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final AppCompatImageView ivTerm1;

  @NonNull
  public final AppCompatImageView ivTerm2;

  @NonNull
  public final AppCompatImageView ivTerm3;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFeeCompulsory;

  @NonNull
  public final LinearLayout llFeeOptional;

  @NonNull
  public final LinearLayout llFinalFee;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout llSpinner;

  @NonNull
  public final RelativeLayout llSpinnerFeeType;

  @NonNull
  public final RelativeLayout llSpinnerTerm;

  /**
   * Wraps the view found under id llToolbarMain, so the field name and the layout id differ; its
   * inner views are reached through this binding, not through this class.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinnerAYear;

  @NonNull
  public final AppCompatSpinner spinnerFeeType;

  @NonNull
  public final AppCompatSpinner spinnerTerm;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final AppCompatTextView tvCompulsoryFeeTitle;

  @NonNull
  public final AppCompatTextView tvTerm1;

  @NonNull
  public final AppCompatTextView tvTerm1Balance;

  @NonNull
  public final AppCompatTextView tvTerm1Paid;

  @NonNull
  public final AppCompatTextView tvTerm2;

  @NonNull
  public final AppCompatTextView tvTerm2Balance;

  @NonNull
  public final AppCompatTextView tvTerm2Paid;

  @NonNull
  public final AppCompatTextView tvTerm3;

  @NonNull
  public final AppCompatTextView tvTerm3Balance;

  @NonNull
  public final AppCompatTextView tvTerm3Paid;

  /**
   * Plain field assignment with no checks; bind guarantees every argument is non-null before
   * calling it, and passes them in the order the layout ids are searched.
   */
  private PayNowForTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull TextInputEditText edtAmount,
      @NonNull AppCompatImageView ivTerm1, @NonNull AppCompatImageView ivTerm2,
      @NonNull AppCompatImageView ivTerm3, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFeeCompulsory,
      @NonNull LinearLayout llFeeOptional, @NonNull LinearLayout llFinalFee,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout llSpinner,
      @NonNull RelativeLayout llSpinnerFeeType, @NonNull RelativeLayout llSpinnerTerm,
      @NonNull ToolbarMainBinding toolbarMain, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatSpinner spinnerAYear, @NonNull AppCompatSpinner spinnerFeeType,
      @NonNull AppCompatSpinner spinnerTerm, @NonNull TextInputLayout tilAmount,
      @NonNull AppCompatTextView tvCompulsoryFeeTitle, @NonNull AppCompatTextView tvTerm1,
      @NonNull AppCompatTextView tvTerm1Balance, @NonNull AppCompatTextView tvTerm1Paid,
      @NonNull AppCompatTextView tvTerm2, @NonNull AppCompatTextView tvTerm2Balance,
      @NonNull AppCompatTextView tvTerm2Paid, @NonNull AppCompatTextView tvTerm3,
      @NonNull AppCompatTextView tvTerm3Balance, @NonNull AppCompatTextView tvTerm3Paid) {
    this.root = rootView;
    this.btnContinue = btnContinue;
    this.edtAmount = edtAmount;
    this.ivTerm1 = ivTerm1;
    this.ivTerm2 = ivTerm2;
    this.ivTerm3 = ivTerm3;
    this.llAmount = llAmount;
    this.llContent = llContent;
    this.llFeeCompulsory = llFeeCompulsory;
    this.llFeeOptional = llFeeOptional;
    this.llFinalFee = llFinalFee;
    this.llSearch = llSearch;
    this.llSpinner = llSpinner;
    this.llSpinnerFeeType = llSpinnerFeeType;
    this.llSpinnerTerm = llSpinnerTerm;
    this.toolbarMain = toolbarMain;
    this.recyclerView = recyclerView;
    this.spinnerAYear = spinnerAYear;
    this.spinnerFeeType = spinnerFeeType;
    this.spinnerTerm = spinnerTerm;
    this.tilAmount = tilAmount;
    this.tvCompulsoryFeeTitle = tvCompulsoryFeeTitle;
    this.tvTerm1 = tvTerm1;
    this.tvTerm1Balance = tvTerm1Balance;
    this.tvTerm1Paid = tvTerm1Paid;
    this.tvTerm2 = tvTerm2;
    this.tvTerm2Balance = tvTerm2Balance;
    this.tvTerm2Paid = tvTerm2Paid;
    this.tvTerm3 = tvTerm3;
    this.tvTerm3Balance = tvTerm3Balance;
    this.tvTerm3Paid = tvTerm3Paid;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, returning the root captured at
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The layout is always inflated unattached, because inflating with attach set to true would
   * return the parent instead of the new root and bind would then search the parent. The parent
   * still shapes layout params during inflation. Attaching happens afterwards through addView, so
   * attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static PayNowForTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paynow_for_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id below is searched inside rootView, so it must be the layout's top view. It must also
   * be a ConstraintLayout, or the final cast fails.
   */
  @NonNull
  public static PayNowForTermBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // Each lookup stores its id before searching. On a null result the break jumps past the return
    // to the throw below, and no later id is searched, so only the first absent view is reported.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      TextInputEditText edtAmount = rootView.findViewById(id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.ivTerm1;
      AppCompatImageView ivTerm1 = rootView.findViewById(id);
      if (ivTerm1 == null) {
        break missingId;
      }

      id = R.id.ivTerm2;
      AppCompatImageView ivTerm2 = rootView.findViewById(id);
      if (ivTerm2 == null) {
        break missingId;
      }

      id = R.id.ivTerm3;
      AppCompatImageView ivTerm3 = rootView.findViewById(id);
      if (ivTerm3 == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // findViewById finds views whatever their visibility, so a fee section set to GONE in the
      // layout still passes this check.
      id = R.id.llFeeCompulsory;
      LinearLayout llFeeCompulsory = rootView.findViewById(id);
      if (llFeeCompulsory == null) {
        break missingId;
      }

      id = R.id.llFeeOptional;
      LinearLayout llFeeOptional = rootView.findViewById(id);
      if (llFeeOptional == null) {
        break missingId;
      }

      id = R.id.llFinalFee;
      LinearLayout llFinalFee = rootView.findViewById(id);
      if (llFinalFee == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llSpinner;
      RelativeLayout llSpinner = rootView.findViewById(id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.llSpinnerFeeType;
      RelativeLayout llSpinnerFeeType = rootView.findViewById(id);
      if (llSpinnerFeeType == null) {
        break missingId;
      }

      id = R.id.llSpinnerTerm;
      RelativeLayout llSpinnerTerm = rootView.findViewById(id);
      if (llSpinnerTerm == null) {
        break missingId;
      }

      // The included toolbar is found as a plain View, then wrapped by ToolbarMainBinding.bind
      // before the recycler view and spinners are searched.
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The year, fee type and term spinners are checked one after another; if, say,
      // spinnerFeeType is absent, spinnerAYear was already found but spinnerTerm is never
      // searched.
      id = R.id.spinnerAYear;
      AppCompatSpinner spinnerAYear = rootView.findViewById(id);
      if (spinnerAYear == null) {
        break missingId;
      }

      id = R.id.spinnerFeeType;
      AppCompatSpinner spinnerFeeType = rootView.findViewById(id);
      if (spinnerFeeType == null) {
        break missingId;
      }

      id = R.id.spinnerTerm;
      AppCompatSpinner spinnerTerm = rootView.findViewById(id);
      if (spinnerTerm == null) {
        break missingId;
      }

      // tilAmount is checked after the spinners even though edtAmount was found much earlier; the
      // order here only decides which id a failure reports.
      id = R.id.tilAmount;
      TextInputLayout tilAmount = rootView.findViewById(id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.tvCompulsoryFeeTitle;
      AppCompatTextView tvCompulsoryFeeTitle = rootView.findViewById(id);
      if (tvCompulsoryFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvTerm1;
      AppCompatTextView tvTerm1 = rootView.findViewById(id);
      if (tvTerm1 == null) {
        break missingId;
      }

      id = R.id.tvTerm1Balance;
      AppCompatTextView tvTerm1Balance = rootView.findViewById(id);
      if (tvTerm1Balance == null) {
        break missingId;
      }

      id = R.id.tvTerm1Paid;
      AppCompatTextView tvTerm1Paid = rootView.findViewById(id);
      if (tvTerm1Paid == null) {
        break missingId;
      }

      id = R.id.tvTerm2;
      AppCompatTextView tvTerm2 = rootView.findViewById(id);
      if (tvTerm2 == null) {
        break missingId;
      }

      id = R.id.tvTerm2Balance;
      AppCompatTextView tvTerm2Balance = rootView.findViewById(id);
      if (tvTerm2Balance == null) {
        break missingId;
      }

      id = R.id.tvTerm2Paid;
      AppCompatTextView tvTerm2Paid = rootView.findViewById(id);
      if (tvTerm2Paid == null) {
        break missingId;
      }

      id = R.id.tvTerm3;
      AppCompatTextView tvTerm3 = rootView.findViewById(id);
      if (tvTerm3 == null) {
        break missingId;
      }

      id = R.id.tvTerm3Balance;
      AppCompatTextView tvTerm3Balance = rootView.findViewById(id);
      if (tvTerm3Balance == null) {
        break missingId;
      }

      id = R.id.tvTerm3Paid;
      AppCompatTextView tvTerm3Paid = rootView.findViewById(id);
      if (tvTerm3Paid == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeeded; a rootView that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new PayNowForTermBinding((ConstraintLayout) rootView, btnContinue, edtAmount, ivTerm1,
          ivTerm2, ivTerm3, llAmount, llContent, llFeeCompulsory, llFeeOptional, llFinalFee,
          llSearch, llSpinner, llSpinnerFeeType, llSpinnerTerm, binding_llToolbarMain, recyclerView,
          spinnerAYear, spinnerFeeType, spinnerTerm, tilAmount, tvCompulsoryFeeTitle, tvTerm1,
          tvTerm1Balance, tvTerm1Paid, tvTerm2, tvTerm2Balance, tvTerm2Paid, tvTerm3,
          tvTerm3Balance, tvTerm3Paid);
    }
    // getResourceName turns the stored id into its full package, type and entry name, so a missing
    // tvTerm2Paid yields a message ending in id/tvTerm2Paid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
