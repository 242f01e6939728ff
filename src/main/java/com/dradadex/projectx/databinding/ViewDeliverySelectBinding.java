/*
 * Declares the typed handle for the delivery selection layout: eight views (the container, two
 * images and five texts) plus one bindable CheckOutViewModel. The static inflate and bind methods
 * pass this layout's resource id to the data-binding runtime, which creates the concrete subclass.
 * setViewModel is left to that subclass, and getViewModel only reads the stored reference.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;

public abstract class ViewDeliverySelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDelivery;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final TextView tvFreeShippingNotice;

  @NonNull
  public final TextView tvOptionName;

  /**
   * Two of the text views are typed as AppCompatTextView rather than plain TextView, and the
   * fields expose that subtype.
   */
  @NonNull
  public final AppCompatTextView tvOptionNotice;

  @NonNull
  public final TextView tvOptionType;

  @NonNull
  public final AppCompatTextView tvOptionWording;

  /**
   * Null until a model is set; the getter returns whatever was stored last.
   */
  @Bindable
  protected CheckOutViewModel mViewModel;

  /**
   * The caller supplies views already found in the inflated tree, and the constructor only stores
   * them, so the argument order decides which view lands in which field.
   */
  protected ViewDeliverySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDelivery, ImageView ivArrow, ImageView ivDelivery,
      TextView tvFreeShippingNotice, TextView tvOptionName, AppCompatTextView tvOptionNotice,
      TextView tvOptionType, AppCompatTextView tvOptionWording) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDelivery = clDelivery;
    this.ivArrow = ivArrow;
    this.ivDelivery = ivDelivery;
    this.tvFreeShippingNotice = tvFreeShippingNotice;
    this.tvOptionName = tvOptionName;
    this.tvOptionNotice = tvOptionNotice;
    this.tvOptionType = tvOptionType;
    this.tvOptionWording = tvOptionWording;
  }

  public abstract void setViewModel(@Nullable CheckOutViewModel viewModel);

  @Nullable
  public CheckOutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewDeliverySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the runtime's default binding component, so callers without a custom one can ignore
    // that parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeliverySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true; root may be null when not
    // attaching.
    return ViewDataBinding.<ViewDeliverySelectBinding>inflateInternal(inflater, R.layout.view_delivery_select, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeliverySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeliverySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached.
    return ViewDataBinding.<ViewDeliverySelectBinding>inflateInternal(inflater, R.layout.view_delivery_select, null, false, component);
  }

  @NonNull
  public static ViewDeliverySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeliverySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_delivery_select, because the runtime's result is cast to
    // this type.
    return (ViewDeliverySelectBinding)bind(component, view, R.layout.view_delivery_select);
  }
}
