/*
 * Holds the ImageView cartItemActivityIcon and the TextView cartItemActivityText of the
 * row_cart_item_activity layout and gives static factories for its binding. The inflate overloads
 * build the layout through ViewDataBinding.inflateInternal, and the bind overloads attach to a
 * root that is already inflated through ViewDataBinding.bind. The short forms supply
 * DataBindingUtil's default component. The subclass that calls the constructor does the view
 * lookup and the rebind cycle.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

/**
 * Binding for R.layout.row_cart_item_activity. A subclass maps the views and applies the variables.
 */
public abstract class RowCartItemActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cartItemActivityIcon;

  @NonNull
  public final TextView cartItemActivityText;

  /**
   * The views must be passed icon first, then text; RowCartItemActivityBindingImpl supplies them
   * from bindings[1] and bindings[2].
   */
  protected RowCartItemActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cartItemActivityIcon, TextView cartItemActivityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartItemActivityIcon = cartItemActivityIcon;
    this.cartItemActivityText = cartItemActivityText;
  }

  @NonNull
  public static RowCartItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root as well as being returned inside the
    // binding.
    return ViewDataBinding.<RowCartItemActivityBinding>inflateInternal(inflater, R.layout.row_cart_item_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RowCartItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so no layout parameters from a container are applied.
    return ViewDataBinding.<RowCartItemActivityBinding>inflateInternal(inflater, R.layout.row_cart_item_activity, null, false, component);
  }

  public static RowCartItemActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCartItemActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_cart_item_activity layout.
    return (RowCartItemActivityBinding)bind(component, view, R.layout.row_cart_item_activity);
  }
}
