/*
 * Declares the data-binding view of a checkout price-detail row in its plain variant, exposing
 * amount, notice link icon and title views. The class is abstract and has no variables, so it
 * relies on the data binding library to create the concrete subclass for this layout from its
 * static inflate and bind calls. The non-deprecated overloads fill in the library's default
 * component and forward to the overloads that take it.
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

public abstract class RowCheckoutPriceGroupDetailNormalBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final AppCompatImageView noticeLinkIcon;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes in views already found in the inflated layout. These three fields are
   * final and are set only here.
   */
  protected RowCheckoutPriceGroupDetailNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, AppCompatImageView noticeLinkIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.noticeLinkIcon = noticeLinkIcon;
    this.title = title;
  }

  @NonNull
  public static RowCheckoutPriceGroupDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutPriceGroupDetailNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCheckoutPriceGroupDetailNormalBinding>inflateInternal(inflater, R.layout.row_checkout_price_group_detail_normal, null, false, component);
  }

  @NonNull
  public static RowCheckoutPriceGroupDetailNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the row's layout params be resolved against that container, and
    // attachToRoot decides whether the row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutPriceGroupDetailNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCheckoutPriceGroupDetailNormalBinding>inflateInternal(inflater, R.layout.row_checkout_price_group_detail_normal, root, attachToRoot, component);
  }

  @NonNull
  public static RowCheckoutPriceGroupDetailNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutPriceGroupDetailNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from row_checkout_price_group_detail_normal.
    return (RowCheckoutPriceGroupDetailNormalBinding)bind(component, view, R.layout.row_checkout_price_group_detail_normal);
  }
}
