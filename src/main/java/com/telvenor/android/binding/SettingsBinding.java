/*
 * Binds the settings layout's four child views, a version row, a list and two text views, into a
 * holder of final, non-null references. inflate creates the tree detached, attaches it to the
 * parent only on request, and always passes the root to bind. bind finds each view by id in a
 * fixed order and either builds the holder or throws with the resource name of the first absent
 * id.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llVersion;

  /**
   * Bound with no adapter or layout manager; the caller supplies both before the list can show any
   * settings.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvContactUs;

  /**
   * Only bind reaches this constructor, and only after all four lookups have returned a view.
   */
  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llVersion,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvAppVersion,
      @NonNull AppCompatTextView tvContactUs) {
    this.rootView = rootView;
    this.llVersion = llVersion;
    this.recyclerView = recyclerView;
    this.tvAppVersion = tvAppVersion;
    this.tvContactUs = tvContactUs;
  }

  /**
   * Hands back the root that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than the parent, which bind
    // needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A non-null parent is required here, because addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.llVersion;
      LinearLayout llVersion = rootView.findViewById(id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: if llVersion and recyclerView resolve but this text is absent, id equals
      // R.id.tvAppVersion, tvContactUs is never looked up, and the message names tvAppVersion.
      id = R.id.tvAppVersion;
      AppCompatTextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      AppCompatTextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SettingsBinding((ConstraintLayout) rootView, llVersion, recyclerView, tvAppVersion,
          tvContactUs);
    }
    // The failing id becomes its package:type/entry name, so the thrown message shows exactly
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
