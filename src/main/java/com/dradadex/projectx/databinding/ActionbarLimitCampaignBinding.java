/*
 * Declares the typed view fields and the bindable ProjectXInitializedManager for the
 * actionbar_limit_campaign layout, and leaves the setter to a subclass. The static inflate and
 * bind methods all end in the data binding library's inflateInternal or bind, which build the
 * concrete binding for this layout. Overloads without a component pass DataBindingUtil's default
 * one.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class ActionbarLimitCampaignBinding extends ViewDataBinding {
    /**
     * The subclass constructor passes these views in, and as final fields they keep referring to
     * the same views afterwards.
     */
    @NonNull
    public final RelativeLayout actionbar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Holds whatever the subclass setter last stored; getProjectXInitManager returns it and may
     * return null.
     */
    @Bindable
    protected ProjectXInitializedManager mProjectXInitManager;

    protected ActionbarLimitCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout actionbar, AppCompatImageView ivBack, AppCompatImageView ivShare,
        AppCompatTextView tvTitle) {
        // The superclass reserves _localFieldCount slots for observed fields, and the views are
        // assigned after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass implements this and decides whether storing the manager also triggers a rebind.
     */
    public abstract void setProjectXInitManager(@Nullable ProjectXInitializedManager projectXInitManager);

    @Nullable
    public ProjectXInitializedManager getProjectXInitManager() {
        return mProjectXInitManager;
    }

    @NonNull
    public static ActionbarLimitCampaignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root and attaches only when attachToRoot is true; when not attaching,
        // root still supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActionbarLimitCampaignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActionbarLimitCampaignBinding>inflateInternal(inflater, R.layout.actionbar_limit_campaign, root, attachToRoot, component);
    }

    @NonNull
    public static ActionbarLimitCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller has to add the root view
        // somewhere itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActionbarLimitCampaignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActionbarLimitCampaignBinding>inflateInternal(inflater, R.layout.actionbar_limit_campaign, null, false, component);
    }

    @NonNull

    public static ActionbarLimitCampaignBinding bind(@NonNull View view) {
        // Binds to a view already inflated from actionbar_limit_campaign rather than inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActionbarLimitCampaignBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActionbarLimitCampaignBinding)bind(component, view, R.layout.actionbar_limit_campaign);
    }
}
