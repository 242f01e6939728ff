/*
 * Declares the abstract data-binding type for row_personalized_item, whose one exposed child is
 * the recommendItem row view. The inflate and bind overloads all pass this layout's id to
 * ViewDataBinding, which supplies the concrete implementation. Overloads without a component
 * argument fill it in with DataBindingUtil.getDefaultComponent().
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
import com.dradadex.projectx.widget.GridCommodityRowViewOldType;

public abstract class RowPersonalizedItemBinding extends ViewDataBinding {
  @NonNull
  public final GridCommodityRowViewOldType recommendItem;

  /**
   * Protected, because only the concrete subclass for this layout calls it and passes in the row
   * view already located in the inflated tree.
   */
  protected RowPersonalizedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridCommodityRowViewOldType recommendItem) {
    // _localFieldCount tells the ViewDataBinding base how many observable variables this layout
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendItem = recommendItem;
  }

  @NonNull
  public static RowPersonalizedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPersonalizedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachment here is left to inflateInternal through
    // attachToRoot.
    return ViewDataBinding.<RowPersonalizedItemBinding>inflateInternal(inflater, R.layout.row_personalized_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowPersonalizedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPersonalizedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPersonalizedItemBinding>inflateInternal(inflater, R.layout.row_personalized_item, null, false, component);
  }

  public static RowPersonalizedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPersonalizedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding returns the base type, so the cast assumes the view was
    // inflated from row_personalized_item.
    return (RowPersonalizedItemBinding)bind(component, view, R.layout.row_personalized_item);
  }
}
