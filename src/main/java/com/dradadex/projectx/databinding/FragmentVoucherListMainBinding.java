/*
 * Abstract binding for the fragment_voucher_list_main layout. It exposes the tab strip and
 * ViewPager2 found in that layout and holds two bindable variables, a VouchersListMainViewModel
 * and a ProjectXInitializedManager. Callers get an instance through the inflate or bind factories,
 * which hand the layout resource to ViewDataBinding so that the concrete subclass is built. The
 * subclass implements both setters, and the getters here only return the stored fields. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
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
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.vouchers.VouchersListMainViewModel;

public abstract class FragmentVoucherListMainBinding extends ViewDataBinding {
  /**
   * Tab strip from the layout, assigned once in the constructor and declared non-null.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Written by the subclass setter and returned by the getter, so it stays null until a view model
   * is set.
   */
  @Bindable
  protected VouchersListMainViewModel mVouchersListMainViewModel;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * The views arrive already located by the subclass, and _localFieldCount is forwarded so
   * ViewDataBinding knows how many observed fields to track.
   */
  protected FragmentVoucherListMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabs, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  /**
   * Implemented by the subclass, which decides whether storing the value also schedules a rebind.
   */
  public abstract void setVouchersListMainViewModel(
      @Nullable VouchersListMainViewModel vouchersListMainViewModel);

  @Nullable
  public VouchersListMainViewModel getVouchersListMainViewModel() {
    return mVouchersListMainViewModel;
  }

  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root as well as returned.
   */
  @NonNull
  public static FragmentVoucherListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_voucher_list_main and returns the binding created for that
    // layout, cast to this type.
    return ViewDataBinding.<FragmentVoucherListMainBinding>inflateInternal(inflater, R.layout.fragment_voucher_list_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoucherListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentVoucherListMainBinding>inflateInternal(inflater, R.layout.fragment_voucher_list_main, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one.
   */
  public static FragmentVoucherListMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoucherListMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the fragment_voucher_list_main layout id, so the view passed in is
    // expected to come from that layout.
    return (FragmentVoucherListMainBinding)bind(component, view, R.layout.fragment_voucher_list_main);
  }
}
