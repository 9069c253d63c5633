/*
 * Binds the upload-loan-document fragment layout: three buttons, two text input fields, a button
 * row container, the included toolbar and a list. inflate builds the view tree unattached and
 * passes its root to bind, which resolves eight ids in sequence, wraps the toolbar include in its
 * nested binding and returns a binding whose public fields are all set. Any missing view stops the
 * sequence and raises a NullPointerException naming that view's resource, so no partially filled
 * binding is ever created.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telvenor.gopaymepublic.R;

public final class UploadLoanDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPickDocument;

  @NonNull
  public final MaterialButton btnScanDocument;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText edtLoanID;

  @NonNull
  public final TextInputEditText edtMobileAccountID;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private UploadLoanDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPickDocument, @NonNull MaterialButton btnScanDocument,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText edtLoanID,
      @NonNull TextInputEditText edtMobileAccountID, @NonNull LinearLayout llButtons,
      @NonNull ToolbarMainBinding llToolbarMain, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnPickDocument = btnPickDocument;
    this.btnScanDocument = btnScanDocument;
    this.btnSubmit = btnSubmit;
    this.edtLoanID = edtLoanID;
    this.edtMobileAccountID = edtMobileAccountID;
    this.llButtons = llButtons;
    this.llToolbarMain = llToolbarMain;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadLoanDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here so the returned view is the layout root; the
    // attachToParent flag is handled by addView below.
    View root = inflater.inflate(R.layout.fragment_upload_loan_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadLoanDocumentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go btnPickDocument, btnScanDocument, btnSubmit, edtLoanID, edtMobileAccountID,
    // llButtons, llToolbarMain, recyclerView; for a layout lacking edtLoanID, the three buttons
    // are found, then the block exits with id set to R.id.edtLoanID.
    missingId: {
      id = R.id.btnPickDocument;
      MaterialButton btnPickDocument = rootView.findViewById(id);
      if (btnPickDocument == null) {
        break missingId;
      }

      id = R.id.btnScanDocument;
      MaterialButton btnScanDocument = rootView.findViewById(id);
      if (btnScanDocument == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtLoanID;
      TextInputEditText edtLoanID = rootView.findViewById(id);
      if (edtLoanID == null) {
        break missingId;
      }

      id = R.id.edtMobileAccountID;
      TextInputEditText edtMobileAccountID = rootView.findViewById(id);
      if (edtMobileAccountID == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // The toolbar include is wrapped only after its null check, just before the final list
      // lookup.
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new UploadLoanDocumentBinding((ConstraintLayout) rootView, btnPickDocument,
          btnScanDocument, btnSubmit, edtLoanID, edtMobileAccountID, llButtons,
          binding_llToolbarMain, recyclerView);
    }
    // getResourceName turns the integer id into its full resource name for the message; this line
    // runs only after a break, never on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
