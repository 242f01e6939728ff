/*
 * Binds the views of the item_order_detail_shop_cart layout to typed fields, either by inflating
 * the layout or by wrapping a view tree that is already inflated. Both inflate overloads pass
 * their result to bind. bind looks up 23 descendant views by id in a fixed order and builds the
 * object only when each one is found. A missing view stops bind with an exception naming its
 * resource id, so any binding it returns has every field set. The LinearLayout root is kept
 * private and handed out through getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

/**
 * Instances can only come from bind, either directly or through inflate, because the constructor
 * is private.
 */
public final class ItemOrderDetailShopCartBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, already cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and every public field below are set once in the constructor and are never null
   * afterwards, since bind creates the object only after each lookup has found its view.
   */
  @NonNull
  public final ConstraintLayout checkoutBtnLayout;

  @NonNull
  public final TextView dicountAmountTitleTv;

  @NonNull
  public final TextView dicountAmountTv;

  @NonNull
  public final ConstraintLayout discountLayout;

  @NonNull
  public final TextView finalAmountTv;

  @NonNull
  public final ConstraintLayout orderAmountLayout;

  @NonNull
  public final ConstraintLayout shippingAmountInfoLayout;

  @NonNull
  public final ConstraintLayout shippingAmountLayout;

  @NonNull
  public final TextView shippingAmountTitleTv;

  @NonNull
  public final TextView shippingAmountTv;

  /**
   * This is the only image view among the fields, so the layout's view with this id must be an
   * AppCompatImageView or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView shippingInfoExpandIconIv;

  @NonNull
  public final ConstraintLayout shippingInfoLayout;

  @NonNull
  public final TextView shippingNoteTv;

  @NonNull
  public final TextView shippingThresholdDescTv;

  @NonNull
  public final TextView shippingTipDescTv;

  @NonNull
  public final TextView shopCartAmountTitleTv;

  @NonNull
  public final ConstraintLayout shopCartCouponLayout;

  @NonNull
  public final MaterialButton shopCartGoToCheckoutBtn;

  @NonNull
  public final TextView totalAmountDescTv;

  @NonNull
  public final ConstraintLayout totalAmountInfoLayout;

  @NonNull
  public final ConstraintLayout totalAmountLayout;

  @NonNull
  public final TextView totalAmountTitleTv;

  @NonNull
  public final TextView totalAmountTv;

  /**
   * Only stores the references it is given; all lookups and null checks happen in bind before this
   * runs.
   */
  private ItemOrderDetailShopCartBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout checkoutBtnLayout, @NonNull TextView dicountAmountTitleTv,
      @NonNull TextView dicountAmountTv, @NonNull ConstraintLayout discountLayout,
      @NonNull TextView finalAmountTv, @NonNull ConstraintLayout orderAmountLayout,
      @NonNull ConstraintLayout shippingAmountInfoLayout,
      @NonNull ConstraintLayout shippingAmountLayout, @NonNull TextView shippingAmountTitleTv,
      @NonNull TextView shippingAmountTv, @NonNull AppCompatImageView shippingInfoExpandIconIv,
      @NonNull ConstraintLayout shippingInfoLayout, @NonNull TextView shippingNoteTv,
      @NonNull TextView shippingThresholdDescTv, @NonNull TextView shippingTipDescTv,
      @NonNull TextView shopCartAmountTitleTv, @NonNull ConstraintLayout shopCartCouponLayout,
      @NonNull MaterialButton shopCartGoToCheckoutBtn, @NonNull TextView totalAmountDescTv,
      @NonNull ConstraintLayout totalAmountInfoLayout,
      @NonNull ConstraintLayout totalAmountLayout, @NonNull TextView totalAmountTitleTv,
      @NonNull TextView totalAmountTv) {
    this.rootView = rootView;
    this.checkoutBtnLayout = checkoutBtnLayout;
    this.dicountAmountTitleTv = dicountAmountTitleTv;
    this.dicountAmountTv = dicountAmountTv;
    this.discountLayout = discountLayout;
    this.finalAmountTv = finalAmountTv;
    this.orderAmountLayout = orderAmountLayout;
    this.shippingAmountInfoLayout = shippingAmountInfoLayout;
    this.shippingAmountLayout = shippingAmountLayout;
    this.shippingAmountTitleTv = shippingAmountTitleTv;
    this.shippingAmountTv = shippingAmountTv;
    this.shippingInfoExpandIconIv = shippingInfoExpandIconIv;
    this.shippingInfoLayout = shippingInfoLayout;
    this.shippingNoteTv = shippingNoteTv;
    this.shippingThresholdDescTv = shippingThresholdDescTv;
    this.shippingTipDescTv = shippingTipDescTv;
    this.shopCartAmountTitleTv = shopCartAmountTitleTv;
    this.shopCartCouponLayout = shopCartCouponLayout;
    this.shopCartGoToCheckoutBtn = shopCartGoToCheckoutBtn;
    this.totalAmountDescTv = totalAmountDescTv;
    this.totalAmountInfoLayout = totalAmountInfoLayout;
    this.totalAmountLayout = totalAmountLayout;
    this.totalAmountTitleTv = totalAmountTitleTv;
    this.totalAmountTv = totalAmountTv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params for the root, and the
   * returned root is not attached anywhere.
   */
  @NonNull
  public static ItemOrderDetailShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned View is the layout root itself and not
    // the parent. The parent is still given so the root's layout params match the parent's type,
    // and attaching is done below instead.
    View root = inflater.inflate(R.layout.item_order_detail_shop_cart, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout that lacks a required view throws only after its root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailShopCartBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labeled block on the first missing view, keeping its id for the error.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first in this order
    // is reported. For example, if discountLayout and totalAmountTv are both missing, the first
    // three lookups succeed, the error names discountLayout, and the later ids are never searched.
    missingId: {
      id = R.id.checkoutBtnLayout;
      // findChildViewById returns the view as the declared type. A view that has this id but a
      // different class fails here with ClassCastException instead of reaching the null check.
      ConstraintLayout checkoutBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutBtnLayout == null) {
        break missingId;
      }

      id = R.id.dicountAmountTitleTv;
      TextView dicountAmountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dicountAmountTitleTv == null) {
        break missingId;
      }

      id = R.id.dicountAmountTv;
      TextView dicountAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (dicountAmountTv == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      ConstraintLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.finalAmountTv;
      TextView finalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (finalAmountTv == null) {
        break missingId;
      }

      id = R.id.orderAmountLayout;
      ConstraintLayout orderAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountLayout == null) {
        break missingId;
      }

      id = R.id.shippingAmountInfoLayout;
      ConstraintLayout shippingAmountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingAmountInfoLayout == null) {
        break missingId;
      }

      id = R.id.shippingAmountLayout;
      ConstraintLayout shippingAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingAmountLayout == null) {
        break missingId;
      }

      id = R.id.shippingAmountTitleTv;
      TextView shippingAmountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shippingAmountTitleTv == null) {
        break missingId;
      }

      id = R.id.shippingAmountTv;
      TextView shippingAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (shippingAmountTv == null) {
        break missingId;
      }

      id = R.id.shippingInfoExpandIconIv;
      AppCompatImageView shippingInfoExpandIconIv = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoExpandIconIv == null) {
        break missingId;
      }

      id = R.id.shippingInfoLayout;
      ConstraintLayout shippingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoLayout == null) {
        break missingId;
      }

      id = R.id.shippingNoteTv;
      TextView shippingNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (shippingNoteTv == null) {
        break missingId;
      }

      id = R.id.shippingThresholdDescTv;
      TextView shippingThresholdDescTv = ViewBindings.findChildViewById(rootView, id);
      if (shippingThresholdDescTv == null) {
        break missingId;
      }

      id = R.id.shippingTipDescTv;
      TextView shippingTipDescTv = ViewBindings.findChildViewById(rootView, id);
      if (shippingTipDescTv == null) {
        break missingId;
      }

      id = R.id.shopCartAmountTitleTv;
      TextView shopCartAmountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shopCartAmountTitleTv == null) {
        break missingId;
      }

      id = R.id.shopCartCouponLayout;
      ConstraintLayout shopCartCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartCouponLayout == null) {
        break missingId;
      }

      id = R.id.shopCartGoToCheckoutBtn;
      // A view with this id that is not a MaterialButton or a subclass of it passes the lookup but
      // fails this assignment's cast.
      MaterialButton shopCartGoToCheckoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopCartGoToCheckoutBtn == null) {
        break missingId;
      }

      id = R.id.totalAmountDescTv;
      TextView totalAmountDescTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDescTv == null) {
        break missingId;
      }

      id = R.id.totalAmountInfoLayout;
      ConstraintLayout totalAmountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountInfoLayout == null) {
        break missingId;
      }

      id = R.id.totalAmountLayout;
      ConstraintLayout totalAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLayout == null) {
        break missingId;
      }

      id = R.id.totalAmountTitleTv;
      TextView totalAmountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTitleTv == null) {
        break missingId;
      }

      id = R.id.totalAmountTv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view. rootView is cast here, so a root that is
      // not a LinearLayout throws ClassCastException and not the missing-view error.
      return new ItemOrderDetailShopCartBinding((LinearLayout) rootView, checkoutBtnLayout,
          dicountAmountTitleTv, dicountAmountTv, discountLayout, finalAmountTv, orderAmountLayout,
          shippingAmountInfoLayout, shippingAmountLayout, shippingAmountTitleTv, shippingAmountTv,
          shippingInfoExpandIconIv, shippingInfoLayout, shippingNoteTv, shippingThresholdDescTv,
          shippingTipDescTv, shopCartAmountTitleTv, shopCartCouponLayout, shopCartGoToCheckoutBtn,
          totalAmountDescTv, totalAmountInfoLayout, totalAmountLayout, totalAmountTitleTv,
          totalAmountTv);
    }
    // getResourceName gives the full package:type/entry form, such as package:id/totalAmountTv, so
    // the message names the exact id that was left in id when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers get either a fully populated binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
