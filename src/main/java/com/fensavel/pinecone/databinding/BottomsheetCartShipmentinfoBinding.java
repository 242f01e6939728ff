/*
 * Declares, for the data binding library, the typed fields of the bottomsheet_cart_shipmentinfo
 * layout: a RecyclerView and the binding of an included title layout. Instances come from the
 * static inflate and bind methods. These hand the layout ID to ViewDataBinding so the library
 * creates the concrete subclass; the constructor only stores the views passed to it. Each overload
 * without a component delegates to a deprecated counterpart, using
 * DataBindingUtil.getDefaultComponent().
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.databinding.ViewBottomsheetTitlelayoutBinding;

public abstract class BottomsheetCartShipmentinfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView shipmentInfoBottomSheetDialogRV;

  /**
   * A binding object rather than a View; callers reach the title's own views through it.
   */
  @NonNull
  public final ViewBottomsheetTitlelayoutBinding viewCartBottomsheetTitlelayout;

  protected BottomsheetCartShipmentinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView shipmentInfoBottomSheetDialogRV,
      ViewBottomsheetTitlelayoutBinding viewCartBottomsheetTitlelayout) {
    // The parent constructor records the component, root and count of observed fields before the
    // child views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.shipmentInfoBottomSheetDialogRV = shipmentInfoBottomSheetDialogRV;
    this.viewCartBottomsheetTitlelayout = viewCartBottomsheetTitlelayout;
  }

  @NonNull
  public static BottomsheetCartShipmentinfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetCartShipmentinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds getRoot() to a hierarchy itself.
    return ViewDataBinding.<BottomsheetCartShipmentinfoBinding>inflateInternal(inflater, com.fensavel.pinecone.R.layout.bottomsheet_cart_shipmentinfo, null, false, component);
  }

  @NonNull
  public static BottomsheetCartShipmentinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers avoid the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetCartShipmentinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout using root for layout params and, when attachToRoot is true,
    // adds it there before binding.
    return ViewDataBinding.<BottomsheetCartShipmentinfoBinding>inflateInternal(inflater, com.fensavel.pinecone.R.layout.bottomsheet_cart_shipmentinfo, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetCartShipmentinfoBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetCartShipmentinfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout ID.
    return (BottomsheetCartShipmentinfoBinding)bind(component, view, com.fensavel.pinecone.R.layout.bottomsheet_cart_shipmentinfo);
  }
}
