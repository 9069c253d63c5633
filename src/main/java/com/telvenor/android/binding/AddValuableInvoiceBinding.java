/*
 * Wraps the views of the add-valuable-invoice layout in one object, so callers reach them through
 * typed final fields instead of repeated lookups. Callers either call inflate, which builds
 * R.layout.fragment_add_valuable_invoice and hands its root to bind, or call bind on a root they
 * already hold. bind looks up all seven child views in a fixed order and creates the object only
 * after every lookup succeeds; otherwise it throws.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telvenor.gopaymepublic.R;

public final class AddValuableInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton finalizeButton;

  @NonNull
  public final MaterialButton scanButton;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout scanInvoiceLayout;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final AppCompatSpinner invoiceSpinner;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so bind is the only way to get an instance, and every field has been checked non-null
   * before it is stored.
   */
  private AddValuableInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton finalizeButton, @NonNull MaterialButton scanButton,
      @NonNull AppCompatImageView image, @NonNull LinearLayout scanInvoiceLayout,
      @NonNull LinearLayout spinnerLayout, @NonNull AppCompatSpinner invoiceSpinner,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.finalizeButton = finalizeButton;
    this.scanButton = scanButton;
    this.image = image;
    this.scanInvoiceLayout = scanInvoiceLayout;
    this.spinnerLayout = spinnerLayout;
    this.invoiceSpinner = invoiceSpinner;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddValuableInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching was requested, so parent only supplies
    // layout params here and the root is added by hand below.
    View root = inflater.inflate(R.layout.fragment_add_valuable_invoice, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddValuableInvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error message reports.
    int id;
    // Checks run in declaration order, so only the first missing id is reported even if several
    // are absent; for example, with btnScan absent, id still holds R.id.btnScan when the break
    // lands below.
    missingId: {
      id = R.id.btnFinalize;
      MaterialButton finalizeButton = rootView.findViewById(id);
      if (finalizeButton == null) {
        break missingId;
      }

      id = R.id.btnScan;
      MaterialButton scanButton = rootView.findViewById(id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llScanInvoice;
      LinearLayout scanInvoiceLayout = rootView.findViewById(id);
      if (scanInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.llSpinner;
      LinearLayout spinnerLayout = rootView.findViewById(id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.spinnerInvoice;
      AppCompatSpinner invoiceSpinner = rootView.findViewById(id);
      if (invoiceSpinner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root must itself be a
      // ConstraintLayout or this cast fails.
      return new AddValuableInvoiceBinding((ConstraintLayout) rootView, finalizeButton, scanButton,
          image, scanInvoiceLayout, spinnerLayout, invoiceSpinner, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
