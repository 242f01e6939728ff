/*
 * Declares the typed binding for the view_shopcart_gocheckout layout. It holds one public final
 * field per view that has an id, plus two bindable variables: the cart view model and the
 * isFromBuy123 flag. Instances come from the inflate overloads or from bind, which pass the layout
 * resource to ViewDataBinding. A concrete subclass fills the view fields through the constructor
 * and implements the setters. The getters return only what the last setter call stored, so both
 * are null until a setter runs.
 */
package com.dradadex.projectx.databinding;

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

import com.dradadex.projectx.R;
import com.dradadex.projectx.cart.CartFragmentViewModel;

public abstract class ViewShopcartGocheckoutBinding extends ViewDataBinding {
  /**
   * Every view field is non-null once constructed. The field names keep the spelling of the layout
   * ids, such as goUseCoupoonImg and useCounponIconImg, so search for them exactly as written.
   */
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
   * The backing field for the viewmodel variable. Only the subclass setter writes it, and that
   * setter also marks the binding dirty. Assigning the field directly would not refresh any view.
   */
  @Bindable
  protected CartFragmentViewModel mViewmodel;

  /**
   * Boxed, so it stays null until it is set. The subclass unboxes null to false when it picks
   * colours and drawables.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The view arguments
   * arrive in the order the subclass reads them out of its bindings array, so changing the
   * parameter order means changing that array order too.
   */
  protected ViewShopcartGocheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyCouponTxt, View borderLine, ImageView detailListIconImg,
      ConstraintLayout detailListLayout, TextView detailListTxt, TextView goCheckoutTxt,
      ImageView goUseCoupoonImg, EditText inputPointEditText, RelativeLayout inputPointLayout,
      TextView inputPointText, ImageView moneyIconImg, LinearLayout moneyLayout,
      TextView priceShipmentNoticeTxt, TextView shipmentNotice, TextView sumMoneyTxt,
      TextView textView, ImageView useCounponIconImg, ConstraintLayout useCouponLayout,
      ImageView useCouponOrPointFoldOrUnfoldIconImg, ConstraintLayout useCouponOrPointLayout,
      TextView useCouponOrPointTxt, ConstraintLayout usePointLayout, TextView usePointTxt) {
    super(_bindingComponent, _root, _localFieldCount);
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
   * The subclass stores the value, sets a dirty bit and requests a rebind. Views change on the
   * next scheduled pass or on executePendingBindings, not inside this call.
   */
  public abstract void setViewmodel(@Nullable CartFragmentViewModel viewmodel);

  @Nullable
  public CartFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot false, root only supplies layout params and
   * the caller adds the view itself.
   */
  @NonNull
  public static ViewShopcartGocheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShopcartGocheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewShopcartGocheckoutBinding>inflateInternal(inflater, R.layout.view_shopcart_gocheckout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout params declared on the root element are not applied
   * until the view is added somewhere.
   */
  @NonNull
  public static ViewShopcartGocheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShopcartGocheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewShopcartGocheckoutBinding>inflateInternal(inflater, R.layout.view_shopcart_gocheckout, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_shopcart_gocheckout and uses the default component.
   */
  public static ViewShopcartGocheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShopcartGocheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewShopcartGocheckoutBinding)bind(component, view, R.layout.view_shopcart_gocheckout);
  }
}
