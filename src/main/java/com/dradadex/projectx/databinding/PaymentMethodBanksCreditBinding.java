/*
 * Exposes the WebView of payment_method_banks_credit as a public field and offers static ways to
 * get a binding for that layout. The inflate overloads without a component fill in the default
 * component from DataBindingUtil and forward to the overloads that take one, and those call
 * inflateInternal with the layout id. The bind overloads follow the same pattern for a view that
 * is already inflated. The constructor only records the WebView, so subclasses must resolve it
 * from the view tree before calling it.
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

/**
 * Binding for R.layout.payment_method_banks_credit. A subclass maps the views and applies the variables.
 */
public abstract class PaymentMethodBanksCreditBinding extends ViewDataBinding {
  @NonNull
  public final WebView paymentBottomSheetBanksWeb;

  protected PaymentMethodBanksCreditBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView paymentBottomSheetBanksWeb) {
    // The local field count tells the base class how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentBottomSheetBanksWeb = paymentBottomSheetBanksWeb;
  }

  @NonNull
  public static PaymentMethodBanksCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodBanksCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, and the binding is created
    // either way.
    return ViewDataBinding.<PaymentMethodBanksCreditBinding>inflateInternal(inflater, R.layout.payment_method_banks_credit, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentMethodBanksCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodBanksCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root has no parent and gets no layout
    // params derived from one.
    return ViewDataBinding.<PaymentMethodBanksCreditBinding>inflateInternal(inflater, R.layout.payment_method_banks_credit, null, false, component);
  }

  public static PaymentMethodBanksCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodBanksCreditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a payment_method_banks_credit layout.
    return (PaymentMethodBanksCreditBinding)bind(component, view, R.layout.payment_method_banks_credit);
  }
}
