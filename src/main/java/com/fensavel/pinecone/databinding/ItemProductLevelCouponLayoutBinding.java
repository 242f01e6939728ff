/*
 * Binds the product-level coupon layout: a ConstraintLayout root with shopCartCouponsDescTv, a
 * nested ConstraintLayout shopCartTapToApplyCouponBtn, and tapToApplyProductCouponBtnTextTv.
 * inflate builds the tree from the layout resource, and bind resolves the three ids in that order.
 * bind throws with the first absent id, so any returned binding has every view set.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemProductLevelCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shopCartCouponsDescTv;

  /**
   * A ConstraintLayout rather than a Button, found among the root's descendants, so it is a
   * separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout shopCartTapToApplyCouponBtn;

  @NonNull
  public final TextView tapToApplyProductCouponBtnTextTv;

  /**
   * Private; bind supplies all four views after checking each one is non-null.
   */
  private ItemProductLevelCouponLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shopCartCouponsDescTv,
      @NonNull ConstraintLayout shopCartTapToApplyCouponBtn,
      @NonNull TextView tapToApplyProductCouponBtnTextTv) {
    this.rootView = rootView;
    this.shopCartCouponsDescTv = shopCartCouponsDescTv;
    this.shopCartTapToApplyCouponBtn = shopCartTapToApplyCouponBtn;
    this.tapToApplyProductCouponBtnTextTv = tapToApplyProductCouponBtnTextTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductLevelCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductLevelCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root gets layout params from it even though attachToRoot is
    // false.
    View root = inflater.inflate(R.layout.item_product_level_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductLevelCouponLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.shopCartCouponsDescTv;
      TextView shopCartCouponsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (shopCartCouponsDescTv == null) {
        break missingId;
      }

      id = R.id.shopCartTapToApplyCouponBtn;
      // The generic lookup casts to ConstraintLayout on assignment, so a view of a different class
      // under this id throws ClassCastException here rather than at use.
      ConstraintLayout shopCartTapToApplyCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopCartTapToApplyCouponBtn == null) {
        break missingId;
      }

      id = R.id.tapToApplyProductCouponBtnTextTv;
      TextView tapToApplyProductCouponBtnTextTv = ViewBindings.findChildViewById(rootView, id);
      if (tapToApplyProductCouponBtnTextTv == null) {
        break missingId;
      }

      return new ItemProductLevelCouponLayoutBinding((ConstraintLayout) rootView,
          shopCartCouponsDescTv, shopCartTapToApplyCouponBtn, tapToApplyProductCouponBtnTextTv);
    }
    // Only one id is ever reported: the first failed lookup in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
