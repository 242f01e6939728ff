/*
 * Abstract binding for the fragment_voucher_list_unavailable layout. It exposes a scroll-to-top
 * button, a pull-to-refresh container, the nested binding of the included empty-state layout and a
 * RecyclerView. It also holds two bindable variables: a VouchersListMainViewModel under the name
 * viewmodel and a ProjectXInitializedManager. The inflate and bind factories give the layout
 * resource to ViewDataBinding, which builds the concrete subclass. That subclass implements the
 * setters, while the getters here return the stored fields.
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

public abstract class FragmentVoucherListUnavailableBinding extends ViewDataBinding {
  /**
   * Button whose image the subclass picks from the manager's isFromBuy123 value during a binding
   * pass.
   */
  @NonNull
  public final FloatingActionButton scrollToTopBtn;

  /**
   * Pull-to-refresh container from the layout, passed in already located.
   */
  @NonNull
  public final SSPullToRefreshLayout swipeRefreshLayout;

  /**
   * Binding of the included empty-state layout; the subclass pushes values into it and runs its
   * pass inside its own.
   */
  @NonNull
  public final FragmentVoucherListEmptyBinding voucherListEmptyView;

  /**
   * List view from the layout, exposed so callers can attach an adapter and layout manager.
   */
  @NonNull
  public final RecyclerView voucherListUnavailable;

  /**
   * Stored by setViewmodel and returned by getViewmodel, staying null until set.
   */
  @Bindable
  protected VouchersListMainViewModel mViewmodel;

  /**
   * Its isFromBuy123 value decides the button icon and the flag handed to the empty-state binding.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * The four views are handed in already located, in the order the fields are declared.
   */
  protected FragmentVoucherListUnavailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton scrollToTopBtn,
      SSPullToRefreshLayout swipeRefreshLayout,
      FragmentVoucherListEmptyBinding voucherListEmptyView, RecyclerView voucherListUnavailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollToTopBtn = scrollToTopBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.voucherListEmptyView = voucherListEmptyView;
    this.voucherListUnavailable = voucherListUnavailable;
  }

  /**
   * Bound under the name viewmodel, so setVariable matches BR.viewmodel rather than the type's own
   * name.
   */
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
   * When attachToRoot is true, the view is also added to root.
   */
  @NonNull
  public static FragmentVoucherListUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherListUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_voucher_list_unavailable and returns the binding that ViewDataBinding
    // created for it.
    return ViewDataBinding.<FragmentVoucherListUnavailableBinding>inflateInternal(inflater, R.layout.fragment_voucher_list_unavailable, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoucherListUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherListUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must attach the returned root view.
    return ViewDataBinding.<FragmentVoucherListUnavailableBinding>inflateInternal(inflater, R.layout.fragment_voucher_list_unavailable, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, using the default component.
   */
  public static FragmentVoucherListUnavailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoucherListUnavailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by the fragment_voucher_list_unavailable layout id, so the view passed
    // in should come from that layout.
    return (FragmentVoucherListUnavailableBinding)bind(component, view, R.layout.fragment_voucher_list_unavailable);
  }
}
