/*
 * Exposes the four views of the banner_campagin layout as final fields and offers static ways to
 * create or attach the binding. Each inflate overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() to the overload that does, and those hand the layout id to
 * ViewDataBinding.inflateInternal. bind does the same for a view that already exists. No bindable
 * variables are declared, so the binding only gives typed access to views.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.youth.banner.Banner;

public abstract class BannerCampaginBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerCampaignImage;

  @NonNull
  public final View blockQuote;

  @NonNull
  public final TextView rowRecommendProductSectionMainTitle;

  @NonNull
  public final View view12;

  /**
   * The subclass passes views it has already located. The fields are final and set only here.
   */
  protected BannerCampaginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerCampaignImage, View blockQuote, TextView rowRecommendProductSectionMainTitle,
      View view12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCampaignImage = bannerCampaignImage;
    this.blockQuote = blockQuote;
    this.rowRecommendProductSectionMainTitle = rowRecommendProductSectionMainTitle;
    this.view12 = view12;
  }

  @NonNull
  public static BannerCampaginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerCampaginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerCampaginBinding>inflateInternal(inflater, R.layout.banner_campagin, root, attachToRoot, component);
  }

  @NonNull
  public static BannerCampaginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerCampaginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false returns the inflated view without adding it to any parent.
    return ViewDataBinding.<BannerCampaginBinding>inflateInternal(inflater, R.layout.banner_campagin, null, false, component);
  }

  public static BannerCampaginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerCampaginBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from banner_campagin instead of inflating a new one, then
    // casts the result to this type.
    return (BannerCampaginBinding)bind(component, view, R.layout.banner_campagin);
  }
}
