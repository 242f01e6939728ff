/*
 * Declares the typed binding for the view_shopcart_gocheckout layout. It exposes final references
 * to the layout's summary and notice texts, coupon and point sections, point input field,
 * detail-list toggle and checkout label, plus the same two bindable variables as the edit-mode
 * bar. A concrete subclass passes the views in through the constructor and implements both
 * setters. Every static inflate and bind entry point resolves to ViewDataBinding with
 * R.layout.view_shopcart_gocheckout, using the default binding component when none is passed.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.page.cart.CartFragmentViewModel;

public abstract class ViewShopcartGocheckoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView affiliateNotice;

  @NonNull
  public final TextView applyCouponTxt;

  @NonNull
  public final View borderLine;

  @NonNull
  public final ImageView detailListIconImg;

  @NonNull
  public final ConstraintLayout detailListLayout;

  @NonNull
  public final TextView detailListTxt;

  @NonNull
  public final TextView goCheckoutTxt;

  @NonNull
  public final ImageView goUseCoupoonImg;

  @NonNull
  public final EditText inputPointEditText;

  @NonNull
  public final RelativeLayout inputPointLayout;

  @NonNull
  public final TextView inputPointText;

  @NonNull
  public final ImageView moneyIconImg;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final TextView priceShipmentNoticeTxt;

  @NonNull
  public final TextView shipmentNotice;

  @NonNull
  public final TextView sumMoneyTxt;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView useCounponIconImg;

  @NonNull
  public final ConstraintLayout useCouponLayout;

  @NonNull
  public final ImageView useCouponOrPointFoldOrUnfoldIconImg;

  @NonNull
  public final ConstraintLayout useCouponOrPointLayout;

  @NonNull
  public final TextView useCouponOrPointTxt;

  @NonNull
  public final ConstraintLayout usePointLayout;

  @NonNull
  public final TextView usePointTxt;

  /**
   * Boxed and nullable: it stays null until set, so check the getter's result for null before
   * unboxing.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * The getter returns whatever the subclass last stored here, which may be null.
   */
  @Bindable
  protected CartFragmentViewModel mViewmodel;

  /**
   * Views must arrive in exactly this parameter order. Many share a type, such as the TextViews
   * and ConstraintLayouts, so a swapped argument would still compile but bind the wrong view to a
   * field.
   */
  protected ViewShopcartGocheckoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView affiliateNotice, TextView applyCouponTxt, View borderLine,
      ImageView detailListIconImg, ConstraintLayout detailListLayout, TextView detailListTxt,
      TextView goCheckoutTxt, ImageView goUseCoupoonImg, EditText inputPointEditText,
      RelativeLayout inputPointLayout, TextView inputPointText, ImageView moneyIconImg,
      LinearLayout moneyLayout, TextView priceShipmentNoticeTxt, TextView shipmentNotice,
      TextView sumMoneyTxt, TextView textView, ImageView useCounponIconImg,
      ConstraintLayout useCouponLayout, ImageView useCouponOrPointFoldOrUnfoldIconImg,
      ConstraintLayout useCouponOrPointLayout, TextView useCouponOrPointTxt,
      ConstraintLayout usePointLayout, TextView usePointTxt) {
    // _localFieldCount tells the base class how many observable fields the subclass will register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.affiliateNotice = affiliateNotice;
    this.applyCouponTxt = applyCouponTxt;
    this.borderLine = borderLine;
    this.detailListIconImg = detailListIconImg;
    this.detailListLayout = detailListLayout;
    this.detailListTxt = detailListTxt;
    this.goCheckoutTxt = goCheckoutTxt;
    this.goUseCoupoonImg = goUseCoupoonImg;
    this.inputPointEditText = inputPointEditText;
    this.inputPointLayout = inputPointLayout;
    this.inputPointText = inputPointText;
    this.moneyIconImg = moneyIconImg;
    this.moneyLayout = moneyLayout;
    this.priceShipmentNoticeTxt = priceShipmentNoticeTxt;
    this.shipmentNotice = shipmentNotice;
    this.sumMoneyTxt = sumMoneyTxt;
    this.textView = textView;
    this.useCounponIconImg = useCounponIconImg;
    this.useCouponLayout = useCouponLayout;
    this.useCouponOrPointFoldOrUnfoldIconImg = useCouponOrPointFoldOrUnfoldIconImg;
    this.useCouponOrPointLayout = useCouponOrPointLayout;
    this.useCouponOrPointTxt = useCouponOrPointTxt;
    this.usePointLayout = usePointLayout;
    this.usePointTxt = usePointTxt;
  }

  /**
   * Implemented by the subclass, which decides whether a new value marks views dirty and schedules
   * a rebind.
   */
  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  /**
   * Change tracking in the subclass runs only through this setter, not through a direct write to
   * mViewmodel.
   */
  public abstract void setViewmodel(@Nullable CartFragmentViewModel viewmodel);

  @Nullable
  public CartFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewShopcartGocheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot follows LayoutInflater: true adds the
    // inflated root to root, while false uses root only to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShopcartGocheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. The explicit type argument makes inflateInternal return
    // the binding already typed for this layout.
    return ViewDataBinding.<ViewShopcartGocheckoutBinding>inflateInternal(inflater, R.layout.view_shopcart_gocheckout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShopcartGocheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShopcartGocheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the returned root has no parent layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<ViewShopcartGocheckoutBinding>inflateInternal(inflater, R.layout.view_shopcart_gocheckout, null, false, component);
  }

  public static ViewShopcartGocheckoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShopcartGocheckoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of a view_shopcart_gocheckout layout, because the
    // binding is looked up by that layout id.
    return (ViewShopcartGocheckoutBinding)bind(component, view, R.layout.view_shopcart_gocheckout);
  }
}
