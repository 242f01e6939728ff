/*
 * Declares the typed view fields for the row_cart_bottomsheet_usecoupon_promotion layout and the
 * static entry points that create a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. The shorter forms fill in DataBindingUtil's default component. The four
 * views are set once in the constructor, which a subclass calls after locating them in the
 * inflated tree.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

/**
 * Binding for R.layout.row_cart_bottomsheet_usecoupon_promotion. A subclass maps the views and applies the variables.
 */
public abstract class RowCartBottomsheetUsecouponPromotionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final ImageView selectCouponImg;

  /**
   * The views arrive already found and cast by the subclass, and _localFieldCount tells the parent
   * how many observable fields to track.
   */
  protected RowCartBottomsheetUsecouponPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, TextView contentTxt, TextView descriptionTxt, ImageView selectCouponImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.contentTxt = contentTxt;
    this.descriptionTxt = descriptionTxt;
    this.selectCouponImg = selectCouponImg;
  }

  @NonNull
  public static RowCartBottomsheetUsecouponPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. When attachToRoot is
    // true, the inflated layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartBottomsheetUsecouponPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCartBottomsheetUsecouponPromotionBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_usecoupon_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static RowCartBottomsheetUsecouponPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartBottomsheetUsecouponPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is left detached from
    // any hierarchy.
    return ViewDataBinding.<RowCartBottomsheetUsecouponPromotionBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_usecoupon_promotion, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, again using the default
   * component.
   */
  public static RowCartBottomsheetUsecouponPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCartBottomsheetUsecouponPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_cart_bottomsheet_usecoupon_promotion layout.
    return (RowCartBottomsheetUsecouponPromotionBinding)bind(component, view, R.layout.row_cart_bottomsheet_usecoupon_promotion);
  }
}
