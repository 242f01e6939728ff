/*
 * Declares the binding for the activity_check_out layout: an included action bar binding, the
 * navigation fragment container, and three bindable variables for a CheckOutViewModel, a
 * ProjectXInitializedManager and a back-to-home visibility. The setters are abstract, so a
 * subclass decides how each change is applied, while the getters return the stored fields. The
 * static inflate and bind methods build a binding for this layout through the data binding
 * library, and default the component to DataBindingUtil's.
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
import androidx.fragment.app.FragmentContainerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class ActivityCheckOutBinding extends ViewDataBinding {
    /**
     * The action bar is an included layout, so this field holds a binding object rather than a
     * view.
     */
    @NonNull
    public final ViewActionbarBinding actionbar;

    @NonNull
    public final FragmentContainerView navHostFragmentContainer;

    @Bindable
    protected CheckOutViewModel mViewmodel;

    @Bindable
    protected ProjectXInitializedManager mProjectXInitializedManager;

    /**
     * A boxed Integer, so it is null until set; callers reading it through the getter must handle
     * that.
     */
    @Bindable
    protected Integer mBackToHomeVisibility;

    protected ActivityCheckOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewActionbarBinding actionbar, FragmentContainerView navHostFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.navHostFragmentContainer = navHostFragmentContainer;
    }

    /**
     * Each abstract setter is paired with a getter that returns the protected field the subclass
     * assigns.
     */
    public abstract void setViewmodel(@Nullable CheckOutViewModel viewmodel);

    @Nullable
    public CheckOutViewModel getViewmodel() {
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
    public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_check_out under root and attaches it only when attachToRoot is true.
        return ViewDataBinding.<ActivityCheckOutBinding>inflateInternal(inflater, R.layout.activity_check_out, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same layout, with no parent and not attached.
        return ViewDataBinding.<ActivityCheckOutBinding>inflateInternal(inflater, R.layout.activity_check_out, null, false, component);
    }

    @NonNull

    public static ActivityCheckOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckOutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_check_out in a binding and casts the result.
        return (ActivityCheckOutBinding)bind(component, view, R.layout.activity_check_out);
    }
}
