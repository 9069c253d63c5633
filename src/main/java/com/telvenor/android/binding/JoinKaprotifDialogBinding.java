/*
 * Binds the join dialog's layout to typed fields for its join button, subject input and close
 * icon. inflate creates the view tree and defers to bind. bind checks the three children in order
 * and fails on the first missing one, so callers get either a full binding or an exception.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telvenor.gopaymepublic.R;

public final class JoinKaprotifDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton joinButton;

  @NonNull
  public final AppCompatEditText subjectInput;

  @NonNull
  public final AppCompatImageView closeImage;

  private JoinKaprotifDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton joinButton, @NonNull AppCompatEditText subjectInput,
      @NonNull AppCompatImageView closeImage) {
    this.rootView = rootView;
    this.joinButton = joinButton;
    this.subjectInput = subjectInput;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinKaprotifDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand means attachToParent decides attachment, while
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_join_kaprotif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinKaprotifDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break it names the first absent
    // child. With btnJoin present and edtSubject missing, the thrown message names edtSubject.
    missingId: {
      id = R.id.btnJoin;
      MaterialButton joinButton = rootView.findViewById(id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.edtSubject;
      AppCompatEditText subjectInput = rootView.findViewById(id);
      if (subjectInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, matching getRoot's return type.
      return new JoinKaprotifDialogBinding((ConstraintLayout) rootView, joinButton, subjectInput,
          closeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
