/*
 * Abstract binding for the auto-complete activity layout: it exposes the included search
 * action-bar binding and a FragmentContainerView, and declares three bindable variables, a search
 * view model, an initialization manager and the hint text for the search bar. Each variable has a
 * protected field, an abstract setter that the concrete subclass implements, and a getter that
 * returns the field. The static inflate and bind overloads work the same way as in the other
 * bindings: overloads without a component pass the default DataBindingUtil component to the
 * deprecated Object-typed variants, and those inflate or bind
 * R.layout.xproj_auto_complete_activity.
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
import com.dradadex.projectx.search.XAutoCompleteViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

/**
 * Callers hold this type; a concrete subclass sets the variables and writes them to views.
 */
public abstract class XprojAutoCompleteActivityBinding extends ViewDataBinding {
  /**
   * The action bar comes from an included layout, so it is exposed as its own binding object
   * rather than as a plain view.
   */
  @NonNull
  public final ViewActionbarSearchActivityBinding actionbar;

  /**
   * Container view that holds the auto-complete fragments.
   */
  @NonNull
  public final FragmentContainerView navAutoCompleteContainer;

  @Bindable
  protected XAutoCompleteViewModel mViewmodel;

  /**
   * Written only through setProjectXInitializedManager; null until it is set.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * The hint text starts as null, and the getter returns null until a value is set.
   */
  @Bindable
  protected String mSearchBarHintText;

  /**
   * The subclass passes the already-resolved included binding and the container.
   */
  protected XprojAutoCompleteActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewActionbarSearchActivityBinding actionbar,
      FragmentContainerView navAutoCompleteContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.navAutoCompleteContainer = navAutoCompleteContainer;
  }

  /**
   * The concrete class stores the view model and schedules the views that depend on it for
   * rebinding.
   */
  public abstract void setViewmodel(@Nullable XAutoCompleteViewModel viewmodel);

  @Nullable
  public XAutoCompleteViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Abstract so that the subclass can mark its dirty bits along with storing the value.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * Sets the hint shown in the search bar once the next bind runs.
   */
  public abstract void setSearchBarHintText(@Nullable String searchBarHintText);

  @Nullable
  public String getSearchBarHintText() {
    return mSearchBarHintText;
  }

  @NonNull
  public static XprojAutoCompleteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches to root only when the caller asks.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static XprojAutoCompleteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this activity layout and returns the binding created for it.
    return ViewDataBinding.<XprojAutoCompleteActivityBinding>inflateInternal(inflater, R.layout.xproj_auto_complete_activity, root, attachToRoot, component);
  }

  @NonNull
  public static XprojAutoCompleteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static XprojAutoCompleteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<XprojAutoCompleteActivityBinding>inflateInternal(inflater, R.layout.xproj_auto_complete_activity, null, false, component);
  }

  @NonNull
  public static XprojAutoCompleteActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static XprojAutoCompleteActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for this layout id on an existing view.
    return (XprojAutoCompleteActivityBinding)bind(component, view, R.layout.xproj_auto_complete_activity);
  }
}
