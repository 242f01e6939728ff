/*
 * Gives typed access to the views of the row_main_light_themes_commodities_list layout: an
 * included title, a RecyclerView and the RelativeLayout that holds the title. It also carries one
 * layout variable, a ProjectXInitializedManager. Subclasses store that variable through the
 * abstract setter, and callers read it back through the getter. Instances come from inflating the
 * layout or binding an inflated view. The overloads without a component delegate with
 * DataBindingUtil's default component.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class RowMainLightThemesCommoditiesListBinding extends ViewDataBinding {
  /**
   * An included binding, so the title's own views are reached through it.
   */
  @NonNull
  public final RowXMainTitleBinding rowLightThemesCommoditiesListTitle;

  /**
   * A plain RecyclerView, not an included binding.
   */
  @NonNull
  public final RecyclerView rowMainLightThemesCommoditiesList;

  @NonNull
  public final RelativeLayout titleLayout;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * The three view fields are assigned once here. The root ConstraintLayout has no field in this
   * class.
   */
  protected RowMainLightThemesCommoditiesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RowXMainTitleBinding rowLightThemesCommoditiesListTitle,
      RecyclerView rowMainLightThemesCommoditiesList, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLightThemesCommoditiesListTitle = rowLightThemesCommoditiesListTitle;
    this.rowMainLightThemesCommoditiesList = rowMainLightThemesCommoditiesList;
    this.titleLayout = titleLayout;
  }

  /**
   * Implemented by the subclass. setVariable also routes BR.projectXInitializedManager to this
   * setter.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    // Returns null until a manager has been set.
    return mProjectXInitializedManager;
  }

  @NonNull
  public static RowMainLightThemesCommoditiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMainLightThemesCommoditiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this row's layout id, so the result is bound to
    // row_main_light_themes_commodities_list.
    return ViewDataBinding.<RowMainLightThemesCommoditiesListBinding>inflateInternal(inflater, R.layout.row_main_light_themes_commodities_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainLightThemesCommoditiesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMainLightThemesCommoditiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<RowMainLightThemesCommoditiesListBinding>inflateInternal(inflater, R.layout.row_main_light_themes_commodities_list, null, false, component);
  }

  @NonNull
  public static RowMainLightThemesCommoditiesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMainLightThemesCommoditiesListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on the view having been inflated from row_main_light_themes_commodities_list.
    return (RowMainLightThemesCommoditiesListBinding)bind(component, view, R.layout.row_main_light_themes_commodities_list);
  }
}
