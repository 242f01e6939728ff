/*
 * Wraps the single description text view of the row_item_bottomsheet_shipmentinfo_description
 * layout. Callers obtain the wrapper either by inflating that layout or by binding a view already
 * inflated from it. The short overloads supply DataBindingUtil.getDefaultComponent() and delegate
 * to the component-taking overloads, which pass the layout id to ViewDataBinding.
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

public abstract class RowItemBottomsheetShipmentinfoDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTxt;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its observed-field
   * tracking from it. descriptionTxt is kept as a final reference.
   */
  protected RowItemBottomsheetShipmentinfoDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTxt = descriptionTxt;
  }

  @NonNull
  public static RowItemBottomsheetShipmentinfoDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetShipmentinfoDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If attachToRoot is true, the inflated row is added to root at once. Otherwise root only
    // shapes its layout parameters.
    return ViewDataBinding.<RowItemBottomsheetShipmentinfoDescriptionBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_shipmentinfo_description, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBottomsheetShipmentinfoDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetShipmentinfoDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the row's root gets no parent layout
    // parameters until the caller adds it to a container.
    return ViewDataBinding.<RowItemBottomsheetShipmentinfoDescriptionBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_shipmentinfo_description, null, false, component);
  }

  public static RowItemBottomsheetShipmentinfoDescriptionBinding bind(@NonNull View view) {
    // Using the default component makes this path equal to calling the deprecated overload with
    // DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBottomsheetShipmentinfoDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowItemBottomsheetShipmentinfoDescriptionBinding)bind(component, view, R.layout.row_item_bottomsheet_shipmentinfo_description);
  }
}
