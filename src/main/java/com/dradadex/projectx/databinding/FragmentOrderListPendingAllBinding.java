/*
 * Declares the typed handle for the pending-all order list layout, which holds an announcement
 * view, a recycler view for the orders, a scroll-to-top button and the nested binding of the
 * empty-list layout. It carries two bindable variables, the main view model and the initializer
 * manager, and leaves their setters to the subclass. Every inflate and bind overload ends in the
 * library's inflateInternal or bind with this layout id. The variants that take no component use
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dradadex.projectx.R;
import com.dradadex.projectx.order.OrderListMainViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.AnnouncementMessageView;

public abstract class FragmentOrderListPendingAllBinding extends ViewDataBinding {
  @NonNull
  public final AnnouncementMessageView announcementMessageLayout;

  /**
   * The empty-list layout is included as its own binding, so its views and its isFromBuy123 flag
   * are reached through this object rather than through direct view fields.
   */
  @NonNull
  public final FragmentOrderListEmptyBinding orderListEmptyView;

  @NonNull
  public final RecyclerView orderListPendingAll;

  @NonNull
  public final FloatingActionButton scrollToTopBtn;

  /**
   * Both variables start null and stay null until a setter or setVariable stores them.
   */
  @Bindable
  protected OrderListMainViewModel mViewmodel;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  protected FragmentOrderListPendingAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnnouncementMessageView announcementMessageLayout,
      FragmentOrderListEmptyBinding orderListEmptyView, RecyclerView orderListPendingAll,
      FloatingActionButton scrollToTopBtn) {
    // _localFieldCount sizes the base class's table of observed entries; the concrete class passes
    // 1, for the nested empty-list binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementMessageLayout = announcementMessageLayout;
    this.orderListEmptyView = orderListEmptyView;
    this.orderListPendingAll = orderListPendingAll;
    this.scrollToTopBtn = scrollToTopBtn;
  }

  public abstract void setViewmodel(@Nullable OrderListMainViewModel vm);

  @Nullable
  public OrderListMainViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setProjectXInitializedManager(@Nullable ProjectXInitializedManager vm);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static FragmentOrderListPendingAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListPendingAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated views to this binding type.
    return ViewDataBinding.<FragmentOrderListPendingAllBinding>inflateInternal(inflater, R.layout.fragment_order_list_pending_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderListPendingAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListPendingAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned unattached.
    return ViewDataBinding.<FragmentOrderListPendingAllBinding>inflateInternal(inflater, R.layout.fragment_order_list_pending_all, null, false, component);
  }

  public static FragmentOrderListPendingAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderListPendingAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view of this layout that is already inflated instead of inflating a new one.
    return (FragmentOrderListPendingAllBinding)bind(component, view, R.layout.fragment_order_list_pending_all);
  }
}
