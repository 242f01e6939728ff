package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Base binding for row_order_detail. It exposes five views and declares no layout variables.
 */
public abstract class RowOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final View demarcation;

  @NonNull
  public final TextView orderDetailBtn;

  @NonNull
  public final RelativeLayout orderDetailBtnLayout;

  @NonNull
  public final TextView orderDetailInfo;

  @NonNull
  public final TextView orderDetailTitle;

  protected RowOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View demarcation, TextView orderDetailBtn, RelativeLayout orderDetailBtnLayout,
      TextView orderDetailInfo, TextView orderDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.demarcation = demarcation;
    this.orderDetailBtn = orderDetailBtn;
    this.orderDetailBtnLayout = orderDetailBtnLayout;
    this.orderDetailInfo = orderDetailInfo;
    this.orderDetailTitle = orderDetailTitle;
  }

  @NonNull
  public static RowOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the library's default component. Supply another one only through the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while row_order_detail is a data binding layout that the library maps to
    // this class.
    return ViewDataBinding.<RowOrderDetailBinding>inflateInternal(inflater, R.layout.row_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root is returned detached, and the caller must add it to a container
    // itself.
    return ViewDataBinding.<RowOrderDetailBinding>inflateInternal(inflater, R.layout.row_order_detail, null, false, component);
  }

  @NonNull
  public static RowOrderDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated row_order_detail, or the cast in the overload below
    // fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @Deprecated
  public static RowOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing a view from any other layout makes this cast throw.
    return (RowOrderDetailBinding)bind(component, view, R.layout.row_order_detail);
  }
}
