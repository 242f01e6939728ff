/*
 * Exposes the single TextView titleTxt of the row_cart_bottomsheet_usecoupon_title layout and
 * offers two ways to get a binding for it. It can inflate a fresh copy through
 * ViewDataBinding.inflateInternal, or wrap an existing root through ViewDataBinding.bind.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

/**
 * Binding for R.layout.row_cart_bottomsheet_usecoupon_title. A subclass maps the views and applies the variables.
 */
public abstract class RowCartBottomsheetUsecouponTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTxt;

  /**
   * Called from the subclass constructor once titleTxt has been found in the inflated tree. The
   * field is final, so the view cannot be swapped later.
   */
  protected RowCartBottomsheetUsecouponTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static RowCartBottomsheetUsecouponTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartBottomsheetUsecouponTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout parameters, and attachToRoot decides whether the
    // inflated view is also added to it.
    return ViewDataBinding.<RowCartBottomsheetUsecouponTitleBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_usecoupon_title, root, attachToRoot, component);
  }

  @NonNull
  public static RowCartBottomsheetUsecouponTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartBottomsheetUsecouponTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCartBottomsheetUsecouponTitleBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_usecoupon_title, null, false, component);
  }

  public static RowCartBottomsheetUsecouponTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up a binding by this layout's id and casts the result to this type.
   */
  @Deprecated
  public static RowCartBottomsheetUsecouponTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_cart_bottomsheet_usecoupon_title layout.
    return (RowCartBottomsheetUsecouponTitleBinding)bind(component, view, R.layout.row_cart_bottomsheet_usecoupon_title);
  }
}
