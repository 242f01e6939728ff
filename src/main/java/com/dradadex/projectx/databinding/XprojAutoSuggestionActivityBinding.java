/*
 * Declares the typed binding for the xproj_auto_suggestion_activity layout. It exposes a nested
 * ViewActionbarSearchActivityBinding and a FragmentContainerView, plus three bindable variables:
 * the suggestion view model, a ProjectXInitializedManager and the search bar hint text. Instances
 * come from the inflate overloads or from bind, which hand the layout resource to ViewDataBinding.
 * A concrete subclass implements the setters, and each getter returns the last value set, or null
 * before that.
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
import com.dradadex.projectx.search.XProjAutoSuggestionViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class XprojAutoSuggestionActivityBinding extends ViewDataBinding {
  /**
   * This field is a binding, not a view; reach the action bar's views through its own fields, such
   * as actionbar.someView.
   */
  @NonNull
  public final ViewActionbarSearchActivityBinding actionbar;

  @NonNull
  public final FragmentContainerView navAutoCompleteContainer;

  @Bindable
  protected XProjAutoSuggestionViewModel mViewmodel;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * Like the other two variables, only the subclass setter writes this field, so writing it
   * directly would skip the refresh.
   */
  @Bindable
  protected String mSearchBarHintText;

  protected XprojAutoSuggestionActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewActionbarSearchActivityBinding actionbar,
      FragmentContainerView navAutoCompleteContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.navAutoCompleteContainer = navAutoCompleteContainer;
  }

  public abstract void setViewmodel(@Nullable XProjAutoSuggestionViewModel viewmodel);

  @Nullable
  public XProjAutoSuggestionViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * Abstract, so the concrete binding decides how the hint reaches the views and when they
   * refresh.
   */
  public abstract void setSearchBarHintText(@Nullable String searchBarHintText);

  @Nullable
  public String getSearchBarHintText() {
    return mSearchBarHintText;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static XprojAutoSuggestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XprojAutoSuggestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XprojAutoSuggestionActivityBinding>inflateInternal(inflater, R.layout.xproj_auto_suggestion_activity, root, attachToRoot, component);
  }

  @NonNull
  public static XprojAutoSuggestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XprojAutoSuggestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XprojAutoSuggestionActivityBinding>inflateInternal(inflater, R.layout.xproj_auto_suggestion_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from xproj_auto_suggestion_activity, using the default binding
   * component.
   */
  public static XprojAutoSuggestionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XprojAutoSuggestionActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (XprojAutoSuggestionActivityBinding)bind(component, view, R.layout.xproj_auto_suggestion_activity);
  }
}
