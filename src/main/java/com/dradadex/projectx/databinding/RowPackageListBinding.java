/*
 * Declares typed fields for the eight ID-carrying views of row_package_list, plus one bindable
 * ProjectXInitializedManager variable that controls how the row's highlight is styled. Callers get
 * an instance through inflate or bind, each of which passes R.layout.row_package_list into
 * ViewDataBinding. The overloads without a component supply DataBindingUtil's default component.
 * Writing the variable goes through the abstract setter; the getter only reads the stored field.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class RowPackageListBinding extends ViewDataBinding {
  @NonNull
  public final TextView displayBestPrice;

  @NonNull
  public final TextView displayUnitBestPrice;

  @NonNull
  public final ImageView highlightFireImage;

  @NonNull
  public final TextView highlightText;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView packageNo;

  @NonNull
  public final TextView preSelectPricePrefix;

  @NonNull
  public final LinearLayout shippingMethodIcons;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * Stores the views in parameter order; six of the eight parameters are TextViews, so swapping
   * two would compile but bind the wrong widgets.
   */
  protected RowPackageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView displayBestPrice, TextView displayUnitBestPrice, ImageView highlightFireImage,
      TextView highlightText, TextView packageName, TextView packageNo,
      TextView preSelectPricePrefix, LinearLayout shippingMethodIcons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayBestPrice = displayBestPrice;
    this.displayUnitBestPrice = displayUnitBestPrice;
    this.highlightFireImage = highlightFireImage;
    this.highlightText = highlightText;
    this.packageName = packageName;
    this.packageNo = packageNo;
    this.preSelectPricePrefix = preSelectPricePrefix;
    this.shippingMethodIcons = shippingMethodIcons;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than at once.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  /**
   * Returns null before the setter is first called or after null is passed to it.
   */
  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static RowPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout params, and with attachToRoot true the row is also added to it.
    return ViewDataBinding.<RowPackageListBinding>inflateInternal(inflater, R.layout.row_package_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent for layout params.
    return ViewDataBinding.<RowPackageListBinding>inflateInternal(inflater, R.layout.row_package_list, null, false, component);
  }

  public static RowPackageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPackageListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree as row_package_list and casts the result down to this type.
    return (RowPackageListBinding)bind(component, view, R.layout.row_package_list);
  }
}
