/*
 * Wraps one inflated row_limited_campaign_sp_home_item view tree and exposes its eight child views
 * as typed, final fields. Callers get an instance from inflate, which builds the views and then
 * the binding, or from bind, which wraps a root that is already inflated. Both routes end in the
 * library, which constructs the concrete subclass and hands it the views in constructor order. The
 * overloads without a component argument pass DataBindingUtil's default component on, so the
 * deprecated overloads are the ones that do the work.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for R.layout.row_limited_campaign_sp_home_item. A subclass maps the views and applies the variables.
 */
public abstract class RowLimitedCampaignSpHomeItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor, so a binding always points at
   * the views of the one tree it was made for.
   */
  @NonNull
  public final ShapeableImageView limitedCampaignFooterImage;

  @NonNull
  public final ShapeableImageView limitedCampaignItemBg;

  @NonNull
  public final RowOverlayImage limitedCampaignItemImage;

  @NonNull
  public final TextView limitedCampaignItemName;

  @NonNull
  public final TextView limitedCampaignItemPrice;

  @NonNull
  public final TextView limitedCampaignItemPriceTitle;

  @NonNull
  public final TextView limitedCampaignItemTime;

  @NonNull
  public final ConstraintLayout limitedCampaignSpItemConstrain;

  /**
   * The subclass passes the views in this parameter order after looking them up, and
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected RowLimitedCampaignSpHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView limitedCampaignFooterImage, ShapeableImageView limitedCampaignItemBg, RowOverlayImage limitedCampaignItemImage, TextView limitedCampaignItemName, TextView limitedCampaignItemPrice, TextView limitedCampaignItemPriceTitle, TextView limitedCampaignItemTime, ConstraintLayout limitedCampaignSpItemConstrain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limitedCampaignFooterImage = limitedCampaignFooterImage;
    this.limitedCampaignItemBg = limitedCampaignItemBg;
    this.limitedCampaignItemImage = limitedCampaignItemImage;
    this.limitedCampaignItemName = limitedCampaignItemName;
    this.limitedCampaignItemPrice = limitedCampaignItemPrice;
    this.limitedCampaignItemPriceTitle = limitedCampaignItemPriceTitle;
    this.limitedCampaignItemTime = limitedCampaignItemTime;
    this.limitedCampaignSpItemConstrain = limitedCampaignSpItemConstrain;
  }

  /**
   * When attachToRoot is true the new row is added to root at once; when false, root only supplies
   * layout parameters for the row's root view.
   */
  @NonNull
  public static RowLimitedCampaignSpHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLimitedCampaignSpHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLimitedCampaignSpHomeItemBinding>inflateInternal(inflater, R.layout.row_limited_campaign_sp_home_item, root, attachToRoot, component);
  }

  /**
   * The parent is null and attachToRoot is false, so the layout_ attributes on the row's root
   * element are not turned into layout parameters.
   */
  @NonNull
  public static RowLimitedCampaignSpHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLimitedCampaignSpHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowLimitedCampaignSpHomeItemBinding>inflateInternal(inflater, R.layout.row_limited_campaign_sp_home_item, null, false, component);
  }

  /**
   * Wraps a view that was inflated some other way, using the default component.
   */
  public static RowLimitedCampaignSpHomeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLimitedCampaignSpHomeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_limited_campaign_sp_home_item layout.
    return (RowLimitedCampaignSpHomeItemBinding)bind(component, view, R.layout.row_limited_campaign_sp_home_item);
  }
}
