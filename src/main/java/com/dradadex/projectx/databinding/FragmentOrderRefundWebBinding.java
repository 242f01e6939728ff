/*
 * Declares the typed handle for the refund web layout, which holds a single WebView and no
 * bindable variables. Every inflate and bind overload ends in the library's inflateInternal or
 * bind with this layout id. The variants that take no component pass DataBindingUtil's default
 * component.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class FragmentOrderRefundWebBinding extends ViewDataBinding {
  @NonNull
  public final WebView orderDetailRefundWebView;

  protected FragmentOrderRefundWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView orderDetailRefundWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailRefundWebView = orderDetailRefundWebView;
  }

  @NonNull
  public static FragmentOrderRefundWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderRefundWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderRefundWebBinding>inflateInternal(inflater, R.layout.fragment_order_refund_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderRefundWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderRefundWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderRefundWebBinding>inflateInternal(inflater, R.layout.fragment_order_refund_web, null, false, component);
  }

  public static FragmentOrderRefundWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderRefundWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view of this layout that is already inflated instead of inflating a new one.
    return (FragmentOrderRefundWebBinding)bind(component, view, R.layout.fragment_order_refund_web);
  }
}
