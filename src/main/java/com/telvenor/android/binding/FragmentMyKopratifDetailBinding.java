/*
 * Gives typed fields for the fragment_my_kopratif_detail layout: two cards, a profile image, six
 * text views and a nested toolbar binding under a ConstraintLayout root. inflate builds the layout
 * and forwards the root to bind. bind searches ten IDs in a fixed order and wraps the toolbar
 * container as it goes. It constructs the binding only after all of them are found. A missing view
 * ends the search with an exception naming that view's ID, and later IDs are never checked.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

public final class FragmentMyKopratifDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cvBankLodgement;

  @NonNull
  public final CardView cvQrCode;

  @NonNull
  public final RoundedImageView ivProfile;

  /**
   * This is a ToolbarMainBinding built over the view with the llToolbarMain ID, so toolbar views
   * are reached through it and not directly.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final AppCompatTextView tvAccountId;

  @NonNull
  public final AppCompatTextView tvCreateDate;

  @NonNull
  public final AppCompatTextView tvOrgId;

  @NonNull
  public final AppCompatTextView tvOrgName;

  @NonNull
  public final AppCompatTextView tvSavingRef;

  @NonNull
  public final AppCompatTextView tvStartDate;

  /**
   * The private constructor only stores references. bind has already checked every argument for
   * null, which backs the NonNull annotations on the fields.
   */
  private FragmentMyKopratifDetailBinding(@NonNull ConstraintLayout root,
      @NonNull CardView cvBankLodgement, @NonNull CardView cvQrCode,
      @NonNull RoundedImageView ivProfile, @NonNull ToolbarMainBinding toolbar,
      @NonNull AppCompatTextView tvAccountId, @NonNull AppCompatTextView tvCreateDate,
      @NonNull AppCompatTextView tvOrgId, @NonNull AppCompatTextView tvOrgName,
      @NonNull AppCompatTextView tvSavingRef, @NonNull AppCompatTextView tvStartDate) {
    this.root = root;
    this.cvBankLodgement = cvBankLodgement;
    this.cvQrCode = cvQrCode;
    this.ivProfile = ivProfile;
    this.toolbar = toolbar;
    this.tvAccountId = tvAccountId;
    this.tvCreateDate = tvCreateDate;
    this.tvOrgId = tvOrgId;
    this.tvOrgName = tvOrgName;
    this.tvSavingRef = tvSavingRef;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyKopratifDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields proper layout parameters without
    // attaching. The separate addView keeps attachment optional and happens at most once.
    View root = inflater.inflate(R.layout.fragment_my_kopratif_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with that flag set fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyKopratifDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in this order: cvBankLodgement, cvQrCode, ivProfile, llToolbarMain, then the six
    // text views. For example, with tvOrgId and tvStartDate both absent, the error names tvOrgId,
    // the seventh lookup, and tvStartDate is never searched.
    missingId: {
      id = R.id.cvBankLodgement;
      CardView cvBankLodgement = rootView.findViewById(id);
      if (cvBankLodgement == null) {
        break missingId;
      }

      id = R.id.cvQrCode;
      CardView cvQrCode = rootView.findViewById(id);
      if (cvQrCode == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      // The assignment casts to RoundedImageView. A plain image view carrying this ID would throw
      // ClassCastException instead of the missing-view exception.
      RoundedImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // Wrapping happens before the text views are checked, so a missing text view is only
      // reported when the toolbar container exists.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.tvAccountId;
      AppCompatTextView tvAccountId = rootView.findViewById(id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      AppCompatTextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvOrgId;
      AppCompatTextView tvOrgId = rootView.findViewById(id);
      if (tvOrgId == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      AppCompatTextView tvOrgName = rootView.findViewById(id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvSavingRef;
      AppCompatTextView tvSavingRef = rootView.findViewById(id);
      if (tvSavingRef == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only with all ten lookups non-null. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentMyKopratifDetailBinding((ConstraintLayout) rootView, cvBankLodgement,
          cvQrCode, ivProfile, binding_toolbar, tvAccountId, tvCreateDate, tvOrgId, tvOrgName,
          tvSavingRef, tvStartDate);
    }
    // After a break, id holds the failed lookup's ID, and getResourceName converts it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
