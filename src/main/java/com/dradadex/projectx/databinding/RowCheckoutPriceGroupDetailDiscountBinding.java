/*
 * Declares the data-binding view of a checkout price-detail discount row, which holds an amount
 * text, a notice link icon and a title. The class is abstract and declares no variables. Its
 * static inflate and bind calls go through the data binding library, which builds the concrete
 * subclass for this layout. The public overloads supply the library's default component to the
 * deprecated ones that take it explicitly.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowCheckoutPriceGroupDetailDiscountBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final AppCompatImageView noticeLinkIcon;

  @NonNull
  public final TextView title;

  /**
   * The fields are assigned from views the concrete subclass takes from the inflated layout. The
   * base class receives the component, the root and the count of observable fields.
   */
  protected RowCheckoutPriceGroupDetailDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, AppCompatImageView noticeLinkIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.noticeLinkIcon = noticeLinkIcon;
    this.title = title;
  }

  @NonNull
  public static RowCheckoutPriceGroupDetailDiscountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutPriceGroupDetailDiscountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the row's root gets no layout params from a container.
    return ViewDataBinding.<RowCheckoutPriceGroupDetailDiscountBinding>inflateInternal(inflater, R.layout.row_checkout_price_group_detail_discount, null, false, component);
  }

  @NonNull
  public static RowCheckoutPriceGroupDetailDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutPriceGroupDetailDiscountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RowCheckoutPriceGroupDetailDiscountBinding>inflateInternal(inflater, R.layout.row_checkout_price_group_detail_discount, root, attachToRoot, component);
  }

  @NonNull
  public static RowCheckoutPriceGroupDetailDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutPriceGroupDetailDiscountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Has the library build the binding for this layout id and casts the result, so the view must
    // come from this layout.
    return (RowCheckoutPriceGroupDetailDiscountBinding)bind(component, view, R.layout.row_checkout_price_group_detail_discount);
  }
}
