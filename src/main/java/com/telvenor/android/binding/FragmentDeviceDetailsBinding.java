/*
 * Holds the views of fragment_device_details as final fields, built by inflate, then bind, then
 * the private constructor, with the ScrollView root returned by getRoot. bind checks sixteen ids
 * in field order and throws a NullPointerException naming the first one absent, so a returned
 * binding has every view. Several inputs come as a TextInputLayout plus a TextInputEditText with a
 * matching name, and each is bound as a separate field; nothing here sets visibility, text or
 * listeners, which is left to the code using the binding.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvenor.gopaymepublic.R;

/**
 * Binds fragment_device_details: the valuable's category, subcategory, brand, manufacturer and model pickers, the free-text fields for an unlisted manufacturer or model, and its registration or serial number.
 */
public final class FragmentDeviceDetailsBinding implements ViewBinding {
  /**
   * ScrollView root; callers get it from getRoot typed as ScrollView, with no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText etCategory;

  @NonNull
  public final TextInputEditText etSubcategory;

  @NonNull
  public final TextInputEditText etBrand;

  @NonNull
  public final TextInputEditText etManufacturer;

  /**
   * Kept apart from etManufacturerOther, so callers can change this layout's state, such as
   * visibility or error text, without going through the edit text.
   */
  @NonNull
  public final TextInputLayout tilManufacturerOther;

  @NonNull
  public final TextInputEditText etManufacturerOther;

  @NonNull
  public final TextInputEditText etModel;

  @NonNull
  public final TextInputLayout tilModelOther;

  @NonNull
  public final TextInputEditText etModelOther;

  @NonNull
  public final LinearLayout llRegistrationNumber;

  @NonNull
  public final TextInputEditText etRegistrationNumber;

  @NonNull
  public final LinearLayout llSerialNumber;

  /**
   * Bound as an AppCompatSpinner; bind only finds it, so its adapter and selection handling must
   * be set by the caller.
   */
  @NonNull
  public final AppCompatSpinner spinnerHasSerialNumber;

  @NonNull
  public final TextInputLayout tilSerialNumber;

  @NonNull
  public final TextInputEditText etSerialNumber;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Seventeen parameters, most of them TextInputEditText, must stay in the same order as the call
   * in bind; a swapped pair compiles and binds the wrong fields.
   */
  private FragmentDeviceDetailsBinding(@NonNull ScrollView rootView, @NonNull TextInputEditText etCategory, @NonNull TextInputEditText etSubcategory, @NonNull TextInputEditText etBrand, @NonNull TextInputEditText etManufacturer, @NonNull TextInputLayout tilManufacturerOther, @NonNull TextInputEditText etManufacturerOther, @NonNull TextInputEditText etModel, @NonNull TextInputLayout tilModelOther, @NonNull TextInputEditText etModelOther, @NonNull LinearLayout llRegistrationNumber, @NonNull TextInputEditText etRegistrationNumber, @NonNull LinearLayout llSerialNumber, @NonNull AppCompatSpinner spinnerHasSerialNumber, @NonNull TextInputLayout tilSerialNumber, @NonNull TextInputEditText etSerialNumber, @NonNull MaterialButton btnSubmit) {
    this.rootView = rootView;
    this.etCategory = etCategory;
    this.etSubcategory = etSubcategory;
    this.etBrand = etBrand;
    this.etManufacturer = etManufacturer;
    this.tilManufacturerOther = tilManufacturerOther;
    this.etManufacturerOther = etManufacturerOther;
    this.etModel = etModel;
    this.tilModelOther = tilModelOther;
    this.etModelOther = etModelOther;
    this.llRegistrationNumber = llRegistrationNumber;
    this.etRegistrationNumber = etRegistrationNumber;
    this.llSerialNumber = llSerialNumber;
    this.spinnerHasSerialNumber = spinnerHasSerialNumber;
    this.tilSerialNumber = tilSerialNumber;
    this.etSerialNumber = etSerialNumber;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so it returns the ScrollView root itself; the parent only lends
    // layout parameters, and attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so the break leaves id at the view that failed. For
    // example, if all views up to etModel exist but tilModelOther does not, the exception names
    // tilModelOther and no later id is checked.
    missingId: {
      id = R.id.etCategory;
      TextInputEditText etCategory = rootView.findViewById(id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.etSubcategory;
      TextInputEditText etSubcategory = rootView.findViewById(id);
      if (etSubcategory == null) {
        break missingId;
      }

      id = R.id.etBrand;
      TextInputEditText etBrand = rootView.findViewById(id);
      if (etBrand == null) {
        break missingId;
      }

      id = R.id.etManufacturer;
      TextInputEditText etManufacturer = rootView.findViewById(id);
      if (etManufacturer == null) {
        break missingId;
      }

      // TextInputLayout and TextInputEditText ids are looked up separately, so a layout that drops
      // either half of a pair fails here.
      id = R.id.tilManufacturerOther;
      TextInputLayout tilManufacturerOther = rootView.findViewById(id);
      if (tilManufacturerOther == null) {
        break missingId;
      }

      id = R.id.etManufacturerOther;
      TextInputEditText etManufacturerOther = rootView.findViewById(id);
      if (etManufacturerOther == null) {
        break missingId;
      }

      id = R.id.etModel;
      TextInputEditText etModel = rootView.findViewById(id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.tilModelOther;
      TextInputLayout tilModelOther = rootView.findViewById(id);
      if (tilModelOther == null) {
        break missingId;
      }

      id = R.id.etModelOther;
      TextInputEditText etModelOther = rootView.findViewById(id);
      if (etModelOther == null) {
        break missingId;
      }

      id = R.id.llRegistrationNumber;
      LinearLayout llRegistrationNumber = rootView.findViewById(id);
      if (llRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.etRegistrationNumber;
      TextInputEditText etRegistrationNumber = rootView.findViewById(id);
      if (etRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.llSerialNumber;
      LinearLayout llSerialNumber = rootView.findViewById(id);
      if (llSerialNumber == null) {
        break missingId;
      }

      id = R.id.spinnerHasSerialNumber;
      AppCompatSpinner spinnerHasSerialNumber = rootView.findViewById(id);
      if (spinnerHasSerialNumber == null) {
        break missingId;
      }

      id = R.id.tilSerialNumber;
      TextInputLayout tilSerialNumber = rootView.findViewById(id);
      if (tilSerialNumber == null) {
        break missingId;
      }

      id = R.id.etSerialNumber;
      TextInputEditText etSerialNumber = rootView.findViewById(id);
      if (etSerialNumber == null) {
        break missingId;
      }

      // btnSubmit is checked last, so it is named only if every other view was found.
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException when bind is given a root of another type.
      return new FragmentDeviceDetailsBinding((ScrollView) rootView, etCategory, etSubcategory, etBrand, etManufacturer, tilManufacturerOther, etManufacturerOther, etModel, tilModelOther, etModelOther, llRegistrationNumber, etRegistrationNumber, llSerialNumber, spinnerHasSerialNumber, tilSerialNumber, etSerialNumber, btnSubmit);
    }
    // Turns the failing id back into a name such as package:id/etSerialNumber for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
