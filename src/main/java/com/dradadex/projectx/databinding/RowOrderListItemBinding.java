/*
 * Binds the row_order_list_item layout: an item image inside a CardView, plus an info LinearLayout
 * holding name and status texts. The class declares no variables, so it only hands out view
 * references. Every inflate and bind overload reaches ViewDataBinding with
 * R.layout.row_order_list_item. Those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowOrderListItemBinding extends ViewDataBinding {
  /**
   * All five fields are final and assigned only in the constructor, so callers can hold them for
   * the binding's lifetime.
   */
  @NonNull
  public final ImageView orderItemImage;

  @NonNull
  public final CardView orderItemImageLayout;

  @NonNull
  public final LinearLayout orderItemInfo;

  @NonNull
  public final TextView orderItemName;

  @NonNull
  public final TextView orderItemStatus;

  /**
   * Takes views already found in the inflated tree; _localFieldCount goes to the base class
   * unchanged.
   */
  protected RowOrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView orderItemImage, CardView orderItemImageLayout, LinearLayout orderItemInfo,
      TextView orderItemName, TextView orderItemStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderItemImage = orderItemImage;
    this.orderItemImageLayout = orderItemImageLayout;
    this.orderItemInfo = orderItemInfo;
    this.orderItemName = orderItemName;
    this.orderItemStatus = orderItemStatus;
  }

  @NonNull
  public static RowOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal producing the binding for row_order_list_item.
    return (RowOrderListItemBinding)ViewDataBinding.<RowOrderListItemBinding>inflateInternal(inflater, R.layout.row_order_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no container layout parameters are applied.
    return (RowOrderListItemBinding)ViewDataBinding.<RowOrderListItemBinding>inflateInternal(inflater, R.layout.row_order_list_item, null, false, component);
  }

  public static RowOrderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from row_order_list_item, because the lookup is keyed by that layout id.
    return (RowOrderListItemBinding)bind(component, view, R.layout.row_order_list_item);
  }
}
