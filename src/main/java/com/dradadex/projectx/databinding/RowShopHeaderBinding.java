/*
 * Declares the shop header row's eight view references as final fields for a data-binding binding.
 * A subclass supplies the views to the protected constructor. The static inflate methods call
 * ViewDataBinding.inflateInternal with R.layout.row_shop_header, and the bind methods call
 * ViewDataBinding's bind helper with the same layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete object comes from the data binding library,
 * and RowShopHeaderBindingImpl is a subclass of this type.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowShopHeaderBinding extends ViewDataBinding {

  @NonNull
  public final View division;

  @NonNull
  public final ConstraintLayout headerContent;

  @NonNull
  public final LinearLayout shopBusinessIcons;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final CardView shopImageLayout;

  @NonNull
  public final ImageView shopStoreArrow;

  @NonNull
  public final TextView shopTitle;

  @NonNull
  public final RelativeLayout shopTitleLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The subclass fills
   * each view parameter from its mapped bindings array.
   */
  protected RowShopHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View division, ConstraintLayout headerContent, LinearLayout shopBusinessIcons,
      ImageView shopImage, CardView shopImageLayout, ImageView shopStoreArrow, TextView shopTitle,
      RelativeLayout shopTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.division = division;
    this.headerContent = headerContent;
    this.shopBusinessIcons = shopBusinessIcons;
    this.shopImage = shopImage;
    this.shopImageLayout = shopImageLayout;
    this.shopStoreArrow = shopStoreArrow;
    this.shopTitle = shopTitle;
    this.shopTitleLayout = shopTitleLayout;
  }

  @NonNull
  public static RowShopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowShopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout by id and returns its binding. root and attachToRoot are
    // passed through unchanged.
    return ViewDataBinding.<RowShopHeaderBinding>inflateInternal(inflater, R.layout.row_shop_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowShopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowShopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root and false gives a detached row with no parent layout params.
    return ViewDataBinding.<RowShopHeaderBinding>inflateInternal(inflater, R.layout.row_shop_header, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated row_shop_header view and uses the default component.
   */
  public static RowShopHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowShopHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the helper returning the binding registered for R.layout.row_shop_header.
    return (RowShopHeaderBinding)bind(bindingComponent, view, R.layout.row_shop_header);
  }
}
