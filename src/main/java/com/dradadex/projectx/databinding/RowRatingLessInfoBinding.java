/*
 * Holds references to the eleven required child views of an inflated row_rating_less_info layout
 * whose root is a ConstraintLayout. They include a circular avatar image, a rating bar, several
 * AppCompat text views, a RecyclerView and a RelativeLayout. Objects are built only through bind,
 * called directly or from either inflate overload. It succeeds only when every child is found, so
 * all fields are non-null afterward. Nothing here sets an adapter or layout manager on the
 * RecyclerView.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowRatingLessInfoBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImg;

  @NonNull
  public final AppCompatRatingBar ratingRateStar;

  @NonNull
  public final RelativeLayout rlThumbsUp;

  /**
   * Stored as found; nothing in this class configures it.
   */
  @NonNull
  public final RecyclerView rvRatingPicture;

  @NonNull
  public final ImageView thumbUpIcon;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDateOrRatingNum;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOptionText;

  @NonNull
  public final AppCompatTextView tvRatingText;

  @NonNull
  public final TextView tvThumbUp;

  /**
   * Private: its only caller is bind, after every argument has been checked for null.
   */
  private RowRatingLessInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImg, @NonNull AppCompatRatingBar ratingRateStar,
      @NonNull RelativeLayout rlThumbsUp, @NonNull RecyclerView rvRatingPicture,
      @NonNull ImageView thumbUpIcon, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDateOrRatingNum, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvOptionText, @NonNull AppCompatTextView tvRatingText,
      @NonNull TextView tvThumbUp) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.ratingRateStar = ratingRateStar;
    this.rlThumbsUp = rlThumbsUp;
    this.rvRatingPicture = rvRatingPicture;
    this.thumbUpIcon = thumbUpIcon;
    this.tvDate = tvDate;
    this.tvDateOrRatingNum = tvDateOrRatingNum;
    this.tvName = tvName;
    this.tvOptionText = tvOptionText;
    this.tvRatingText = tvRatingText;
    this.tvThumbUp = tvThumbUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRatingLessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRatingLessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the row root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.row_rating_less_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRatingLessInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The eleven lookups follow the field order, so if tv_date and tv_name are both absent, the
    // exception reports tv_date, the earlier one.
    missingId: {
      id = R.id.avatar_img;
      // findChildViewById searches below rootView and returns null when nothing matches; each null
      // check then jumps past the return to the error path.
      CircleImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.rating_rate_star;
      AppCompatRatingBar ratingRateStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingRateStar == null) {
        break missingId;
      }

      id = R.id.rl_thumbs_up;
      RelativeLayout rlThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (rlThumbsUp == null) {
        break missingId;
      }

      id = R.id.rv_rating_picture;
      RecyclerView rvRatingPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvRatingPicture == null) {
        break missingId;
      }

      id = R.id.thumbUpIcon;
      ImageView thumbUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_or_rating_num;
      AppCompatTextView tvDateOrRatingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOrRatingNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_option_text;
      AppCompatTextView tvOptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionText == null) {
        break missingId;
      }

      id = R.id.tv_rating_text;
      AppCompatTextView tvRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingText == null) {
        break missingId;
      }

      id = R.id.tv_thumb_up;
      TextView tvThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbUp == null) {
        break missingId;
      }

      // The lookups above do not check the root's type: a root that is not a ConstraintLayout
      // throws ClassCastException here even when every child was found.
      return new RowRatingLessInfoBinding((ConstraintLayout) rootView, avatarImg, ratingRateStar,
          rlThumbsUp, rvRatingPicture, thumbUpIcon, tvDate, tvDateOrRatingNum, tvName, tvOptionText,
          tvRatingText, tvThumbUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName for the id still held in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
