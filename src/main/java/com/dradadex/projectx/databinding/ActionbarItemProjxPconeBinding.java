/*
 * Declares the typed handle to a second action bar layout: final references to its views, one
 * nested binding for an included cart layout, and one bindable manager variable. The static
 * inflate and bind methods find the layout resource and leave the work to ViewDataBinding, which
 * supplies the concrete subclass that implements the setter.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.PointCustomView;

public abstract class ActionbarItemProjxPconeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final TextView actionbarSearchMag;

  /**
   * Nested binding for an included layout, so its views and variables are reached through it.
   */
  @NonNull
  public final ViewIconCartLayoutProjxBinding iconCartLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * A custom view held directly rather than through a nested binding, so it gets no binding-driven
   * updates of its own from this class.
   */
  @NonNull
  public final PointCustomView pointHeaderView;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final RelativeLayout searchTitleLayout;

  @NonNull
  public final LinearLayout topBar;

  /**
   * The only bindable variable here; the getter returns null until the setter has been called.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitManager;

  /**
   * View references are fixed once assigned; _localFieldCount is handed on so the superclass can
   * size its observed-field tracking.
   */
  protected ActionbarItemProjxPconeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionbar, TextView actionbarSearchMag,
      ViewIconCartLayoutProjxBinding iconCartLayout, AppCompatImageView ivBack,
      AppCompatImageView ivShare, PointCustomView pointHeaderView, TextView searchTitle,
      RelativeLayout searchTitleLayout, LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.actionbarSearchMag = actionbarSearchMag;
    this.iconCartLayout = iconCartLayout;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.pointHeaderView = pointHeaderView;
    this.searchTitle = searchTitle;
    this.searchTitleLayout = searchTitleLayout;
    this.topBar = topBar;
  }

  /**
   * The implementation is expected to store the value and schedule a rebind.
   */
  public abstract void setProjectXInitManager(@Nullable ProjectXInitializedManager projectXInitManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitManager() {
    return mProjectXInitManager;
  }

  @NonNull
  public static ActionbarItemProjxPconeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarItemProjxPconeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // root view.
    return ViewDataBinding.<ActionbarItemProjxPconeBinding>inflateInternal(inflater, R.layout.actionbar_item_projx_pcone, root, attachToRoot, component);
  }

  @NonNull
  public static ActionbarItemProjxPconeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarItemProjxPconeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActionbarItemProjxPconeBinding>inflateInternal(inflater, R.layout.actionbar_item_projx_pcone, null, false, component);
  }

  public static ActionbarItemProjxPconeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarItemProjxPconeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of this layout; the shared bind result is cast to this
    // type.
    return (ActionbarItemProjxPconeBinding)bind(component, view, R.layout.actionbar_item_projx_pcone);
  }
}
