package com.telvenor.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

/**
 * Binds the included toolbar_main layout, whose root view is itself the Toolbar; there is no
 * inflate method, so callers bind the included view. The screens read the toolbar and its title
 * under several names, so each name below holds the same view.
 */
public final class ToolbarMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private ToolbarMainBinding(@NonNull Toolbar rootView, @NonNull AppCompatTextView txtHeader) {
    this.rootView = rootView;
    this.toolbar = rootView;
    this.toolbarView = rootView;
    this.tvTitle = txtHeader;
    this.title = txtHeader;
    this.titleText = txtHeader;
    this.titleTv = txtHeader;
    this.toolbarTitle = txtHeader;
    this.tvToolbarTitle = txtHeader;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // The title keeps the id txt_header, which BaseActivity.setupToolbar also looks up.
    int id = R.id.txt_header;
    AppCompatTextView txtHeader = rootView.findViewById(id);
    if (txtHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToolbarMainBinding((Toolbar) rootView, txtHeader);
  }
}
