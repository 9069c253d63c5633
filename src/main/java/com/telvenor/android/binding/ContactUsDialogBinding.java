/*
 * Binds the contact dialog's view tree to typed fields for its send button, subject and body edit
 * texts, and close icon. inflate creates the tree and passes it to bind, which finds the four
 * children in order. bind builds the instance only when all four exist; otherwise it throws a
 * NullPointerException naming the first id that failed.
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

/** A view binding class for the layout file {@code dialog_contact_us.xml}. */
public final class ContactUsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final AppCompatEditText body;

  @NonNull
  public final AppCompatEditText subject;

  @NonNull
  public final AppCompatImageView close;

  private ContactUsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton send,
      @NonNull AppCompatEditText body, @NonNull AppCompatEditText subject,
      @NonNull AppCompatImageView close) {
    this.rootView = rootView;
    this.send = send;
    this.body = body;
    this.subject = subject;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, so the binding always wraps that
    // root and any attaching is done separately. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.btnSend;
      MaterialButton send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.edtBody;
      AppCompatEditText body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.edtSubject;
      AppCompatEditText subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ContactUsDialogBinding((ConstraintLayout) rootView, send, body, subject, close);
    }
    // For example, if btnSend and edtBody exist but edtSubject does not, id still holds
    // edtSubject's id here, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
