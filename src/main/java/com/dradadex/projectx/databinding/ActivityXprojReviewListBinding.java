/*
 * Declares the abstract binding for the review list activity layout. It holds public handles to
 * the included action bar binding and the reviews fragment container, plus three bindable
 * variables with getters and abstract setters that the implementing class fills in. The static
 * inflate and bind methods build a binding from the activity_xproj_review_list layout or from an
 * existing view. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones.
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
import com.dradadex.projectx.reviewlist.XReviewListViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class ActivityXprojReviewListBinding extends ViewDataBinding {

    /**
     * This is the binding of the included view_actionbar layout rather than a plain view; its own
     * setters receive the values this binding computes.
     */
    @NonNull
    public final com.dradadex.projectx.databinding.ViewActionbarBinding actionbar;

    @NonNull
    public final androidx.fragment.app.FragmentContainerView navReviewsFragmentContainer;

    @Bindable
    protected XReviewListViewModel mViewmodel;

    @Bindable
    protected ProjectXInitializedManager mProjectXInitializedManager;

    /**
     * Boxed, so it may be null; the getter returns whatever the setter last stored.
     */
    @Bindable
    protected Integer mBackToHomeVisibility;

    /**
     * _localFieldCount sizes ViewDataBinding's table of observed fields; the implementing class
     * passes the number of ids its onFieldChange handles.
     */
    protected ActivityXprojReviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.dradadex.projectx.databinding.ViewActionbarBinding actionbar,
        androidx.fragment.app.FragmentContainerView navReviewsFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.navReviewsFragmentContainer = navReviewsFragmentContainer;
    }

    public abstract void setViewmodel(@Nullable XReviewListViewModel viewmodel);
    @Nullable
    public XReviewListViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setProjectXInitializedManager(@Nullable ProjectXInitializedManager projectXInitializedManager);
    @Nullable
    public ProjectXInitializedManager getProjectXInitializedManager() {
        return mProjectXInitializedManager;
    }

    public abstract void setBackToHomeVisibility(@Nullable Integer backToHomeVisibility);
    @Nullable
    public Integer getBackToHomeVisibility() {
        return mBackToHomeVisibility;
    }

    @NonNull
    public static ActivityXprojReviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityXprojReviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here with the layout id, so the returned object is the
        // implementing class created for that layout.
        return ViewDataBinding.<ActivityXprojReviewListBinding>inflateInternal(inflater, R.layout.activity_xproj_review_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityXprojReviewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityXprojReviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the layout is inflated on its own and the caller must
        // attach it.
        return ViewDataBinding.<ActivityXprojReviewListBinding>inflateInternal(inflater, R.layout.activity_xproj_review_list, null, false, component);
    }
    @NonNull
    public static ActivityXprojReviewListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityXprojReviewListBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_xproj_review_list layout for the cast to this type
        // to hold.
        return (ActivityXprojReviewListBinding)bind(component, view, R.layout.activity_xproj_review_list);
    }
}
