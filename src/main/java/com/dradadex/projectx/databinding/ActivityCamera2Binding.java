/*
 * Holds the FragmentContainerView of the activity_camera2 layout and offers static ways to get a
 * binding for it, either by inflating the layout or by binding an existing view. Every path ends
 * in the data binding library's inflateInternal or bind with this layout. The variants without a
 * component use DataBindingUtil's default component.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dradadex.projectx.R;

public abstract class ActivityCamera2Binding extends ViewDataBinding {
    /**
     * The only view exposed; the constructor sets it once.
     */
    @NonNull
    public final FragmentContainerView navCameraContainer;

    protected ActivityCamera2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        FragmentContainerView navCameraContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navCameraContainer = navCameraContainer;
    }

    @NonNull
    public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // view itself.
        return ViewDataBinding.<ActivityCamera2Binding>inflateInternal(inflater, R.layout.activity_camera2, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and leaves the view unattached.
        return ViewDataBinding.<ActivityCamera2Binding>inflateInternal(inflater, R.layout.activity_camera2, null, false, component);
    }

    @NonNull

    public static ActivityCamera2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCamera2Binding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the library bind call for a view already inflated from
        // activity_camera2.
        return (ActivityCamera2Binding)bind(component, view, R.layout.activity_camera2);
    }
}
