/*
 * Declares the data-binding holder for the cart icon layout: three bound views plus a nullable
 * isFromBuy123 variable whose setter each concrete subclass supplies. Every static inflate and
 * bind factory passes this layout's id to ViewDataBinding's inflateInternal or bind. They use the
 * global default binding component unless the caller gives one, and the framework creates the
 * concrete binding registered for that layout.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class ViewIconCartLayoutProjxBinding extends ViewDataBinding {
  @NonNull
  public final TextView cartItemAmountTxt;

  @NonNull
  public final ImageView iconCartImg;

  @NonNull
  public final ConstraintLayout iconCartLayout;

  /**
   * Storage for the bindable variable; it stays null until set, and getIsFromBuy123 returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  protected ViewIconCartLayoutProjxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cartItemAmountTxt, ImageView iconCartImg, ConstraintLayout iconCartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartItemAmountTxt = cartItemAmountTxt;
    this.iconCartImg = iconCartImg;
    this.iconCartLayout = iconCartLayout;
  }

  /**
   * Each implementation decides whether setting the value marks bindings dirty and schedules a
   * rebind.
   */
  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  @NonNull
  public static ViewIconCartLayoutProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set globally through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIconCartLayoutProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewIconCartLayoutProjxBinding>inflateInternal(inflater, R.layout.view_icon_cart_layout_projx, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIconCartLayoutProjxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIconCartLayoutProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the inflated view detached for the caller to add.
    return ViewDataBinding.<ViewIconCartLayoutProjxBinding>inflateInternal(inflater, R.layout.view_icon_cart_layout_projx, null, false, component);
  }

  public static ViewIconCartLayoutProjxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIconCartLayoutProjxBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the framework returns for this layout id to this type.
    return (ViewIconCartLayoutProjxBinding)bind(component, view, R.layout.view_icon_cart_layout_projx);
  }
}
