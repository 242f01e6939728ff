/*
 * Data-binding class for row_cart_bottomsheet_shipmentinfo_warning, exposing the single warningTxt
 * text view. Because the class is abstract, instances come from ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind keyed by this layout id. The two non-deprecated inflate overloads and one
 * bind overload add DataBindingUtil's default component and forward to the deprecated overloads.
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

public abstract class RowCartBottomsheetShipmentinfoWarningBinding extends ViewDataBinding {
  @NonNull
  public final TextView warningTxt;

  protected RowCartBottomsheetShipmentinfoWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView warningTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warningTxt = warningTxt;
  }

  @NonNull
  public static RowCartBottomsheetShipmentinfoWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one last registered with DataBindingUtil.setDefaultComponent,
    // or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartBottomsheetShipmentinfoWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root supplies layout params even when attachToRoot is false; when attachToRoot is
    // true the row is also added to it.
    return ViewDataBinding.<RowCartBottomsheetShipmentinfoWarningBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_shipmentinfo_warning, root, attachToRoot, component);
  }

  @NonNull
  public static RowCartBottomsheetShipmentinfoWarningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartBottomsheetShipmentinfoWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowCartBottomsheetShipmentinfoWarningBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_shipmentinfo_warning, null, false, component);
  }

  public static RowCartBottomsheetShipmentinfoWarningBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCartBottomsheetShipmentinfoWarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowCartBottomsheetShipmentinfoWarningBinding)bind(component, view, R.layout.row_cart_bottomsheet_shipmentinfo_warning);
  }
}
