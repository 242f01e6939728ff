/*
 * Binds the item_review_merchant_review layout, a ConstraintLayout root with seventeen referenced
 * children. The children include app-specific CircleImageView and ExpandableLayout, a
 * MotionLayout, and a GridView. Both inflate overloads go through bind, which checks each id in
 * field order and stops at the first one absent, throwing a NullPointerException with its resource
 * name. The divider is not stored as a view. Its view is passed to DividerGreyBinding.bind, and
 * the resulting nested binding is kept, so its inner views are reached through that object.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public final class ItemReviewMerchantReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * A nested binding wrapping the child found under R.id.divider, not a View; use
   * divider.getRoot() for the view itself.
   */
  @NonNull
  public final DividerGreyBinding divider;

  @NonNull
  public final ImageButton expandBtn;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ExpandableLayout expandableTextLayout;

  @NonNull
  public final GridView imageGroup;

  /**
   * The field names here are camel case, while the layout ids for the like views use underscores:
   * img_like, img_unlike, like_count, like_layout. Check the R.id names in bind before renaming.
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
  public final AppCompatImageView productIcon;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView reviewTime;

  @NonNull
  public final TextView reviewer;

  @NonNull
  public final TextView volumeText;

  private ItemReviewMerchantReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull DividerGreyBinding divider,
      @NonNull ImageButton expandBtn, @NonNull TextView expandableText,
      @NonNull ExpandableLayout expandableTextLayout, @NonNull GridView imageGroup,
      @NonNull AppCompatImageView imgLike, @NonNull AppCompatImageView imgUnlike,
      @NonNull TextView likeCount, @NonNull MotionLayout likeLayout,
      @NonNull AppCompatImageView productIcon, @NonNull LinearLayout productLayout,
      @NonNull TextView productName, @NonNull RatingBar ratingBar, @NonNull TextView reviewTime,
      @NonNull TextView reviewer, @NonNull TextView volumeText) {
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
    this.productIcon = productIcon;
    this.productLayout = productLayout;
    this.productName = productName;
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

  @NonNull
  public static ItemReviewMerchantReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewMerchantReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent and always passes false; the root is added to parent only
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review_merchant_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewMerchantReviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, and the first null breaks out with id left on that view. For
    // example, if only reviewTime is absent, the first fourteen lookups succeed, id stays
    // R.id.reviewTime, and reviewer and volumeText are skipped.
    missingId: {
      id = R.id.avatar;
      // findChildViewById matches only by id, and the result is cast to the local variable's type.
      // A view of an unrelated class under this id throws ClassCastException rather than breaking
      // out.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if the nested bind fails, views later in this list
      // are never checked.
      DividerGreyBinding binding_divider = DividerGreyBinding.bind(divider);

      id = R.id.expandBtn;
      ImageButton expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.expandableText;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.expandableTextLayout;
      // The layout must declare this id on an ExpandableLayout or a subclass of it, or the
      // assignment fails with a cast error.
      ExpandableLayout expandableTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextLayout == null) {
        break missingId;
      }

      id = R.id.imageGroup;
      GridView imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.img_like;
      AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_unlike;
      AppCompatImageView imgUnlike = ViewBindings.findChildViewById(rootView, id);
      if (imgUnlike == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_layout;
      MotionLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.productIcon;
      AppCompatImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reviewTime;
      TextView reviewTime = ViewBindings.findChildViewById(rootView, id);
      if (reviewTime == null) {
        break missingId;
      }

      id = R.id.reviewer;
      TextView reviewer = ViewBindings.findChildViewById(rootView, id);
      if (reviewer == null) {
        break missingId;
      }

      id = R.id.volumeText;
      TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Several neighbours share a type,
      // such as imgLike and imgUnlike, or reviewTime and reviewer, so a swap would still compile.
      // The root must be a ConstraintLayout.
      return new ItemReviewMerchantReviewBinding((ConstraintLayout) rootView, avatar,
          binding_divider, expandBtn, expandableText, expandableTextLayout, imageGroup, imgLike,
          imgUnlike, likeCount, likeLayout, productIcon, productLayout, productName, ratingBar,
          reviewTime, reviewer, volumeText);
    }
    // Reached only after a break; the message carries the resource name of the id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
