/*
 * Gives typed access to the merchant info layout: a store name text view, a header container,
 * seven AppCompatImageViews, four RecyclerViews, a ViewPager and a SpringDotsIndicator. inflate
 * creates the tree from R.layout.fragment_merchant_info and passes the root to bind. bind resolves
 * fifteen ids in a fixed order and builds the binding only when every one is found; any missing id
 * aborts with a NullPointerException that carries the resource name. There is no single-argument
 * inflate overload, so callers always choose a parent and whether to attach.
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
import androidx.viewpager.widget.ViewPager;

import com.telvenor.gopaymepublic.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class MerchantInfoBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as ConstraintLayout, which narrows the View
   * return type declared by the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivInstagram;

  @NonNull
  public final AppCompatImageView ivTelegram;

  @NonNull
  public final AppCompatImageView ivTwitter;

  @NonNull
  public final AppCompatImageView ivWebsite;

  @NonNull
  public final AppCompatImageView ivWhatsApp;

  @NonNull
  public final AppCompatImageView ivYouTube;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final AppCompatTextView tvStoreName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already found every argument. Several
   * parameters share a type, seven image views and four RecyclerViews, so swapping two in the call
   * from bind would still compile but wire the wrong views.
   */
  private MerchantInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpringDotsIndicator dotsIndicator, @NonNull AppCompatImageView ivFacebook,
      @NonNull AppCompatImageView ivInstagram, @NonNull AppCompatImageView ivTelegram,
      @NonNull AppCompatImageView ivTwitter, @NonNull AppCompatImageView ivWebsite,
      @NonNull AppCompatImageView ivWhatsApp, @NonNull AppCompatImageView ivYouTube,
      @NonNull ConstraintLayout llHeader, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3,
      @NonNull RecyclerView recyclerView4, @NonNull AppCompatTextView tvStoreName,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivTelegram = ivTelegram;
    this.ivTwitter = ivTwitter;
    this.ivWebsite = ivWebsite;
    this.ivWhatsApp = ivWhatsApp;
    this.ivYouTube = ivYouTube;
    this.llHeader = llHeader;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.tvStoreName = tvStoreName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attach set to false, the inflater uses the parent only to build the
    // root's layout params; the add below is the single place the view gets attached, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_merchant_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block and falls through to the throw; the block can't finish normally
    // because it ends in a return.
    missingId: {
      // Lookups run in this order and the first failure ends the block, so if both dotsIndicator
      // and viewPager are absent, only dotsIndicator is named in the error.
      id = R.id.dotsIndicator;
      SpringDotsIndicator dotsIndicator = rootView.findViewById(id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      AppCompatImageView ivFacebook = rootView.findViewById(id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      AppCompatImageView ivInstagram = rootView.findViewById(id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivTelegram;
      AppCompatImageView ivTelegram = rootView.findViewById(id);
      if (ivTelegram == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      AppCompatImageView ivTwitter = rootView.findViewById(id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivWebsite;
      AppCompatImageView ivWebsite = rootView.findViewById(id);
      if (ivWebsite == null) {
        break missingId;
      }

      id = R.id.ivWhatsApp;
      AppCompatImageView ivWhatsApp = rootView.findViewById(id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      id = R.id.ivYouTube;
      AppCompatImageView ivYouTube = rootView.findViewById(id);
      if (ivYouTube == null) {
        break missingId;
      }

      id = R.id.llHeader;
      // findViewById is generic, so the cast to ConstraintLayout happens at this assignment; a
      // view of another class carrying this id fails here with a ClassCastException, not with the
      // missing-id error.
      ConstraintLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.recyclerView4;
      RecyclerView recyclerView4 = rootView.findViewById(id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      AppCompatTextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; otherwise this cast throws a
      // ClassCastException, even though all fifteen lookups succeeded.
      return new MerchantInfoBinding((ConstraintLayout) rootView, dotsIndicator, ivFacebook,
          ivInstagram, ivTelegram, ivTwitter, ivWebsite, ivWhatsApp, ivYouTube, llHeader,
          recyclerView1, recyclerView2, recyclerView3, recyclerView4, tvStoreName, viewPager);
    }
    // id still holds the failed lookup's id, so a missing recyclerView3 produces a message ending
    // in its qualified id/recyclerView3 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
