/*
 * Abstract data-binding class for the fragment_base_webivew layout. It exposes the included action
 * bar's binding and the BaseWebView, and holds two bindable variables: a CheckOutViewModel and a
 * ProjectXInitializedManager. Subclasses implement both setters, and the getters here return the
 * protected fields those setters fill. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_base_webivew, and bind casts the binding
 * made for an already inflated view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.BaseWebView;

public abstract class FragmentBaseWebivewBinding extends ViewDataBinding {
  @NonNull
  public final ViewActionbarBinding actionbar;

  @NonNull
  public final BaseWebView webView;

  @Bindable
  protected CheckOutViewModel mViewmodel;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  protected FragmentBaseWebivewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewActionbarBinding actionbar, BaseWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.webView = webView;
  }

  public abstract void setViewmodel(@Nullable CheckOutViewModel viewmodel);

  @Nullable
  public CheckOutViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static FragmentBaseWebivewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseWebivewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseWebivewBinding>inflateInternal(inflater, R.layout.fragment_base_webivew, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseWebivewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseWebivewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated unattached, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentBaseWebivewBinding>inflateInternal(inflater, R.layout.fragment_base_webivew, null, false, component);
  }

  @NonNull
  public static FragmentBaseWebivewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseWebivewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts it to this type.
    return (FragmentBaseWebivewBinding)bind(component, view, R.layout.fragment_base_webivew);
  }
}
