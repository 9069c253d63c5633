/*
 * Binds the current-location screen layout: its included toolbar plus the latitude and longitude
 * text views. inflate creates the layout and hands its root to bind, which resolves the toolbar
 * first, then the two text views, and throws naming the first id it cannot find. The root is cast
 * to ConstraintLayout when the binding is built.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

public final class FragmentCurrentLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final AppCompatTextView tvLatitude;

  @NonNull
  public final AppCompatTextView tvLongitude;

  private FragmentCurrentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarMainBinding llToolbarMain, @NonNull AppCompatTextView tvLatitude,
      @NonNull AppCompatTextView tvLongitude) {
    this.rootView = rootView;
    this.llToolbarMain = llToolbarMain;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachment, if asked for, happens by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_current_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentLocationBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the error below can name it.
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // Binding the included toolbar here means its own missing children surface before the text
      // views are checked.
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.tvLatitude;
      AppCompatTextView tvLatitude = rootView.findViewById(id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      AppCompatTextView tvLongitude = rootView.findViewById(id);
      if (tvLongitude == null) {
        break missingId;
      }

      // Built only after all three lookups succeed.
      return new FragmentCurrentLocationBinding((ConstraintLayout) rootView, binding_llToolbarMain,
          tvLatitude, tvLongitude);
    }
    // Looks up the name of the missing id and throws NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
