/*
 * Exposes the bannerPointCarousell text view of the activity_carousell_view layout and provides
 * factory methods that inflate that layout or bind a view already inflated from it. Overloads
 * without a component fall back to DataBindingUtil's default component. The deprecated overloads
 * that take a component do the actual work through the library's inflateInternal and bind.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class ActivityCarousellViewBinding extends ViewDataBinding {
    /**
     * Final and set in the constructor, so it refers to the same view for the binding's whole
     * life.
     */
    @NonNull
    public final TextView bannerPointCarousell;

    protected ActivityCarousellViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView bannerPointCarousell) {
        // _localFieldCount goes to the superclass, which sizes its observed-field slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerPointCarousell = bannerPointCarousell;
    }

    @NonNull
    public static ActivityCarousellViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCarousellViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCarousellViewBinding>inflateInternal(inflater, R.layout.activity_carousell_view, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCarousellViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates without a parent, so the returned root is not attached
        // to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCarousellViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCarousellViewBinding>inflateInternal(inflater, R.layout.activity_carousell_view, null, false, component);
    }

    @NonNull

    public static ActivityCarousellViewBinding bind(@NonNull View view) {
        // For a view inflated elsewhere; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCarousellViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCarousellViewBinding)bind(component, view, R.layout.activity_carousell_view);
    }
}
