/*
 * Exposes the submit button, amount field, amount input layout and nested toolbar binding of the
 * fragment_card_pay_now layout as final fields. inflate builds the layout and hands the root to
 * bind. bind looks up views in a fixed order: button, edit text, toolbar container, input layout.
 * The toolbar container is wrapped in a ToolbarMainBinding before the next lookup. Any missing
 * view stops the lookups and raises an exception that names its ID.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvenor.gopaymepublic.R;

public final class FragmentCardPayNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText edtAmount;

  /**
   * This is built by bind from the view with the llToolbarMain ID.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final TextInputLayout tilAmount;

  private FragmentCardPayNowBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText edtAmount, @NonNull ToolbarMainBinding toolbar,
      @NonNull TextInputLayout tilAmount) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.edtAmount = edtAmount;
    this.toolbar = toolbar;
    this.tilAmount = tilAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCardPayNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters, because attachToRoot is false. A true
    // attachToParent adds the root once below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_pay_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardPayNowBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // id is set before each search, so after a break it names the view that was not found.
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
      // The container is looked up as a plain View, because only ToolbarMainBinding.bind works
      // with its contents.
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);

      // The input layout is looked up by its own ID even though it likely wraps edtAmount. Each
      // must carry its ID in the layout for bind to succeed.
      id = R.id.tilAmount;
      TextInputLayout tilAmount = rootView.findViewById(id);
      if (tilAmount == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ConstraintLayout.
      return new FragmentCardPayNowBinding((ConstraintLayout) rootView, btnSubmit, edtAmount,
          binding_toolbar, tilAmount);
    }
    // The resource name gives the missing view's ID name in the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
