/*
 * Declares the abstract binding for the announcement_message layout. It holds final handles to the
 * message text, two images and the enclosing RelativeLayout, plus bindable isFromBuy123 and
 * message values with getters and abstract setters for the implementing class. The static inflate
 * and bind overloads create or attach a binding through ViewDataBinding, and the ones without a
 * component pass DataBindingUtil's default component.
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

public abstract class AnnouncementMessageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView announcementMessage;

    @NonNull
    public final android.widget.ImageView announcementMessageArrow;

    @NonNull
    public final android.widget.ImageView announcementMessageIcon;

    @NonNull
    public final android.widget.RelativeLayout announcementMessageLayout;

    /**
     * Boxed Boolean, so until a setter runs the getter returns null rather than false.
     */
    @Bindable
    protected Boolean mIsFromBuy123;

    @Bindable
    protected String mMessage;

    /**
     * The views arrive already located. ViewDataBinding takes the root and sizes its
     * observed-field table from _localFieldCount, and this constructor only stores the views.
     */
    protected AnnouncementMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView announcementMessage,
        android.widget.ImageView announcementMessageArrow,
        android.widget.ImageView announcementMessageIcon,
        android.widget.RelativeLayout announcementMessageLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.announcementMessage = announcementMessage;
        this.announcementMessageArrow = announcementMessageArrow;
        this.announcementMessageIcon = announcementMessageIcon;
        this.announcementMessageLayout = announcementMessageLayout;
    }

    public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);
    @Nullable
    public Boolean getIsFromBuy123() {
        return mIsFromBuy123;
    }

    public abstract void setMessage(@Nullable String message);
    @Nullable
    public String getMessage() {
        return mMessage;
    }

    @NonNull
    public static AnnouncementMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AnnouncementMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout id to inflateInternal, which returns the implementing class for
        // announcement_message.
        return ViewDataBinding.<AnnouncementMessageBinding>inflateInternal(inflater, R.layout.announcement_message, root, attachToRoot, component);
    }
    @NonNull
    public static AnnouncementMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AnnouncementMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the layout is inflated on its own and the caller must
        // attach it.
        return ViewDataBinding.<AnnouncementMessageBinding>inflateInternal(inflater, R.layout.announcement_message, null, false, component);
    }
    @NonNull
    public static AnnouncementMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AnnouncementMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an announcement_message layout for the cast to this type to
        // hold.
        return (AnnouncementMessageBinding)bind(component, view, R.layout.announcement_message);
    }
}
