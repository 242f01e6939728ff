/*
 * Declares the public surface of the order-list binding: the layout's views as final fields,
 * including the nested binding for the empty-list view, and two bindable variables with abstract
 * setters and plain getters. Each static inflate and bind method resolves to inflating or binding
 * R.layout.fragment_order_list_all. The overloads without a component pass in
 * DataBindingUtil.getDefaultComponent().
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOrderListAllBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.dradadex.projectx.widget.AnnouncementMessageView announcementMessageLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderListAll;
  /**
   * A nested binding rather than a view, so its own bindable values can be set through it.
   */
  @NonNull
  public final com.dradadex.projectx.databinding.FragmentOrderListEmptyBinding orderListEmptyView;
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton scrollToTopBtn;
  /**
   * The getters return what the last setter stored; the concrete subclass implements the setters
   * and decides what each change triggers.
   */
  @Bindable
  protected com.dradadex.projectx.order.OrderListMainViewModel mViewmodel;
  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitializedManager;
  /**
   * _localFieldCount sizes the base class's table of observed fields; the view arguments are
   * stored as given.
   */
  protected FragmentOrderListAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dradadex.projectx.widget.AnnouncementMessageView announcementMessageLayout,
      androidx.recyclerview.widget.RecyclerView orderListAll,
      com.dradadex.projectx.databinding.FragmentOrderListEmptyBinding orderListEmptyView,
      com.google.android.material.floatingactionbutton.FloatingActionButton scrollToTopBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementMessageLayout = announcementMessageLayout;
    this.orderListAll = orderListAll;
    this.orderListEmptyView = orderListEmptyView;
    this.scrollToTopBtn = scrollToTopBtn;
  }
  public abstract void setViewmodel(@Nullable com.dradadex.projectx.order.OrderListMainViewModel Viewmodel);
  @Nullable
  public com.dradadex.projectx.order.OrderListMainViewModel getViewmodel() {
    return mViewmodel;
  }
  public abstract void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager);
  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }
  @NonNull
  public static FragmentOrderListAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentOrderListAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderListAllBinding>inflateInternal(inflater, com.dradadex.projectx.R.layout.fragment_order_list_all, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root view.
   */
  @NonNull
  public static FragmentOrderListAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentOrderListAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderListAllBinding>inflateInternal(inflater, com.dradadex.projectx.R.layout.fragment_order_list_all, null, false, component);
  }
  /**
   * Wraps a view already inflated from fragment_order_list_all; the cast assumes the binding found
   * for it is of this type.
   */
  public static FragmentOrderListAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentOrderListAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderListAllBinding)bind(component, view, com.dradadex.projectx.R.layout.fragment_order_list_all);
  }
}
