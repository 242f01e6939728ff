/*
 * Abstract binding for the row_user_dashboard_daily_task_list layout. It exposes nine views as
 * final fields: the task info container with its title image and title; a progress area holding a
 * complete icon, a count text and a TaskProgressView; a demarcation view; and a RecyclerView of
 * tasks. It also holds a nullable isFromBuy123 variable. The static inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal and the library's bind lookup, each with this layout
 * id. The concrete subclass resolves the views and implements the setter.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.user_dashboard.TaskProgressView;

public abstract class RowUserDashboardDailyTaskListBinding extends ViewDataBinding {

    @NonNull
    public final View demarcation;

    @NonNull
    public final ImageView taskCompleteIcon;

    @NonNull
    public final ConstraintLayout taskInfoLayout;

    /**
     * List of tasks inside the row. Its adapter and layout manager are not set by this binding.
     */
    @NonNull
    public final RecyclerView taskList;

    @NonNull
    public final TextView taskProgressCount;

    /**
     * Container for the progress icon, count and progress view. It maps to slot 4 of the bindings
     * array.
     */
    @NonNull
    public final RelativeLayout taskProgressLayout;

    /**
     * Custom view from the user_dashboard package. It is resolved by id like the other children.
     */
    @NonNull
    public final TaskProgressView taskProgressView;

    @NonNull
    public final TextView taskTitle;

    @NonNull
    public final ImageView taskTitleImage;

    /**
     * Holds the isFromBuy123 variable. It is null until the subclass's setter stores a value.
     */
    @Bindable
    protected Boolean mIsFromBuy123;

    /**
     * The parameter order is alphabetical by field, not by slot. The subclass must cast and pass
     * each view in exactly this order.
     */
    protected RowUserDashboardDailyTaskListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View demarcation, ImageView taskCompleteIcon,
        ConstraintLayout taskInfoLayout, RecyclerView taskList, TextView taskProgressCount,
        RelativeLayout taskProgressLayout, TaskProgressView taskProgressView, TextView taskTitle,
        ImageView taskTitleImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.demarcation = demarcation;
        this.taskCompleteIcon = taskCompleteIcon;
        this.taskInfoLayout = taskInfoLayout;
        this.taskList = taskList;
        this.taskProgressCount = taskProgressCount;
        this.taskProgressLayout = taskProgressLayout;
        this.taskProgressView = taskProgressView;
        this.taskTitle = taskTitle;
        this.taskTitleImage = taskTitleImage;
    }

    /**
     * The implementation decides whether a new value triggers a rebind.
     */
    public abstract void setIsFromBuy123(@Nullable Boolean value);

    @Nullable
    public Boolean getIsFromBuy123() {
        return mIsFromBuy123;
    }

    @NonNull
    public static RowUserDashboardDailyTaskListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component installed through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowUserDashboardDailyTaskListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaches it only when attachToRoot is true, and returns
        // the binding for the new view.
        return ViewDataBinding.<RowUserDashboardDailyTaskListBinding>inflateInternal(inflater, R.layout.row_user_dashboard_daily_task_list, root, attachToRoot, component);
    }

    @NonNull
    public static RowUserDashboardDailyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowUserDashboardDailyTaskListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent and attachToRoot false, so the caller must attach the returned
        // view.
        return ViewDataBinding.<RowUserDashboardDailyTaskListBinding>inflateInternal(inflater, R.layout.row_user_dashboard_daily_task_list, null, false, component);
    }

    public static RowUserDashboardDailyTaskListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowUserDashboardDailyTaskListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from row_user_dashboard_daily_task_list.
        return (RowUserDashboardDailyTaskListBinding)bind(component, view, R.layout.row_user_dashboard_daily_task_list);
    }
}
