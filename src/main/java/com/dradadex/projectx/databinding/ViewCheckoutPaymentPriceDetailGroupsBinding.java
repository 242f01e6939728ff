/*
 * Declares typed handles to the views of the price-detail-groups layout, a view-model slot and
 * static helpers that inflate or bind that layout. The helpers that take no component pass
 * DataBindingUtil's default component to their overloads that take one. Those overloads hand the
 * layout id to ViewDataBinding, which builds the concrete binding. The constructor only stores the
 * views it is given, and assigning the view model is left to a subclass.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;

/**
 * Callers hold this abstract type, while inflate and bind return the concrete binding that the
 * data binding library builds for this layout id.
 */
public abstract class ViewCheckoutPaymentPriceDetailGroupsBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final Group groupSubtotal;

  @NonNull
  public final Group groupTotal;

  @NonNull
  public final RecyclerView priceDetailGroups;

  @NonNull
  public final AppCompatTextView priceDetailNotice;

  @NonNull
  public final AppCompatTextView subtotalTitle;

  @NonNull
  public final AppCompatTextView subtotalTitlePrice;

  @NonNull
  public final AppCompatTextView totalPrice;

  @NonNull
  public final AppCompatTextView totalTitle;

  /**
   * Returned by getViewModel; nothing in this class assigns it, so it stays null until a
   * subclass's setViewModel stores a value.
   */
  @Bindable
  protected CheckOutViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields that the
   * concrete binding tracks; the views are stored as given, with no null check.
   */
  protected ViewCheckoutPaymentPriceDetailGroupsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, Group groupSubtotal, Group groupTotal,
      RecyclerView priceDetailGroups, AppCompatTextView priceDetailNotice,
      AppCompatTextView subtotalTitle, AppCompatTextView subtotalTitlePrice,
      AppCompatTextView totalPrice, AppCompatTextView totalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.groupSubtotal = groupSubtotal;
    this.groupTotal = groupTotal;
    this.priceDetailGroups = priceDetailGroups;
    this.priceDetailNotice = priceDetailNotice;
    this.subtotalTitle = subtotalTitle;
    this.subtotalTitlePrice = subtotalTitlePrice;
    this.totalPrice = totalPrice;
    this.totalTitle = totalTitle;
  }

  public abstract void setViewModel(@Nullable CheckOutViewModel viewModel);

  @Nullable
  public CheckOutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component registered with DataBindingUtil, which may be null.
   */
  @NonNull
  public static ViewCheckoutPaymentPriceDetailGroupsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_checkout_payment_price_detail_groups, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewCheckoutPaymentPriceDetailGroupsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ViewCheckoutPaymentPriceDetailGroupsBinding>inflateInternal(inflater, R.layout.view_checkout_payment_price_detail_groups, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCheckoutPaymentPriceDetailGroupsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root view is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_checkout_payment_price_detail_groups, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewCheckoutPaymentPriceDetailGroupsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCheckoutPaymentPriceDetailGroupsBinding>inflateInternal(inflater, R.layout.view_checkout_payment_price_detail_groups, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the layout id passed below tells the library which
   * layout the view must come from.
   */
  public static ViewCheckoutPaymentPriceDetailGroupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewCheckoutPaymentPriceDetailGroupsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCheckoutPaymentPriceDetailGroupsBinding)bind(component, view, R.layout.view_checkout_payment_price_detail_groups);
  }
}
