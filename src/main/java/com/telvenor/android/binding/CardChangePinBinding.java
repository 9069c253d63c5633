/*
 * Gives typed access to the views of the change-PIN card layout. inflate builds the tree from
 * R.layout.fragment_card_change_pin and hands its root to bind. bind looks up each required child
 * by id and either returns a binding with every field set or throws, naming the first id it could
 * not find. The toolbar is held as a nested ToolbarMainBinding rather than as a raw view. All
 * fields are final and set once in the private constructor, so a binding never changes after bind
 * returns.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mukesh.OtpView;
import com.telvenor.gopaymepublic.R;

public final class CardChangePinBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot hands it back so callers can attach
   * it or use it as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivPassword;

  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final OtpView otpViewConfirm;

  @NonNull
  public final OtpView otpViewOld;

  @NonNull
  public final AppCompatTextView tvClearPIN;

  private CardChangePinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull AppCompatImageView ivPassword,
      @NonNull ToolbarMainBinding llToolbarMain, @NonNull OtpView otpView,
      @NonNull OtpView otpViewConfirm, @NonNull OtpView otpViewOld,
      @NonNull AppCompatTextView tvClearPIN) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivPassword = ivPassword;
    this.llToolbarMain = llToolbarMain;
    this.otpView = otpView;
    this.otpViewConfirm = otpViewConfirm;
    this.otpViewOld = otpViewOld;
    this.tvClearPIN = tvClearPIN;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; attaching is done separately below, so a caller passing
    // attachToParent true must supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardChangePinBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup fails and the block is left early, the
    // message below names exactly that view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      AppCompatImageView ivPassword = rootView.findViewById(id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // Only the included layout's root id is checked here; the view found is then passed to
      // ToolbarMainBinding.bind.
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.otpView;
      OtpView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.otpViewConfirm;
      OtpView otpViewConfirm = rootView.findViewById(id);
      if (otpViewConfirm == null) {
        break missingId;
      }

      id = R.id.otpViewOld;
      OtpView otpViewOld = rootView.findViewById(id);
      if (otpViewOld == null) {
        break missingId;
      }

      id = R.id.tvClearPIN;
      AppCompatTextView tvClearPIN = rootView.findViewById(id);
      if (tvClearPIN == null) {
        break missingId;
      }

      return new CardChangePinBinding((ConstraintLayout) rootView, btnSubmit, ivPassword,
          binding_llToolbarMain, otpView, otpViewConfirm, otpViewOld, tvClearPIN);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing otpViewOld
    // yields a message ending in its qualified id/otpViewOld entry. Lookups run in field order, so
    // if both otpView and tvClearPIN are absent only otpView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
