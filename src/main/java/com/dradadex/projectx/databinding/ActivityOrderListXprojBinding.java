/*
 * Gives typed access to the views of the activity_order_list_xproj layout and holds the two data
 * variables it binds: an init manager and an order list viewmodel. Every static inflate and bind
 * overload funnels into ViewDataBinding, which builds the concrete binding registered for the
 * layout id, and the overloads without a component use DataBindingUtil's default. The subclass
 * supplies the view fields through the constructor, the abstract setters store each variable and
 * schedule a rebind, and the getters return the stored field.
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
import androidx.fragment.app.FragmentContainerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.order.OrderListMainViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

/**
 * Binding for R.layout.activity_order_list_xproj. A subclass maps the views and applies the variables.
 */
public abstract class ActivityOrderListXprojBinding extends ViewDataBinding {
  /**
   * This is the binding of the included action bar layout, not a plain view, so its own variables
   * are set through it.
   */
  @NonNull
  public final ViewActionbarBinding actionbar;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  /**
   * Both bindable fields are written only through the abstract setters and stay null until one is
   * called.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected OrderListMainViewModel mViewmodel;

  protected ActivityOrderListXprojBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewActionbarBinding actionbar, FragmentContainerView navHostFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.navHostFragmentContainer = navHostFragmentContainer;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass, not at once.
   */
  public abstract void setProjectXInitializedManager(@Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public abstract void setViewmodel(@Nullable OrderListMainViewModel viewmodel);

  @Nullable
  public OrderListMainViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderListXprojBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListXprojBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderListXprojBinding>inflateInternal(inflater, R.layout.activity_order_list_xproj, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderListXprojBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListXprojBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<ActivityOrderListXprojBinding>inflateInternal(inflater, R.layout.activity_order_list_xproj, null, false, component);
  }

  /**
   * Uses the default component that DataBindingUtil holds.
   */
  public static ActivityOrderListXprojBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderListXprojBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_order_list_xproj layout.
    return (ActivityOrderListXprojBinding)bind(component, view, R.layout.activity_order_list_xproj);
  }
}
