/*
 * Gives typed access to the image and title of one tag entry in a daily task row, and offers
 * static entry points that either inflate R.layout.row_user_dashboard_daily_task_list_element_tags
 * or wrap a view already inflated from it. The overloads without a component fetch
 * DataBindingUtil's default component and call the deprecated ones. Those pass the layout id to
 * ViewDataBinding, which builds the matching subclass. Both view fields are set once in the
 * constructor.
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
 * Binding for R.layout.row_user_dashboard_daily_task_list_element_tags. A subclass maps the views and applies the variables.
 */
public abstract class RowUserDashboardDailyTaskListElementTagsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView tagTitle;

  /**
   * The subclass finds both views before this constructor runs, and passes zero observed fields.
   */
  protected RowUserDashboardDailyTaskListElementTagsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView tagImage, TextView tagTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagImage = tagImage;
    this.tagTitle = tagTitle;
  }

  @NonNull
  public static RowUserDashboardDailyTaskListElementTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; the call still goes through the same inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserDashboardDailyTaskListElementTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tag row becomes a child of root; otherwise root only supplies its
    // layout parameters.
    return ViewDataBinding.<RowUserDashboardDailyTaskListElementTagsBinding>inflateInternal(inflater, R.layout.row_user_dashboard_daily_task_list_element_tags, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserDashboardDailyTaskListElementTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserDashboardDailyTaskListElementTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the tag row's top view gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<RowUserDashboardDailyTaskListElementTagsBinding>inflateInternal(inflater, R.layout.row_user_dashboard_daily_task_list_element_tags, null, false, component);
  }

  /**
   * For a tag view inflated elsewhere, returns a binding over it so tagImage and tagTitle can be
   * set directly.
   */
  public static RowUserDashboardDailyTaskListElementTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUserDashboardDailyTaskListElementTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_user_dashboard_daily_task_list_element_tags layout.
    return (RowUserDashboardDailyTaskListElementTagsBinding)bind(component, view, R.layout.row_user_dashboard_daily_task_list_element_tags);
  }
}
