/*
 * Gives typed access to the cartItemLabel TextView of the row_cart_item_label layout, along with
 * static factories that either inflate that layout or bind an existing root of it. Inflation goes
 * through ViewDataBinding.inflateInternal with the layout id, and binding goes through
 * ViewDataBinding.bind. The shorter overloads fill in DataBindingUtil's default component.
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
 * Binding for R.layout.row_cart_item_label. A subclass maps the views and applies the variables.
 */
public abstract class RowCartItemLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView cartItemLabel;

  /**
   * Stores the label view found by the subclass and passes _localFieldCount through to
   * ViewDataBinding unchanged.
   */
  protected RowCartItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cartItemLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartItemLabel = cartItemLabel;
  }

  @NonNull
  public static RowCartItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCartItemLabelBinding>inflateInternal(inflater, R.layout.row_cart_item_label, root, attachToRoot, component);
  }

  @NonNull
  public static RowCartItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCartItemLabelBinding>inflateInternal(inflater, R.layout.row_cart_item_label, null, false, component);
  }

  public static RowCartItemLabelBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCartItemLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_cart_item_label layout.
    return (RowCartItemLabelBinding)bind(component, view, R.layout.row_cart_item_label);
  }
}
