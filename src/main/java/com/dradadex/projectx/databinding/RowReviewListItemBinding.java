/*
 * Holds typed references to the twelve views of the row_review_list_item layout: text views, an
 * image view, a MaterialButton, a RecyclerView, a rating bar from the me.zhanghai
 * materialratingbar library, an inner ConstraintLayout and a plain View. The inflate overloads
 * inflate that layout under a ConstraintLayout root, optionally attach it to a parent, and pass it
 * to bind. bind resolves each view by id, in the same order as the constructor parameters. Only
 * when all twelve are found does it build the holder; otherwise it throws, naming the first id
 * that was missing. Adapter code can then fill a row through the public fields and place it with
 * getRoot.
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

public final class RowReviewListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView reviewListAvatarImageView;

  @NonNull
  public final TextView reviewListAvgRatingTextView;

  /**
   * Typed as plain View, so any view class carrying this id in the layout satisfies the lookup
   * below.
   */
  @NonNull
  public final View reviewListBottomDividerView;

  @NonNull
  public final ConstraintLayout reviewListBottomLayout;

  @NonNull
  public final TextView reviewListContentTextView;

  @NonNull
  public final TextView reviewListDateTextView;

  /**
   * A nested RecyclerView inside the row; it is only found here, and its adapter and layout
   * manager are not set by this class.
   */
  @NonNull
  public final RecyclerView reviewListImagesRecyclerView;

  @NonNull
  public final MaterialButton reviewListLikeButton;

  @NonNull
  public final TextView reviewListOptionTextView;

  /**
   * The rating bar type comes from the external library, so the layout must declare that same
   * class for the lookup to succeed.
   */
  @NonNull
  public final MaterialRatingBar reviewListRatingBar;

  @NonNull
  public final TextView reviewListStatisticsTextView;

  @NonNull
  public final TextView reviewListUserNameTextView;

  /**
   * Private, so a holder can only come from bind, which guarantees none of the arguments is null.
   */
  private RowReviewListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reviewListAvatarImageView, @NonNull TextView reviewListAvgRatingTextView,
      @NonNull View reviewListBottomDividerView,
      @NonNull ConstraintLayout reviewListBottomLayout,
      @NonNull TextView reviewListContentTextView, @NonNull TextView reviewListDateTextView,
      @NonNull RecyclerView reviewListImagesRecyclerView, @NonNull MaterialButton reviewListLikeButton,
      @NonNull TextView reviewListOptionTextView, @NonNull MaterialRatingBar reviewListRatingBar,
      @NonNull TextView reviewListStatisticsTextView, @NonNull TextView reviewListUserNameTextView) {
    this.rootView = rootView;
    this.reviewListAvatarImageView = reviewListAvatarImageView;
    this.reviewListAvgRatingTextView = reviewListAvgRatingTextView;
    this.reviewListBottomDividerView = reviewListBottomDividerView;
    this.reviewListBottomLayout = reviewListBottomLayout;
    this.reviewListContentTextView = reviewListContentTextView;
    this.reviewListDateTextView = reviewListDateTextView;
    this.reviewListImagesRecyclerView = reviewListImagesRecyclerView;
    this.reviewListLikeButton = reviewListLikeButton;
    this.reviewListOptionTextView = reviewListOptionTextView;
    this.reviewListRatingBar = reviewListRatingBar;
    this.reviewListStatisticsTextView = reviewListStatisticsTextView;
    this.reviewListUserNameTextView = reviewListUserNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false and attaching is done
    // by the next lines, so a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.row_review_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReviewListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every lookup a single exit: a null result breaks out to the
    // exception code after the block, and id still holds the id that failed.
    missingId: {
      id = R.id.reviewListAvatarImageView;
      // findChildViewById searches only below the root, so the root view itself can never match
      // one of these ids.
      ImageView reviewListAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListAvatarImageView == null) {
        break missingId;
      }

      id = R.id.reviewListAvgRatingTextView;
      TextView reviewListAvgRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListAvgRatingTextView == null) {
        break missingId;
      }

      id = R.id.reviewListBottomDividerView;
      View reviewListBottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListBottomDividerView == null) {
        break missingId;
      }

      id = R.id.reviewListBottomLayout;
      ConstraintLayout reviewListBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewListBottomLayout == null) {
        break missingId;
      }

      id = R.id.reviewListContentTextView;
      TextView reviewListContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListContentTextView == null) {
        break missingId;
      }

      id = R.id.reviewListDateTextView;
      TextView reviewListDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListDateTextView == null) {
        break missingId;
      }

      id = R.id.reviewListImagesRecyclerView;
      RecyclerView reviewListImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.reviewListLikeButton;
      // The generic lookup casts to the declared type; if a view with this id is a plain Button
      // rather than a MaterialButton, this assignment throws ClassCastException instead of
      // reporting it as missing.
      MaterialButton reviewListLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewListLikeButton == null) {
        break missingId;
      }

      id = R.id.reviewListOptionTextView;
      TextView reviewListOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListOptionTextView == null) {
        break missingId;
      }

      id = R.id.reviewListRatingBar;
      // If several views are missing, for example both the rating bar and the user name, only this
      // earlier id appears in the message.
      MaterialRatingBar reviewListRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewListRatingBar == null) {
        break missingId;
      }

      id = R.id.reviewListStatisticsTextView;
      TextView reviewListStatisticsTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListStatisticsTextView == null) {
        break missingId;
      }

      id = R.id.reviewListUserNameTextView;
      TextView reviewListUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListUserNameTextView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root fails
      // here, after all twelve lookups have succeeded.
      return new RowReviewListItemBinding((ConstraintLayout) rootView, reviewListAvatarImageView,
          reviewListAvgRatingTextView, reviewListBottomDividerView, reviewListBottomLayout,
          reviewListContentTextView, reviewListDateTextView, reviewListImagesRecyclerView,
          reviewListLikeButton, reviewListOptionTextView, reviewListRatingBar,
          reviewListStatisticsTextView, reviewListUserNameTextView);
    }
    // getResourceName converts the failing numeric id into its package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
