/*
 * Declares the public view fields and the factory methods for the
 * row_main_curation_themes_list_commodity layout, together with a bindable manager variable that
 * subclasses assign. inflate builds the views from the layout resource and returns the binding
 * made for them, and bind wraps views that already exist. The forms without a component use the
 * one registered with DataBindingUtil. The deprecated forms take the component explicitly.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

/**
 * Binding for R.layout.row_main_curation_themes_list_commodity. A subclass maps the views and applies the variables.
 */
public abstract class RowMainCurationThemesListCommodityBinding extends ViewDataBinding {
  @NonNull
  public final TextView commodityDisplayOriginalPrice;

  @NonNull
  public final TextView commodityDisplayPrice;

  @NonNull
  public final RowOverlayImage commodityImage;

  @NonNull
  public final TextView commodityTitle;

  @NonNull
  public final ConstraintLayout outerConstraint;

  /**
   * Read through the getter and assigned only by a subclass in setProjectXInitializedManager.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * The subclass passes views that mapBindings has already found. Storing them as final public
   * fields lets callers reach each view without an id lookup. _localFieldCount is the number of
   * observed sources the subclass tracks.
   */
  protected RowMainCurationThemesListCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView commodityDisplayOriginalPrice, TextView commodityDisplayPrice, RowOverlayImage commodityImage, TextView commodityTitle, ConstraintLayout outerConstraint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commodityDisplayOriginalPrice = commodityDisplayOriginalPrice;
    this.commodityDisplayPrice = commodityDisplayPrice;
    this.commodityImage = commodityImage;
    this.commodityTitle = commodityTitle;
    this.outerConstraint = outerConstraint;
  }

  /**
   * Abstract, so the subclass decides whether assigning the manager marks anything dirty or
   * requests a rebind.
   */
  public abstract void setProjectXInitializedManager(@Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static RowMainCurationThemesListCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainCurationThemesListCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<RowMainCurationThemesListCommodityBinding>inflateInternal(inflater, R.layout.row_main_curation_themes_list_commodity, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainCurationThemesListCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainCurationThemesListCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not resolved against a container.
    return ViewDataBinding.<RowMainCurationThemesListCommodityBinding>inflateInternal(inflater, R.layout.row_main_curation_themes_list_commodity, null, false, component);
  }

  public static RowMainCurationThemesListCommodityBinding bind(@NonNull View view) {
    // Uses the default component. The cast in the other overload fails if the view was inflated
    // from a different layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMainCurationThemesListCommodityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_main_curation_themes_list_commodity layout.
    return (RowMainCurationThemesListCommodityBinding)bind(component, view, R.layout.row_main_curation_themes_list_commodity);
  }
}
