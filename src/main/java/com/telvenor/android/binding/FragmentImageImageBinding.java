/*
 * Wraps fragment_image_image, exposing a plain image view and a rounded one. inflate creates the
 * tree and delegates to bind, which resolves both views in order and builds the binding only when
 * both exist, so neither field is ever null.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

/**
 * Holds the views of fragment_image_image, each looked up once in bind; a missing view makes bind throw with
 * its resource name.
 */
public final class FragmentImageImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RoundedImageView imageViewRound;

  private FragmentImageImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView,
      @NonNull RoundedImageView imageViewRound) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewRound = imageViewRound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, addView adds the root,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_image_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageView then imageViewRound and stop at the first miss, so if neither exists
    // the error names imageView only.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewRound;
      RoundedImageView imageViewRound = rootView.findViewById(id);
      if (imageViewRound == null) {
        break missingId;
      }

      return new FragmentImageImageBinding((ConstraintLayout) rootView, imageView, imageViewRound);
    }
    // getResourceName turns the integer id into package:type/entry form, so the message reads like
    // 'Missing required view with ID: <package>:id/imageViewRound' rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
