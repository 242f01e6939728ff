/*
 * Abstract binding for the row_user_dash_board_login_register layout. It exposes the layout's
 * center view and its login and register text views as final fields, and it carries one nullable
 * variable, isFromBuy123. The static inflate and bind methods are the ways to obtain an instance.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind
 * overload ends in the library's bind lookup. The concrete subclass implements the setter and
 * decides how the flag changes the views.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowUserDashBoardLoginRegisterBinding extends ViewDataBinding {

    @NonNull
    public final View center;

    @NonNull
    public final TextView loginText;

    @NonNull
    public final TextView registerText;

    /**
     * Holds the isFromBuy123 variable. It stays null until a setter runs, and the subclass reads
     * it when bindings execute.
     */
    @Bindable
    protected Boolean mIsFromBuy123;

    /**
     * Takes the views already resolved from the inflated hierarchy, so the public fields are final
     * and set once construction ends. _localFieldCount is the number of observable fields the
     * binding tracks.
     */
    protected RowUserDashBoardLoginRegisterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View center, TextView loginText, TextView registerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.center = center;
        this.loginText = loginText;
        this.registerText = registerText;
    }

    /**
     * The implementation stores the value and marks the binding dirty, so a value set here takes
     * effect on the next binding pass.
     */
    public abstract void setIsFromBuy123(@Nullable Boolean value);

    @Nullable
    public Boolean getIsFromBuy123() {
        return mIsFromBuy123;
    }

    @NonNull
    public static RowUserDashBoardLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, but with the default component installed through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowUserDashBoardLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout into root, attaches it only when attachToRoot is true, and returns
        // the binding created for the inflated view.
        return ViewDataBinding.<RowUserDashBoardLoginRegisterBinding>inflateInternal(inflater, R.layout.row_user_dash_board_login_register, root, attachToRoot, component);
    }

    @NonNull
    public static RowUserDashBoardLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowUserDashBoardLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the view is returned detached and the
        // caller must add it.
        return ViewDataBinding.<RowUserDashBoardLoginRegisterBinding>inflateInternal(inflater, R.layout.row_user_dash_board_login_register, null, false, component);
    }

    public static RowUserDashBoardLoginRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowUserDashBoardLoginRegisterBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Returns the binding for a view that is already inflated. The cast assumes the view came
        // from this layout.
        return (RowUserDashBoardLoginRegisterBinding)bind(component, view, R.layout.row_user_dash_board_login_register);
    }
}
