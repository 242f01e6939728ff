/*
 * Data-binding class for the row_cart_bottomsheet_checkoutdetaillist_divideline layout, exposing
 * its single divideLine view. Because the class is abstract, each instance comes from a subclass
 * that the data-binding library resolves from this layout id. Every inflate and bind overload
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with that id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

public abstract class RowCartBottomsheetCheckoutdetaillistDividelineBinding extends ViewDataBinding {
  @NonNull
  public final View divideLine;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed straight
   * to ViewDataBinding.
   */
  protected RowCartBottomsheetCheckoutdetaillistDividelineBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View divideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divideLine = divideLine;
  }

  @NonNull
  public static RowCartBottomsheetCheckoutdetaillistDividelineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last registered with DataBindingUtil.setDefaultComponent, which is null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartBottomsheetCheckoutdetaillistDividelineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects both the file to inflate and the binding type returned; with
    // attachToRoot true the inflated view is also added to root.
    return ViewDataBinding.<RowCartBottomsheetCheckoutdetaillistDividelineBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_checkoutdetaillist_divideline, root, attachToRoot, component);
  }

  @NonNull
  public static RowCartBottomsheetCheckoutdetaillistDividelineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartBottomsheetCheckoutdetaillistDividelineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowCartBottomsheetCheckoutdetaillistDividelineBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_checkoutdetaillist_divideline, null, false, component);
  }

  public static RowCartBottomsheetCheckoutdetaillistDividelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCartBottomsheetCheckoutdetaillistDividelineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows the base ViewDataBinding
    // that the inherited helper returns.
    return (RowCartBottomsheetCheckoutdetaillistDividelineBinding)bind(component, view, R.layout.row_cart_bottomsheet_checkoutdetaillist_divideline);
  }
}
