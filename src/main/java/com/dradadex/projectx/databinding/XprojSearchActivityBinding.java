/*
 * Declares the typed view handles and bindable variables for the search activity layout, and the
 * factory methods that build the binding. A subclass receives the views, already resolved from the
 * layout, through the protected constructor and implements the three abstract setters. Every
 * inflate overload ends in inflateInternal with the xproj_search_activity layout, while bind wraps
 * a view tree already inflated from it.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.search.XProjSearchViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class XprojSearchActivityBinding extends ViewDataBinding {
  public final FragmentContainerView navSearchContainer;

  public final MotionLayout searchPageMotionLayout;

  /**
   * A nested binding for the included action bar layout rather than a View; its variables are set
   * by the owning binding.
   */
  @NonNull
  public final ViewActionbarSearchActivityBinding xSearchActionbar;

  /**
   * The subclass setters store into these fields; each getter returns the last stored value, which
   * is null until one is set.
   */
  @Bindable
  protected XProjSearchViewModel mViewmodel;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected String mSearchBarHintText;

  protected XprojSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navSearchContainer, MotionLayout searchPageMotionLayout,
      ViewActionbarSearchActivityBinding xSearchActionbar) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.navSearchContainer = navSearchContainer;
    this.searchPageMotionLayout = searchPageMotionLayout;
    this.xSearchActionbar = xSearchActionbar;
  }

  public abstract void setViewmodel(@Nullable XProjSearchViewModel viewmodel);

  @Nullable
  public XProjSearchViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public abstract void setSearchBarHintText(@Nullable String searchBarHintText);

  @Nullable
  public String getSearchBarHintText() {
    return mSearchBarHintText;
  }

  @NonNull
  public static XprojSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XprojSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XprojSearchActivityBinding>inflateInternal(inflater, R.layout.xproj_search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static XprojSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the caller must attach
    // the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XprojSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XprojSearchActivityBinding>inflateInternal(inflater, R.layout.xproj_search_activity, null, false, component);
  }

  public static XprojSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XprojSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an xproj_search_activity tree; the result is cast to
    // this type.
    return (XprojSearchActivityBinding)bind(component, view, R.layout.xproj_search_activity);
  }
}
