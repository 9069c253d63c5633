/*
 * Wraps one inflated Bluetooth device cell layout so callers reach its card and two text views
 * through typed final fields. inflate builds the view tree and hands its root to bind, and bind
 * also accepts a tree that was inflated elsewhere. bind finds each required child and throws if
 * any is absent, so a returned binding always holds non-null views.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

public final class BluetoothDeviceCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView macText;

  @NonNull
  public final AppCompatTextView nameText;

  private BluetoothDeviceCellBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull AppCompatTextView macText, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.card = card;
    this.macText = macText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothDeviceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout params. Attaching is done by hand
    // below, so bind gets the same detached-or-attached root either way.
    View root = inflater.inflate(R.layout.cell_bluetooth_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothDeviceCellBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the first missing view. For
    // example, if cardView is found but tvDeviceMac is absent, the message ends in a name of the
    // form package:id/tvDeviceMac.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tvDeviceMac;
      AppCompatTextView macText = rootView.findViewById(id);
      if (macText == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      AppCompatTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BluetoothDeviceCellBinding((ConstraintLayout) rootView, card, macText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
