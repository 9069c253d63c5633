/*
 * Binds the children of the fragment_membershipcard_image layout to typed final fields: a
 * ConstraintLayout root with download and share buttons, a LinearLayout, a PhotoView and a
 * toolbar. inflate builds the tree and passes its root to bind. bind resolves the five required
 * ids in the order btnDownload, btnShare, imageView, llButtons, llToolbarMain. The first id not
 * found stops the lookups and is reported by name in a NullPointerException, so a returned binding
 * has every field set.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.telvenor.gopaymepublic.R;

public final class MembershipCardImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * Holds the view found by id imageView, cast to PhotoView. The layout must declare that id on a
   * PhotoView, or bind fails with a ClassCastException.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ToolbarMainBinding toolbarMain;

  private MembershipCardImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDownload, @NonNull MaterialButton btnShare,
      @NonNull PhotoView photoView, @NonNull LinearLayout llButtons,
      @NonNull ToolbarMainBinding toolbarMain) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.photoView = photoView;
    this.llButtons = llButtons;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root that bind casts. addView on parent
    // follows only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_membershipcard_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipCardImageBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.btnDownload;
      MaterialButton btnDownload = (MaterialButton) rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = (MaterialButton) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imageView;
      PhotoView photoView = (PhotoView) rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = (LinearLayout) rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      // The root itself must be a ConstraintLayout, since it is cast here for the rootView field
      // that getRoot returns.
      return new MembershipCardImageBinding((ConstraintLayout) rootView, btnDownload, btnShare,
          photoView, llButtons, toolbarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
