/*
 * Holds typed references to the six views of the row_overlay_image layout and offers static ways
 * to get an instance, either by inflating that layout or by wrapping a view tree that is already
 * inflated. Each inflate and bind overload without a component argument fetches DataBindingUtil's
 * default component and forwards to its deprecated sibling. That sibling calls into
 * ViewDataBinding with R.layout.row_overlay_image. The class is abstract, so callers always
 * receive a concrete subclass from those ViewDataBinding calls. The six view fields are set once
 * in the constructor and never reassigned.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

public abstract class RowOverlayImageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomOverlayImageFrameLayout;

  @NonNull
  public final ShapeableImageView rowOverlayAdultCover;

  @NonNull
  public final FrameLayout rowOverlayImageFrame;

  @NonNull
  public final ShapeableImageView rowOverlayMainImage;

  @NonNull
  public final ConstraintLayout rowOverlaySoldOutFrameLayout;

  @NonNull
  public final TextView rowOverlaySoldOutText;

  /**
   * Hands the binding component, root view and count of observed local fields to ViewDataBinding,
   * then stores each view. The two ShapeableImageView parameters share a type, so swapping them
   * would compile but bind the wrong widgets.
   */
  protected RowOverlayImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomOverlayImageFrameLayout, ShapeableImageView rowOverlayAdultCover,
      FrameLayout rowOverlayImageFrame, ShapeableImageView rowOverlayMainImage,
      ConstraintLayout rowOverlaySoldOutFrameLayout, TextView rowOverlaySoldOutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomOverlayImageFrameLayout = bottomOverlayImageFrameLayout;
    this.rowOverlayAdultCover = rowOverlayAdultCover;
    this.rowOverlayImageFrame = rowOverlayImageFrame;
    this.rowOverlayMainImage = rowOverlayMainImage;
    this.rowOverlaySoldOutFrameLayout = rowOverlaySoldOutFrameLayout;
    this.rowOverlaySoldOutText = rowOverlaySoldOutText;
  }

  @NonNull
  public static RowOverlayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params to the inflated row, and with attachToRoot true the row is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOverlayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded untouched, so a null component is passed through to
    // ViewDataBinding as is.
    return ViewDataBinding.<RowOverlayImageBinding>inflateInternal(inflater, R.layout.row_overlay_image, root, attachToRoot, component);
  }

  @NonNull
  public static RowOverlayImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOverlayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from any container.
    return ViewDataBinding.<RowOverlayImageBinding>inflateInternal(inflater, R.layout.row_overlay_image, null, false, component);
  }

  public static RowOverlayImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOverlayImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree as row_overlay_image and casts the result down to this class.
    return (RowOverlayImageBinding)bind(component, view, R.layout.row_overlay_image);
  }
}
