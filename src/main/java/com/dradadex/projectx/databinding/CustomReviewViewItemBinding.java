/*
 * Keeps direct references to the child views of a review entry layout and builds itself from that
 * layout. Both inflate overloads create the layout and pass its root to bind. You can also call
 * bind yourself on a view inflated elsewhere. bind looks up each required child by id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Once built, the
 * object holds final references only, so it always points at the same views.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dradadex.projectx.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class CustomReviewViewItemBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and reached only through getRoot, and it is typed as
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView reviewItemAvatarImageView;

  @NonNull
  public final View reviewItemBottomDividerView;

  @NonNull
  public final TextView reviewItemContentTextView;

  @NonNull
  public final TextView reviewItemDateTextView;

  /**
   * Nested list for the review's images. Nothing here gives it an adapter or layout manager, so
   * the caller must set both before it can show items.
   */
  @NonNull
  public final RecyclerView reviewItemImagesRecyclerView;

  @NonNull
  public final MaterialButton reviewItemLikeButton;

  @NonNull
  public final TextView reviewItemOptionTextView;

  @NonNull
  public final MaterialRatingBar reviewItemRatingBar;

  @NonNull
  public final TextView reviewItemUserNameTextView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field really is
   * non-null as annotated.
   */
  private CustomReviewViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reviewItemAvatarImageView, @NonNull View reviewItemBottomDividerView,
      @NonNull TextView reviewItemContentTextView, @NonNull TextView reviewItemDateTextView,
      @NonNull RecyclerView reviewItemImagesRecyclerView,
      @NonNull MaterialButton reviewItemLikeButton, @NonNull TextView reviewItemOptionTextView,
      @NonNull MaterialRatingBar reviewItemRatingBar,
      @NonNull TextView reviewItemUserNameTextView) {
    this.rootView = rootView;
    this.reviewItemAvatarImageView = reviewItemAvatarImageView;
    this.reviewItemBottomDividerView = reviewItemBottomDividerView;
    this.reviewItemContentTextView = reviewItemContentTextView;
    this.reviewItemDateTextView = reviewItemDateTextView;
    this.reviewItemImagesRecyclerView = reviewItemImagesRecyclerView;
    this.reviewItemLikeButton = reviewItemLikeButton;
    this.reviewItemOptionTextView = reviewItemOptionTextView;
    this.reviewItemRatingBar = reviewItemRatingBar;
    this.reviewItemUserNameTextView = reviewItemUserNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReviewViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from any container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReviewViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is the view bind expects. A non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.custom_review_view_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReviewViewItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the code breaks out of the labeled block it still
    // holds the id that failed. For example, if only the like button is absent, the first five
    // lookups succeed, id ends as R.id.reviewItemLikeButton, and the message names that resource.
    int id;
    missingId: {
      id = R.id.reviewItemAvatarImageView;
      // A view found under this id but of another class fails the implicit cast with
      // ClassCastException, not the null check.
      ImageView reviewItemAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemAvatarImageView == null) {
        break missingId;
      }

      id = R.id.reviewItemBottomDividerView;
      View reviewItemBottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemBottomDividerView == null) {
        break missingId;
      }

      id = R.id.reviewItemContentTextView;
      TextView reviewItemContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemContentTextView == null) {
        break missingId;
      }

      id = R.id.reviewItemDateTextView;
      TextView reviewItemDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemDateTextView == null) {
        break missingId;
      }

      id = R.id.reviewItemImagesRecyclerView;
      RecyclerView reviewItemImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.reviewItemLikeButton;
      MaterialButton reviewItemLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemLikeButton == null) {
        break missingId;
      }

      id = R.id.reviewItemOptionTextView;
      TextView reviewItemOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemOptionTextView == null) {
        break missingId;
      }

      id = R.id.reviewItemRatingBar;
      MaterialRatingBar reviewItemRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemRatingBar == null) {
        break missingId;
      }

      id = R.id.reviewItemUserNameTextView;
      TextView reviewItemUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemUserNameTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child was found.
      return new CustomReviewViewItemBinding((ConstraintLayout) rootView, reviewItemAvatarImageView,
          reviewItemBottomDividerView, reviewItemContentTextView, reviewItemDateTextView,
          reviewItemImagesRecyclerView, reviewItemLikeButton, reviewItemOptionTextView,
          reviewItemRatingBar, reviewItemUserNameTextView);
    }
    // This line runs only after a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
