/*
 * Declares the view fields of the `row_item_bottomsheet_promotion_coupon` layout and the static
 * entry points that create or attach a binding for it. Each `inflate` and `bind` overload without
 * a component passes `DataBindingUtil.getDefaultComponent()` to the matching overload that takes
 * one. Those overloads hand the layout id to `ViewDataBinding`'s `inflateInternal` or `bind`,
 * which produce the concrete instance that fills these fields through the protected constructor.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowItemBottomsheetPromotionCouponBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final TextView contentTxt;

  public final TextView descriptionTxt;

  public final TextView expiredTxt;

  public final ConstraintLayout leftLayout;

  public final TextView receiveCouponTxt;

  public final ConstraintLayout rightLayout;

  /**
   * `_localFieldCount` sizes the superclass's table of observed fields; each subclass passes its
   * own count. The view arguments are stored unchanged, in parameter order.
   */
  protected RowItemBottomsheetPromotionCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, TextView contentTxt,
      TextView descriptionTxt, TextView expiredTxt, ConstraintLayout leftLayout,
      TextView receiveCouponTxt, ConstraintLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.contentTxt = contentTxt;
    this.descriptionTxt = descriptionTxt;
    this.expiredTxt = expiredTxt;
    this.leftLayout = leftLayout;
    this.receiveCouponTxt = receiveCouponTxt;
    this.rightLayout = rightLayout;
  }

  @NonNull
  public static RowItemBottomsheetPromotionCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When `attachToRoot` is true, the inflated layout is added to `root`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetPromotionCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, whatever the caller expects; the result is
    // typed to this class.
    return ViewDataBinding.<RowItemBottomsheetPromotionCouponBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_promotion_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBottomsheetPromotionCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetPromotionCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with `attachToRoot` false returns an unattached tree whose root has no
    // parent-derived layout params.
    return ViewDataBinding.<RowItemBottomsheetPromotionCouponBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_promotion_coupon, null, false, component);
  }

  public static RowItemBottomsheetPromotionCouponBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBottomsheetPromotionCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so that the binding found for its
    // layout id is of this type.
    return (RowItemBottomsheetPromotionCouponBinding)bind(component, view, R.layout.row_item_bottomsheet_promotion_coupon);
  }
}
