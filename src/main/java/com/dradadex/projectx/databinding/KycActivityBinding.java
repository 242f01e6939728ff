/*
 * Declares the binding type for the KYC screen, exposing the included action-bar binding and the
 * fragment container. It holds two bindable variables: an initialization manager and a
 * KycViewModel. Each setter is left to the subclass, which decides how a new value reaches the
 * views. The getters here return the stored fields. The static inflate and bind helpers go through
 * ViewDataBinding with R.layout.kyc_activity, and the shorter overloads add DataBindingUtil's
 * default component.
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
import androidx.fragment.app.FragmentContainerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.kyc.KycViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

/**
 * Binding for R.layout.kyc_activity. A subclass maps the views and applies the variables.
 */
public abstract class KycActivityBinding extends ViewDataBinding {
  @NonNull
  public final ViewActionbarBinding actionbar;

  @NonNull
  public final FragmentContainerView navKycContainer;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected KycViewModel mViewmodel;

  protected KycActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewActionbarBinding actionbar, FragmentContainerView navKycContainer) {
    // Both references are stored once here, and the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.navKycContainer = navKycContainer;
  }

  public abstract void setProjectXInitializedManager(@Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public abstract void setViewmodel(@Nullable KycViewModel viewmodel);

  @Nullable
  public KycViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static KycActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KycActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to inflateInternal.
    return ViewDataBinding.<KycActivityBinding>inflateInternal(inflater, R.layout.kyc_activity, root, attachToRoot, component);
  }

  @NonNull
  public static KycActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KycActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<KycActivityBinding>inflateInternal(inflater, R.layout.kyc_activity, null, false, component);
  }

  public static KycActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KycActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a kyc_activity layout.
    return (KycActivityBinding)bind(component, view, R.layout.kyc_activity);
  }
}
