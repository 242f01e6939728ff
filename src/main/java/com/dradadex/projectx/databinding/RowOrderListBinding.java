/*
 * Declares the view references and bindable variables for the row_order_list layout. The layout
 * holds an order row with a shop header, a title image area, two RecyclerViews, price texts, a
 * payment notice, review wording and an expand toggle. The three variables isOversea,
 * orderSourceIsBuy123 and projectXInitializedManager live in protected fields that the abstract
 * setters fill, and the getters read them back. Instances come from the inflate and bind
 * overloads, all of which go through ViewDataBinding with R.layout.row_order_list. Setting a
 * variable is what drives the view updates.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.order.RowShopHeader;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class RowOrderListBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor; which view it refers to is
   * fixed by the layout.
   */
  @NonNull
  public final TextView commoditiesCount;

  @NonNull
  public final View division;

  @NonNull
  public final View footerEmptySpace;

  @NonNull
  public final LinearLayout noticesLayout;

  @NonNull
  public final ImageView orderBottomImage;

  @NonNull
  public final RelativeLayout orderBottomInfo;

  @NonNull
  public final View orderBottomLine;

  @NonNull
  public final ConstraintLayout orderContent;

  @NonNull
  public final RecyclerView orderListDetailList;

  @NonNull
  public final RecyclerView orderListItems;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderPriceDemarcation;

  @NonNull
  public final TextView orderPriceTitle;

  @NonNull
  public final TextView paymentNotice;

  @NonNull
  public final RelativeLayout paymentNoticeLayout;

  @NonNull
  public final TextView reviewWording;

  /**
   * RowShopHeader is a project view type; the binding only holds it, and its visibility is
   * switched from the variables.
   */
  @NonNull
  public final RowShopHeader rowShopHeader;

  @NonNull
  public final TextView showExpandText;

  @NonNull
  public final ImageView showExpandTextArrow;

  @NonNull
  public final RelativeLayout showExpandTextLayout;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final ConstraintLayout titleImageLayout;

  @NonNull
  public final View top;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Boxed, so it is null until set; the update code reads it through safeUnbox, which treats null
   * as false.
   */
  @Bindable
  protected Boolean mIsOversea;

  /**
   * Like mIsOversea, a nullable Boolean that stays null until setOrderSourceIsBuy123 is called.
   */
  @Bindable
  protected Boolean mOrderSourceIsBuy123;

  /**
   * Read only for its isFromBuy123 state; a null manager is allowed and leaves that state false.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * Receives every view already located in the inflated tree, in parameter order; the subclass
   * supplies them from its bindings array by slot.
   */
  protected RowOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commoditiesCount, View division, View footerEmptySpace, LinearLayout noticesLayout,
      ImageView orderBottomImage, RelativeLayout orderBottomInfo, View orderBottomLine,
      ConstraintLayout orderContent, RecyclerView orderListDetailList,
      RecyclerView orderListItems, TextView orderPrice, TextView orderPriceDemarcation,
      TextView orderPriceTitle, TextView paymentNotice, RelativeLayout paymentNoticeLayout,
      TextView reviewWording, RowShopHeader rowShopHeader, TextView showExpandText,
      ImageView showExpandTextArrow, RelativeLayout showExpandTextLayout,
      AppCompatImageView titleImage, ConstraintLayout titleImageLayout, View top,
      ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commoditiesCount = commoditiesCount;
    this.division = division;
    this.footerEmptySpace = footerEmptySpace;
    this.noticesLayout = noticesLayout;
    this.orderBottomImage = orderBottomImage;
    this.orderBottomInfo = orderBottomInfo;
    this.orderBottomLine = orderBottomLine;
    this.orderContent = orderContent;
    this.orderListDetailList = orderListDetailList;
    this.orderListItems = orderListItems;
    this.orderPrice = orderPrice;
    this.orderPriceDemarcation = orderPriceDemarcation;
    this.orderPriceTitle = orderPriceTitle;
    this.paymentNotice = paymentNotice;
    this.paymentNoticeLayout = paymentNoticeLayout;
    this.reviewWording = reviewWording;
    this.rowShopHeader = rowShopHeader;
    this.showExpandText = showExpandText;
    this.showExpandTextArrow = showExpandTextArrow;
    this.showExpandTextLayout = showExpandTextLayout;
    this.titleImage = titleImage;
    this.titleImageLayout = titleImageLayout;
    this.top = top;
    this.topLayout = topLayout;
  }

  /**
   * Abstract so that the concrete binding can both store the value and schedule a rebind; the
   * getter below only reads the stored field.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  /**
   * Returns the last value given to the setter, or null if none has been set yet.
   */
  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public abstract void setOrderSourceIsBuy123(@Nullable Boolean orderSourceIsBuy123);

  @Nullable
  public Boolean getOrderSourceIsBuy123() {
    return mOrderSourceIsBuy123;
  }

  public abstract void setIsOversea(@Nullable Boolean isOversea);

  /**
   * Same contract as the other getters: the stored value, or null before the first set.
   */
  @Nullable
  public Boolean getIsOversea() {
    return mIsOversea;
  }

  @NonNull
  public static RowOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_order_list and returns its binding; the cast relies on that
    // layout producing a RowOrderListBinding.
    return (RowOrderListBinding)ViewDataBinding.<RowOrderListBinding>inflateInternal(inflater, R.layout.row_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the view themselves.
    return (RowOrderListBinding)ViewDataBinding.<RowOrderListBinding>inflateInternal(inflater, R.layout.row_order_list, null, false, component);
  }

  public static RowOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from row_order_list, since the binding is looked up by that
    // layout id.
    return (RowOrderListBinding)bind(component, view, R.layout.row_order_list);
  }
}
