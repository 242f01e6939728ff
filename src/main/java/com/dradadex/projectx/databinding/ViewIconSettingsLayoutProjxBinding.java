/*
 * Declares the typed binding for the icon settings layout. It exposes one image view and two
 * constraint layouts as final fields, and keeps an isFromBuy123 value whose setter a concrete
 * subclass supplies. The inflate overloads build the view tree from
 * R.layout.view_icon_settings_layout_projx, and the bind overloads wrap a view already inflated
 * from it. The shorter overloads pass the default binding component to the longer ones, so every
 * route ends in the ViewDataBinding helpers that return the concrete binding.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class ViewIconSettingsLayoutProjxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconSettingsImg;

  @NonNull
  public final ConstraintLayout iconSettingsLayout;

  @NonNull
  public final ConstraintLayout iconSettingsRootLayout;

  /**
   * Holds the last value handed to setIsFromBuy123; getIsFromBuy123 returns it unchanged, so it
   * reads null until a value is stored.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * Only subclasses call this, passing the views they located in the inflated layout and the count
   * of observable fields they watch.
   */
  protected ViewIconSettingsLayoutProjxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconSettingsImg, ConstraintLayout iconSettingsLayout,
      ConstraintLayout iconSettingsRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconSettingsImg = iconSettingsImg;
    this.iconSettingsLayout = iconSettingsLayout;
    this.iconSettingsRootLayout = iconSettingsRootLayout;
  }

  /**
   * Each subclass decides whether storing the value also schedules a rebind of the views.
   */
  public abstract void setIsFromBuy123(@Nullable Boolean IsFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  @NonNull
  public static ViewIconSettingsLayoutProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so the overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewIconSettingsLayoutProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root provides layout parameters for the inflated tree and, when attachToRoot is true,
    // becomes its parent.
    return ViewDataBinding.<ViewIconSettingsLayoutProjxBinding>inflateInternal(inflater, R.layout.view_icon_settings_layout_projx, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIconSettingsLayoutProjxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewIconSettingsLayoutProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // view group itself.
    return ViewDataBinding.<ViewIconSettingsLayoutProjxBinding>inflateInternal(inflater, R.layout.view_icon_settings_layout_projx, null, false, component);
  }

  @NonNull
  public static ViewIconSettingsLayoutProjxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewIconSettingsLayoutProjxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from view_icon_settings_layout_projx; the result is cast to this type.
    return (ViewIconSettingsLayoutProjxBinding)bind(component, view, R.layout.view_icon_settings_layout_projx);
  }
}
