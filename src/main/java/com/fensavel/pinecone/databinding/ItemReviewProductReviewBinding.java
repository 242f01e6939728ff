/*
 * Binds the item_review_product_review layout to typed fields: a ConstraintLayout root with a
 * CircleImageView, an ExpandableLayout, an ImageButton, a GridView, a RatingBar, a MotionLayout,
 * two AppCompatImageViews, several text views and a nested divider binding. inflate delegates to
 * bind, which resolves the fourteen children one lookup at a time and throws a
 * NullPointerException at the first absent id. All fields are final, so a binding keeps pointing
 * at the same views for its whole life.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.CircleImageView;
import com.fensavel.pinecone.view.ExpandableLayout;

public final class ItemReviewProductReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * The divider child is exposed as the DividerGreyBinding built in bind, rather than as a plain
   * view.
   */
  @NonNull
  public final DividerGreyBinding divider;

  @NonNull
  public final ImageButton expandBtn;

  @NonNull
  public final TextView expandableText;

  /**
   * Declared as the project's ExpandableLayout type, so the view with this id must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ExpandableLayout expandableTextLayout;

  @NonNull
  public final GridView imageGroup;

  /**
   * Field names are camelCase while these ids are snake_case: imgLike maps to R.id.img_like,
   * imgUnlike to img_unlike, likeCount to like_count and likeLayout to like_layout.
   */
  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgUnlike;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final MotionLayout likeLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView reviewTime;

  @NonNull
  public final TextView reviewer;

  @NonNull
  public final TextView volumeText;

  private ItemReviewProductReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull DividerGreyBinding divider,
      @NonNull ImageButton expandBtn, @NonNull TextView expandableText,
      @NonNull ExpandableLayout expandableTextLayout, @NonNull GridView imageGroup,
      @NonNull AppCompatImageView imgLike, @NonNull AppCompatImageView imgUnlike,
      @NonNull TextView likeCount, @NonNull MotionLayout likeLayout, @NonNull RatingBar ratingBar,
      @NonNull TextView reviewTime, @NonNull TextView reviewer, @NonNull TextView volumeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.divider = divider;
    this.expandBtn = expandBtn;
    this.expandableText = expandableText;
    this.expandableTextLayout = expandableTextLayout;
    this.imageGroup = imageGroup;
    this.imgLike = imgLike;
    this.imgUnlike = imgUnlike;
    this.likeCount = likeCount;
    this.likeLayout = likeLayout;
    this.ratingBar = ratingBar;
    this.reviewTime = reviewTime;
    this.reviewer = reviewer;
    this.volumeText = volumeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: there is no parent, so no parent-derived layout params, and the view is
   * never attached.
   */
  @NonNull
  public static ItemReviewProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. The separate addView call attaches the
    // view and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewProductReviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor's argument order, which fixes the reported id when several
    // are absent: with both reviewer and volumeText missing, reviewer is named.
    missingId: {
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      // Runs only after the divider view was found, so DividerGreyBinding.bind always receives a
      // non-null view.
      DividerGreyBinding binding_divider = DividerGreyBinding.bind(divider);

      ImageButton expandBtn = ViewBindings.findChildViewById(rootView, R.id.expandBtn);
      if (expandBtn == null) {
        id = R.id.expandBtn;
        break missingId;
      }

      TextView expandableText = ViewBindings.findChildViewById(rootView, R.id.expandableText);
      if (expandableText == null) {
        id = R.id.expandableText;
        break missingId;
      }

      ExpandableLayout expandableTextLayout = ViewBindings.findChildViewById(rootView, R.id.expandableTextLayout);
      if (expandableTextLayout == null) {
        id = R.id.expandableTextLayout;
        break missingId;
      }

      GridView imageGroup = ViewBindings.findChildViewById(rootView, R.id.imageGroup);
      if (imageGroup == null) {
        id = R.id.imageGroup;
        break missingId;
      }

      AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, R.id.img_like);
      if (imgLike == null) {
        id = R.id.img_like;
        break missingId;
      }

      AppCompatImageView imgUnlike = ViewBindings.findChildViewById(rootView, R.id.img_unlike);
      if (imgUnlike == null) {
        id = R.id.img_unlike;
        break missingId;
      }

      TextView likeCount = ViewBindings.findChildViewById(rootView, R.id.like_count);
      if (likeCount == null) {
        id = R.id.like_count;
        break missingId;
      }

      MotionLayout likeLayout = ViewBindings.findChildViewById(rootView, R.id.like_layout);
      if (likeLayout == null) {
        id = R.id.like_layout;
        break missingId;
      }

      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.ratingBar);
      if (ratingBar == null) {
        id = R.id.ratingBar;
        break missingId;
      }

      TextView reviewTime = ViewBindings.findChildViewById(rootView, R.id.reviewTime);
      if (reviewTime == null) {
        id = R.id.reviewTime;
        break missingId;
      }

      TextView reviewer = ViewBindings.findChildViewById(rootView, R.id.reviewer);
      if (reviewer == null) {
        id = R.id.reviewer;
        break missingId;
      }

      TextView volumeText = ViewBindings.findChildViewById(rootView, R.id.volumeText);
      if (volumeText == null) {
        id = R.id.volumeText;
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemReviewProductReviewBinding((ConstraintLayout) rootView, avatar,
          binding_divider, expandBtn, expandableText, expandableTextLayout, imageGroup, imgLike,
          imgUnlike, likeCount, likeLayout, ratingBar, reviewTime, reviewer, volumeText);
    }
    // Only the break statements reach this line, each after assigning id, which is why Java
    // accepts id as definitely assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing view, e.g. "Missing required view with ID:
    // com.fensavel.pinecone:id/avatar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
