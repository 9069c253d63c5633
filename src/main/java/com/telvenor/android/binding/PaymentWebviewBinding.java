/*
 * Binds the payment WebView screen. The WebView is exposed directly, and two included layouts,
 * llProgress and llToolbarMain, are exposed as nested bindings. inflate builds
 * R.layout.activity_payment_webview and hands the root to bind, which checks three ids in order.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

public final class PaymentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBarBinding llProgress;

  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final WebView webView;

  private PaymentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBarBinding llProgress, @NonNull ToolbarMainBinding llToolbarMain,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.llProgress = llProgress;
    this.llToolbarMain = llToolbarMain;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent then adds the view, so that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llProgress;
      View llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }
      // This nested binding is built before the later lookups run; if webView then proves missing,
      // it is dropped and the exception below is thrown instead.
      ProgressBarBinding binding_llProgress = ProgressBarBinding.bind(llProgress);

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Succeeds only if the root is a ConstraintLayout; any other root class makes this cast
      // throw a ClassCastException.
      return new PaymentWebviewBinding((ConstraintLayout) rootView, binding_llProgress,
          binding_llToolbarMain, webView);
    }
    // Names the id whose lookup failed, such as the full resource name of webView when only the
    // WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
