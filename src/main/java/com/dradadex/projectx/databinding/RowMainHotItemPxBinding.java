/*
 * Declares the public view fields and the factory methods for the row_main_hot_item_px layout,
 * which declares no variables. inflate builds the views from the layout resource and returns the
 * binding made for them, and bind wraps views that already exist. The forms without a component
 * use the one registered with DataBindingUtil. The deprecated forms take the component explicitly.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Binding for R.layout.row_main_hot_item_px. A subclass maps the views and applies the variables.
 */
public abstract class RowMainHotItemPxBinding extends ViewDataBinding {
  @NonNull
  public final TextView hotItemDetial;

  @NonNull
  public final RelativeLayout hotItemInfoRelative;

  @NonNull
  public final TextView hotItemPrice;

  @NonNull
  public final ImageView rowHotItemImage;

  @NonNull
  public final FrameLayout rowHotItemImageLayout;

  @NonNull
  public final ConstraintLayout rowMainHotItemConstrain;

  /**
   * The subclass passes views already found by mapBindings, in this parameter order. Storing them
   * as final public fields lets callers reach each one without an id lookup.
   */
  protected RowMainHotItemPxBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hotItemDetial, RelativeLayout hotItemInfoRelative, TextView hotItemPrice, ImageView rowHotItemImage, FrameLayout rowHotItemImageLayout, ConstraintLayout rowMainHotItemConstrain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotItemDetial = hotItemDetial;
    this.hotItemInfoRelative = hotItemInfoRelative;
    this.hotItemPrice = hotItemPrice;
    this.rowHotItemImage = rowHotItemImage;
    this.rowHotItemImageLayout = rowHotItemImageLayout;
    this.rowMainHotItemConstrain = rowMainHotItemConstrain;
  }

  @NonNull
  public static RowMainHotItemPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainHotItemPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<RowMainHotItemPxBinding>inflateInternal(inflater, R.layout.row_main_hot_item_px, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainHotItemPxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainHotItemPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not resolved against a container.
    return ViewDataBinding.<RowMainHotItemPxBinding>inflateInternal(inflater, R.layout.row_main_hot_item_px, null, false, component);
  }

  public static RowMainHotItemPxBinding bind(@NonNull View view) {
    // Uses the default component. The cast in the other overload fails if the view came from a
    // different layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMainHotItemPxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_main_hot_item_px layout.
    return (RowMainHotItemPxBinding)bind(component, view, R.layout.row_main_hot_item_px);
  }
}
