/*
 * Wraps one inflated row_limited_campaign_special_home tree and exposes two plain views and the
 * bindings of two included layouts as final fields. inflate builds the tree and the binding
 * together, while bind wraps a root that already exists. The component-free overloads forward the
 * default component to the deprecated ones, which call into the library with this layout's id.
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

/**
 * Binding for R.layout.row_limited_campaign_special_home. A subclass maps the views and applies the variables.
 */
public abstract class RowLimitedCampaignSpecialHomeBinding extends ViewDataBinding {
  /**
   * This field and rowXMainTitle hold the bindings of included layouts, not views. The subclass
   * forwards invalidation, the lifecycle owner and pending-binding checks to them.
   */
  @NonNull
  public final RowXRvLayoutmanagerBinding limitedCampaignRv;

  @NonNull
  public final ConstraintLayout mainNewItemsConstraint;

  @NonNull
  public final RowXMainTitleBinding rowXMainTitle;

  @NonNull
  public final TextView titleWatchMore;

  /**
   * Every reference is stored as given; the subclass passes 2 as the local field count, one for
   * each included binding.
   */
  protected RowLimitedCampaignSpecialHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RowXRvLayoutmanagerBinding limitedCampaignRv, ConstraintLayout mainNewItemsConstraint, RowXMainTitleBinding rowXMainTitle, TextView titleWatchMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limitedCampaignRv = limitedCampaignRv;
    this.mainNewItemsConstraint = mainNewItemsConstraint;
    this.rowXMainTitle = rowXMainTitle;
    this.titleWatchMore = titleWatchMore;
  }

  /**
   * attachToRoot true adds the row to root at once; false uses root only to build layout
   * parameters.
   */
  @NonNull
  public static RowLimitedCampaignSpecialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLimitedCampaignSpecialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLimitedCampaignSpecialHomeBinding>inflateInternal(inflater, R.layout.row_limited_campaign_special_home, root, attachToRoot, component);
  }

  /**
   * The parent is null and attachToRoot is false, so the row's root gets no layout parameters from
   * its XML attributes.
   */
  @NonNull
  public static RowLimitedCampaignSpecialHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLimitedCampaignSpecialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowLimitedCampaignSpecialHomeBinding>inflateInternal(inflater, R.layout.row_limited_campaign_special_home, null, false, component);
  }

  public static RowLimitedCampaignSpecialHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLimitedCampaignSpecialHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_limited_campaign_special_home layout.
    return (RowLimitedCampaignSpecialHomeBinding)bind(component, view, R.layout.row_limited_campaign_special_home);
  }
}
