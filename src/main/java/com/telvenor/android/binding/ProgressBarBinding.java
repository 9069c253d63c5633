/*
 * Wraps an already inflated tree that has a ConstraintLayout root and a ProgressBar under the id
 * progress. There is no inflate method, so bind is the only way to create an instance.
 */
package com.telvenor.android.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  private ProgressBarBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    // A missing progress view throws at once, with the id expanded to its full resource name.
    int id = R.id.progress;
    ProgressBar progress = rootView.findViewById(id);
    if (progress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ProgressBarBinding((ConstraintLayout) rootView, progress);
  }
}
