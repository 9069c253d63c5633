/*
 * Wraps the view tree of R.layout.fragment_faq_detail in an object with final, typed references to
 * its cards, two containers, two lists, three text views and a nested toolbar binding. inflate
 * creates the tree and delegates to bind, and bind can also wrap a tree that already exists. bind
 * makes thirteen lookups in a fixed order and stops at the first view that is absent, reporting it
 * by resource name. Every field is set once in the private constructor and points into the tree
 * returned by getRoot.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvenor.gopaymepublic.R;

public final class FaqDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cardAnswer;

  @NonNull
  public final CardView cardFiles;

  @NonNull
  public final CardView cardGallery;

  @NonNull
  public final CardView cardQuestion;

  @NonNull
  public final CardView cardTitle;

  @NonNull
  public final LinearLayout llFiles;

  @NonNull
  public final LinearLayout llGallery;

  /**
   * Nested binding over the included toolbar; the id it is found under is R.id.llToolbarMain, not
   * a name matching this field.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * recyclerViewDocument and recyclerViewImages are separate views under separate ids. Neither
   * gets an adapter or layout manager in this class.
   */
  @NonNull
  public final RecyclerView recyclerViewDocument;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so only bind creates instances, and only once all thirteen lookups have returned
   * non-null views.
   */
  private FaqDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardAnswer,
      @NonNull CardView cardFiles, @NonNull CardView cardGallery, @NonNull CardView cardQuestion,
      @NonNull CardView cardTitle, @NonNull LinearLayout llFiles, @NonNull LinearLayout llGallery,
      @NonNull ToolbarMainBinding toolbarMain, @NonNull RecyclerView recyclerViewDocument,
      @NonNull RecyclerView recyclerViewImages, @NonNull AppCompatTextView tvAnswer,
      @NonNull AppCompatTextView tvQuestion, @NonNull AppCompatTextView tvTitle) {
    this.root = rootView;
    this.cardAnswer = cardAnswer;
    this.cardFiles = cardFiles;
    this.cardGallery = cardGallery;
    this.cardQuestion = cardQuestion;
    this.cardTitle = cardTitle;
    this.llFiles = llFiles;
    this.llGallery = llGallery;
    this.toolbarMain = toolbarMain;
    this.recyclerViewDocument = recyclerViewDocument;
    this.recyclerViewImages = recyclerViewImages;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to resolve layout params, since attachToRoot is false. The
    // manual addView afterwards runs just when attachToParent is true, and it needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_faq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view. A view found under the right id but
   * of another class throws ClassCastException at its typed assignment.
   */
  @NonNull
  public static FaqDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, reported below.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id on the failing view. If all five
      // cards are present but llFiles is not, id ends as R.id.llFiles and the message names it.
      id = R.id.cardAnswer;
      CardView cardAnswer = rootView.findViewById(id);
      if (cardAnswer == null) {
        break missingId;
      }

      id = R.id.cardFiles;
      CardView cardFiles = rootView.findViewById(id);
      if (cardFiles == null) {
        break missingId;
      }

      id = R.id.cardGallery;
      CardView cardGallery = rootView.findViewById(id);
      if (cardGallery == null) {
        break missingId;
      }

      id = R.id.cardQuestion;
      CardView cardQuestion = rootView.findViewById(id);
      if (cardQuestion == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      CardView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.llFiles;
      LinearLayout llFiles = rootView.findViewById(id);
      if (llFiles == null) {
        break missingId;
      }

      id = R.id.llGallery;
      LinearLayout llGallery = rootView.findViewById(id);
      if (llGallery == null) {
        break missingId;
      }

      // Taken as a plain View and wrapped by the toolbar's own binding; its children get their
      // types there.
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.recyclerViewDocument;
      RecyclerView recyclerViewDocument = rootView.findViewById(id);
      if (recyclerViewDocument == null) {
        break missingId;
      }

      id = R.id.recyclerViewImages;
      RecyclerView recyclerViewImages = rootView.findViewById(id);
      if (recyclerViewImages == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      AppCompatTextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the tree's root is not a ConstraintLayout.
      return new FaqDetailBinding((ConstraintLayout) rootView, cardAnswer, cardFiles, cardGallery,
          cardQuestion, cardTitle, llFiles, llGallery, toolbarMain, recyclerViewDocument,
          recyclerViewImages, tvAnswer, tvQuestion, tvTitle);
    }
    // Turns the numeric id left by the break into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
