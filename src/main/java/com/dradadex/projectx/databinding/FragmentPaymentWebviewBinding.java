/*
 * Declares the binding type for the payment web layout, exposing its WebView and a
 * PaymentViewModel slot. Its static inflate and bind helpers create or attach an instance through
 * ViewDataBinding. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones. Every inflate path therefore ends in inflateInternal, and
 * every bind path ends in bind, both with R.layout.fragment_payment_webview.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.payment.PaymentViewModel;

/**
 * Binding for R.layout.fragment_payment_webview. A subclass maps the views and applies the variables.
 */
public abstract class FragmentPaymentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView paymentWebView;

  @Bindable
  protected PaymentViewModel mViewModel;

  protected FragmentPaymentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView paymentWebView) {
    // _localFieldCount is the number of observed fields the subclass tracks. The payment subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentWebView = paymentWebView;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    // Returns the stored field directly, so the result can be null.
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to inflateInternal.
    return ViewDataBinding.<FragmentPaymentWebviewBinding>inflateInternal(inflater, R.layout.fragment_payment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new view is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentPaymentWebviewBinding>inflateInternal(inflater, R.layout.fragment_payment_webview, null, false, component);
  }

  public static FragmentPaymentWebviewBinding bind(@NonNull View view) {
    // Uses the default component and then casts the result in the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_payment_webview layout.
    return (FragmentPaymentWebviewBinding)bind(component, view, R.layout.fragment_payment_webview);
  }
}
