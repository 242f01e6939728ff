/*
 * Abstract binding for the row_user_dashboard_banners layout. It exposes a single banner image
 * view and holds a nullable isFromBuy123 variable. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload resolves to the
 * library's bind lookup. The setter is left to the concrete subclass.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowUserDashboardBannersBinding extends ViewDataBinding {

    @NonNull
    public final ImageView banner;

    /**
     * Holds the isFromBuy123 variable. It is null until the subclass's setter stores a value.
     */
    @Bindable
    protected Boolean mIsFromBuy123;

    /**
     * Receives the resolved banner view so the field can be final and non-null.
     */
    protected RowUserDashboardBannersBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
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
    public static RowUserDashboardBannersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowUserDashboardBannersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaches it only when attachToRoot is true, and returns
        // the binding for the new view.
        return ViewDataBinding.<RowUserDashboardBannersBinding>inflateInternal(inflater, R.layout.row_user_dashboard_banners, root, attachToRoot, component);
    }

    @NonNull
    public static RowUserDashboardBannersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowUserDashboardBannersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned
        // view.
        return ViewDataBinding.<RowUserDashboardBannersBinding>inflateInternal(inflater, R.layout.row_user_dashboard_banners, null, false, component);
    }

    public static RowUserDashboardBannersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowUserDashboardBannersBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from row_user_dashboard_banners.
        return (RowUserDashboardBannersBinding)bind(component, view, R.layout.row_user_dashboard_banners);
    }
}
