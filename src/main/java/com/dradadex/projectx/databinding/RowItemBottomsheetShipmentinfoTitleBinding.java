/*
 * Exposes the title text view of the row_item_bottomsheet_shipmentinfo_title layout as a field of
 * a binding object. Callers get that object either by inflating the layout or by binding an
 * existing view. Every factory funnels into ViewDataBinding with this one layout id, and the
 * overloads that omit a component use DataBindingUtil.getDefaultComponent().
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowItemBottomsheetShipmentinfoTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTxt;

  /**
   * titleTxt is stored after the base constructor has recorded the root and component, and it
   * never changes afterwards.
   */
  protected RowItemBottomsheetShipmentinfoTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static RowItemBottomsheetShipmentinfoTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflated row take layout parameters from that parent even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetShipmentinfoTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RowItemBottomsheetShipmentinfoTitleBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_shipmentinfo_title, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBottomsheetShipmentinfoTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Behaves like inflating with a null parent and no attachment, reached through the deprecated
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetShipmentinfoTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowItemBottomsheetShipmentinfoTitleBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_shipmentinfo_title, null, false, component);
  }

  public static RowItemBottomsheetShipmentinfoTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBottomsheetShipmentinfoTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from row_item_bottomsheet_shipmentinfo_title, the
    // layout id passed alongside it.
    return (RowItemBottomsheetShipmentinfoTitleBinding)bind(component, view, R.layout.row_item_bottomsheet_shipmentinfo_title);
  }
}
