/*
 * Declares the typed view fields and bindable variables of the fragment_item_projx layout, along
 * with the static entry points that inflate or bind it. A subclass passes every view in once
 * through the protected constructor. Two of these are included layout bindings, actionbar and
 * layoutItemLoadingSkeleton, rather than plain views. Three variables, the manager, isFromBuy123
 * and actionbarLayout, have plain getters here while their setters are left abstract. Every
 * inflate and bind overload ends in ViewDataBinding with this layout, using DataBindingUtil's
 * default component unless one is supplied.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.PageEventView;
import com.dradadex.projectx.widget.RowGuaguacardCountDown;

public abstract class FragmentItemProjxBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarItemProjxBuy123Binding actionbar;

  @NonNull
  public final AppCompatImageView alcoholWarningLabelImageView;

  @NonNull
  public final ConstraintLayout alcoholWarningLabelLayout;

  @NonNull
  public final TextView alcoholWarningLabelTextView1;

  @NonNull
  public final TextView alcoholWarningLabelTextView2;

  @NonNull
  public final TabLayout anchors;

  @NonNull
  public final RelativeLayout anchorsLayout;

  @NonNull
  public final AppCompatTextView btnBuy;

  @NonNull
  public final Barrier btnBuyBarrier;

  @NonNull
  public final ConstraintLayout clBtnBuy;

  @NonNull
  public final ConstraintLayout clBuy;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clShimmer;

  @NonNull
  public final ShimmerFrameLayout itemLoadingSkeleton;

  @NonNull
  public final AppCompatImageView ivAddToCart;

  @NonNull
  public final AppCompatImageView ivFavour;

  /**
   * Binding of the included loading skeleton layout, separate from the itemLoadingSkeleton shimmer
   * view above.
   */
  @NonNull
  public final ItemLoadingSkeletonBinding layoutItemLoadingSkeleton;

  @NonNull
  public final PageEventView pageEventView;

  @NonNull
  public final RowGuaguacardCountDown rowGuaguacardCountdown;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TabItem tabCommodity;

  @NonNull
  public final TabItem tabDescription;

  @NonNull
  public final TabItem tabPackage;

  @NonNull
  public final TabItem tabRatting;

  @NonNull
  public final View view7;

  /**
   * Read as is by getProjectXInitManager, so it is null until something assigns it.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitManager;

  /**
   * A boxed Boolean, so it has three states: true, false, and null while unassigned.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * A primitive int, so getActionbarLayout returns 0 until a value is assigned.
   */
  @Bindable
  protected int mActionbarLayout;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The view
   * arguments are stored as given.
   */
  protected FragmentItemProjxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarItemProjxBuy123Binding actionbar, AppCompatImageView alcoholWarningLabelImageView,
      ConstraintLayout alcoholWarningLabelLayout, TextView alcoholWarningLabelTextView1,
      TextView alcoholWarningLabelTextView2, TabLayout anchors, RelativeLayout anchorsLayout,
      AppCompatTextView btnBuy, Barrier btnBuyBarrier, ConstraintLayout clBtnBuy,
      ConstraintLayout clBuy, ConstraintLayout clItem, ConstraintLayout clShimmer,
      ShimmerFrameLayout itemLoadingSkeleton, AppCompatImageView ivAddToCart,
      AppCompatImageView ivFavour, ItemLoadingSkeletonBinding layoutItemLoadingSkeleton,
      PageEventView pageEventView, RowGuaguacardCountDown rowGuaguacardCountdown, RecyclerView rvMain,
      TabItem tabCommodity, TabItem tabDescription, TabItem tabPackage, TabItem tabRatting,
      View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.alcoholWarningLabelImageView = alcoholWarningLabelImageView;
    this.alcoholWarningLabelLayout = alcoholWarningLabelLayout;
    this.alcoholWarningLabelTextView1 = alcoholWarningLabelTextView1;
    this.alcoholWarningLabelTextView2 = alcoholWarningLabelTextView2;
    this.anchors = anchors;
    this.anchorsLayout = anchorsLayout;
    this.btnBuy = btnBuy;
    this.btnBuyBarrier = btnBuyBarrier;
    this.clBtnBuy = clBtnBuy;
    this.clBuy = clBuy;
    this.clItem = clItem;
    this.clShimmer = clShimmer;
    this.itemLoadingSkeleton = itemLoadingSkeleton;
    this.ivAddToCart = ivAddToCart;
    this.ivFavour = ivFavour;
    this.layoutItemLoadingSkeleton = layoutItemLoadingSkeleton;
    this.pageEventView = pageEventView;
    this.rowGuaguacardCountdown = rowGuaguacardCountdown;
    this.rvMain = rvMain;
    this.tabCommodity = tabCommodity;
    this.tabDescription = tabDescription;
    this.tabPackage = tabPackage;
    this.tabRatting = tabRatting;
    this.view7 = view7;
  }

  /**
   * A subclass supplies this setter; getProjectXInitManager only reflects it if that setter
   * assigns mProjectXInitManager.
   */
  public abstract void setProjectXInitManager(@Nullable ProjectXInitializedManager projectXInitManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitManager() {
    return mProjectXInitManager;
  }

  /**
   * As with the manager, getIsFromBuy123 only reflects this setter if the subclass assigns
   * mIsFromBuy123.
   */
  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  public abstract void setActionbarLayout(int actionbarLayout);

  public int getActionbarLayout() {
    return mActionbarLayout;
  }

  @NonNull
  public static FragmentItemProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_item_projx into root as asked and returns its
    // binding cast to this type.
    return ViewDataBinding.<FragmentItemProjxBinding>inflateInternal(inflater, R.layout.fragment_item_projx, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemProjxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemProjxBinding>inflateInternal(inflater, R.layout.fragment_item_projx, null, false, component);
  }

  /**
   * For a view already inflated from this layout, binding with the default component.
   */
  public static FragmentItemProjxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemProjxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding for the given
    // layout id.
    return (FragmentItemProjxBinding)bind(component, view, R.layout.fragment_item_projx);
  }
}
