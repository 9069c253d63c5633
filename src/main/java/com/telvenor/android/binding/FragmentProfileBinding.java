/*
 * Binds the profile screen layout, whose root is a NestedScrollView, to eight typed child views:
 * the profile card and image, edit icon, list, three text views and a back view. inflate creates
 * the layout and calls bind, which checks each id in a fixed order and constructs the binding only
 * if none is missing. On the first missing id, bind throws a NullPointerException whose message
 * holds that id's resource name. Every field is final and assigned once in the private
 * constructor, so a binding object never holds a null view.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to this type, so a layout with another
   * root type cannot be bound.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardViewProfile;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivProfileEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAccountId;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBack;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardViewProfile, @NonNull RoundedImageView ivProfile,
      @NonNull AppCompatImageView ivProfileEdit, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvAccountId, @NonNull AppCompatTextView tvMobile,
      @NonNull AppCompatTextView tvName, @NonNull View viewBack) {
    this.rootView = rootView;
    this.cardViewProfile = cardViewProfile;
    this.ivProfile = ivProfile;
    this.ivProfileEdit = ivProfileEdit;
    this.recyclerView = recyclerView;
    this.tvAccountId = tvAccountId;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; when attachToParent is true, the
    // root is added to parent afterwards, which needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the throw after the block reports the exact view that
    // failed.
    int id;
    missingId: {
      id = R.id.cardViewProfile;
      CardView cardViewProfile = rootView.findViewById(id);
      if (cardViewProfile == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      RoundedImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivProfileEdit;
      AppCompatImageView ivProfileEdit = rootView.findViewById(id);
      if (ivProfileEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAccountId;
      AppCompatTextView tvAccountId = rootView.findViewById(id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      AppCompatTextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewBack;
      // Last of the eight lookups; reaching the return below means all of them found a view.
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only here, after all child lookups have passed.
      return new FragmentProfileBinding((NestedScrollView) rootView, cardViewProfile, ivProfile,
          ivProfileEdit, recyclerView, tvAccountId, tvMobile, tvName, viewBack);
    }
    // For example, if tvMobile were absent, id would still hold its value and the message would
    // end with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
