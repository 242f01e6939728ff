/*
 * Declares the typed handle to an action bar layout: one final field per view or nested layout
 * binding, plus two bindable variables. The static inflate and bind methods locate the layout
 * resource and hand the work to ViewDataBinding, which creates the concrete subclass. Setters are
 * abstract, so the subclass decides how setting a variable marks the views for rebinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class ActionbarItemProjxBuy123Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionbar;

  @NonNull
  public final TextView actionbarSearchMag;

  /**
   * A nested binding for an included layout rather than a plain view, so its own fields and
   * variables are reached through it.
   */
  @NonNull
  public final ViewIconCartLayoutProjxBinding iconCartLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ViewIconPointLayoutProjxBinding pointLayout;

  @NonNull
  public final LinearLayout searchBarIcons;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final RelativeLayout searchTitleLayout;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Written only by the subclass setter; the getter returns null until a value has been set.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitManager;

  /**
   * The view references arrive already resolved and are fixed for the object's life;
   * _localFieldCount tells the superclass how many observed fields to track.
   */
  protected ActionbarItemProjxBuy123Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionbar, TextView actionbarSearchMag,
      ViewIconCartLayoutProjxBinding iconCartLayout, AppCompatImageView ivBack,
      AppCompatImageView ivShare, ViewIconPointLayoutProjxBinding pointLayout,
      LinearLayout searchBarIcons, TextView searchTitle, RelativeLayout searchTitleLayout,
      LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.actionbarSearchMag = actionbarSearchMag;
    this.iconCartLayout = iconCartLayout;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.pointLayout = pointLayout;
    this.searchBarIcons = searchBarIcons;
    this.searchTitle = searchTitle;
    this.searchTitleLayout = searchTitleLayout;
    this.topBar = topBar;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind rather than
   * updating views at once.
   */
  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  public abstract void setProjectXInitManager(@Nullable ProjectXInitializedManager projectXInitManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitManager() {
    return mProjectXInitManager;
  }

  @NonNull
  public static ActionbarItemProjxBuy123Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers without a custom component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarItemProjxBuy123Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActionbarItemProjxBuy123Binding>inflateInternal(inflater, R.layout.actionbar_item_projx_buy123, root, attachToRoot, component);
  }

  @NonNull
  public static ActionbarItemProjxBuy123Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarItemProjxBuy123Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is created detached and the root's layout parameters from
    // the layout resource are not applied by LayoutInflater.
    return ViewDataBinding.<ActionbarItemProjxBuy123Binding>inflateInternal(inflater, R.layout.actionbar_item_projx_buy123, null, false, component);
  }

  public static ActionbarItemProjxBuy123Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarItemProjxBuy123Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout; the result of the shared bind is cast to this
    // type.
    return (ActionbarItemProjxBuy123Binding)bind(component, view, R.layout.actionbar_item_projx_buy123);
  }
}
