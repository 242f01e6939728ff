/*
 * Declares the binding type for a data binding layout holding one RecyclerView. Every inflate and
 * bind overload supplies the layout id and a binding component, defaulting to DataBindingUtil's
 * default component, then asks ViewDataBinding to create the binding for that layout; the result
 * is typed or cast to this abstract class.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;

public abstract class CartCheckoutDetailGroupsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cartBottomSheetCheckoutDetailListRV;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks for this
   * layout.
   */
  protected CartCheckoutDetailGroupsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView cartBottomSheetCheckoutDetailListRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartBottomSheetCheckoutDetailListRV = cartBottomSheetCheckoutDetailListRV;
  }

  @NonNull
  public static CartCheckoutDetailGroupsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartCheckoutDetailGroupsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, root and attachToRoot go straight to inflateInternal, which
    // handles attaching itself.
    return ViewDataBinding.<CartCheckoutDetailGroupsListBinding>inflateInternal(inflater, R.layout.cart_checkout_detail_groups_list, root, attachToRoot, component);
  }

  @NonNull
  public static CartCheckoutDetailGroupsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartCheckoutDetailGroupsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the binding's root is detached until the caller adds it.
    return ViewDataBinding.<CartCheckoutDetailGroupsListBinding>inflateInternal(inflater, R.layout.cart_checkout_detail_groups_list, null, false, component);
  }

  public static CartCheckoutDetailGroupsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartCheckoutDetailGroupsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id; the cast assumes view was inflated
    // from cart_checkout_detail_groups_list.
    return (CartCheckoutDetailGroupsListBinding)bind(component, view, R.layout.cart_checkout_detail_groups_list);
  }
}
