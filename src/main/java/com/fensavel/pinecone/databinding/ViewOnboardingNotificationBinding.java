/*
 * Declares the typed binding for the view_onboarding_notification layout. The layout exposes one
 * included alert binding and one bindable Boolean, isFromBuy123. The setter is abstract; the
 * subclass stores the value and forwards it to the included binding. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or static bind with this layout's id. The
 * overloads without a component pass DataBindingUtil's default component, and the result is cast
 * back to this type.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.databinding.ViewOnboardingNotificationAlertBinding;
import com.fensavel.pinecone.R;

public abstract class ViewOnboardingNotificationBinding extends ViewDataBinding {
  /**
   * Last value given to setIsFromBuy123; the getter returns it without causing a rebind. It may be
   * null.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * The included layout's own binding. The subclass passes the flag to it, and it is not created
   * separately by callers.
   */
  @NonNull
  public final ViewOnboardingNotificationAlertBinding viewNotificationAlert;

  /**
   * The subclass passes 1 for _localFieldCount: the included binding, observed as local field 0.
   */
  protected ViewOnboardingNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewOnboardingNotificationAlertBinding viewNotificationAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewNotificationAlert = viewNotificationAlert;
  }

  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  @NonNull
  public static ViewOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root by inflateInternal.
    return (ViewOnboardingNotificationBinding)inflateInternal(inflater, R.layout.view_onboarding_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return (ViewOnboardingNotificationBinding)inflateInternal(inflater, R.layout.view_onboarding_notification, null, false, component);
  }

  @NonNull
  public static ViewOnboardingNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewOnboardingNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The (component, view, layoutId) argument order selects ViewDataBinding's static bind, so
    // this call does not loop back into the overloads above.
    return (ViewOnboardingNotificationBinding)bind(component, view, R.layout.view_onboarding_notification);
  }
}
