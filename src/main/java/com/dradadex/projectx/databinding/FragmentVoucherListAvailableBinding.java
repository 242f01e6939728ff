/*
 * Binds the available-voucher-list layout to a scroll-to-top button, a pull-to-refresh container,
 * a RecyclerView, and a nested binding for the included empty-state layout. It declares two
 * bindable variables, a VouchersListMainViewModel and a ProjectXInitializedManager, each with an
 * abstract setter and a getter that returns the stored field. The static inflate and bind
 * factories all resolve to R.layout.fragment_voucher_list_available, and the no-component
 * overloads pass DataBindingUtil's default component.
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
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.vouchers.VouchersListMainViewModel;
import com.simform.refresh.SSPullToRefreshLayout;

public abstract class FragmentVoucherListAvailableBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton scrollToTopBtn;

  @NonNull
  public final SSPullToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView voucherListAvailable;

  /**
   * A child binding whose views are shown when the list is empty; the subclass forwards state to
   * it and runs its binding passes.
   */
  @NonNull
  public final FragmentVoucherListEmptyBinding voucherListEmptyView;

  /**
   * Stored by the subclass setter; the getter returns it as set, or null if it was never set.
   */
  @Bindable
  protected VouchersListMainViewModel mViewmodel;

  /**
   * Drives which drawable the subclass puts on the scroll-to-top button and the flag it passes to
   * the empty-state binding.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * The subclass casts its bindings-array slots to these four types before calling; the child
   * binding is passed already created.
   */
  protected FragmentVoucherListAvailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton scrollToTopBtn,
      SSPullToRefreshLayout swipeRefreshLayout, RecyclerView voucherListAvailable,
      FragmentVoucherListEmptyBinding voucherListEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollToTopBtn = scrollToTopBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.voucherListAvailable = voucherListAvailable;
    this.voucherListEmptyView = voucherListEmptyView;
  }

  public abstract void setViewmodel(@Nullable VouchersListMainViewModel viewmodel);

  @Nullable
  public VouchersListMainViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * With attachToRoot true the inflated root is added to the parent; otherwise the parent only
   * supplies layout params.
   */
  @NonNull
  public static FragmentVoucherListAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Callers should pass in an instance of DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentVoucherListAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherListAvailableBinding>inflateInternal(inflater, R.layout.fragment_voucher_list_available, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attachment, so the caller places the returned root view itself.
   */
  @NonNull
  public static FragmentVoucherListAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Callers should pass in an instance of DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentVoucherListAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherListAvailableBinding>inflateInternal(inflater, R.layout.fragment_voucher_list_available, null, false, component);
  }

  /**
   * Works only on a view inflated from fragment_voucher_list_available, since the binding is
   * looked up by that layout id.
   */
  public static FragmentVoucherListAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Callers should pass in an instance of DataBindingComponent.
   */
  @Deprecated
  public static FragmentVoucherListAvailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVoucherListAvailableBinding)bind(component, view, R.layout.fragment_voucher_list_available);
  }
}
