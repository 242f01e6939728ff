/*
 * Declares the data-binding holder for the point icon layout: one PointCustomView plus a nullable
 * isFromBuy123 variable. The subclass implements the setter. The factories resolve the concrete
 * binding through this layout's id, using the default binding component unless one is passed.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.PointCustomView;

public abstract class ViewIconPointLayoutProjxBinding extends ViewDataBinding {
  @NonNull
  public final PointCustomView pointHeaderView;

  /**
   * Null until set; the subclass reads null as false.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  protected ViewIconPointLayoutProjxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PointCustomView pointHeaderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointHeaderView = pointHeaderView;
  }

  /**
   * The concrete binding marks the variable dirty and requests a rebind here.
   */
  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  @NonNull
  public static ViewIconPointLayoutProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; a true attachToRoot needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIconPointLayoutProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewIconPointLayoutProjxBinding>inflateInternal(inflater, R.layout.view_icon_point_layout_projx, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIconPointLayoutProjxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIconPointLayoutProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent.
    return ViewDataBinding.<ViewIconPointLayoutProjxBinding>inflateInternal(inflater, R.layout.view_icon_point_layout_projx, null, false, component);
  }

  public static ViewIconPointLayoutProjxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIconPointLayoutProjxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the framework returns for this layout id to this type.
    return (ViewIconPointLayoutProjxBinding)bind(component, view, R.layout.view_icon_point_layout_projx);
  }
}
