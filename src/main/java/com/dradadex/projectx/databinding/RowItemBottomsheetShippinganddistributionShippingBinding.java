/*
 * Holds references to the description, shipping date and tag text views and a top ConstraintLayout
 * from the row_item_bottomsheet_shippinganddistribution_shipping layout, so callers can fill them
 * without looking views up by id. It is created only through the static inflate and bind
 * factories, which pass that layout id to ViewDataBinding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowItemBottomsheetShippinganddistributionShippingBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final TextView shippingDateTxt;

  @NonNull
  public final TextView tagTxt;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The arguments arrive in field order: descriptionTxt, shippingDateTxt, tagTxt, then topLayout.
   * Because three of them are TextViews, swapping two would still compile but would store the
   * wrong view in each field.
   */
  protected RowItemBottomsheetShippinganddistributionShippingBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView descriptionTxt, TextView shippingDateTxt,
      TextView tagTxt, ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTxt = descriptionTxt;
    this.shippingDateTxt = shippingDateTxt;
    this.tagTxt = tagTxt;
    this.topLayout = topLayout;
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionShippingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetShippinganddistributionShippingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the row joins root immediately. With false, root only supplies layout
    // parameters for the row's root ConstraintLayout or other root view.
    return ViewDataBinding.<RowItemBottomsheetShippinganddistributionShippingBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_shippinganddistribution_shipping, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionShippingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetShippinganddistributionShippingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with a null parent leaves the row's root without parent layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<RowItemBottomsheetShippinganddistributionShippingBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_shippinganddistribution_shipping, null, false, component);
  }

  public static RowItemBottomsheetShippinganddistributionShippingBinding bind(@NonNull View view) {
    // Equal to the deprecated bind called with DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBottomsheetShippinganddistributionShippingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the shipping layout whose id is passed
    // here.
    return (RowItemBottomsheetShippinganddistributionShippingBinding)bind(component, view, R.layout.row_item_bottomsheet_shippinganddistribution_shipping);
  }
}
