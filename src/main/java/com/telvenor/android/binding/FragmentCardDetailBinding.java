/*
 * Maps fragment_card_detail onto final fields through inflate, then bind, then the private
 * constructor, with getRoot returning the LinearLayout root. bind checks eight ids in field order,
 * builds a ToolbarMainBinding for the included toolbar and throws a NullPointerException naming
 * the first id it cannot find. No listeners or data are set here; the binding only holds
 * references.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

/**
 * Holds the views of fragment_card_detail: the card's picture and lines, and the list of its
 * actions. bind throws when a view is missing.
 */
public final class FragmentCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the view with id llToolbarMain, so the field name and the layout id differ; keep
   * llToolbarMain in the layout when editing it.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final AppCompatTextView tvDatetime;

  @NonNull
  public final AppCompatTextView tvQrCode;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final RecyclerView rvMenuItems;

  /**
   * Several parameters share the type AppCompatTextView, so their order must stay matched to the
   * call in bind; a swap compiles but binds the wrong view.
   */
  private FragmentCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarMainBinding toolbarMain, @NonNull RoundedImageView ivImage,
      @NonNull AppCompatTextView tvDatetime, @NonNull AppCompatTextView tvQrCode,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvBalance, @NonNull RecyclerView rvMenuItems) {
    this.rootView = rootView;
    this.toolbarMain = toolbarMain;
    this.ivImage = ivImage;
    this.tvDatetime = tvDatetime;
    this.tvQrCode = tvQrCode;
    this.tvName = tvName;
    this.tvCode = tvCode;
    this.tvBalance = tvBalance;
    this.rvMenuItems = rvMenuItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back, with the parent only lending
    // layout parameters; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so the throw below can name it; a layout lacking
      // llToolbarMain fails with that name even though the field is called toolbarMain.
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.ivImage;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDatetime;
      AppCompatTextView tvDatetime = rootView.findViewById(id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tvQrCode;
      AppCompatTextView tvQrCode = rootView.findViewById(id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvCode;
      AppCompatTextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      AppCompatTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.rvMenuItems;
      RecyclerView rvMenuItems = rootView.findViewById(id);
      if (rvMenuItems == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root has another type, even
      // when every child view was found.
      return new FragmentCardDetailBinding((LinearLayout) rootView, toolbarMain, ivImage,
          tvDatetime, tvQrCode, tvName, tvCode, tvBalance, rvMenuItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
