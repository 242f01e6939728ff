/*
 * Holds direct references to the views of the coupon overlay layout, whose root is a
 * ConstraintLayout. inflate creates the layout and hands it to bind. bind looks up each required
 * child by ID in a fixed order and builds the holder only if every one is found; otherwise it
 * throws, naming the first missing ID. Instances hold nothing beyond these final view fields, and
 * getRoot returns the same root view that bind received.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.CountDownView;

public final class ActivityCouponOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChildHeading;

  @NonNull
  public final ConstraintLayout clCouponOverlay;

  @NonNull
  public final ConstraintLayout clHeading;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEmptyView;

  @NonNull
  public final AppCompatImageView ivHeadingBackground;

  @NonNull
  public final AppCompatImageView ivHeadingIcon;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final AppCompatTextView tvFooterCta;

  @NonNull
  public final AppCompatTextView tvFooterTitle;

  @NonNull
  public final AppCompatTextView tvHeadingDesc;

  @NonNull
  public final AppCompatTextView tvHeadingTitle;

  @NonNull
  public final View viewHeadingWhite;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private ActivityCouponOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChildHeading, @NonNull ConstraintLayout clCouponOverlay,
      @NonNull ConstraintLayout clHeading, @NonNull CountDownView countDownView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivEmptyView,
      @NonNull AppCompatImageView ivHeadingBackground, @NonNull AppCompatImageView ivHeadingIcon,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llTitle, @NonNull RecyclerView rvCoupon,
      @NonNull AppCompatTextView tvFooterCta, @NonNull AppCompatTextView tvFooterTitle,
      @NonNull AppCompatTextView tvHeadingDesc, @NonNull AppCompatTextView tvHeadingTitle,
      @NonNull View viewHeadingWhite) {
    this.rootView = rootView;
    this.clChildHeading = clChildHeading;
    this.clCouponOverlay = clCouponOverlay;
    this.clHeading = clHeading;
    this.countDownView = countDownView;
    this.ivClose = ivClose;
    this.ivEmptyView = ivEmptyView;
    this.ivHeadingBackground = ivHeadingBackground;
    this.ivHeadingIcon = ivHeadingIcon;
    this.llLogin = llLogin;
    this.llTitle = llTitle;
    this.rvCoupon = rvCoupon;
    this.tvFooterCta = tvFooterCta;
    this.tvFooterTitle = tvFooterTitle;
    this.tvHeadingDesc = tvHeadingDesc;
    this.tvHeadingTitle = tvHeadingTitle;
    this.viewHeadingWhite = viewHeadingWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, so root is the inflated
    // view itself rather than the parent, while parent still supplies layout params. When
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_coupon_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponOverlayBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, when the block exits early, it holds the ID of the
    // view that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error path
    // below.
    missingId: {
      id = R.id.cl_child_heading;
      // findChildViewById searches the descendants of rootView; the first missing view ends the
      // search, so any later missing views go unreported.
      ConstraintLayout clChildHeading = ViewBindings.findChildViewById(rootView, id);
      if (clChildHeading == null) {
        break missingId;
      }

      // The overlay container is the root itself, so no lookup is done; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout clCouponOverlay = (ConstraintLayout) rootView;

      id = R.id.cl_heading;
      ConstraintLayout clHeading = ViewBindings.findChildViewById(rootView, id);
      if (clHeading == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_empty_view;
      AppCompatImageView ivEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyView == null) {
        break missingId;
      }

      id = R.id.iv_heading_background;
      AppCompatImageView ivHeadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadingBackground == null) {
        break missingId;
      }

      id = R.id.iv_heading_icon;
      AppCompatImageView ivHeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadingIcon == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_footer_cta;
      AppCompatTextView tvFooterCta = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterCta == null) {
        break missingId;
      }

      id = R.id.tv_footer_title;
      AppCompatTextView tvFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTitle == null) {
        break missingId;
      }

      id = R.id.tv_heading_desc;
      AppCompatTextView tvHeadingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading_title;
      AppCompatTextView tvHeadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingTitle == null) {
        break missingId;
      }

      id = R.id.view_heading_white;
      View viewHeadingWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadingWhite == null) {
        break missingId;
      }

      return new ActivityCouponOverlayBinding((ConstraintLayout) rootView, clChildHeading,
          clCouponOverlay, clHeading, countDownView, ivClose, ivEmptyView, ivHeadingBackground,
          ivHeadingIcon, llLogin, llTitle, rvCoupon, tvFooterCta, tvFooterTitle, tvHeadingDesc,
          tvHeadingTitle, viewHeadingWhite);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to recover from a layout lacking
    // these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
