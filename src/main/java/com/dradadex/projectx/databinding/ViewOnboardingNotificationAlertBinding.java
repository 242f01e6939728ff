/*
 * Declares the typed binding for the onboarding notification alert layout. It exposes two image
 * views and three text views, and keeps an isFromBuy123 value whose setter a subclass implements.
 * inflate builds the tree from R.layout.view_onboarding_notification_alert, and bind wraps a view
 * already inflated from it. The overloads without a component fill in the default component and
 * forward to the deprecated ones, which call the ViewDataBinding helpers that return the concrete
 * binding.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class ViewOnboardingNotificationAlertBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView alertImg;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final AppCompatImageView allowAnimationImg;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final TextView btnNotAllow;

  /**
   * Last value passed to setIsFromBuy123; the getter returns it as is, including null.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * Only subclasses call this, passing views taken from the mapped bindings array in parameter
   * order.
   */
  protected ViewOnboardingNotificationAlertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView alertImg, TextView alertTitle,
      AppCompatImageView allowAnimationImg, TextView btnAllow, TextView btnNotAllow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertImg = alertImg;
    this.alertTitle = alertTitle;
    this.allowAnimationImg = allowAnimationImg;
    this.btnAllow = btnAllow;
    this.btnNotAllow = btnNotAllow;
  }

  /**
   * The implementing class decides how a new value reaches the views.
   */
  public abstract void setIsFromBuy123(@Nullable Boolean IsFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  @NonNull
  public static ViewOnboardingNotificationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and forwards to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOnboardingNotificationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree.
    return ViewDataBinding.<ViewOnboardingNotificationAlertBinding>inflateInternal(inflater, R.layout.view_onboarding_notification_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOnboardingNotificationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOnboardingNotificationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOnboardingNotificationAlertBinding>inflateInternal(inflater, R.layout.view_onboarding_notification_alert, null, false, component);
  }

  @NonNull
  public static ViewOnboardingNotificationAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOnboardingNotificationAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding helper which binding to build, so the view must come from
    // that layout.
    return (ViewOnboardingNotificationAlertBinding)bind(component, view, R.layout.view_onboarding_notification_alert);
  }
}
