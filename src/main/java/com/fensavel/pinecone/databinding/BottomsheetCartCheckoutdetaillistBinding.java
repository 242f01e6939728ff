/*
 * Declares the typed fields of the bottomsheet_cart_checkoutdetaillist layout for the data binding
 * library: a RecyclerView list, a shipment notice row, a total price row, and the binding of an
 * included title layout. The class is abstract. inflate and bind go through
 * ViewDataBinding.inflateInternal and the library's bind, which create the concrete binding
 * registered for this layout ID. The constructor only stores the views it receives. Overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.databinding.ViewBottomsheetTitlelayoutBinding;

public abstract class BottomsheetCartCheckoutdetaillistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cartBottomSheetCheckoutDetailListRV;

  @NonNull
  public final TextView cartCheckoutDetailPriceShipmentNotice;

  @NonNull
  public final AppCompatImageView cartCheckoutDetailPriceShipmentNoticeIcon;

  @NonNull
  public final ConstraintLayout cartCheckoutDetailPriceShipmentNoticeLayout;

  @NonNull
  public final TextView cartCheckoutDetailPriceTotal;

  @NonNull
  public final TextView cartCheckoutDetailPriceTotalNum;

  @NonNull
  public final ConstraintLayout cartCheckoutDetailTotalLayout;

  /**
   * Holds a binding object rather than a View, so callers reach the title's own views through it.
   * The subclass sets it to null when the included root is not found.
   */
  @NonNull
  public final ViewBottomsheetTitlelayoutBinding viewCartBottomsheetTitlelayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks; the
   * concrete subclass passes 0.
   */
  protected BottomsheetCartCheckoutdetaillistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView cartBottomSheetCheckoutDetailListRV,
      TextView cartCheckoutDetailPriceShipmentNotice,
      AppCompatImageView cartCheckoutDetailPriceShipmentNoticeIcon,
      ConstraintLayout cartCheckoutDetailPriceShipmentNoticeLayout,
      TextView cartCheckoutDetailPriceTotal, TextView cartCheckoutDetailPriceTotalNum,
      ConstraintLayout cartCheckoutDetailTotalLayout,
      ViewBottomsheetTitlelayoutBinding viewCartBottomsheetTitlelayout) {
    // The parent constructor runs first, as Java requires, recording the component and root before
    // the child views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cartBottomSheetCheckoutDetailListRV = cartBottomSheetCheckoutDetailListRV;
    this.cartCheckoutDetailPriceShipmentNotice = cartCheckoutDetailPriceShipmentNotice;
    this.cartCheckoutDetailPriceShipmentNoticeIcon = cartCheckoutDetailPriceShipmentNoticeIcon;
    this.cartCheckoutDetailPriceShipmentNoticeLayout = cartCheckoutDetailPriceShipmentNoticeLayout;
    this.cartCheckoutDetailPriceTotal = cartCheckoutDetailPriceTotal;
    this.cartCheckoutDetailPriceTotalNum = cartCheckoutDetailPriceTotalNum;
    this.cartCheckoutDetailTotalLayout = cartCheckoutDetailTotalLayout;
    this.viewCartBottomsheetTitlelayout = viewCartBottomsheetTitlelayout;
  }

  @NonNull
  public static BottomsheetCartCheckoutdetaillistBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetCartCheckoutdetaillistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself. The generic argument types the result as this class.
    return ViewDataBinding.<BottomsheetCartCheckoutdetaillistBinding>inflateInternal(inflater, com.fensavel.pinecone.R.layout.bottomsheet_cart_checkoutdetaillist, null, false, component);
  }

  @NonNull
  public static BottomsheetCartCheckoutdetaillistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, with the default component filled in, so callers need not
    // use the deprecated form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetCartCheckoutdetaillistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout using root for layout params, adds it to root when
    // attachToRoot is true, then binds it.
    return ViewDataBinding.<BottomsheetCartCheckoutdetaillistBinding>inflateInternal(inflater, com.fensavel.pinecone.R.layout.bottomsheet_cart_checkoutdetaillist, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetCartCheckoutdetaillistBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetCartCheckoutdetaillistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result, which is chosen from the layout ID passed here, to this type.
    return (BottomsheetCartCheckoutdetaillistBinding)bind(component, view, com.fensavel.pinecone.R.layout.bottomsheet_cart_checkoutdetaillist);
  }
}
