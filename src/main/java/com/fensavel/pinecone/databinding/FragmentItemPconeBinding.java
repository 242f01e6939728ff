/*
 * Declares the abstract data-binding class for the fragment_item_pcone layout. Its final fields
 * hold the layout's views and two nested bindings. Three bindable variables (an int
 * actionbarLayout, a nullable Boolean isFromBuy123 and a ProjectXInitializedManager) each pair an
 * abstract setter, which a concrete subclass must implement, with a getter that only reads the
 * protected field. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with the fragment_item_pcone id, passes DataBindingUtil's default component when none is
 * given, and returns the concrete subclass typed as this class.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.databinding.ActionbarItemProjxBuy123Binding;
import com.dradadex.projectx.databinding.ItemLoadingSkeletonBinding;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.PageEventView;
import com.dradadex.projectx.widget.RowGuaguacardCountDown;
import com.fensavel.pinecone.R;

public abstract class FragmentItemPconeBinding extends ViewDataBinding {
  /**
   * Nested binding, not a view; its own fields reach the views inside it.
   */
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
  public final AppCompatTextView bottomAddToCartBtn;

  @NonNull
  public final AppCompatTextView btnBuy;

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
  public final ConstraintLayout ivAddToCart;

  @NonNull
  public final AppCompatImageView ivFavour;

  /**
   * Also a nested binding; itemLoadingSkeleton above is a separate ShimmerFrameLayout field.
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
   * Bindable layout variable; it is 0 until a subclass setter writes it, and getActionbarLayout
   * returns it unchanged.
   */
  @Bindable
  protected int mActionbarLayout;

  /**
   * Boxed, so it is null until set; callers of getIsFromBuy123 must check for null before unboxing
   * it.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * Null by default; the getter returns whatever a subclass setter last stored here.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitManager;

  /**
   * _localFieldCount tells the base class how many observable local fields to track. The other
   * arguments are stored as given, with no null checks.
   */
  protected FragmentItemPconeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarItemProjxBuy123Binding actionbar, AppCompatImageView alcoholWarningLabelImageView,
      ConstraintLayout alcoholWarningLabelLayout, TextView alcoholWarningLabelTextView1,
      TextView alcoholWarningLabelTextView2, TabLayout anchors, RelativeLayout anchorsLayout,
      AppCompatTextView bottomAddToCartBtn, AppCompatTextView btnBuy,
      ConstraintLayout clBtnBuy, ConstraintLayout clBuy, ConstraintLayout clItem,
      ConstraintLayout clShimmer, ShimmerFrameLayout itemLoadingSkeleton,
      ConstraintLayout ivAddToCart, AppCompatImageView ivFavour,
      ItemLoadingSkeletonBinding layoutItemLoadingSkeleton, PageEventView pageEventView,
      RowGuaguacardCountDown rowGuaguacardCountdown, RecyclerView rvMain, TabItem tabCommodity,
      TabItem tabDescription, TabItem tabPackage, TabItem tabRatting, View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.alcoholWarningLabelImageView = alcoholWarningLabelImageView;
    this.alcoholWarningLabelLayout = alcoholWarningLabelLayout;
    this.alcoholWarningLabelTextView1 = alcoholWarningLabelTextView1;
    this.alcoholWarningLabelTextView2 = alcoholWarningLabelTextView2;
    this.anchors = anchors;
    this.anchorsLayout = anchorsLayout;
    this.bottomAddToCartBtn = bottomAddToCartBtn;
    this.btnBuy = btnBuy;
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
   * Abstract: each concrete subclass supplies how storing the value leads to rebinding.
   */
  public abstract void setProjectXInitManager(
      @Nullable ProjectXInitializedManager projectXInitManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitManager() {
    return mProjectXInitManager;
  }

  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  public abstract void setActionbarLayout(int actionbarLayout);

  public int getActionbarLayout() {
    return mActionbarLayout;
  }

  /**
   * Non-deprecated entry point; it fills in the default binding component and delegates to the
   * four-argument form.
   */
  @NonNull
  public static FragmentItemPconeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemPconeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_item_pcone with the given root and attach flag and hands
    // back the binding cast to this type.
    return ViewDataBinding.<FragmentItemPconeBinding>inflateInternal(inflater, R.layout.fragment_item_pcone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemPconeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and no attachment, so root layout parameters are not
    // built for any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemPconeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemPconeBinding>inflateInternal(inflater, R.layout.fragment_item_pcone, null, false, component);
  }

  public static FragmentItemPconeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemPconeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding for the given layout id, hence the
    // cast; the id selects which concrete class is built.
    return (FragmentItemPconeBinding)bind(component, view, R.layout.fragment_item_pcone);
  }
}
