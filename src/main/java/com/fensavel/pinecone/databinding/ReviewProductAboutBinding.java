/*
 * Maps the review_product_about layout, rooted at a LinearLayout, to nine typed view fields. These
 * cover a rating bar with its texts, a review RecyclerView, a no-review message and a view-more
 * button. Inflation through either inflate overload ends in bind, and bind is the only place
 * instances are created. bind resolves each child id in turn and throws a NullPointerException
 * naming the first id it cannot find, so an instance always holds every field.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ReviewProductAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreReviewLayout;

  @NonNull
  public final TextView noReviewText;

  @NonNull
  public final RatingBar productReviewRating;

  @NonNull
  public final TextView productReviewRatingCount;

  @NonNull
  public final FrameLayout productReviewRatingLayout;

  @NonNull
  public final TextView productReviewRatingText;

  @NonNull
  public final RelativeLayout reviewLabelLayout;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are not set in this
   * class.
   */
  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final MaterialButton viewMoreReviewBtn;

  private ReviewProductAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moreReviewLayout, @NonNull TextView noReviewText,
      @NonNull RatingBar productReviewRating, @NonNull TextView productReviewRatingCount,
      @NonNull FrameLayout productReviewRatingLayout, @NonNull TextView productReviewRatingText,
      @NonNull RelativeLayout reviewLabelLayout, @NonNull RecyclerView reviewList,
      @NonNull MaterialButton viewMoreReviewBtn) {
    this.rootView = rootView;
    this.moreReviewLayout = moreReviewLayout;
    this.noReviewText = noReviewText;
    this.productReviewRating = productReviewRating;
    this.productReviewRatingCount = productReviewRatingCount;
    this.productReviewRatingLayout = productReviewRatingLayout;
    this.productReviewRatingText = productReviewRatingText;
    this.reviewLabelLayout = reviewLabelLayout;
    this.reviewList = reviewList;
    this.viewMoreReviewBtn = viewMoreReviewBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewProductAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewProductAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated LinearLayout rather than the parent, so bind
    // receives the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.review_product_about, parent, false);
    // A true flag with a null parent fails at addView, so the flag needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewProductAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup jumps past the return to the throw after this block, with id set to the id
    // that was being searched.
    missingId: {
      id = R.id.moreReviewLayout;
      LinearLayout moreReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreReviewLayout == null) {
        break missingId;
      }

      // The resource name is no_review_text while the field is noReviewText; renaming the id in
      // the layout means updating this reference.
      id = R.id.no_review_text;
      TextView noReviewText = ViewBindings.findChildViewById(rootView, id);
      if (noReviewText == null) {
        break missingId;
      }

      id = R.id.productReviewRating;
      RatingBar productReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (productReviewRating == null) {
        break missingId;
      }

      id = R.id.productReviewRatingCount;
      TextView productReviewRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (productReviewRatingCount == null) {
        break missingId;
      }

      id = R.id.productReviewRatingLayout;
      FrameLayout productReviewRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (productReviewRatingLayout == null) {
        break missingId;
      }

      id = R.id.productReviewRatingText;
      TextView productReviewRatingText = ViewBindings.findChildViewById(rootView, id);
      if (productReviewRatingText == null) {
        break missingId;
      }

      id = R.id.reviewLabelLayout;
      RelativeLayout reviewLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLabelLayout == null) {
        break missingId;
      }

      id = R.id.reviewList;
      // The lookup searches below rootView's children, so reviewList may sit inside a nested
      // layout rather than directly under the root.
      RecyclerView reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.viewMoreReviewBtn;
      MaterialButton viewMoreReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreReviewBtn == null) {
        break missingId;
      }

      // The LinearLayout cast holds only when the layout's root element is a LinearLayout;
      // otherwise this throws ClassCastException.
      return new ReviewProductAboutBinding((LinearLayout) rootView, moreReviewLayout, noReviewText,
          productReviewRating, productReviewRatingCount, productReviewRatingLayout,
          productReviewRatingText, reviewLabelLayout, reviewList, viewMoreReviewBtn);
    }
    // For instance, without viewMoreReviewBtn the message reads Missing required view with ID:
    // followed by a name ending in id/viewMoreReviewBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
