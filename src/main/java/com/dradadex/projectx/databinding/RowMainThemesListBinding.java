/*
 * Declares the typed holder for the themes list row, exposing its RecyclerView and one bindable
 * ProjectXInitializedManager variable. The setter is abstract, so the concrete binding decides
 * what happens on assignment, while the getter returns the stored reference. The static inflate
 * and bind overloads all use the row_main_themes_list layout and fall back to DataBindingUtil's
 * default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class RowMainThemesListBinding extends ViewDataBinding {
  /**
   * The only view exposed here; the root view is held privately by the concrete binding.
   */
  @NonNull
  public final RecyclerView rowMainThemesList;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  protected RowMainThemesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rowMainThemesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowMainThemesList = rowMainThemesList;
  }

  /**
   * Concrete bindings implement the storage and any rebind on assignment.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static RowMainThemesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainThemesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The default-component inflate above delegates here; attachToRoot governs whether the
    // inflated root is added to root.
    return ViewDataBinding.<RowMainThemesListBinding>inflateInternal(inflater, R.layout.row_main_themes_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainThemesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainThemesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so no parent layout parameters reach the root.
    return ViewDataBinding.<RowMainThemesListBinding>inflateInternal(inflater, R.layout.row_main_themes_list, null, false, component);
  }

  public static RowMainThemesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMainThemesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_main_themes_list.
    return (RowMainThemesListBinding)bind(component, view, R.layout.row_main_themes_list);
  }
}
