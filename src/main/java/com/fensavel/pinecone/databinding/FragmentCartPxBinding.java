/*
 * Data binding for fragment_cart_px. It holds typed views, nested bindings for included sections
 * and three bindable variables: two view models and a flag. The setters are abstract and left to a
 * subclass. The getters return the protected fields directly, so each one gives null until its
 * value is set. Inflation and binding go through ViewDataBinding.inflateInternal and bind with the
 * layout ID. The overloads that take no component pass DataBindingUtil's default component.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.page.cart.CartFragmentViewModel;
import com.fensavel.pinecone.page.cart.CartViewModel;

public abstract class FragmentCartPxBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottom;

  /**
   * A nested binding rather than a plain view, so the empty-state section's views are reached
   * through it.
   */
  @NonNull
  public final ActivityCartEmptyViewBinding cartEmptyView;

  @NonNull
  public final RecyclerView cartListPx;

  @NonNull
  public final TextView shipmentWarning;

  @NonNull
  public final ImageView shipmentWarningIcon;

  @NonNull
  public final RelativeLayout shipmentWarningLayout;

  /**
   * Nested binding for the edit-mode bottom section. Its views are reached through this object.
   */
  @NonNull
  public final ViewShopcartEditmodeBottomBinding viewShopcartEditmodeBottom;

  /**
   * Nested binding for the checkout bottom section.
   */
  @NonNull
  public final ViewShopcartGocheckoutBinding viewShopcartGocheckout;

  @Bindable
  protected CartViewModel mCartViewModel;

  @Bindable
  protected CartFragmentViewModel mCartFragmentViewModel;

  /**
   * A boxed Boolean, so null is a third state apart from true and false. Callers that unbox
   * getIsFromBuy123 must handle null.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * The views and nested bindings arrive already resolved, so no lookup happens here.
   * _bindingComponent and _localFieldCount go to ViewDataBinding unchanged.
   */
  protected FragmentCartPxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, ActivityCartEmptyViewBinding cartEmptyView, RecyclerView cartListPx,
      TextView shipmentWarning, ImageView shipmentWarningIcon,
      RelativeLayout shipmentWarningLayout,
      ViewShopcartEditmodeBottomBinding viewShopcartEditmodeBottom,
      ViewShopcartGocheckoutBinding viewShopcartGocheckout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.cartEmptyView = cartEmptyView;
    this.cartListPx = cartListPx;
    this.shipmentWarning = shipmentWarning;
    this.shipmentWarningIcon = shipmentWarningIcon;
    this.shipmentWarningLayout = shipmentWarningLayout;
    this.viewShopcartEditmodeBottom = viewShopcartEditmodeBottom;
    this.viewShopcartGocheckout = viewShopcartGocheckout;
  }

  public abstract void setCartViewModel(@Nullable CartViewModel cartViewModel);

  @Nullable
  public CartViewModel getCartViewModel() {
    return mCartViewModel;
  }

  public abstract void setCartFragmentViewModel(
      @Nullable CartFragmentViewModel cartFragmentViewModel);

  @Nullable
  public CartFragmentViewModel getCartFragmentViewModel() {
    return mCartFragmentViewModel;
  }

  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  /**
   * Uses DataBindingUtil's default component, so callers do not need to supply one.
   */
  @NonNull
  public static FragmentCartPxBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartPxBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_cart_px through data binding and returns it typed as this
    // class.
    return ViewDataBinding.<FragmentCartPxBinding>inflateInternal(inflater, R.layout.fragment_cart_px, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartPxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the inflated root has no parent for layout
    // params.
    return ViewDataBinding.<FragmentCartPxBinding>inflateInternal(inflater, R.layout.fragment_cart_px, null, false, component);
  }

  @NonNull
  public static FragmentCartPxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCartPxBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view by the fragment_cart_px layout ID. The cast assumes the view
    // was inflated from that layout.
    return (FragmentCartPxBinding)bind(component, view, R.layout.fragment_cart_px);
  }
}
