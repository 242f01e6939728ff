/*
 * Exposes the image and name text of one dashboard entrance item, and offers static entry points
 * that inflate R.layout.row_user_dashboard_entrance or wrap a view already inflated from it.
 * Overloads without a component forward DataBindingUtil's default component to deprecated
 * overloads. Those pass the layout id on to ViewDataBinding to build the matching subclass. Both
 * view fields are assigned once, in the constructor.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Binding for R.layout.row_user_dashboard_entrance. A subclass maps the views and applies the variables.
 */
public abstract class RowUserDashboardEntranceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final TextView menuNameTxt;

  /**
   * The subclass looks up menuImg and menuNameTxt before calling this constructor, and passes zero
   * observed fields.
   */
  protected RowUserDashboardEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView menuImg, TextView menuNameTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuImg = menuImg;
    this.menuNameTxt = menuNameTxt;
  }

  @NonNull
  public static RowUserDashboardEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserDashboardEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root matters even when attachToRoot is false, because it supplies the layout parameters for
    // the entrance's top view.
    return ViewDataBinding.<RowUserDashboardEntranceBinding>inflateInternal(inflater, R.layout.row_user_dashboard_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserDashboardEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserDashboardEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the entrance view is built detached and without parent layout parameters, as
    // when an adapter attaches it later.
    return ViewDataBinding.<RowUserDashboardEntranceBinding>inflateInternal(inflater, R.layout.row_user_dashboard_entrance, null, false, component);
  }

  /**
   * Wraps an already inflated entrance view, reusing the binding already recorded on that view if
   * there is one.
   */
  public static RowUserDashboardEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUserDashboardEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_user_dashboard_entrance layout.
    return (RowUserDashboardEntranceBinding)bind(component, view, R.layout.row_user_dashboard_entrance);
  }
}
