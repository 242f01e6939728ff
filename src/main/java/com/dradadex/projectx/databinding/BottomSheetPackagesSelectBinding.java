/*
 * Holds typed references to the views of the bottom_sheet_packages_select layout and to the two
 * bindable variables that drive it: a PackageSelectBottomSheetViewModel and a nullable Boolean
 * flag. Callers get an instance through inflate or bind, then assign the variables through the
 * abstract setters, which the subclass implements so that each assignment schedules a rebind of
 * the views. The getters return the last values stored in the protected fields, so they report
 * what was set rather than what is on screen yet. Every view field is final and filled once in the
 * constructor, so the binding always points at the same view tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.preselect.PackageSelectBottomSheetViewModel;
import com.dradadex.projectx.widget.AutoResizeTextViewPx;
import com.dradadex.projectx.widget.XClearFocusEditText;

/**
 * Instances come only from the static factories below, which return a concrete subclass; the
 * setters here are abstract, and the rebinding work lives in that subclass.
 */
public abstract class BottomSheetPackagesSelectBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned once in the constructor from the inflated tree and is marked
   * non-null.
   */
  @NonNull
  public final ImageView add;

  @NonNull
  public final ConstraintLayout bottomBtnLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final TextView canCvsCod;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView commodityImg;

  @NonNull
  public final CardView commodityImgLayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView optionGroupName;

  @NonNull
  public final TextView optionsNotEnough;

  @NonNull
  public final TextView packageCountHint;

  @NonNull
  public final RelativeLayout packageCountInfoLayout;

  @NonNull
  public final RelativeLayout packageCountLayout;

  @NonNull
  public final LinearLayout packageCountNumLayout;

  @NonNull
  public final TextView packageCountTitle;

  @NonNull
  public final ViewPager2 packageListViewPager;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final XClearFocusEditText packageNum;

  @NonNull
  public final TextView preBtn;

  @NonNull
  public final TextView preSelectNotice;

  @NonNull
  public final LinearLayout priceInfoLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final AutoResizeTextViewPx selectedPackagePrice;

  @NonNull
  public final TextView shippingFeeNotice;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final View topLine;

  /**
   * The subclass setter stores this before it marks the binding dirty, and both getViewmodel and
   * the binding pass read it back; null is accepted and leaves the name and notice views hidden.
   */
  @Bindable
  protected PackageSelectBottomSheetViewModel mViewmodel;

  /**
   * Boxed so it can be null; the binding pass treats null the same as false when it picks text
   * colors and the notice background.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the remaining
   * arguments are the views found in the inflated tree, in the same order as the fields they fill.
   */
  protected BottomSheetPackagesSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView add, ConstraintLayout bottomBtnLayout,
      ConstraintLayout bottomLayout, ConstraintLayout bottomSheetContainer, TextView canCvsCod,
      ImageView close, ImageView commodityImg, CardView commodityImgLayout, ImageView delete,
      TextView itemName, TextView nextBtn, TextView optionGroupName, TextView optionsNotEnough,
      TextView packageCountHint, RelativeLayout packageCountInfoLayout,
      RelativeLayout packageCountLayout, LinearLayout packageCountNumLayout,
      TextView packageCountTitle, ViewPager2 packageListViewPager, TextView packageName,
      XClearFocusEditText packageNum, TextView preBtn, TextView preSelectNotice,
      LinearLayout priceInfoLayout, RelativeLayout secondLayout,
      AutoResizeTextViewPx selectedPackagePrice, TextView shippingFeeNotice,
      RelativeLayout topLayout, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.bottomBtnLayout = bottomBtnLayout;
    this.bottomLayout = bottomLayout;
    this.bottomSheetContainer = bottomSheetContainer;
    this.canCvsCod = canCvsCod;
    this.close = close;
    this.commodityImg = commodityImg;
    this.commodityImgLayout = commodityImgLayout;
    this.delete = delete;
    this.itemName = itemName;
    this.nextBtn = nextBtn;
    this.optionGroupName = optionGroupName;
    this.optionsNotEnough = optionsNotEnough;
    this.packageCountHint = packageCountHint;
    this.packageCountInfoLayout = packageCountInfoLayout;
    this.packageCountLayout = packageCountLayout;
    this.packageCountNumLayout = packageCountNumLayout;
    this.packageCountTitle = packageCountTitle;
    this.packageListViewPager = packageListViewPager;
    this.packageName = packageName;
    this.packageNum = packageNum;
    this.preBtn = preBtn;
    this.preSelectNotice = preSelectNotice;
    this.priceInfoLayout = priceInfoLayout;
    this.secondLayout = secondLayout;
    this.selectedPackagePrice = selectedPackagePrice;
    this.shippingFeeNotice = shippingFeeNotice;
    this.topLayout = topLayout;
    this.topLine = topLine;
  }

  /**
   * The implementation stores the value, marks the binding dirty and requests a rebind, so the
   * views change on the next binding pass rather than during this call.
   */
  public abstract void setViewmodel(@Nullable PackageSelectBottomSheetViewModel viewmodel);

  @Nullable
  public PackageSelectBottomSheetViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the new tree is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static BottomSheetPackagesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPackagesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPackagesSelectBinding>inflateInternal(inflater, R.layout.bottom_sheet_packages_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static BottomSheetPackagesSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPackagesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPackagesSelectBinding>inflateInternal(inflater, R.layout.bottom_sheet_packages_select, null, false, component);
  }

  /**
   * Wraps an already inflated root of bottom_sheet_packages_select by calling the base bind with
   * the layout id and casting the result.
   */
  public static BottomSheetPackagesSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPackagesSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetPackagesSelectBinding)bind(component, view, R.layout.bottom_sheet_packages_select);
  }
}
