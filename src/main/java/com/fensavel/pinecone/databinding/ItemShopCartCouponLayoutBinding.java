/*
 * Wraps the item_shop_cart_coupon_layout layout, which exposes a description TextView, a nested
 * ConstraintLayout, and a further TextView next to the ConstraintLayout root. The inflate methods
 * produce the view tree and pass its root to bind. bind resolves the three children in a fixed
 * order and builds the binding only when all are present.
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

public final class ItemShopCartCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shopCartCouponsDescTv;

  /**
   * A ConstraintLayout inside the root, separate from rootView; it is found by id, not taken from
   * the root.
   */
  @NonNull
  public final ConstraintLayout shopCartTapToApplyCouponBtn;

  @NonNull
  public final TextView shopCartTapToApplyCouponBtnTextTv;

  private ItemShopCartCouponLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shopCartCouponsDescTv,
      @NonNull ConstraintLayout shopCartTapToApplyCouponBtn,
      @NonNull TextView shopCartTapToApplyCouponBtnTextTv) {
    this.rootView = rootView;
    this.shopCartCouponsDescTv = shopCartCouponsDescTv;
    this.shopCartTapToApplyCouponBtn = shopCartTapToApplyCouponBtn;
    this.shopCartTapToApplyCouponBtnTextTv = shopCartTapToApplyCouponBtnTextTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCartCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCartCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_shop_cart_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCartCouponLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.shopCartCouponsDescTv;
      TextView shopCartCouponsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (shopCartCouponsDescTv == null) {
        break missingId;
      }

      id = R.id.shopCartTapToApplyCouponBtn;
      // The lookup's result type comes from this variable. So a view under this id that is not a
      // ConstraintLayout fails this assignment with ClassCastException.
      ConstraintLayout shopCartTapToApplyCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopCartTapToApplyCouponBtn == null) {
        break missingId;
      }

      id = R.id.shopCartTapToApplyCouponBtnTextTv;
      TextView shopCartTapToApplyCouponBtnTextTv = ViewBindings.findChildViewById(rootView, id);
      if (shopCartTapToApplyCouponBtnTextTv == null) {
        break missingId;
      }

      return new ItemShopCartCouponLayoutBinding((ConstraintLayout) rootView, shopCartCouponsDescTv,
          shopCartTapToApplyCouponBtn, shopCartTapToApplyCouponBtnTextTv);
    }
    // The ids are checked as description, then container, then label. If only the label is
    // missing, id holds R.id.shopCartTapToApplyCouponBtnTextTv and its package-qualified name ends
    // the message. An unknown id throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
