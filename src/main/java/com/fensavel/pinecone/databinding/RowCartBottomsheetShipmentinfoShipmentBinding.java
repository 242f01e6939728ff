/*
 * Data-binding class for row_cart_bottomsheet_shipmentinfo_shipment, holding references to ten
 * views: three ConstraintLayouts (upLayout, downLayout, downLayoutUnavailable), six TextViews and
 * the dividedLine view. The abstract class only stores these views.
 * RowCartBottomsheetShipmentinfoShipmentBindingImpl finds each one by id and passes it to the
 * constructor. Every inflate and bind overload ends in ViewDataBinding with this layout id, and
 * the non-deprecated ones supply DataBindingUtil's default component.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

public abstract class RowCartBottomsheetShipmentinfoShipmentBinding extends ViewDataBinding {
  @NonNull
  public final View dividedLine;

  @NonNull
  public final ConstraintLayout downLayout;

  @NonNull
  public final ConstraintLayout downLayoutUnavailable;

  @NonNull
  public final TextView freeShipmentTxt;

  @NonNull
  public final TextView freeShippingThresholdTxt;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView shipmentAmountTxt;

  @NonNull
  public final TextView shippingNotice;

  @NonNull
  public final TextView unavailableNoticeTxt;

  @NonNull
  public final ConstraintLayout upLayout;

  /**
   * Parameters are in alphabetical field order, not layout order. The Impl constructor relies on
   * this order when it passes bindings[10] for dividedLine, bindings[4] for downLayout and so on.
   * Reordering here without changing it there would put views in the wrong fields or fail a cast.
   */
  protected RowCartBottomsheetShipmentinfoShipmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividedLine, ConstraintLayout downLayout,
      ConstraintLayout downLayoutUnavailable, TextView freeShipmentTxt,
      TextView freeShippingThresholdTxt, TextView nameTxt, TextView shipmentAmountTxt,
      TextView shippingNotice, TextView unavailableNoticeTxt, ConstraintLayout upLayout) {
    // The Impl passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividedLine = dividedLine;
    this.downLayout = downLayout;
    this.downLayoutUnavailable = downLayoutUnavailable;
    this.freeShipmentTxt = freeShipmentTxt;
    this.freeShippingThresholdTxt = freeShippingThresholdTxt;
    this.nameTxt = nameTxt;
    this.shipmentAmountTxt = shipmentAmountTxt;
    this.shippingNotice = shippingNotice;
    this.unavailableNoticeTxt = unavailableNoticeTxt;
    this.upLayout = upLayout;
  }

  @NonNull
  public static RowCartBottomsheetShipmentinfoShipmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartBottomsheetShipmentinfoShipmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root immediately.
    return ViewDataBinding.<RowCartBottomsheetShipmentinfoShipmentBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_shipmentinfo_shipment, root, attachToRoot, component);
  }

  @NonNull
  public static RowCartBottomsheetShipmentinfoShipmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartBottomsheetShipmentinfoShipmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Free-standing inflation: with no parent, no layout params are applied.
    return ViewDataBinding.<RowCartBottomsheetShipmentinfoShipmentBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_shipmentinfo_shipment, null, false, component);
  }

  public static RowCartBottomsheetShipmentinfoShipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCartBottomsheetShipmentinfoShipmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base type that the inherited bind helper returns.
    return (RowCartBottomsheetShipmentinfoShipmentBinding)bind(component, view, R.layout.row_cart_bottomsheet_shipmentinfo_shipment);
  }
}
