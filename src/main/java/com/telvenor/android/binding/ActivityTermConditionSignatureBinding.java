/*
 * Turns the activity_term_condition_signature layout into one object of typed view references.
 * inflate builds the view tree and hands its root to bind, which finds each required view by id
 * under that root; the private constructor only stores what bind found. The included toolbar is
 * kept as its own ToolbarMainBinding rather than as a bare view. Every field is final and set
 * once, so a binding describes one inflated tree for its whole life, and inflating again yields a
 * new binding over new views.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telvenor.gopaymepublic.R;
import com.williamww.silkysignature.views.SignaturePad;

/**
 * Holds the views of activity_term_condition_signature, each looked up once in bind; a missing view makes bind throw with
 * its resource name.
 */
public final class ActivityTermConditionSignatureBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot, typed as ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final TextInputEditText fullNameInput;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Holds the binding that bind builds from the view with id llToolbarMain, not that view itself.
   */
  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final AppCompatImageView penBlackButton;

  @NonNull
  public final AppCompatImageView penBlueButton;

  @NonNull
  public final AppCompatImageView penGreenButton;

  @NonNull
  public final AppCompatImageView penRedButton;

  @NonNull
  public final MaterialButton showPanelButton;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatTextView tvLegalInfo;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityTermConditionSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton,
      @NonNull MaterialButton clearButton,
      @NonNull TextInputEditText fullNameInput,
      @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMain,
      @NonNull ToolbarMainBinding llToolbarMain,
      @NonNull AppCompatImageView penBlackButton,
      @NonNull AppCompatImageView penBlueButton,
      @NonNull AppCompatImageView penGreenButton,
      @NonNull AppCompatImageView penRedButton,
      @NonNull MaterialButton showPanelButton,
      @NonNull SignaturePad signaturePad,
      @NonNull MaterialButton submitButton,
      @NonNull AppCompatTextView tvLegalInfo) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.fullNameInput = fullNameInput;
    this.llBottom = llBottom;
    this.llMain = llMain;
    this.llToolbarMain = llToolbarMain;
    this.penBlackButton = penBlackButton;
    this.penBlueButton = penBlueButton;
    this.penGreenButton = penGreenButton;
    this.penRedButton = penRedButton;
    this.showPanelButton = showPanelButton;
    this.signaturePad = signaturePad;
    this.submitButton = submitButton;
    this.tvLegalInfo = tvLegalInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching, so the returned root has
   * no parent and no layout parameters taken from one.
   */
  @NonNull
  public static ActivityTermConditionSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermConditionSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // parameters but the inflater returns the layout root rather than the parent; the root is then
    // added by hand. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_term_condition_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermConditionSignatureBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, and any null result breaks to the throw
    // below, so the message names the first missing view in this order. For example, with
    // backButton present and clearButton absent, id holds R.id.clearButton at the break and the
    // exception names clearButton.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      MaterialButton clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.fullNameInput;
      TextInputEditText fullNameInput = rootView.findViewById(id);
      if (fullNameInput == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      // Fetched as a plain View and handed to ToolbarMainBinding.bind; any exception from that
      // call propagates unchanged rather than through the missing-id message.
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.penBlackButton;
      AppCompatImageView penBlackButton = rootView.findViewById(id);
      if (penBlackButton == null) {
        break missingId;
      }

      id = R.id.penBlueButton;
      AppCompatImageView penBlueButton = rootView.findViewById(id);
      if (penBlueButton == null) {
        break missingId;
      }

      id = R.id.penGreenButton;
      AppCompatImageView penGreenButton = rootView.findViewById(id);
      if (penGreenButton == null) {
        break missingId;
      }

      id = R.id.penRedButton;
      AppCompatImageView penRedButton = rootView.findViewById(id);
      if (penRedButton == null) {
        break missingId;
      }

      id = R.id.showPanelButton;
      MaterialButton showPanelButton = rootView.findViewById(id);
      if (showPanelButton == null) {
        break missingId;
      }

      id = R.id.signaturePad;
      SignaturePad signaturePad = rootView.findViewById(id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tvLegalInfo;
      AppCompatTextView tvLegalInfo = rootView.findViewById(id);
      if (tvLegalInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new ActivityTermConditionSignatureBinding((ConstraintLayout) rootView, backButton, clearButton, fullNameInput, llBottom, llMain, binding_llToolbarMain, penBlackButton, penBlueButton, penGreenButton, penRedButton, showPanelButton, signaturePad, submitButton, tvLegalInfo);
    }
    // getResourceName turns the numeric id back into its full name, such as
    // package:id/clearButton, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
