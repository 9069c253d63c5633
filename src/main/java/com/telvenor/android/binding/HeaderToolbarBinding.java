/*
 * Wraps a Toolbar-rooted view tree in an object with final, typed references to its image views,
 * header container and header text. Only bind is offered, with no inflate, so the tree must
 * already exist before binding. The toolbar field is not looked up; it is the root itself. Six
 * children are found by id, and the first one absent ends binding with an exception.
 */
package com.telvenor.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

public final class HeaderToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar root;

  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout llHeaderContainer;

  /**
   * Same object as root: bind takes it from rootView rather than from a lookup, so getRoot and
   * this field return the identical Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtHeader;

  private HeaderToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView imgHeader,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivQrCode,
      @NonNull AppCompatImageView ivRefresh, @NonNull AppCompatImageView ivSetting,
      @NonNull LinearLayout llHeaderContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView txtHeader) {
    this.root = rootView;
    this.imgHeader = imgHeader;
    this.ivEdit = ivEdit;
    this.ivQrCode = ivQrCode;
    this.ivRefresh = ivRefresh;
    this.ivSetting = ivSetting;
    this.llHeaderContainer = llHeaderContainer;
    this.toolbar = toolbar;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  /**
   * Throws NullPointerException naming the first absent child, or ClassCastException if rootView
   * is not a Toolbar or a child has an unexpected class.
   */
  @NonNull
  public static HeaderToolbarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, reported below.
    int id;
    missingId: {
      // The ids img_header and txt_header use underscores while the fields are camelCase;
      // findViewById matches the id, not the field name. If img_header is present but ivEdit is
      // not, id is left at R.id.ivEdit for the message.
      id = R.id.img_header;
      AppCompatImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llHeaderContainer;
      LinearLayout llHeaderContainer = rootView.findViewById(id);
      if (llHeaderContainer == null) {
        break missingId;
      }

      // This is not a lookup, so it never takes the missing-view path. A rootView that is not a
      // Toolbar throws ClassCastException here, before txt_header is checked.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.txt_header;
      AppCompatTextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      return new HeaderToolbarBinding((Toolbar) rootView, imgHeader, ivEdit, ivQrCode, ivRefresh,
          ivSetting, llHeaderContainer, toolbar, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
