package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.order.OrderDetailRow;

/**
 * Base binding for row_order_detail_for_holder. Its only view is orderDetailRow, and no layout
 * variables are declared.
 */
public abstract class RowOrderDetailForHolderBinding extends ViewDataBinding {
  @NonNull
  public final OrderDetailRow orderDetailRow;

  protected RowOrderDetailForHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderDetailRow orderDetailRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailRow = orderDetailRow;
  }

  @NonNull
  public static RowOrderDetailForHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the library's default component. Only the deprecated overload takes a different
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowOrderDetailForHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while row_order_detail_for_holder is a data binding layout that the
    // library maps to this class.
    return ViewDataBinding.<RowOrderDetailForHolderBinding>inflateInternal(inflater, R.layout.row_order_detail_for_holder, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderDetailForHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowOrderDetailForHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so attaching the root is left to the caller.
    return ViewDataBinding.<RowOrderDetailForHolderBinding>inflateInternal(inflater, R.layout.row_order_detail_for_holder, null, false, component);
  }

  @NonNull
  public static RowOrderDetailForHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @Deprecated
  public static RowOrderDetailForHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated row_order_detail_for_holder, otherwise this cast
    // fails.
    return (RowOrderDetailForHolderBinding)bind(component, view, R.layout.row_order_detail_for_holder);
  }
}
