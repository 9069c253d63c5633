/*
 * Holds typed references for the fragment_school_child_details layout: a RoundedImageView, a
 * nested toolbar binding, a RecyclerView and seven AppCompatTextView fields. inflate builds the
 * tree and hands it to bind. bind resolves each of the ten ids in a fixed order and creates the
 * instance only when every one is found. The first missing id ends the walk and is named in a
 * NullPointerException.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

public final class SchoolChildDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from ivImage, the same id that PhotoItemOnlyBinding uses in its own layout.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * title1 to title3 each pair with a matching ...Value field, bound from tvTitleN and
   * tvTitleNValue, giving three label and value rows.
   */
  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title1Value;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView title2Value;

  @NonNull
  public final AppCompatTextView title3;

  @NonNull
  public final AppCompatTextView title3Value;

  /**
   * Private; bind supplies ten non-null views plus the root. The parameter order must match the
   * call in bind.
   */
  private SchoolChildDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView image, @NonNull ToolbarMainBinding toolbar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView title1, @NonNull AppCompatTextView title1Value,
      @NonNull AppCompatTextView title2, @NonNull AppCompatTextView title2Value,
      @NonNull AppCompatTextView title3, @NonNull AppCompatTextView title3Value) {
    this.rootView = rootView;
    this.image = image;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.title = title;
    this.title1 = title1;
    this.title1Value = title1Value;
    this.title2 = title2;
    this.title2Value = title2Value;
    this.title3 = title3;
    this.title3Value = title3Value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot set to false so the layout root is returned, then adds it to parent
   * only when asked. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static SchoolChildDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_child_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in this order: ivImage, llToolbarMain, recyclerView, tvTitle, then each title
   * and value pair. Example: if recyclerView and tvTitle3 are both missing, the exception names
   * recyclerView, because the walk stops there.
   */
  @NonNull
  public static SchoolChildDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // Wrapping the toolbar happens mid-walk, so any exception from ToolbarMainBinding.bind
      // propagates before the recycler and text views are checked.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvTitle1;
      AppCompatTextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }
      id = R.id.tvTitle1Value;
      AppCompatTextView tvTitle1Value = rootView.findViewById(id);
      if (tvTitle1Value == null) {
        break missingId;
      }
      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }
      id = R.id.tvTitle2Value;
      AppCompatTextView tvTitle2Value = rootView.findViewById(id);
      if (tvTitle2Value == null) {
        break missingId;
      }
      id = R.id.tvTitle3;
      AppCompatTextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }
      id = R.id.tvTitle3Value;
      AppCompatTextView tvTitle3Value = rootView.findViewById(id);
      if (tvTitle3Value == null) {
        break missingId;
      }
      // Reached only after all ten lookups succeed. The root is cast to ConstraintLayout, and any
      // other type throws ClassCastException.
      return new SchoolChildDetailsBinding((ConstraintLayout) rootView, ivImage, binding_toolbar,
          recyclerView, tvTitle, tvTitle1, tvTitle1Value, tvTitle2, tvTitle2Value, tvTitle3,
          tvTitle3Value);
    }
    // Only reached via a break with id holding the missing view's id, which is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
