/*
 * Exposes the five views of the daily task row as final fields, and gives static ways to get a
 * binding for that row, either by inflating R.layout.row_user_dashboard_daily_task_list_element or
 * by wrapping a view already inflated from it. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin hands the
 * layout id to ViewDataBinding, which builds the matching subclass. The subclass constructor must
 * pass in views it has already found, and the fields never change after that.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Binding for R.layout.row_user_dashboard_daily_task_list_element. A subclass maps the views and applies the variables.
 */
public abstract class RowUserDashboardDailyTaskListElementBinding extends ViewDataBinding {
  @NonNull
  public final TextView dailyTaskDescription;

  @NonNull
  public final TextView dailyTaskGoButton;

  @NonNull
  public final ImageView dailyTaskImg;

  @NonNull
  public final LinearLayout dailyTaskTags;

  @NonNull
  public final TextView dailyTaskTitle;

  /**
   * _localFieldCount is the number of observable objects the binding watches; the subclass shown
   * passes zero, since nothing here is observed.
   */
  protected RowUserDashboardDailyTaskListElementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dailyTaskDescription, TextView dailyTaskGoButton, ImageView dailyTaskImg, LinearLayout dailyTaskTags, TextView dailyTaskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyTaskDescription = dailyTaskDescription;
    this.dailyTaskGoButton = dailyTaskGoButton;
    this.dailyTaskImg = dailyTaskImg;
    this.dailyTaskTags = dailyTaskTags;
    this.dailyTaskTitle = dailyTaskTitle;
  }

  @NonNull
  public static RowUserDashboardDailyTaskListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when the app has never set one, and the inflate path
    // accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserDashboardDailyTaskListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters to the row's top view; when it
    // is true, the inflated row is also added to root.
    return ViewDataBinding.<RowUserDashboardDailyTaskListElementBinding>inflateInternal(inflater, R.layout.row_user_dashboard_daily_task_list_element, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserDashboardDailyTaskListElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent, so the row gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserDashboardDailyTaskListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the row is inflated unattached and without
    // parent layout parameters.
    return ViewDataBinding.<RowUserDashboardDailyTaskListElementBinding>inflateInternal(inflater, R.layout.row_user_dashboard_daily_task_list_element, null, false, component);
  }

  /**
   * Returns the binding for a view inflated elsewhere from this layout, so callers can reach the
   * five fields without their own view lookups.
   */
  public static RowUserDashboardDailyTaskListElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUserDashboardDailyTaskListElementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_user_dashboard_daily_task_list_element layout.
    return (RowUserDashboardDailyTaskListElementBinding)bind(component, view, R.layout.row_user_dashboard_daily_task_list_element);
  }
}
