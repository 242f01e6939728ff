/*
 * Declares the data-binding holder for the notification icon layout: an image, its container, the
 * badge number text, and a nullable isFromBuy123 variable. The setter is abstract, so the concrete
 * subclass decides how a new value reaches the views. The inflate and bind factories differ only
 * in whether the caller supplies a binding component. Without one they use DataBindingUtil's
 * default, and all of them resolve the binding by this layout's id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class ViewIconNotificationLayoutProjxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconNotificationImg;

  @NonNull
  public final ConstraintLayout iconNotificationLayout;

  @NonNull
  public final TextView notificationBadgeNumTxt;

  /**
   * Holds the last value given to setIsFromBuy123; null means never set, and the subclass treats
   * it as false.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  protected ViewIconNotificationLayoutProjxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconNotificationImg, ConstraintLayout iconNotificationLayout,
      TextView notificationBadgeNumTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconNotificationImg = iconNotificationImg;
    this.iconNotificationLayout = iconNotificationLayout;
    this.notificationBadgeNumTxt = notificationBadgeNumTxt;
  }

  /**
   * In the concrete binding this marks the variable dirty and schedules a rebind.
   */
  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  @NonNull
  public static ViewIconNotificationLayoutProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot follows the usual LayoutInflater rules
    // and needs a non-null root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIconNotificationLayoutProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewIconNotificationLayoutProjxBinding>inflateInternal(inflater, R.layout.view_icon_notification_layout_projx, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIconNotificationLayoutProjxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIconNotificationLayoutProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned view has no layout params from a container.
    return ViewDataBinding.<ViewIconNotificationLayoutProjxBinding>inflateInternal(inflater, R.layout.view_icon_notification_layout_projx, null, false, component);
  }

  public static ViewIconNotificationLayoutProjxBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIconNotificationLayoutProjxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the framework returns for this layout id to this type.
    return (ViewIconNotificationLayoutProjxBinding)bind(component, view, R.layout.view_icon_notification_layout_projx);
  }
}
