/*
 * Declares the data-binding view of a checkout price-detail promotion row, which has a description
 * text besides the amount, notice link icon and title. The class is abstract with no variables, so
 * it leaves construction to the data binding library, reached through its static inflate and bind
 * calls for this layout. The overloads without a component use the library default and forward to
 * the deprecated overloads that accept one.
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

public abstract class RowCheckoutPriceGroupDetailPromotionBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatImageView noticeLinkIcon;

  @NonNull
  public final TextView title;

  /**
   * The argument order is amount, desc, noticeLinkIcon, title, and the concrete subclass must pass
   * its views in this order.
   */
  protected RowCheckoutPriceGroupDetailPromotionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, TextView desc, AppCompatImageView noticeLinkIcon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.desc = desc;
    this.noticeLinkIcon = noticeLinkIcon;
    this.title = title;
  }

  @NonNull
  public static RowCheckoutPriceGroupDetailPromotionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutPriceGroupDetailPromotionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<RowCheckoutPriceGroupDetailPromotionBinding>inflateInternal(inflater, R.layout.row_checkout_price_group_detail_promotion, null, false, component);
  }

  @NonNull
  public static RowCheckoutPriceGroupDetailPromotionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutPriceGroupDetailPromotionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The inflater uses root as the row's container for layout params, and when attachToRoot is
    // true the row is also added to it.
    return ViewDataBinding.<RowCheckoutPriceGroupDetailPromotionBinding>inflateInternal(inflater, R.layout.row_checkout_price_group_detail_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static RowCheckoutPriceGroupDetailPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutPriceGroupDetailPromotionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowCheckoutPriceGroupDetailPromotionBinding)bind(component, view, R.layout.row_checkout_price_group_detail_promotion);
  }
}
