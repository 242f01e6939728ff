/*
 * Declares the data-binding contract for the row_shop_info layout: public final handles to its
 * views, one bindable ProjectXInitializedManager variable, and static factories that either
 * inflate that layout or attach to a view that is already inflated. The abstract class holds only
 * fields and a getter. The generated subclass in the same package supplies the setter and the view
 * updates that react to the variable. Every factory funnels into the ViewDataBinding helpers with
 * R.layout.row_shop_info, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowRecyRecommendProduct;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.youth.banner.Banner;

/**
 * Callers hold this abstract type, while the concrete instance comes back from inflate or bind, so
 * the constructor has filled every field before a caller can reach it.
 */
public abstract class RowShopInfoBinding extends ViewDataBinding {
  @NonNull
  public final Group groupStoreInfo;

  @NonNull
  public final TextView merchantCouponDescTv;

  @NonNull
  public final ComposeView merchantCouponListRv;

  /**
   * A project view class rather than a framework widget, so the layout must declare that exact
   * type at this id or the cast in the subclass constructor fails.
   */
  @NonNull
  public final RowRecyRecommendProduct merchantRecommendProduct;

  @NonNull
  public final ConstraintLayout productAmountDeliveryRate;

  @NonNull
  public final ConstraintLayout productAmountReplyRate;

  @NonNull
  public final ConstraintLayout productAmountReview;

  @NonNull
  public final ConstraintLayout productAmountSection;

  @NonNull
  public final Banner rowShopStoreBanner;

  @NonNull
  public final TextView rowShopStoreCommodityAmount;

  @NonNull
  public final TextView rowShopStoreCommodityTitle;

  @NonNull
  public final TextView rowShopStoreDeliveryRateNum;

  @NonNull
  public final TextView rowShopStoreDeliveryRateTitle;

  @NonNull
  public final TextView rowShopStoreDirectToStore;

  @NonNull
  public final ImageView rowShopStoreImage;

  @NonNull
  public final TextView rowShopStoreMainTitle;

  @NonNull
  public final TextView rowShopStoreReplyRateNum;

  @NonNull
  public final TextView rowShopStoreReplyRateTitle;

  @NonNull
  public final TextView rowShopStoreReview;

  @NonNull
  public final TextView rowShopStoreReviewAmount;

  @NonNull
  public final ConstraintLayout storeInfoContentLayout;

  @NonNull
  public final ConstraintLayout storeInfoModuleInnerDivider;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view29;

  @NonNull
  public final View view9;

  /**
   * Backing field for the single bindable variable and may be null; the getter returns whatever
   * the subclass setter last stored, or null before any set.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * Receives views that are already resolved, in a fixed positional order, and the subclass passes
   * them cast out of its bindings array; swapping two arguments of the same type compiles yet
   * wires the wrong view to a field.
   */
  protected RowShopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupStoreInfo, TextView merchantCouponDescTv, ComposeView merchantCouponListRv,
      RowRecyRecommendProduct merchantRecommendProduct,
      ConstraintLayout productAmountDeliveryRate, ConstraintLayout productAmountReplyRate,
      ConstraintLayout productAmountReview, ConstraintLayout productAmountSection,
      Banner rowShopStoreBanner, TextView rowShopStoreCommodityAmount,
      TextView rowShopStoreCommodityTitle, TextView rowShopStoreDeliveryRateNum,
      TextView rowShopStoreDeliveryRateTitle, TextView rowShopStoreDirectToStore,
      ImageView rowShopStoreImage, TextView rowShopStoreMainTitle,
      TextView rowShopStoreReplyRateNum, TextView rowShopStoreReplyRateTitle,
      TextView rowShopStoreReview, TextView rowShopStoreReviewAmount,
      ConstraintLayout storeInfoContentLayout, ConstraintLayout storeInfoModuleInnerDivider,
      View view10, View view11, View view29, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupStoreInfo = groupStoreInfo;
    this.merchantCouponDescTv = merchantCouponDescTv;
    this.merchantCouponListRv = merchantCouponListRv;
    this.merchantRecommendProduct = merchantRecommendProduct;
    this.productAmountDeliveryRate = productAmountDeliveryRate;
    this.productAmountReplyRate = productAmountReplyRate;
    this.productAmountReview = productAmountReview;
    this.productAmountSection = productAmountSection;
    this.rowShopStoreBanner = rowShopStoreBanner;
    this.rowShopStoreCommodityAmount = rowShopStoreCommodityAmount;
    this.rowShopStoreCommodityTitle = rowShopStoreCommodityTitle;
    this.rowShopStoreDeliveryRateNum = rowShopStoreDeliveryRateNum;
    this.rowShopStoreDeliveryRateTitle = rowShopStoreDeliveryRateTitle;
    this.rowShopStoreDirectToStore = rowShopStoreDirectToStore;
    this.rowShopStoreImage = rowShopStoreImage;
    this.rowShopStoreMainTitle = rowShopStoreMainTitle;
    this.rowShopStoreReplyRateNum = rowShopStoreReplyRateNum;
    this.rowShopStoreReplyRateTitle = rowShopStoreReplyRateTitle;
    this.rowShopStoreReview = rowShopStoreReview;
    this.rowShopStoreReviewAmount = rowShopStoreReviewAmount;
    this.storeInfoContentLayout = storeInfoContentLayout;
    this.storeInfoModuleInnerDivider = storeInfoModuleInnerDivider;
    this.view10 = view10;
    this.view11 = view11;
    this.view29 = view29;
    this.view9 = view9;
  }

  /**
   * The generated subclass stores the value, marks it dirty and requests a rebind, so the label
   * colors and store icon change only when that pending rebind runs.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * Inflates without a parent, so the root is not attached and receives no layout params from a
   * container.
   */
  @NonNull
  public static RowShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hands a null root and false for attach to the ViewDataBinding inflater, and the generic
    // argument types the returned binding.
    return ViewDataBinding.<RowShopInfoBinding>inflateInternal(inflater, R.layout.row_shop_info, null, false, component);
  }

  /**
   * Use this overload when the row goes into a list or container: root supplies layout params, and
   * attachToRoot decides whether the row is added straight away.
   */
  @NonNull
  public static RowShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowShopInfoBinding>inflateInternal(inflater, R.layout.row_shop_info, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from row_shop_info instead of inflating a fresh one.
   */
  @NonNull
  public static RowShopInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowShopInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from row_shop_info, and the layout id tells the library which
    // generated binding to create.
    return (RowShopInfoBinding)bind(component, view, R.layout.row_shop_info);
  }
}
