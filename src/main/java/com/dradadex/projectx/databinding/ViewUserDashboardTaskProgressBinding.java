/*
 * Abstract binding for a task-progress layout that exposes its root ConstraintLayout and two plain
 * views as public final fields. Static inflate overloads without a component pass
 * DataBindingUtil's default component to the Object-typed variants, and those call inflateInternal
 * with this layout's id. bind does the same for a view that has already been inflated and casts
 * the base result to this type. The subclass supplies the constructor arguments and the binding
 * logic.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * The public fields are set once in the constructor and hold the views found in the layout.
 */
public abstract class ViewUserDashboardTaskProgressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainTopBanner;

  @NonNull
  public final View progress;

  @NonNull
  public final View progressBg;

  /**
   * The local field count is passed to the base class for observable tracking; the views come
   * already resolved from the subclass.
   */
  protected ViewUserDashboardTaskProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mainTopBanner, View progress, View progressBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTopBanner = mainTopBanner;
    this.progress = progress;
    this.progressBg = progressBg;
  }

  @NonNull
  public static ViewUserDashboardTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the given parent, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewUserDashboardTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's resource and returns its binding, using the component
    // given as an Object.
    return ViewDataBinding.<ViewUserDashboardTaskProgressBinding>inflateInternal(inflater, R.layout.view_user_dashboard_task_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserDashboardTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant with no parent, for callers that attach the view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewUserDashboardTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached to anything.
    return ViewDataBinding.<ViewUserDashboardTaskProgressBinding>inflateInternal(inflater, R.layout.view_user_dashboard_task_progress, null, false, component);
  }

  @NonNull
  public static ViewUserDashboardTaskProgressBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewUserDashboardTaskProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the cast narrows it to this type.
    return (ViewUserDashboardTaskProgressBinding)bind(component, view, R.layout.view_user_dashboard_task_progress);
  }
}
