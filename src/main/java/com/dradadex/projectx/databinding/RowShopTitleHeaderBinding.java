/*
 * Exposes typed handles to the views of the row_shop_title_header layout, with no bindable
 * variables, and static factories that inflate that layout or bind an existing view. All factories
 * go through the ViewDataBinding helpers and use the default component unless one is given.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * With no bindable variables, the binding writes nothing to these views itself; any content comes
 * from code holding the fields.
 */
public abstract class RowShopTitleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView orderDetailSectionIcon;

  @NonNull
  public final TextView orderDetailSectionMainTitle;

  @NonNull
  public final LinearLayout orderDetailShopLinear;

  @NonNull
  public final View view2;

  /**
   * Assigns the five handles in the order the concrete subclass passes them, and forwards
   * _localFieldCount to the parent for observable tracking.
   */
  protected RowShopTitleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView orderDetailSectionIcon, TextView orderDetailSectionMainTitle,
      LinearLayout orderDetailShopLinear, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.orderDetailSectionIcon = orderDetailSectionIcon;
    this.orderDetailSectionMainTitle = orderDetailSectionMainTitle;
    this.orderDetailShopLinear = orderDetailShopLinear;
    this.view2 = view2;
  }

  /**
   * Inflates without a parent, so the root is detached and receives no layout params from a
   * container.
   */
  @NonNull
  public static RowShopTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowShopTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both the null root and the false attach are fixed here; the component argument is the only
    // thing this deprecated overload adds.
    return ViewDataBinding.<RowShopTitleHeaderBinding>inflateInternal(inflater, R.layout.row_shop_title_header, null, false, component);
  }

  @NonNull
  public static RowShopTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this when adding to a container, so root can supply layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowShopTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowShopTitleHeaderBinding>inflateInternal(inflater, R.layout.row_shop_title_header, root, attachToRoot, component);
  }

  @NonNull
  public static RowShopTitleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowShopTitleHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from row_shop_title_header; the cast assumes
    // that layout.
    return (RowShopTitleHeaderBinding)bind(component, view, R.layout.row_shop_title_header);
  }
}
