/*
 * Abstract base for the main category section row, holding two plain layouts, a see-more button
 * and two nested bindings for included sub-layouts. As with the other rows, every inflate and bind
 * overload passes this row's layout id to ViewDataBinding. That lets the library build the
 * matching subclass and fill these final fields. Overloads that lack a component use
 * DataBindingUtil's default component.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowMainCategoryPxBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; its own fields give access to the views of that included
   * section.
   */
  @NonNull
  public final RowXRvLayoutmanagerBinding categoriesList;

  @NonNull
  public final ConstraintLayout mainCategoryConstraint;

  @NonNull
  public final AppCompatButton mainCategorySeeMoreButton;

  /**
   * Also a nested binding, for the included title section.
   */
  @NonNull
  public final RowXMainTitleBinding rowXMainTitle;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * The subclass passes the nested bindings already built for the included sections along with the
   * direct views.
   */
  protected RowMainCategoryPxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RowXRvLayoutmanagerBinding categoriesList, ConstraintLayout mainCategoryConstraint,
      AppCompatButton mainCategorySeeMoreButton, RowXMainTitleBinding rowXMainTitle,
      ConstraintLayout titleLayout) {
    // ViewDataBinding stores the root and observable field count before these fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesList = categoriesList;
    this.mainCategoryConstraint = mainCategoryConstraint;
    this.mainCategorySeeMoreButton = mainCategorySeeMoreButton;
    this.rowXMainTitle = rowXMainTitle;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static RowMainCategoryPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component added here, so callers deal only with inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainCategoryPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the binding subclass for this layout id.
    return ViewDataBinding.<RowMainCategoryPxBinding>inflateInternal(inflater, R.layout.row_main_category_px, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainCategoryPxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainCategoryPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the result is not placed in any container.
    return ViewDataBinding.<RowMainCategoryPxBinding>inflateInternal(inflater, R.layout.row_main_category_px, null, false, component);
  }

  public static RowMainCategoryPxBinding bind(@NonNull View view) {
    // For a view that is already inflated, delegating with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMainCategoryPxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general return type to this row's binding.
    return (RowMainCategoryPxBinding)bind(component, view, R.layout.row_main_category_px);
  }
}
