/*
 * Wraps one inflated row_main_curation_themes_commodities_list tree and exposes its banner image
 * and its RecyclerView as final fields. inflate creates the views and the binding in one step,
 * while bind wraps a root that was inflated elsewhere. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones, which pass this layout's id to the
 * library.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Binding for R.layout.row_main_curation_themes_commodities_list. A subclass maps the views and applies the variables.
 */
public abstract class RowMainCurationThemesCommoditiesListBinding extends ViewDataBinding {
  /**
   * Both fields are final and set once in the constructor from the views the subclass finds.
   */
  @NonNull
  public final ImageView curationThemeBanner;

  @NonNull
  public final RecyclerView rowMainCurationThemesCommoditiesList;

  protected RowMainCurationThemesCommoditiesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView curationThemeBanner, RecyclerView rowMainCurationThemesCommoditiesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.curationThemeBanner = curationThemeBanner;
    this.rowMainCurationThemesCommoditiesList = rowMainCurationThemesCommoditiesList;
  }

  /**
   * attachToRoot true adds the row to root at once; false uses root only to build layout
   * parameters for the row's root view.
   */
  @NonNull
  public static RowMainCurationThemesCommoditiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainCurationThemesCommoditiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMainCurationThemesCommoditiesListBinding>inflateInternal(inflater, R.layout.row_main_curation_themes_commodities_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout attributes on the row's root element are not turned into
   * layout parameters.
   */
  @NonNull
  public static RowMainCurationThemesCommoditiesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainCurationThemesCommoditiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMainCurationThemesCommoditiesListBinding>inflateInternal(inflater, R.layout.row_main_curation_themes_commodities_list, null, false, component);
  }

  /**
   * Wraps an existing root with the default component instead of inflating a new tree.
   */
  public static RowMainCurationThemesCommoditiesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMainCurationThemesCommoditiesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_main_curation_themes_commodities_list layout.
    return (RowMainCurationThemesCommoditiesListBinding)bind(component, view, R.layout.row_main_curation_themes_commodities_list);
  }
}
