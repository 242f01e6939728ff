/*
 * Binds the row_order_detail_voucher_button layout to typed references for its parent
 * ConstraintLayout and its voucher TextView. Every inflate and bind overload funnels into the
 * ViewDataBinding helpers with this one layout id, so the object returned always belongs to that
 * layout. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * instead.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowOrderDetailVoucherButtonBinding extends ViewDataBinding {
  /**
   * Both view references are final and set once in the constructor, so callers can hold them for
   * the binding's lifetime; the layout, not run-time code, decides which views they point at.
   */
  @NonNull
  public final ConstraintLayout orderDetailParentConstraintLayout;

  @NonNull
  public final TextView orderDetailVoucherButton;

  /**
   * Takes views already located in the inflated tree; _localFieldCount goes to the base class
   * unchanged, where it sizes its tracking of observable fields.
   */
  protected RowOrderDetailVoucherButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout orderDetailParentConstraintLayout, TextView orderDetailVoucherButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailParentConstraintLayout = orderDetailParentConstraintLayout;
    this.orderDetailVoucherButton = orderDetailVoucherButton;
  }

  @NonNull
  public static RowOrderDetailVoucherButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderDetailVoucherButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowOrderDetailVoucherButtonBinding)ViewDataBinding.<RowOrderDetailVoucherButtonBinding>inflateInternal(inflater, R.layout.row_order_detail_voucher_button, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderDetailVoucherButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied until the view is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderDetailVoucherButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowOrderDetailVoucherButtonBinding)ViewDataBinding.<RowOrderDetailVoucherButtonBinding>inflateInternal(inflater, R.layout.row_order_detail_voucher_button, null, false, component);
  }

  public static RowOrderDetailVoucherButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderDetailVoucherButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from row_order_detail_voucher_button, because the base
    // helper looks the binding up by that layout id.
    return (RowOrderDetailVoucherButtonBinding)bind(component, view, R.layout.row_order_detail_voucher_button);
  }
}
