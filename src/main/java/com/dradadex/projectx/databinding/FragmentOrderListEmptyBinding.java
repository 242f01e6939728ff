/*
 * Declares the empty-order-list binding: the hint text and image views as final fields, a bindable
 * isFromBuy123 value with an abstract setter and a getter, and static inflate and bind helpers for
 * R.layout.fragment_order_list_empty. The order-list binding includes this layout and sets
 * isFromBuy123 on it from the initialization manager.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOrderListEmptyBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView orderListEmptyHint;
  @NonNull
  public final android.widget.ImageView orderListEmptyImage;
  /**
   * A boxed Boolean, so it stays null until a value is set; the getter returns whatever was last
   * stored.
   */
  @Bindable
  protected Boolean mIsFromBuy123;
  /**
   * Stores the two views handed over by the concrete subclass's view mapping.
   */
  protected FragmentOrderListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView orderListEmptyHint, android.widget.ImageView orderListEmptyImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderListEmptyHint = orderListEmptyHint;
    this.orderListEmptyImage = orderListEmptyImage;
  }
  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);
  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }
  /**
   * Inflates with the default binding component; the view is added to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentOrderListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentOrderListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderListEmptyBinding>inflateInternal(inflater, com.dradadex.projectx.R.layout.fragment_order_list_empty, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentOrderListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentOrderListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderListEmptyBinding>inflateInternal(inflater, com.dradadex.projectx.R.layout.fragment_order_list_empty, null, false, component);
  }
  /**
   * Wraps a view already inflated from fragment_order_list_empty; the result is cast to this type.
   */
  public static FragmentOrderListEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentOrderListEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderListEmptyBinding)bind(component, view, com.dradadex.projectx.R.layout.fragment_order_list_empty);
  }
}
