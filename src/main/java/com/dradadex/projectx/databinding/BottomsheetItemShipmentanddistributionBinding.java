/*
 * Holds twelve public references into the bottomsheet_item_shipmentanddistribution layout: two
 * constraint Groups, one ImageView, eight TextViews and the binding of an included title layout.
 * The fields are final and are filled only through the protected constructor, which the data
 * binding subclass calls after mapping the views. Callers obtain an instance through one of the
 * four inflate overloads, which create the view tree, or through bind, which wraps an existing
 * one. Each overload without a component argument supplies DataBindingUtil.getDefaultComponent and
 * delegates to a deprecated overload that passes the layout id to the runtime.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Binding for R.layout.bottomsheet_item_shipmentanddistribution. A subclass maps the views and applies the variables.
 */
public abstract class BottomsheetItemShipmentanddistributionBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * one call can show or hide the whole adult block.
   */
  @NonNull
  public final Group groupAdult;

  /**
   * Works the same way as groupAdult, for the views that make up the delivery block.
   */
  @NonNull
  public final Group groupDelivery;

  @NonNull
  public final ImageView ivShippingTag;

  @NonNull
  public final TextView tvAdultDescription;

  @NonNull
  public final TextView tvAdultTitle;

  @NonNull
  public final TextView tvDeliveryDescription;

  @NonNull
  public final TextView tvDeliveryTitle;

  @NonNull
  public final TextView tvShippingDescription;

  @NonNull
  public final TextView tvShippingTag;

  @NonNull
  public final TextView tvShippingTime;

  @NonNull
  public final TextView tvShippingTitle;

  /**
   * This is a nested binding, not a plain view; the title's own views are reached through its
   * fields.
   */
  @NonNull
  public final ViewBottomsheetTitlelayoutBinding viewBottomSheetTitle;

  /**
   * The arguments after _localFieldCount follow the alphabetical order of the field names. Eight
   * TextViews arrive back to back, so two swapped arguments would still compile and quietly bind
   * the wrong views.
   */
  protected BottomsheetItemShipmentanddistributionBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupAdult, Group groupDelivery, ImageView ivShippingTag, TextView tvAdultDescription, TextView tvAdultTitle, TextView tvDeliveryDescription, TextView tvDeliveryTitle, TextView tvShippingDescription, TextView tvShippingTag, TextView tvShippingTime, TextView tvShippingTitle, ViewBottomsheetTitlelayoutBinding viewBottomSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupAdult = groupAdult;
    this.groupDelivery = groupDelivery;
    this.ivShippingTag = ivShippingTag;
    this.tvAdultDescription = tvAdultDescription;
    this.tvAdultTitle = tvAdultTitle;
    this.tvDeliveryDescription = tvDeliveryDescription;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvShippingDescription = tvShippingDescription;
    this.tvShippingTag = tvShippingTag;
    this.tvShippingTime = tvShippingTime;
    this.tvShippingTitle = tvShippingTitle;
    this.viewBottomSheetTitle = viewBottomSheetTitle;
  }

  @NonNull
  public static BottomsheetItemShipmentanddistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the result is still created by the runtime as the
    // concrete subclass.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetItemShipmentanddistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bottomsheet_item_shipmentanddistribution and returns the
    // binding the runtime builds for it.
    return ViewDataBinding.<BottomsheetItemShipmentanddistributionBinding>inflateInternal(inflater, R.layout.bottomsheet_item_shipmentanddistribution, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetItemShipmentanddistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetItemShipmentanddistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters from the root element are not resolved against a
    // container, and the caller must attach the returned root.
    return ViewDataBinding.<BottomsheetItemShipmentanddistributionBinding>inflateInternal(inflater, R.layout.bottomsheet_item_shipmentanddistribution, null, false, component);
  }

  public static BottomsheetItemShipmentanddistributionBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the runtime maps this layout id to a subclass of this type.
   */
  @Deprecated
  public static BottomsheetItemShipmentanddistributionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bottomsheet_item_shipmentanddistribution layout.
    return (BottomsheetItemShipmentanddistributionBinding)bind(component, view, R.layout.bottomsheet_item_shipmentanddistribution);
  }
}
