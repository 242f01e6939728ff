/*
 * Gives typed access to the views of the row_main_light_themes_list_commodity layout: an image, a
 * title, a price, an original price and two ConstraintLayouts. It also carries a
 * ProjectXInitializedManager layout variable. The subclass sets that variable through the abstract
 * setter, and the getter reads it back. Instances come from inflating the layout or binding an
 * already inflated view. The overloads without a component use DataBindingUtil's default
 * component.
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

public abstract class RowMainLightThemesListCommodityBinding extends ViewDataBinding {
  @NonNull
  public final TextView commodityDisplayOriginalPrice;

  @NonNull
  public final TextView commodityDisplayPrice;

  /**
   * Declared as RowOverlayImage, so the layout's view with this id must be of that type, or the
   * cast in the subclass fails.
   */
  @NonNull
  public final RowOverlayImage commodityImage;

  @NonNull
  public final ConstraintLayout commodityInfo;

  @NonNull
  public final TextView commodityTitle;

  /**
   * This is the layout's root view; the subclass fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout outerConstraint;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * All six view fields are assigned here once and are final afterwards.
   */
  protected RowMainLightThemesListCommodityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commodityDisplayOriginalPrice, TextView commodityDisplayPrice,
      RowOverlayImage commodityImage, ConstraintLayout commodityInfo, TextView commodityTitle,
      ConstraintLayout outerConstraint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commodityDisplayOriginalPrice = commodityDisplayOriginalPrice;
    this.commodityDisplayPrice = commodityDisplayPrice;
    this.commodityImage = commodityImage;
    this.commodityInfo = commodityInfo;
    this.commodityTitle = commodityTitle;
    this.outerConstraint = outerConstraint;
  }

  /**
   * Implemented by the subclass. setVariable routes BR.projectXInitializedManager here.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    // Returns null until a manager has been set.
    return mProjectXInitializedManager;
  }

  @NonNull
  public static RowMainLightThemesListCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMainLightThemesListCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMainLightThemesListCommodityBinding>inflateInternal(inflater, R.layout.row_main_light_themes_list_commodity, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainLightThemesListCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMainLightThemesListCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<RowMainLightThemesListCommodityBinding>inflateInternal(inflater, R.layout.row_main_light_themes_list_commodity, null, false, component);
  }

  @NonNull
  public static RowMainLightThemesListCommodityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMainLightThemesListCommodityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on the view coming from row_main_light_themes_list_commodity.
    return (RowMainLightThemesListCommodityBinding)bind(component, view, R.layout.row_main_light_themes_list_commodity);
  }
}
