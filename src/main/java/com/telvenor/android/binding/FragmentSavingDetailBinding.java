/*
 * Wraps the fragment_saving_detail layout: a rounded image, three linear layouts, eight text views
 * and an included toolbar. inflate builds the tree and passes it to bind, which checks all
 * thirteen children in a fixed order. The private constructor runs only after every lookup
 * succeeds, so each public field is non-null and set once.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.gopaymepublic.R;

/**
 * Holds the views of fragment_saving_detail, each looked up once in bind; a missing view makes bind throw with
 * its resource name.
 */
public final class FragmentSavingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final LinearLayout llComingSoon;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llSettings;

  /**
   * A ToolbarMainBinding built from the included toolbar's root, rather than the raw view.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvCreateDate;

  @NonNull
  public final AppCompatTextView tvFrequency;

  @NonNull
  public final AppCompatTextView tvOrganisationId;

  @NonNull
  public final AppCompatTextView tvOrganisationName;

  @NonNull
  public final AppCompatTextView tvSavingsRef;

  @NonNull
  public final AppCompatTextView tvStartDate;

  /**
   * Reachable only from bind; because many arguments share the AppCompatTextView type, a reordered
   * parameter list would compile but bind the wrong views.
   */
  private FragmentSavingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivProfile,
      @NonNull LinearLayout llComingSoon,
      @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llSettings,
      @NonNull ToolbarMainBinding toolbarMain,
      @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvCreateDate,
      @NonNull AppCompatTextView tvFrequency,
      @NonNull AppCompatTextView tvOrganisationId,
      @NonNull AppCompatTextView tvOrganisationName,
      @NonNull AppCompatTextView tvSavingsRef,
      @NonNull AppCompatTextView tvStartDate) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.llComingSoon = llComingSoon;
    this.llHistory = llHistory;
    this.llSettings = llSettings;
    this.toolbarMain = toolbarMain;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvCreateDate = tvCreateDate;
    this.tvFrequency = tvFrequency;
    this.tvOrganisationId = tvOrganisationId;
    this.tvOrganisationName = tvOrganisationName;
    this.tvSavingsRef = tvSavingsRef;
    this.tvStartDate = tvStartDate;
  }

  /**
   * Narrows getRoot to ConstraintLayout so callers get the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_saving_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null breaks straight out; if llHistory is
    // absent, id is R.id.llHistory at the break, and llSettings and every later view are never
    // looked up.
    missingId: {
      id = R.id.ivProfile;
      RoundedImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llComingSoon;
      LinearLayout llComingSoon = rootView.findViewById(id);
      if (llComingSoon == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = rootView.findViewById(id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      // Kept as a plain View, then wrapped immediately; any exception from ToolbarMainBinding.bind
      // surfaces before tvAmount and the later views are checked.
      View toolbarMain = rootView.findViewById(id);
      if (toolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarMain = ToolbarMainBinding.bind(toolbarMain);

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      AppCompatTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      AppCompatTextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      AppCompatTextView tvFrequency = rootView.findViewById(id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvOrganisationId;
      AppCompatTextView tvOrganisationId = rootView.findViewById(id);
      if (tvOrganisationId == null) {
        break missingId;
      }

      id = R.id.tvOrganisationName;
      AppCompatTextView tvOrganisationName = rootView.findViewById(id);
      if (tvOrganisationName == null) {
        break missingId;
      }

      id = R.id.tvSavingsRef;
      AppCompatTextView tvSavingsRef = rootView.findViewById(id);
      if (tvSavingsRef == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, even
      // after all lookups have passed.
      return new FragmentSavingDetailBinding((ConstraintLayout) rootView, ivProfile, llComingSoon, llHistory, llSettings, binding_toolbarMain, tvAmount, tvBalance, tvCreateDate, tvFrequency, tvOrganisationId, tvOrganisationName, tvSavingsRef, tvStartDate);
    }
    // getResourceName gives package:type/entry, so a missing tvStartDate yields 'Missing required
    // view with ID: <package>:id/tvStartDate'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
