/*
 * Binds the views of the fragment_school_details layout: download and refresh icons, a rounded
 * image, a list, four title text views and two included layouts. inflate builds the tree and
 * passes its root to bind. bind checks ten ids in order and throws NullPointerException naming the
 * first one absent. For the two included layouts it stores the nested bindings from
 * NoDataFoundBinding.bind and ToolbarMainBinding.bind in place of the raw views. All fields are
 * final once the private constructor has run.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

public final class SchoolDetailsBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; bind must receive a ConstraintLayout for this field to be set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final AppCompatImageView ivRefresh;

  /**
   * Holds the nested binding for the included no-data layout, not the View that was found under
   * this id.
   */
  @NonNull
  public final NoDataFoundBinding llNoDataFound;

  /**
   * Holds the nested binding for the included toolbar layout, built the same way.
   */
  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvTitle3;

  @NonNull
  public final AppCompatTextView tvTitle4;

  /**
   * Private, so each instance comes from bind with every lookup already non-null.
   */
  private SchoolDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDownload, @NonNull RoundedImageView ivImage,
      @NonNull AppCompatImageView ivRefresh, @NonNull NoDataFoundBinding llNoDataFound,
      @NonNull ToolbarMainBinding llToolbarMain, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvTitle1, @NonNull AppCompatTextView tvTitle2,
      @NonNull AppCompatTextView tvTitle3, @NonNull AppCompatTextView tvTitle4) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivImage = ivImage;
    this.ivRefresh = ivRefresh;
    this.llNoDataFound = llNoDataFound;
    this.llToolbarMain = llToolbarMain;
    this.recyclerView = recyclerView;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params but no attaching, so inflate returns the fragment root for
    // bind rather than the parent.
    View root = inflater.inflate(R.layout.fragment_school_details, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: a break skips the remaining lookups and the return, leaving id on the first
    // missing view. For example, with ivDownload present and ivImage absent, id is R.id.ivImage
    // and ivRefresh onward are never searched.
    missingId: {
      id = R.id.ivDownload;
      AppCompatImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.llNoDataFound;
      View llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }
      // Runs only once the include is known to exist, so its absence is reported under
      // llNoDataFound's id. Any exception from the nested bind propagates unchanged.
      NoDataFoundBinding binding_llNoDataFound = NoDataFoundBinding.bind(llNoDataFound);

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // Same sequence for the toolbar: null check first, then the nested bind.
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      AppCompatTextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      AppCompatTextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      AppCompatTextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new SchoolDetailsBinding((ConstraintLayout) rootView, ivDownload, ivImage, ivRefresh,
          binding_llNoDataFound, binding_llToolbarMain, recyclerView, tvTitle1, tvTitle2, tvTitle3,
          tvTitle4);
    }
    // Gives the message the package:type/entry name of the failed id; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
