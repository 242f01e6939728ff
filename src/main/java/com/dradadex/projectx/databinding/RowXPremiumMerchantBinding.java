/*
 * Gives typed access to the nine views of row_x_premium_merchant. These are the root layout, a
 * shop logo, three positioned image views, a mask image, the shop name and description texts, and
 * a store button. The binding is built either by inflating that layout or by wrapping a tree
 * already inflated from it. Each inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.row_x_premium_merchant, filling in DataBindingUtil's
 * default component when none is given. A subclass supplies all nine views through the protected
 * constructor, and final fields keep them.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

public abstract class RowXPremiumMerchantBinding extends ViewDataBinding {
  
  @NonNull
  public final AppCompatButton goToStoreButton;
  
  /**
   * This and the other four ShapeableImageView fields share one type, so the compiler cannot catch
   * two of them being swapped.
   */
  @NonNull
  public final ShapeableImageView gradientMaskImageView;
  
  @NonNull
  public final ShapeableImageView premiumMerchantBottomRightImageView;
  
  @NonNull
  public final ShapeableImageView premiumMerchantLeftImageView;
  
  @NonNull
  public final ConstraintLayout premiumMerchantRootLayout;
  
  @NonNull
  public final ShapeableImageView premiumMerchantTopRightImageView;
  
  @NonNull
  public final TextView shopDescTextView;
  
  @NonNull
  public final ShapeableImageView shopLogoImageView;
  
  @NonNull
  public final TextView shopNameTextView;
  
  /**
   * Parameters follow alphabetical field-name order, not layout order. A caller must pass each
   * view in the matching position; swapping two ShapeableImageView arguments still compiles but
   * binds the wrong view to the field.
   */
  protected RowXPremiumMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton goToStoreButton, ShapeableImageView gradientMaskImageView,
      ShapeableImageView premiumMerchantBottomRightImageView,
      ShapeableImageView premiumMerchantLeftImageView,
      ConstraintLayout premiumMerchantRootLayout, ShapeableImageView premiumMerchantTopRightImageView,
      TextView shopDescTextView, ShapeableImageView shopLogoImageView, TextView shopNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToStoreButton = goToStoreButton;
    this.gradientMaskImageView = gradientMaskImageView;
    this.premiumMerchantBottomRightImageView = premiumMerchantBottomRightImageView;
    this.premiumMerchantLeftImageView = premiumMerchantLeftImageView;
    this.premiumMerchantRootLayout = premiumMerchantRootLayout;
    this.premiumMerchantTopRightImageView = premiumMerchantTopRightImageView;
    this.shopDescTextView = shopDescTextView;
    this.shopLogoImageView = shopLogoImageView;
    this.shopNameTextView = shopNameTextView;
  }
  
  @NonNull
  public static RowXPremiumMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static RowXPremiumMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false lets the parent supply layout params without adding the root; true adds
    // it at once.
    return ViewDataBinding.<RowXPremiumMerchantBinding>inflateInternal(inflater, R.layout.row_x_premium_merchant, root, attachToRoot, component);
  }
  
  @NonNull
  public static RowXPremiumMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static RowXPremiumMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not taken from any container.
    return ViewDataBinding.<RowXPremiumMerchantBinding>inflateInternal(inflater, R.layout.row_x_premium_merchant, null, false, component);
  }
  
  public static RowXPremiumMerchantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static RowXPremiumMerchantBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a tree already inflated from row_x_premium_merchant and casts the base result to
    // this type.
    return (RowXPremiumMerchantBinding)bind(component, view, R.layout.row_x_premium_merchant);
  }
}
