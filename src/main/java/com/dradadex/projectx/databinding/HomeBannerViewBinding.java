/*
 * Data-binding handle for the home_banner_view layout; it exposes a single ShapeableImageView and
 * declares no bindable variables. The static inflate and bind overloads fill in the default
 * binding component where none is given. They resolve R.layout.home_banner_view through
 * ViewDataBinding, which supplies the found view to the protected constructor.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

public abstract class HomeBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView bannerImage;

  /**
   * Only stores the image view; _localFieldCount is passed to the base class unchanged.
   */
  protected HomeBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  @NonNull
  public static HomeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBannerViewBinding>inflateInternal(inflater, R.layout.home_banner_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the returned root itself.
   */
  @NonNull
  public static HomeBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attaching, so the inflated view has no parent layout
    // params.
    return ViewDataBinding.<HomeBannerViewBinding>inflateInternal(inflater, R.layout.home_banner_view, null, false, component);
  }

  public static HomeBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires that view was inflated from home_banner_view.
   */
  @Deprecated
  public static HomeBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeBannerViewBinding)bind(component, view, R.layout.home_banner_view);
  }
}
