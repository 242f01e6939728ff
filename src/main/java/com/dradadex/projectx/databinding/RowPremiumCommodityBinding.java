/*
 * Exposes the views of a premium commodity card: a container with a countdown header, an image,
 * merchant name and rating, a divider, and name, price prefix and price texts. The protected
 * constructor stores each view once in a final field. The static inflate and bind methods route
 * through ViewDataBinding with R.layout.row_premium_commodity, so the object they return comes
 * from that layout's binding class rather than from this abstract one.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

public abstract class RowPremiumCommodityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout divider;

  @NonNull
  public final ConstraintLayout premiumCommodityContainer;

  @NonNull
  public final ConstraintLayout premiumCommodityCountDownHeaderLayout;

  @NonNull
  public final TextView premiumCommodityCountDownHeaderTv;

  @NonNull
  public final ShapeableImageView premiumCommodityImageView;

  @NonNull
  public final ConstraintLayout premiumCommodityMerchantInfoLayout;

  @NonNull
  public final TextView premiumCommodityMerchantNameTv;

  @NonNull
  public final TextView premiumCommodityNameTv;

  @NonNull
  public final TextView premiumCommodityPricePrefixTv;

  @NonNull
  public final TextView premiumCommodityPriceTv;

  /**
   * Typed as AppCompatTextView rather than TextView, so AppCompat-specific text methods are
   * reachable without a cast.
   */
  @NonNull
  public final AppCompatTextView premiumCommodityRatingTv;

  /**
   * Parameters are ordered by field name, and subclasses must pass views in exactly this order.
   * Swapping two TextView parameters, such as the name and price texts, would still compile but
   * fill the wrong field.
   */
  protected RowPremiumCommodityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout divider,
      ConstraintLayout premiumCommodityContainer,
      ConstraintLayout premiumCommodityCountDownHeaderLayout,
      TextView premiumCommodityCountDownHeaderTv,
      ShapeableImageView premiumCommodityImageView,
      ConstraintLayout premiumCommodityMerchantInfoLayout,
      TextView premiumCommodityMerchantNameTv, TextView premiumCommodityNameTv,
      TextView premiumCommodityPricePrefixTv, TextView premiumCommodityPriceTv,
      AppCompatTextView premiumCommodityRatingTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.premiumCommodityContainer = premiumCommodityContainer;
    this.premiumCommodityCountDownHeaderLayout = premiumCommodityCountDownHeaderLayout;
    this.premiumCommodityCountDownHeaderTv = premiumCommodityCountDownHeaderTv;
    this.premiumCommodityImageView = premiumCommodityImageView;
    this.premiumCommodityMerchantInfoLayout = premiumCommodityMerchantInfoLayout;
    this.premiumCommodityMerchantNameTv = premiumCommodityMerchantNameTv;
    this.premiumCommodityNameTv = premiumCommodityNameTv;
    this.premiumCommodityPricePrefixTv = premiumCommodityPricePrefixTv;
    this.premiumCommodityPriceTv = premiumCommodityPriceTv;
    this.premiumCommodityRatingTv = premiumCommodityRatingTv;
  }

  @NonNull
  public static RowPremiumCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default DataBindingUtil component is used, and attachToRoot true adds the root to the
    // given parent before the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPremiumCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPremiumCommodityBinding>inflateInternal(inflater, R.layout.row_premium_commodity, root, attachToRoot, component);
  }

  @NonNull
  public static RowPremiumCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPremiumCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPremiumCommodityBinding>inflateInternal(inflater, R.layout.row_premium_commodity, null, false, component);
  }

  public static RowPremiumCommodityBinding bind(@NonNull View view) {
    // Binds a view already inflated from row_premium_commodity using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPremiumCommodityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowPremiumCommodityBinding)bind(component, view, R.layout.row_premium_commodity);
  }
}
