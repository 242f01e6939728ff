/*
 * Binding for a layout that holds a BackgroundCanvasCustomView and two ShapeableImageViews. The
 * class is abstract: inflate and bind delegate to ViewDataBinding and DataBindingUtil, which build
 * the concrete subclass for this layout and return it as this type. The overloads without a
 * component argument fill in DataBindingUtil's default component, and the deprecated ones pass the
 * caller's component straight through.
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
import com.dradadex.projectx.widget.BackgroundCanvasCustomView;

public abstract class OverlayBackgroundImageviewBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundCanvasCustomView canvasView;

  @NonNull
  public final ShapeableImageView mainCampaignImage;

  @NonNull
  public final ShapeableImageView mainHeaderImage;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * local fields.
   */
  protected OverlayBackgroundImageviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackgroundCanvasCustomView canvasView,
      ShapeableImageView mainCampaignImage, ShapeableImageView mainHeaderImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canvasView = canvasView;
    this.mainCampaignImage = mainCampaignImage;
    this.mainHeaderImage = mainHeaderImage;
  }

  @NonNull
  public static OverlayBackgroundImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverlayBackgroundImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverlayBackgroundImageviewBinding>inflateInternal(inflater, R.layout.overlay_background_imageview, root, attachToRoot, component);
  }

  @NonNull
  public static OverlayBackgroundImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverlayBackgroundImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverlayBackgroundImageviewBinding>inflateInternal(inflater, R.layout.overlay_background_imageview, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static OverlayBackgroundImageviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverlayBackgroundImageviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // R.layout.overlay_background_imageview selects which binding class is created for view, and
    // the result is cast back to this type.
    return (OverlayBackgroundImageviewBinding)bind(component, view, R.layout.overlay_background_imageview);
  }
}
