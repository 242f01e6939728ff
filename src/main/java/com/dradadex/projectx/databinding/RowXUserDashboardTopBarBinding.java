/*
 * Holds the views of the user-dashboard top bar and the isFromBuy123 value. Static factories
 * inflate or bind the row_x_user_dashboard_top_bar layout. Each overload without a component fills
 * in DataBindingUtil's default component and hands off to the overload that calls the framework's
 * inflateInternal or bind. The subclass supplies setIsFromBuy123 and the binding logic; this type
 * only fixes the fields its constructor must fill.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowXUserDashboardTopBarBinding extends ViewDataBinding {
  /**
   * Included notification-icon layout, exposed as its own binding rather than as a plain view.
   */
  @NonNull
  public final ViewIconNotificationLayoutProjxBinding notificationLayout;

  @NonNull
  public final ImageView secret;

  /**
   * Included settings-icon layout, also exposed as a nested binding.
   */
  @NonNull
  public final ViewIconSettingsLayoutProjxBinding settingsLayout;

  @NonNull
  public final LinearLayout topBarIcons;

  /**
   * Status-bar container found by id; the root ConstraintLayout is the field that follows.
   */
  @NonNull
  public final ConstraintLayout xUserDashboardStatusBar;

  @NonNull
  public final ConstraintLayout xUserDashboardTopBarLayout;

  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The subclass passes
   * 2, one for each included layout.
   */
  protected RowXUserDashboardTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewIconNotificationLayoutProjxBinding notificationLayout, ImageView secret,
      ViewIconSettingsLayoutProjxBinding settingsLayout, LinearLayout topBarIcons,
      ConstraintLayout xUserDashboardStatusBar, ConstraintLayout xUserDashboardTopBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationLayout = notificationLayout;
    this.secret = secret;
    this.settingsLayout = settingsLayout;
    this.topBarIcons = topBarIcons;
    this.xUserDashboardStatusBar = xUserDashboardStatusBar;
    this.xUserDashboardTopBarLayout = xUserDashboardTopBarLayout;
  }

  public abstract void setIsFromBuy123(@Nullable Boolean IsFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  /**
   * Delegates to the four-argument form, using the default component set through DataBindingUtil.
   */
  @NonNull
  public static RowXUserDashboardTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowXUserDashboardTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowXUserDashboardTopBarBinding>inflateInternal(inflater, R.layout.row_x_user_dashboard_top_bar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. Layout params from the XML root are not
   * generated until the caller adds the view somewhere.
   */
  @NonNull
  public static RowXUserDashboardTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowXUserDashboardTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowXUserDashboardTopBarBinding>inflateInternal(inflater, R.layout.row_x_user_dashboard_top_bar, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout; the layout id selects the matching
   * binding class.
   */
  @NonNull
  public static RowXUserDashboardTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowXUserDashboardTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (RowXUserDashboardTopBarBinding)bind(component, view, R.layout.row_x_user_dashboard_top_bar);
  }
}
