/*
 * Declares the data-binding holder for the external-success layout: an included action-bar
 * binding, a fragment container, and two bindable variables, an initialization manager and a
 * payment view model. The static inflate and bind factories all hand the layout ID to
 * ViewDataBinding, using DataBindingUtil's default component unless one is passed. They return the
 * concrete subclass the library creates for that layout. Setters are left to that subclass, while
 * the getters just return the protected fields it writes.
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
import com.dradadex.projectx.payment.PaymentViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class ActivityExternalSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ViewActionbarBinding actionbar;

  @NonNull
  public final FragmentContainerView navSuccessFragmentContainer;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected PaymentViewModel mViewmodel;

  protected ActivityExternalSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewActionbarBinding actionbar,
      FragmentContainerView navSuccessFragmentContainer) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.navSuccessFragmentContainer = navSuccessFragmentContainer;
  }

  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public abstract void setViewmodel(@Nullable PaymentViewModel viewmodel);

  public PaymentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityExternalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExternalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and maps it to a binding; the layout ID decides which
    // binding class comes back.
    return ViewDataBinding.<ActivityExternalSuccessBinding>inflateInternal(inflater, R.layout.activity_external_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExternalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExternalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExternalSuccessBinding>inflateInternal(inflater, R.layout.activity_external_success, null, false, component);
  }

  public static ActivityExternalSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExternalSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_external_success.
    return (ActivityExternalSuccessBinding)bind(component, view, R.layout.activity_external_success);
  }
}
