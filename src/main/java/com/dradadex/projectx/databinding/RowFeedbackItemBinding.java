/*
 * Declares the data-binding type for the feedback item row. It exposes five views of the row plus
 * a plain View, and two bindable variables: a CheckOutViewModel and an Activity model stored as
 * mViewModel and mMenu. A subclass supplies the setters and builds the view references. The static
 * inflate and bind methods go through ViewDataBinding, which picks the implementation registered
 * for R.layout.row_feedback_item. The getters return whatever a setter last stored, or null before
 * any call.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.model.Activity;

public abstract class RowFeedbackItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView feedbackCategoryDescription;
    @NonNull
    public final ConstraintLayout feedbackCategoryFrame;
    @NonNull
    public final TextView feedbackCategoryPoints;
    @NonNull
    public final TextView feedbackCategorySubtitle;
    @NonNull
    public final TextView feedbackCategoryTitle;
    // variables
    @Bindable
    protected CheckOutViewModel mViewModel;
    /**
     * The model whose values the subclass writes into the row's text views.
     */
    @Bindable
    protected Activity mMenu;
    @NonNull
    public final View view;

    /**
     * The int is the number of observable fields the subclass tracks, and it is passed straight to
     * ViewDataBinding.
     */
    protected RowFeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView feedbackCategoryDescription, ConstraintLayout feedbackCategoryFrame
        , TextView feedbackCategoryPoints, TextView feedbackCategorySubtitle, TextView feedbackCategoryTitle
        , View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackCategoryDescription = feedbackCategoryDescription;
        this.feedbackCategoryFrame = feedbackCategoryFrame;
        this.feedbackCategoryPoints = feedbackCategoryPoints;
        this.feedbackCategorySubtitle = feedbackCategorySubtitle;
        this.feedbackCategoryTitle = feedbackCategoryTitle;
        this.view = view;
    }
    /**
     * Implementations decide whether storing a new view model marks the binding dirty and requests
     * a rebind.
     */
    public abstract void setViewModel(@Nullable CheckOutViewModel viewModel);
    @Nullable
    public CheckOutViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Implementations decide whether storing a new model marks the binding dirty and requests a
     * rebind.
     */
    public abstract void setMenu(@Nullable Activity menu);
    @Nullable
    public Activity getMenu() {
        return mMenu;
    }

    @NonNull
    public static RowFeedbackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set with DataBindingUtil.setDefaultComponent, or null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowFeedbackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding class registered for this
        // layout id, and the generic type makes the result a RowFeedbackItemBinding.
        return ViewDataBinding.<RowFeedbackItemBinding>inflateInternal(inflater, R.layout.row_feedback_item, root, attachToRoot, component);
    }
    @NonNull
    public static RowFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowFeedbackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above but with no parent, so nothing is attached and no parent layout params
        // apply.
        return ViewDataBinding.<RowFeedbackItemBinding>inflateInternal(inflater, R.layout.row_feedback_item, null, false, component);
    }
    public static RowFeedbackItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowFeedbackItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type. bind looks up the binding by
        // R.layout.row_feedback_item, so the view should come from that layout.
        return (RowFeedbackItemBinding)bind(component, view, R.layout.row_feedback_item);
    }
}
