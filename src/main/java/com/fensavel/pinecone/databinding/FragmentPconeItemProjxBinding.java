/*
 * Holds typed references to the views of the fragment_pcone_item_projx layout, plus the three
 * bindable variables that feed it, so callers reach those views without looking them up by ID.
 * FragmentPconeItemProjxBindingImpl implements the abstract setters, and those setters write the
 * protected fields that the getters here read back. Instances come from the static inflate and
 * bind factories, which pass the layout resource and a binding component to ViewDataBinding. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Barrier;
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

public abstract class FragmentPconeItemProjxBinding extends ViewDataBinding {
  /**
   * This field holds the binding of an included layout, not a view. The subclass forwards its
   * lifecycle owner, invalidation and two of the variables to it.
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

  @Nullable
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
   * The subclass setter writes this field. The getter returns the last value set, or null before
   * any set.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitManager;

  /**
   * It is a boxed Boolean, so null is a possible third state alongside true and false.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * It is a primitive, so it reads 0 until set. The subclass setter only stores it and triggers no
   * rebind.
   */
  @Bindable
  protected int mActionbarLayout;

  /**
   * The views arrive already resolved and are stored as they are. _localFieldCount tells the base
   * class how many observed child objects to track.
   */
  protected FragmentPconeItemProjxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionbarItemProjxBuy123Binding actionbar,
      AppCompatImageView alcoholWarningLabelImageView,
      ConstraintLayout alcoholWarningLabelLayout, TextView alcoholWarningLabelTextView1,
      TextView alcoholWarningLabelTextView2, TabLayout anchors, RelativeLayout anchorsLayout,
      AppCompatTextView btnBuy, Barrier btnBuyBarrier, ConstraintLayout clBtnBuy,
      ConstraintLayout clBuy, ConstraintLayout clItem, ConstraintLayout clShimmer,
      ShimmerFrameLayout itemLoadingSkeleton, AppCompatImageView ivAddToCart,
      AppCompatImageView ivFavour, ItemLoadingSkeletonBinding layoutItemLoadingSkeleton,
      PageEventView pageEventView, RowGuaguacardCountDown rowGuaguacardCountdown,
      RecyclerView rvMain, TabItem tabCommodity, TabItem tabDescription, TabItem tabPackage,
      TabItem tabRatting, View view7) {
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

  public abstract void setProjectXInitManager(@Nullable ProjectXInitializedManager projectXInitManager);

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
   * Delegates to the component-taking overload with the default binding component.
   */
  @NonNull
  public static FragmentPconeItemProjxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPconeItemProjxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only if attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<FragmentPconeItemProjxBinding>inflateInternal(inflater, R.layout.fragment_pcone_item_projx, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload below.
   */
  @NonNull
  public static FragmentPconeItemProjxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPconeItemProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is returned detached. The caller must add it to a
    // container itself.
    return ViewDataBinding.<FragmentPconeItemProjxBinding>inflateInternal(inflater, R.layout.fragment_pcone_item_projx, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_pcone_item_projx layout.
   */
  public static FragmentPconeItemProjxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPconeItemProjxBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by the layout resource, and its result is cast to this type.
    return (FragmentPconeItemProjxBinding)bind(component, view, R.layout.fragment_pcone_item_projx);
  }
}
