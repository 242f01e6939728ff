/*
 * Data-binding class for row_cart_bottomsheet_shipmentinfo_iteminterpretation, holding references
 * to a name text and a notice text. The abstract class only stores the views. Instances come from
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which choose the concrete subclass from
 * this layout id. Two inflate overloads and one bind overload fill in DataBindingUtil's default
 * component and forward to the deprecated overloads that take the component explicitly.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

public abstract class RowCartBottomsheetShipmentinfoIteminterpretationBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView noticeTxt;

  /**
   * The view arguments arrive already located by the subclass in the order declared here; swapping
   * nameTxt and noticeTxt at the call site would bind each field to the other view.
   */
  protected RowCartBottomsheetShipmentinfoIteminterpretationBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView nameTxt, TextView noticeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTxt = nameTxt;
    this.noticeTxt = noticeTxt;
  }

  @NonNull
  public static RowCartBottomsheetShipmentinfoIteminterpretationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartBottomsheetShipmentinfoIteminterpretationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the row is added to root at once; with false, a non-null root still
    // supplies layout params.
    return ViewDataBinding.<RowCartBottomsheetShipmentinfoIteminterpretationBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_shipmentinfo_iteminterpretation, root, attachToRoot, component);
  }

  @NonNull
  public static RowCartBottomsheetShipmentinfoIteminterpretationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartBottomsheetShipmentinfoIteminterpretationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent and attachment are both fixed off, giving a free-standing row.
    return ViewDataBinding.<RowCartBottomsheetShipmentinfoIteminterpretationBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_shipmentinfo_iteminterpretation, null, false, component);
  }

  public static RowCartBottomsheetShipmentinfoIteminterpretationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCartBottomsheetShipmentinfoIteminterpretationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowCartBottomsheetShipmentinfoIteminterpretationBinding)bind(component, view, R.layout.row_cart_bottomsheet_shipmentinfo_iteminterpretation);
  }
}
