/*
 * Gives typed access to the eighteen child views of the merchant_page_merchant_info_layout layout,
 * whose root is a LinearLayout. The inflate overloads build the tree and pass it to bind, which
 * looks up every child in one fixed order and throws on the first one absent. Only after all are
 * found does the private constructor store them as final fields. getRoot hands back the
 * LinearLayout so the caller can place it, and the fields stay fixed for the life of the object.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class MerchantPageMerchantInfoLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to LinearLayout, so a layout with
   * another top element fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three divider fields map from the ids divider_1, divider_2 and divider_3; the underscore
   * is dropped in the field name, so search the layout for the id form.
   */
  @NonNull
  public final ConstraintLayout divider1;

  @NonNull
  public final ConstraintLayout divider2;

  @NonNull
  public final ConstraintLayout divider3;

  @NonNull
  public final TextView feedbackRate;

  @NonNull
  public final LinearLayout merchantBasicInfoLayout;

  /**
   * A ConstraintLayout, not a Button subclass; its label is the separate TextView
   * merchantFollowBtnTextTv, so changing the text means using that field.
   */
  @NonNull
  public final ConstraintLayout merchantFollowBtn;

  @NonNull
  public final TextView merchantFollowBtnTextTv;

  @NonNull
  public final AppCompatImageView merchantImg;

  @NonNull
  public final ConstraintLayout merchantInfoConstraintLayout;

  @NonNull
  public final TextView merchantJoinedAt;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final LinearLayout productCountLayout;

  @NonNull
  public final LinearLayout replyRateLayout;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final LinearLayout sendWithinDaysLayout;

  @NonNull
  public final TextView shippingDay;

  /**
   * Only bind calls this, after every argument has been found, so the fields need no null checks
   * of their own.
   */
  private MerchantPageMerchantInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout divider1, @NonNull ConstraintLayout divider2,
      @NonNull ConstraintLayout divider3, @NonNull TextView feedbackRate,
      @NonNull LinearLayout merchantBasicInfoLayout, @NonNull ConstraintLayout merchantFollowBtn,
      @NonNull TextView merchantFollowBtnTextTv, @NonNull AppCompatImageView merchantImg,
      @NonNull ConstraintLayout merchantInfoConstraintLayout, @NonNull TextView merchantJoinedAt,
      @NonNull TextView merchantName, @NonNull TextView productCount,
      @NonNull LinearLayout productCountLayout, @NonNull LinearLayout replyRateLayout,
      @NonNull TextView reviewCount, @NonNull LinearLayout reviewLayout,
      @NonNull LinearLayout sendWithinDaysLayout, @NonNull TextView shippingDay) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.feedbackRate = feedbackRate;
    this.merchantBasicInfoLayout = merchantBasicInfoLayout;
    this.merchantFollowBtn = merchantFollowBtn;
    this.merchantFollowBtnTextTv = merchantFollowBtnTextTv;
    this.merchantImg = merchantImg;
    this.merchantInfoConstraintLayout = merchantInfoConstraintLayout;
    this.merchantJoinedAt = merchantJoinedAt;
    this.merchantName = merchantName;
    this.productCount = productCount;
    this.productCountLayout = productCountLayout;
    this.replyRateLayout = replyRateLayout;
    this.reviewCount = reviewCount;
    this.reviewLayout = reviewLayout;
    this.sendWithinDaysLayout = sendWithinDaysLayout;
    this.shippingDay = shippingDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and no attachment: layout params declared on the root
   * element are dropped and the caller must attach the root.
   */
  @NonNull
  public static MerchantPageMerchantInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantPageMerchantInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the root get layout params for that
    // parent while the return value stays the root itself, which bind needs.
    View root = inflater.inflate(R.layout.merchant_page_merchant_info_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds views with ViewBindings.findChildViewById, which searches below rootView; a required id
   * that is absent, or a view of the wrong class under an id, stops the bind with an exception
   * rather than a partly filled object.
   */
  @NonNull
  public static MerchantPageMerchantInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: with divider_2 removed from the layout, divider_1 is found, id becomes
    // R.id.divider_2, the lookup returns null and the break skips the remaining sixteen lookups;
    // the message names divider_2, not any later missing view.
    missingId: {
      id = R.id.divider_1;
      ConstraintLayout divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      ConstraintLayout divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      ConstraintLayout divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.feedbackRate;
      TextView feedbackRate = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRate == null) {
        break missingId;
      }

      id = R.id.merchantBasicInfoLayout;
      LinearLayout merchantBasicInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantBasicInfoLayout == null) {
        break missingId;
      }

      id = R.id.merchantFollowBtn;
      ConstraintLayout merchantFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (merchantFollowBtn == null) {
        break missingId;
      }

      id = R.id.merchantFollowBtnTextTv;
      TextView merchantFollowBtnTextTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantFollowBtnTextTv == null) {
        break missingId;
      }

      id = R.id.merchantImg;
      AppCompatImageView merchantImg = ViewBindings.findChildViewById(rootView, id);
      if (merchantImg == null) {
        break missingId;
      }

      id = R.id.merchantInfoConstraintLayout;
      ConstraintLayout merchantInfoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.merchantJoinedAt;
      TextView merchantJoinedAt = ViewBindings.findChildViewById(rootView, id);
      if (merchantJoinedAt == null) {
        break missingId;
      }

      id = R.id.merchantName;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.productCount;
      TextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.productCountLayout;
      LinearLayout productCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (productCountLayout == null) {
        break missingId;
      }

      id = R.id.replyRateLayout;
      LinearLayout replyRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyRateLayout == null) {
        break missingId;
      }

      id = R.id.reviewCount;
      TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.sendWithinDaysLayout;
      LinearLayout sendWithinDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendWithinDaysLayout == null) {
        break missingId;
      }

      id = R.id.shippingDay;
      TextView shippingDay = ViewBindings.findChildViewById(rootView, id);
      if (shippingDay == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a LinearLayout
      // shows up as a ClassCastException here, after the missing-view checks.
      return new MerchantPageMerchantInfoLayoutBinding((LinearLayout) rootView, divider1, divider2,
          divider3, feedbackRate, merchantBasicInfoLayout, merchantFollowBtn, merchantFollowBtnTextTv,
          merchantImg, merchantInfoConstraintLayout, merchantJoinedAt, merchantName, productCount,
          productCountLayout, replyRateLayout, reviewCount, reviewLayout, sendWithinDaysLayout,
          shippingDay);
    }
    // Only a break reaches this line, leaving id at the failing lookup; the result is a name such
    // as package:id/shippingDay used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
