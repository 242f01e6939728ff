/*
 * Declares the typed view fields of the row_order_detail_product layout for the data binding
 * library, as an abstract base whose concrete subclass performs the view lookups. The static
 * inflate and bind overloads resolve a binding component, defaulting to
 * DataBindingUtil.getDefaultComponent(). They pass the layout id to ViewDataBinding, which
 * produces the binding for that layout. The fields are public and final, so callers read the
 * fourteen views directly, among them a RecyclerView and several nested ConstraintLayout and
 * LinearLayout containers.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;

public abstract class RowOrderDetailProductBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout noticesLayout;

  @NonNull
  public final LinearLayout orderDetailInfoTagLinear;

  @NonNull
  public final ConstraintLayout orderDetailInfoUpConstrain;

  @NonNull
  public final ConstraintLayout orderDetailInfoUpConstrainNoStatus;

  @NonNull
  public final ImageView orderDetailProductImage;

  @NonNull
  public final LinearLayout orderDetailProductInfoLinear;

  @NonNull
  public final TextView orderDetailProductOptions;

  @NonNull
  public final TextView orderDetailProductPackage;

  @NonNull
  public final TextView orderDetailProductPrice;

  @NonNull
  public final TextView orderDetailProductStatus;

  @NonNull
  public final TextView orderDetailProductSubtitle;

  @NonNull
  public final ImageView orderDetailProductsDivider;

  @NonNull
  public final RecyclerView recyclerOrderProductInfo;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. The view arguments arrive in alphabetical order of field name, which differs from
   * the index order in which the subclass reads them.
   */
  protected RowOrderDetailProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout noticesLayout, LinearLayout orderDetailInfoTagLinear,
      ConstraintLayout orderDetailInfoUpConstrain,
      ConstraintLayout orderDetailInfoUpConstrainNoStatus, ImageView orderDetailProductImage,
      LinearLayout orderDetailProductInfoLinear, TextView orderDetailProductOptions,
      TextView orderDetailProductPackage, TextView orderDetailProductPrice,
      TextView orderDetailProductStatus, TextView orderDetailProductSubtitle,
      ImageView orderDetailProductsDivider, RecyclerView recyclerOrderProductInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.noticesLayout = noticesLayout;
    this.orderDetailInfoTagLinear = orderDetailInfoTagLinear;
    this.orderDetailInfoUpConstrain = orderDetailInfoUpConstrain;
    this.orderDetailInfoUpConstrainNoStatus = orderDetailInfoUpConstrainNoStatus;
    this.orderDetailProductImage = orderDetailProductImage;
    this.orderDetailProductInfoLinear = orderDetailProductInfoLinear;
    this.orderDetailProductOptions = orderDetailProductOptions;
    this.orderDetailProductPackage = orderDetailProductPackage;
    this.orderDetailProductPrice = orderDetailProductPrice;
    this.orderDetailProductStatus = orderDetailProductStatus;
    this.orderDetailProductSubtitle = orderDetailProductSubtitle;
    this.orderDetailProductsDivider = orderDetailProductsDivider;
    this.recyclerOrderProductInfo = recyclerOrderProductInfo;
  }

  @NonNull
  public static RowOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default one held by DataBindingUtil is used; it is null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true, the
    // inflater itself adds the view to root, rather than a separate addView call.
    return ViewDataBinding.<RowOrderDetailProductBinding>inflateInternal(inflater, R.layout.row_order_detail_product, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowOrderDetailProductBinding>inflateInternal(inflater, R.layout.row_order_detail_product, null, false, component);
  }

  /**
   * Takes the root view of an already inflated row_order_detail_product layout and delegates with
   * the default component.
   */
  public static RowOrderDetailProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderDetailProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can pick the binding class for that layout; the cast
    // narrows the general ViewDataBinding result.
    return (RowOrderDetailProductBinding)bind(component, view, R.layout.row_order_detail_product);
  }
}
