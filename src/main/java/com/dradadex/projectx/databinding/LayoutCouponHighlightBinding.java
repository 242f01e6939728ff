/*
 * Binds the coupon highlight layout to final fields: its ConstraintLayout root, which also serves
 * as clHighlightBar, and five child views. Both inflate overloads inflate the layout unattached,
 * add it to the parent only on request, and call bind. bind casts the root first, then looks up
 * the children in a fixed order; a missing child ends the lookups with a NullPointerException
 * naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class LayoutCouponHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child; bind stores the same object here and in rootView.
   */
  @NonNull
  public final ConstraintLayout clHighlightBar;

  @NonNull
  public final AppCompatImageView ivCouponDiscount;

  @NonNull
  public final LinearLayout llCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponPriceUnit;

  @NonNull
  public final AppCompatTextView tvCouponTitle;

  /**
   * Private, so every instance comes from bind with all five children found.
   */
  private LayoutCouponHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHighlightBar, @NonNull AppCompatImageView ivCouponDiscount,
      @NonNull LinearLayout llCouponPrice, @NonNull AppCompatTextView tvCouponPrice,
      @NonNull AppCompatTextView tvCouponPriceUnit, @NonNull AppCompatTextView tvCouponTitle) {
    this.rootView = rootView;
    this.clHighlightBar = clHighlightBar;
    this.ivCouponDiscount = ivCouponDiscount;
    this.llCouponPrice = llCouponPrice;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponPriceUnit = tvCouponPriceUnit;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; the parent, if given, only
    // supplies the layout params until addView runs.
    View root = inflater.inflate(R.layout.layout_coupon_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponHighlightBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type fails with a ClassCastException before
      // any child is checked.
      ConstraintLayout clHighlightBar = (ConstraintLayout) rootView;

      id = R.id.iv_coupon_discount;
      AppCompatImageView ivCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponDiscount == null) {
        break missingId;
      }

      id = R.id.ll_coupon_price;
      LinearLayout llCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (llCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price_unit;
      AppCompatTextView tvCouponPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      AppCompatTextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      // Reached only once all five children were found; the root fills both the rootView and
      // clHighlightBar slots.
      return new LayoutCouponHighlightBinding((ConstraintLayout) rootView, clHighlightBar,
          ivCouponDiscount, llCouponPrice, tvCouponPrice, tvCouponPriceUnit, tvCouponTitle);
    }
    // Names only the first missing view, such as "com.dradadex.projectx:id/tv_coupon_price".
    // The views after it were not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
