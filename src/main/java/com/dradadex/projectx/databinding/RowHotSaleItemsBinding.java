/*
 * Declares the typed views of the hot sale items row for the data binding library: two list
 * sections bound as RowXRvLayoutmanagerBinding, their two title images, two ConstraintLayouts and
 * a title layout. The class is abstract, so instances come only from the static factories, which
 * rely on the library. The inflate overloads use inflateInternal with R.layout.row_hot_sale_items,
 * and bind wraps a view already inflated from that layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowHotSaleItemsBinding extends ViewDataBinding {
  /**
   * Nested binding for the branch sale list, of the same type as hotItemsList.
   */
  @NonNull
  public final RowXRvLayoutmanagerBinding branchSaleItemsList;

  @NonNull
  public final ImageView branchSaleTitle;

  @NonNull
  public final RowXRvLayoutmanagerBinding hotItemsList;

  @NonNull
  public final ImageView hotItemsTitle;

  @NonNull
  public final ConstraintLayout hotSaleItemsConstraint;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * The base constructor receives the component, root and local field count first, and then the
   * seven view references are stored.
   */
  protected RowHotSaleItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RowXRvLayoutmanagerBinding branchSaleItemsList, ImageView branchSaleTitle,
      RowXRvLayoutmanagerBinding hotItemsList, ImageView hotItemsTitle,
      ConstraintLayout hotSaleItemsConstraint, ConstraintLayout listLayout,
      LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchSaleItemsList = branchSaleItemsList;
    this.branchSaleTitle = branchSaleTitle;
    this.hotItemsList = hotItemsList;
    this.hotItemsTitle = hotItemsTitle;
    this.hotSaleItemsConstraint = hotSaleItemsConstraint;
    this.listLayout = listLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static RowHotSaleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, so it behaves like the deprecated overload called with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RowHotSaleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation to the library, passing root and attachToRoot through unchanged.
    return ViewDataBinding.<RowHotSaleItemsBinding>inflateInternal(inflater, R.layout.row_hot_sale_items, root, attachToRoot, component);
  }

  @NonNull
  public static RowHotSaleItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RowHotSaleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return ViewDataBinding.<RowHotSaleItemsBinding>inflateInternal(inflater, R.layout.row_hot_sale_items, null, false, component);
  }

  @NonNull
  public static RowHotSaleItemsBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the deprecated bind overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RowHotSaleItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding by layout id, so view should be the root of
    // R.layout.row_hot_sale_items. The result is cast to this type.
    return (RowHotSaleItemsBinding)bind(component, view, R.layout.row_hot_sale_items);
  }
}
