/*
 * Holds typed references to the five views of the coupon_list_bottom_view_pager layout for data
 * binding. Its static factories build an instance either by inflating that layout or by binding a
 * view already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.coupon_list_bottom_view_pager. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The class is abstract, so the
 * object returned is the ViewDataBinding subclass that the data binding library supplies for this
 * layout.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dradadex.projectx.R;

public abstract class CouponListBottomViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomSheetCancelButton;

  @NonNull
  public final TextView couponListBottomSheetMainTitle;

  @NonNull
  public final View division;

  @NonNull
  public final ImageView icArrowLeft;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Protected, so instances come only through subclasses reached by the static factories. The
   * three leading arguments go straight to ViewDataBinding, and the view references are then fixed
   * in final fields for the life of the binding.
   */
  protected CouponListBottomViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomSheetCancelButton, TextView couponListBottomSheetMainTitle, View division,
      ImageView icArrowLeft, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetCancelButton = bottomSheetCancelButton;
    this.couponListBottomSheetMainTitle = couponListBottomSheetMainTitle;
    this.division = division;
    this.icArrowLeft = icArrowLeft;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CouponListBottomViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponListBottomViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true. With a root but no
    // attach, root still supplies the layout parameters for the inflated view.
    return ViewDataBinding.<CouponListBottomViewPagerBinding>inflateInternal(inflater, R.layout.coupon_list_bottom_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static CouponListBottomViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponListBottomViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // add it to a container.
    return ViewDataBinding.<CouponListBottomViewPagerBinding>inflateInternal(inflater, R.layout.coupon_list_bottom_view_pager, null, false, component);
  }

  public static CouponListBottomViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponListBottomViewPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CouponListBottomViewPagerBinding)bind(component, view, R.layout.coupon_list_bottom_view_pager);
  }
}
