/*
 * Binds the device-search layout's nine child views, three buttons, a Bluetooth image, two linear
 * layouts, a list, a RippleBackground and a title text, into one holder of final, non-null
 * references. inflate creates the tree without attaching it, adds it to the parent only when
 * asked, then hands the root to bind. bind searches for each view in a fixed order and either
 * builds the holder through the private constructor or throws, naming the first id it could not
 * find. The holder only exposes views, so any behaviour such as starting the ripple or filling the
 * list has to be set up by the caller.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;
import com.skyfishjy.library.RippleBackground;

/**
 * One instance serves one inflated tree; binding a second inflation of the same layout needs a
 * second instance.
 */
public final class SearchDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPrint;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final AppCompatImageView ivBluetooth;

  @NonNull
  public final LinearLayout llDevices;

  @NonNull
  public final LinearLayout llPrint;

  /**
   * No adapter or layout manager is attached here, so the caller must set both before the list can
   * show devices.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the reference is held; nothing in this class starts or stops the ripple animation.
   */
  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final AppCompatTextView tvBluetoothDevicelist;

  /**
   * Only bind calls this, after confirming that none of the nine views is null; the parameters are
   * in field order.
   */
  private SearchDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnPrint,
      @NonNull AppCompatButton btnSearch, @NonNull AppCompatButton btnSkip,
      @NonNull AppCompatImageView ivBluetooth, @NonNull LinearLayout llDevices,
      @NonNull LinearLayout llPrint, @NonNull RecyclerView recyclerView,
      @NonNull RippleBackground rippleBackground, @NonNull AppCompatTextView tvBluetoothDevicelist) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnSearch = btnSearch;
    this.btnSkip = btnSkip;
    this.ivBluetooth = ivBluetooth;
    this.llDevices = llDevices;
    this.llPrint = llPrint;
    this.recyclerView = recyclerView;
    this.rippleBackground = rippleBackground;
    this.tvBluetoothDevicelist = tvBluetoothDevicelist;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so the returned view is the layout root; a given parent
    // still contributes layout parameters to it.
    View root = inflater.inflate(R.layout.fragment_search_device, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to the parent stays attached.
    return bind(root);
  }

  @NonNull
  public static SearchDeviceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // A failed check jumps out of this labelled block to the error path with id still set to the
    // view being sought.
    missingId: {
      id = R.id.btnPrint;
      AppCompatButton btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppCompatButton btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ivBluetooth;
      AppCompatImageView ivBluetooth = rootView.findViewById(id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.llDevices;
      LinearLayout llDevices = rootView.findViewById(id);
      if (llDevices == null) {
        break missingId;
      }

      id = R.id.llPrint;
      LinearLayout llPrint = rootView.findViewById(id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: if the first seven views resolve but this one is absent, id equals
      // R.id.rippleBackground, the title text is never searched for, and the message names
      // rippleBackground.
      id = R.id.rippleBackground;
      RippleBackground rippleBackground = rootView.findViewById(id);
      if (rippleBackground == null) {
        break missingId;
      }

      id = R.id.tvBluetoothDevicelist;
      AppCompatTextView tvBluetoothDevicelist = rootView.findViewById(id);
      if (tvBluetoothDevicelist == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SearchDeviceBinding((ConstraintLayout) rootView, btnPrint, btnSearch, btnSkip,
          ivBluetooth, llDevices, llPrint, recyclerView, rippleBackground, tvBluetoothDevicelist);
    }
    // The numeric id becomes its package:type/entry name, so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
