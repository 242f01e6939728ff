/*
 * Holds final references to the views of the row_coupon_amount layout and provides static
 * factories that inflate that layout or wrap a view already inflated from it. The three-argument
 * and one-argument inflate overloads, and the one-argument bind, forward to their deprecated
 * counterparts with DataBindingUtil's default component. Those counterparts call
 * ViewDataBinding.inflateInternal or the base bind for R.layout.row_coupon_amount. No bindable
 * variable is declared, so content is set through the exposed view fields.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Abstract: callers get an instance of a concrete subclass from the factories below, but should
 * hold it as this type.
 */
public abstract class RowCouponAmountBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponEachAfterDiscount;

  @NonNull
  public final LinearLayout couponLinear;

  @NonNull
  public final TextView couponTitleAmount;

  @NonNull
  public final TextView couponTitleDescription;

  @NonNull
  public final TextView couponTitleDuration;

  @NonNull
  public final ImageView dashLineDivision;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView rowCouponAmountCopyButton;

  @NonNull
  public final ConstraintLayout rowCouponAmountCopySection;

  @NonNull
  public final TextView rowCouponAmountGetButton;

  @NonNull
  public final ConstraintLayout rowCouponAmountSection;

  @NonNull
  public final ImageView rowCouponCouponStamp;

  @NonNull
  public final AppCompatTextView tvRemainCoupon;

  /**
   * Each view argument is stored in the field of the same name. _localFieldCount goes to the base
   * class, which uses it to size its tracking of observable fields.
   */
  protected RowCouponAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponEachAfterDiscount, LinearLayout couponLinear, TextView couponTitleAmount,
      TextView couponTitleDescription, TextView couponTitleDuration, ImageView dashLineDivision,
      Guideline guideline4, TextView rowCouponAmountCopyButton,
      ConstraintLayout rowCouponAmountCopySection, TextView rowCouponAmountGetButton,
      ConstraintLayout rowCouponAmountSection, ImageView rowCouponCouponStamp,
      AppCompatTextView tvRemainCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponEachAfterDiscount = couponEachAfterDiscount;
    this.couponLinear = couponLinear;
    this.couponTitleAmount = couponTitleAmount;
    this.couponTitleDescription = couponTitleDescription;
    this.couponTitleDuration = couponTitleDuration;
    this.dashLineDivision = dashLineDivision;
    this.guideline4 = guideline4;
    this.rowCouponAmountCopyButton = rowCouponAmountCopyButton;
    this.rowCouponAmountCopySection = rowCouponAmountCopySection;
    this.rowCouponAmountGetButton = rowCouponAmountGetButton;
    this.rowCouponAmountSection = rowCouponAmountSection;
    this.rowCouponCouponStamp = rowCouponCouponStamp;
    this.tvRemainCoupon = tvRemainCoupon;
  }

  @NonNull
  public static RowCouponAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view; when attachToRoot is true, the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCouponAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.row_coupon_amount and returns the binding for it, typed by
    // the explicit type parameter.
    return ViewDataBinding.<RowCouponAmountBinding>inflateInternal(inflater, R.layout.row_coupon_amount, root, attachToRoot, component);
  }

  @NonNull
  public static RowCouponAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to add the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCouponAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, matching the parentless overload.
    return ViewDataBinding.<RowCouponAmountBinding>inflateInternal(inflater, R.layout.row_coupon_amount, null, false, component);
  }

  public static RowCouponAmountBinding bind(@NonNull View view) {
    // For a view already inflated from row_coupon_amount; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCouponAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from row_coupon_amount.
    return (RowCouponAmountBinding)bind(component, view, R.layout.row_coupon_amount);
  }
}
