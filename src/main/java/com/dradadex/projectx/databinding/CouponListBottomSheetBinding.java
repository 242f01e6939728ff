/*
 * Wraps the coupon_list_bottom_sheet layout, whose only view exposed as a field is a RecyclerView.
 * A caller either inflates the layout with one of the inflate overloads or attaches to a view that
 * already exists with bind. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated component forms, which call ViewDataBinding with the
 * coupon_list_bottom_sheet resource.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;

public abstract class CouponListBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView couponListBottomSheetRecy;

  /**
   * Only stores the list view; the other arguments go to ViewDataBinding unchanged.
   */
  protected CouponListBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView couponListBottomSheetRecy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponListBottomSheetRecy = couponListBottomSheetRecy;
  }

  @NonNull
  public static CouponListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the caller must add the root
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponListBottomSheetBinding>inflateInternal(inflater, R.layout.coupon_list_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static CouponListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached to a container nor given layout
    // parameters from one.
    return ViewDataBinding.<CouponListBottomSheetBinding>inflateInternal(inflater, R.layout.coupon_list_bottom_sheet, null, false, component);
  }

  public static CouponListBottomSheetBinding bind(@NonNull View view) {
    // The view passed in must be the root of coupon_list_bottom_sheet, because the result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponListBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponListBottomSheetBinding)bind(component, view, R.layout.coupon_list_bottom_sheet);
  }
}
