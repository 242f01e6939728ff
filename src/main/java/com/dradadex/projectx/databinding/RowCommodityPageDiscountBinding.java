/*
 * Holds final references to the views of the row_commodity_page_discount layout, plus one bindable
 * ProjectXInitializedManager variable, and offers static factories that inflate that layout or
 * wrap a view already inflated from it. The inflate and bind overloads that take no component
 * forward to their deprecated counterparts with DataBindingUtil's default component. Those
 * counterparts call ViewDataBinding.inflateInternal or the base bind, which return an instance of
 * a concrete subclass because this class is abstract. The view fields are final and set once in
 * the constructor, so after construction only the manager variable can change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.CountDownView;
import com.dradadex.projectx.widget.DiagonalTextView;
import com.dradadex.projectx.widget.GradientWithBorderedTextView;
import com.dradadex.projectx.widget.RowGuaguacardCountDown;

/**
 * Abstract: the view references and factories live here, while storing the manager and running
 * rebinds are left to a subclass, so callers should hold a reference of this type.
 */
public abstract class RowCommodityPageDiscountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final RelativeLayout countDownBlock;

  @NonNull
  public final TextView countDownDateView;

  @NonNull
  public final ConstraintLayout countDownLayout;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final ImageView countdownBg;

  @NonNull
  public final GradientWithBorderedTextView dollarSign;

  @NonNull
  public final ImageView flashImage;

  @NonNull
  public final ImageView highlightBackground;

  @NonNull
  public final ConstraintLayout highlightBlock;

  @NonNull
  public final LinearLayout highlightContent;

  @NonNull
  public final DiagonalTextView originalPrice;

  @NonNull
  public final LinearLayout originalPriceLayout;

  @NonNull
  public final GradientWithBorderedTextView primaryDisplayPrice;

  @NonNull
  public final GradientWithBorderedTextView primaryDisplayPriceSuffix;

  @NonNull
  public final TextView primaryPrefix;

  @NonNull
  public final ImageView primaryPrefixArrow;

  @NonNull
  public final ConstraintLayout primaryPriceLayout;

  @NonNull
  public final RowGuaguacardCountDown rowGuaguacardCountdown;

  @NonNull
  public final ImageView secondaryAlternativeArrow;

  @NonNull
  public final LinearLayout secondaryAlternativeLayout;

  @NonNull
  public final TextView secondaryAlternativeText;

  @NonNull
  public final TextView secondaryDisplayPrice;

  @NonNull
  public final TextView secondaryDisplayPriceSuffix;

  @NonNull
  public final LinearLayout secondaryLayout;

  @NonNull
  public final TextView secondaryPrefix;

  @NonNull
  public final ImageView secondaryPrefixArrow;

  @NonNull
  public final View semiTransparent;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitManager;

  /**
   * Every view argument is stored unchanged in the final field of the same name. The subclass
   * passes them from the array built by mapping the layout's ids, so the argument order must match
   * this parameter list exactly or a field receives the wrong view. _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected RowCommodityPageDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ConstraintLayout contentLayout, TextView countDown,
      RelativeLayout countDownBlock, TextView countDownDateView, ConstraintLayout countDownLayout,
      CountDownView countDownView, ImageView countdownBg, GradientWithBorderedTextView dollarSign,
      ImageView flashImage, ImageView highlightBackground, ConstraintLayout highlightBlock,
      LinearLayout highlightContent, DiagonalTextView originalPrice,
      LinearLayout originalPriceLayout, GradientWithBorderedTextView primaryDisplayPrice,
      GradientWithBorderedTextView primaryDisplayPriceSuffix, TextView primaryPrefix,
      ImageView primaryPrefixArrow, ConstraintLayout primaryPriceLayout,
      RowGuaguacardCountDown rowGuaguacardCountdown, ImageView secondaryAlternativeArrow,
      LinearLayout secondaryAlternativeLayout, TextView secondaryAlternativeText,
      TextView secondaryDisplayPrice, TextView secondaryDisplayPriceSuffix,
      LinearLayout secondaryLayout, TextView secondaryPrefix, ImageView secondaryPrefixArrow,
      View semiTransparent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.countDown = countDown;
    this.countDownBlock = countDownBlock;
    this.countDownDateView = countDownDateView;
    this.countDownLayout = countDownLayout;
    this.countDownView = countDownView;
    this.countdownBg = countdownBg;
    this.dollarSign = dollarSign;
    this.flashImage = flashImage;
    this.highlightBackground = highlightBackground;
    this.highlightBlock = highlightBlock;
    this.highlightContent = highlightContent;
    this.originalPrice = originalPrice;
    this.originalPriceLayout = originalPriceLayout;
    this.primaryDisplayPrice = primaryDisplayPrice;
    this.primaryDisplayPriceSuffix = primaryDisplayPriceSuffix;
    this.primaryPrefix = primaryPrefix;
    this.primaryPrefixArrow = primaryPrefixArrow;
    this.primaryPriceLayout = primaryPriceLayout;
    this.rowGuaguacardCountdown = rowGuaguacardCountdown;
    this.secondaryAlternativeArrow = secondaryAlternativeArrow;
    this.secondaryAlternativeLayout = secondaryAlternativeLayout;
    this.secondaryAlternativeText = secondaryAlternativeText;
    this.secondaryDisplayPrice = secondaryDisplayPrice;
    this.secondaryDisplayPriceSuffix = secondaryDisplayPriceSuffix;
    this.secondaryLayout = secondaryLayout;
    this.secondaryPrefix = secondaryPrefix;
    this.secondaryPrefixArrow = secondaryPrefixArrow;
    this.semiTransparent = semiTransparent;
  }

  /**
   * Null is accepted and clears the variable.
   */
  public abstract void setProjectXInitManager(
      @Nullable ProjectXInitializedManager projectXInitManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitManager() {
    // Returns null until a manager has been set, and again after null is set.
    return mProjectXInitManager;
  }

  @NonNull
  public static RowCommodityPageDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view even when attachToRoot is false; when it
    // is true, the inflated root is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCommodityPageDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.row_commodity_page_discount and returns the binding for
    // it, typed by the explicit type parameter.
    return ViewDataBinding.<RowCommodityPageDiscountBinding>inflateInternal(inflater, R.layout.row_commodity_page_discount, root, attachToRoot, component);
  }

  @NonNull
  public static RowCommodityPageDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and has to be
    // added to a parent by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCommodityPageDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, matching the parentless overload above.
    return ViewDataBinding.<RowCommodityPageDiscountBinding>inflateInternal(inflater, R.layout.row_commodity_page_discount, null, false, component);
  }

  public static RowCommodityPageDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCommodityPageDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the given layout id; the cast relies on the view
    // having been inflated from row_commodity_page_discount.
    return (RowCommodityPageDiscountBinding)bind(component, view, R.layout.row_commodity_page_discount);
  }
}
