/*
 * Exposes the two card views and the toolbar of the fragment_manage_account layout as typed
 * fields. inflate creates the layout and passes it to bind. bind checks the change-photo card,
 * then the change-PIN card, then the toolbar container, which it wraps in ToolbarMainBinding. It
 * throws NullPointerException naming the first absent ID.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

public final class FragmentManageAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvChangePhoto;

  @NonNull
  public final CardView cvChangePin;

  /**
   * This field is bound from the view with ID llToolbarMain, so the field name and the layout ID
   * differ.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  private FragmentManageAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvChangePhoto, @NonNull CardView cvChangePin,
      @NonNull ToolbarMainBinding toolbarMain) {
    this.rootView = rootView;
    this.cvChangePhoto = cvChangePhoto;
    this.cvChangePin = cvChangePin;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_manage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.cvChangePhoto;
      CardView cvChangePhoto = rootView.findViewById(id);
      if (cvChangePhoto == null) {
        break missingId;
      }

      // cvChangePhoto and cvChangePin are both CardView, so swapping their IDs or their
      // constructor arguments compiles but wires each field to the other card.
      id = R.id.cvChangePin;
      CardView cvChangePin = rootView.findViewById(id);
      if (cvChangePin == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      return new FragmentManageAccountBinding((ConstraintLayout) rootView, cvChangePhoto,
          cvChangePin, binding_toolbarMain);
    }
    // For example, with both cards present but no llToolbarMain, id holds R.id.llToolbarMain and
    // that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
