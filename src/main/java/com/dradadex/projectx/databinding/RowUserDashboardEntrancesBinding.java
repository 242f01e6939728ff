/*
 * Gives typed access to the entrance list RecyclerView and its FrameLayout container, and holds
 * the bindable Boolean isFromBuy123 behind an abstract setter and a getter. Static inflate
 * overloads build the binding from R.layout.row_user_dashboard_entrances, and bind overloads wrap
 * a view already inflated from it. Overloads without a component forward DataBindingUtil's default
 * component to their deprecated twins, which call ViewDataBinding with the layout id. The subclass
 * stores the flag and reports its variable id in setVariable.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;

/**
 * Binding for R.layout.row_user_dashboard_entrances. A subclass maps the views and applies the variables.
 */
public abstract class RowUserDashboardEntrancesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView entranceList;

  @NonNull
  public final FrameLayout entranceRootView;

  /**
   * Nullable Boolean: null means the flag was never set, which differs from an explicit false.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * The RecyclerView and its FrameLayout container must already be found by the subclass; zero
   * observed fields are passed up.
   */
  protected RowUserDashboardEntrancesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView entranceList, FrameLayout entranceRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entranceList = entranceList;
    this.entranceRootView = entranceRootView;
  }

  /**
   * Implemented by the subclass, which decides whether setting the flag triggers a rebind.
   */
  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    // Returns whatever the subclass setter last stored, or null if it was never called.
    return mIsFromBuy123;
  }

  @NonNull
  public static RowUserDashboardEntrancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; the call still forwards unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserDashboardEntrancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies the layout parameters for the top
    // FrameLayout.
    return ViewDataBinding.<RowUserDashboardEntrancesBinding>inflateInternal(inflater, R.layout.row_user_dashboard_entrances, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserDashboardEntrancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserDashboardEntrancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built with no parent, so the top view has no parent layout parameters until something adds
    // it.
    return ViewDataBinding.<RowUserDashboardEntrancesBinding>inflateInternal(inflater, R.layout.row_user_dashboard_entrances, null, false, component);
  }

  /**
   * Reuses or creates the binding for an entrances view that was inflated elsewhere.
   */
  public static RowUserDashboardEntrancesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUserDashboardEntrancesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_user_dashboard_entrances layout.
    return (RowUserDashboardEntrancesBinding)bind(component, view, R.layout.row_user_dashboard_entrances);
  }
}
