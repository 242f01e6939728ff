/*
 * Declares the typed handle for the order list main layout, which holds a pull-to-refresh
 * container, a tab strip and a ViewPager2, plus two bindable variables for an initializer manager
 * and the main view model. Every static inflate and bind method ends in the library's
 * inflateInternal or bind with this layout id. The overloads that take no component pass
 * DataBindingUtil's default component. Subclasses supply the setters, and the getters return the
 * stored fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.R;
import com.dradadex.projectx.order.OrderListMainViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.simform.refresh.SSPullToRefreshLayout;

public abstract class FragmentOrderListMainBinding extends ViewDataBinding {
  /**
   * The view references are set once in the constructor and point into the inflated hierarchy.
   */
  @NonNull
  public final SSPullToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Both variables may be null, and each getter returns whatever its setter last stored.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected OrderListMainViewModel mOrderListMainViewModel;

  protected FragmentOrderListMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SSPullToRefreshLayout swipeRefreshLayout, TabLayout tabs, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  public abstract void setProjectXInitializedManager(@Nullable ProjectXInitializedManager vm);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public abstract void setOrderListMainViewModel(@Nullable OrderListMainViewModel vm);

  @Nullable
  public OrderListMainViewModel getOrderListMainViewModel() {
    return mOrderListMainViewModel;
  }

  @NonNull
  public static FragmentOrderListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderListMainBinding>inflateInternal(inflater, R.layout.fragment_order_list_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderListMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderListMainBinding>inflateInternal(inflater, R.layout.fragment_order_list_main, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated instead of inflating a new one.
   */
  public static FragmentOrderListMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderListMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderListMainBinding)bind(component, view, R.layout.fragment_order_list_main);
  }
}
