/*
 * Binds the checkout subtotal row layout to an object exposing its amount text, notice icon image
 * and title text. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the row_checkout_price_group_detail_subtotal layout id, so the
 * instance returned is whichever binding the data binding runtime creates for that layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * deprecated overloads let the caller supply the component instead.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowCheckoutPriceGroupDetailSubtotalBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final AppCompatImageView noticeLinkIcon;

  @NonNull
  public final TextView title;

  /**
   * Protected, so only a subclass can build an instance. The three views are stored as given, and
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected RowCheckoutPriceGroupDetailSubtotalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, AppCompatImageView noticeLinkIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.noticeLinkIcon = noticeLinkIcon;
    this.title = title;
  }

  @NonNull
  public static RowCheckoutPriceGroupDetailSubtotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutPriceGroupDetailSubtotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCheckoutPriceGroupDetailSubtotalBinding>inflateInternal(inflater, R.layout.row_checkout_price_group_detail_subtotal, root, attachToRoot, component);
  }

  @NonNull
  public static RowCheckoutPriceGroupDetailSubtotalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutPriceGroupDetailSubtotalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: a null parent and attachToRoot false mean the caller must add the root
    // view to a hierarchy itself.
    return ViewDataBinding.<RowCheckoutPriceGroupDetailSubtotalBinding>inflateInternal(inflater, R.layout.row_checkout_price_group_detail_subtotal, null, false, component);
  }

  @NonNull
  public static RowCheckoutPriceGroupDetailSubtotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutPriceGroupDetailSubtotalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this class, so whatever bind produces for this layout id must be a
    // subtype of it.
    return (RowCheckoutPriceGroupDetailSubtotalBinding)bind(component, view, R.layout.row_checkout_price_group_detail_subtotal);
  }
}
