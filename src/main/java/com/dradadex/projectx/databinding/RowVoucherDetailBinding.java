/*
 * Holds typed references to the three views of the row_voucher_detail layout (a demarcation view
 * and title and info texts) and declares no binding variables. The static inflate and bind
 * overloads all reach the library with this layout id. The instance they return is a concrete
 * subclass that fills the fields through the protected constructor. RowVoucherListBinding holds
 * three instances of this type, for its expire, order id and purchase rows.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowVoucherDetailBinding extends ViewDataBinding {
  @NonNull
  public final View demarcation;

  @NonNull
  public final TextView voucherDetailInfo;

  @NonNull
  public final TextView voucherDetailTitle;

  /**
   * The three views are stored once in final fields; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected RowVoucherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View demarcation, TextView voucherDetailInfo, TextView voucherDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.demarcation = demarcation;
    this.voucherDetailInfo = voucherDetailInfo;
    this.voucherDetailTitle = voucherDetailTitle;
  }

  @NonNull
  public static RowVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only provides layout params and
    // the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowVoucherDetailBinding>inflateInternal(inflater, R.layout.row_voucher_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RowVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is attached nowhere.
    return ViewDataBinding.<RowVoucherDetailBinding>inflateInternal(inflater, R.layout.row_voucher_detail, null, false, component);
  }

  @NonNull
  public static RowVoucherDetailBinding bind(@NonNull View view) {
    // Expects a view inflated from row_voucher_detail, since the overload below casts the result
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RowVoucherDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowVoucherDetailBinding)bind(component, view, R.layout.row_voucher_detail);
  }
}
