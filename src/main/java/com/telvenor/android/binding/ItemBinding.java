/*
 * Wraps the layout named item: an image view, a rounded image view and fourteen text views under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which looks up all sixteen
 * children in a fixed order. The binding is constructed only when every lookup succeeds, so each
 * public field is non-null and never reassigned.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

/**
 * Holds the views of item, each looked up once in bind; a missing view makes bind throw with
 * its resource name.
 */
public final class ItemBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it without a further
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final AppCompatTextView tvCard;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLine1;

  @NonNull
  public final AppCompatTextView tvLine2;

  @NonNull
  public final AppCompatTextView tvLine3;

  @NonNull
  public final AppCompatTextView tvLine4;

  @NonNull
  public final AppCompatTextView tvMerchant;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvSharedName;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle4;

  /**
   * Private so only bind creates instances; most arguments are AppCompatTextView, so a reordered
   * parameter list would compile yet wire views to the wrong fields.
   */
  private ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete,
      @NonNull RoundedImageView ivImage,
      @NonNull AppCompatTextView tvCard,
      @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvLine1,
      @NonNull AppCompatTextView tvLine2,
      @NonNull AppCompatTextView tvLine3,
      @NonNull AppCompatTextView tvLine4,
      @NonNull AppCompatTextView tvMerchant,
      @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvSharedName,
      @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitle4) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.tvCard = tvCard;
    this.tvCode = tvCode;
    this.tvDate = tvDate;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvLine4 = tvLine4;
    this.tvMerchant = tvMerchant;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSharedName = tvSharedName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before findViewById, and the first null breaks to the error below; if
    // ivImage is missing, id is R.id.ivImage at the break, and tvCard onward are never searched.
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCard;
      AppCompatTextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvCode;
      AppCompatTextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Each of the four line views is checked separately; a layout lacking any one of them fails
      // bind.
      id = R.id.tvLine1;
      AppCompatTextView tvLine1 = rootView.findViewById(id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      AppCompatTextView tvLine2 = rootView.findViewById(id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tvLine3;
      AppCompatTextView tvLine3 = rootView.findViewById(id);
      if (tvLine3 == null) {
        break missingId;
      }

      id = R.id.tvLine4;
      AppCompatTextView tvLine4 = rootView.findViewById(id);
      if (tvLine4 == null) {
        break missingId;
      }

      id = R.id.tvMerchant;
      AppCompatTextView tvMerchant = rootView.findViewById(id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSharedName;
      AppCompatTextView tvSharedName = rootView.findViewById(id);
      if (tvSharedName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked last, after fifteen earlier searches from the root; each findViewById walks the
      // subtree again.
      id = R.id.tvTitle4;
      AppCompatTextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemBinding((ConstraintLayout) rootView, ivDelete, ivImage, tvCard, tvCode, tvDate, tvLine1, tvLine2, tvLine3, tvLine4, tvMerchant, tvName, tvPhone, tvSharedName, tvSubtitle, tvTitle, tvTitle4);
    }
    // getResourceName yields package:type/entry, so a missing tvTitle4 gives 'Missing required
    // view with ID: <package>:id/tvTitle4'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
