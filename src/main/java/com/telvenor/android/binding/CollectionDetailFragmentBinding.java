/*
 * Wraps the detail screen's view tree in one object whose public final fields give typed access to
 * its two cards, profile image, nested toolbar binding and eight text views. inflate builds the
 * tree from the layout resource and hands it to bind. bind looks up every required child by id in
 * a fixed order and calls the private constructor only after all are found, so a returned instance
 * never holds a null field. A failed lookup ends bind with a NullPointerException that names the
 * first missing id.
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

/** A view binding class for the layout file {@code fragment_collection_detail.xml}. */
public final class CollectionDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView statement;

  @NonNull
  public final CardView trackingLog;

  @NonNull
  public final RoundedImageView profile;

  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final AppCompatTextView createDate;

  @NonNull
  public final AppCompatTextView frequency;

  @NonNull
  public final AppCompatTextView orgId;

  @NonNull
  public final AppCompatTextView orgName;

  @NonNull
  public final AppCompatTextView savingRef;

  @NonNull
  public final AppCompatTextView startDate;

  private CollectionDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView statement, @NonNull CardView trackingLog, @NonNull RoundedImageView profile,
      @NonNull ToolbarMainBinding toolbarMain, @NonNull AppCompatTextView amount,
      @NonNull AppCompatTextView balance, @NonNull AppCompatTextView createDate,
      @NonNull AppCompatTextView frequency, @NonNull AppCompatTextView orgId,
      @NonNull AppCompatTextView orgName, @NonNull AppCompatTextView savingRef,
      @NonNull AppCompatTextView startDate) {
    this.rootView = rootView;
    this.statement = statement;
    this.trackingLog = trackingLog;
    this.profile = profile;
    this.toolbarMain = toolbarMain;
    this.amount = amount;
    this.balance = balance;
    this.createDate = createDate;
    this.frequency = frequency;
    this.orgId = orgId;
    this.orgName = orgName;
    this.savingRef = savingRef;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false makes the
    // returned view the layout's own root rather than the parent; attaching is then done by hand
    // below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_collection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionDetailFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error code after it; reaching the return
    // inside means all twelve children were found.
    missingId: {
      id = R.id.cvStatement;
      CardView statement = rootView.findViewById(id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.cvTrackingPaymentLog;
      CardView trackingLog = rootView.findViewById(id);
      if (trackingLog == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      RoundedImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      // The toolbar is found as a plain View and wrapped by ToolbarMainBinding.bind, so its own
      // children are reached through the nested binding.
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.tvAmount;
      AppCompatTextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      AppCompatTextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      AppCompatTextView createDate = rootView.findViewById(id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      AppCompatTextView frequency = rootView.findViewById(id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.tvOrgId;
      AppCompatTextView orgId = rootView.findViewById(id);
      if (orgId == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      AppCompatTextView orgName = rootView.findViewById(id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.tvSavingRef;
      AppCompatTextView savingRef = rootView.findViewById(id);
      if (savingRef == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new CollectionDetailFragmentBinding((ConstraintLayout) rootView, statement, trackingLog,
          profile, toolbarMain, amount, balance, createDate, frequency, orgId, orgName, savingRef,
          startDate);
    }
    // Turns the numeric id into its resource name so the message is readable. A missing tvBalance,
    // for example, stops bind at that step, before tvCreateDate is checked, and its name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
