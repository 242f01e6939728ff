/*
 * Creates bottomsheet_item_payment bindings. The inflate overloads inflate the layout, optionally
 * into a parent, and the bind overloads wrap a view already inflated from it. The overloads
 * without a component fill in DataBindingUtil's default component and then delegate to the
 * deprecated overloads that take one, so every path ends in inflateInternal or bind with
 * R.layout.bottomsheet_item_payment.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Binding for R.layout.bottomsheet_item_payment. A subclass maps the views and applies the variables.
 */
public abstract class BottomsheetItemPaymentBinding extends ViewDataBinding {
  protected BottomsheetItemPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the local field count straight through to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomsheetItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<BottomsheetItemPaymentBinding>inflateInternal(inflater, R.layout.bottomsheet_item_payment, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<BottomsheetItemPaymentBinding>inflateInternal(inflater, R.layout.bottomsheet_item_payment, null, false, component);
  }

  public static BottomsheetItemPaymentBinding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetItemPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bottomsheet_item_payment layout.
    return (BottomsheetItemPaymentBinding)bind(component, view, R.layout.bottomsheet_item_payment);
  }
}
