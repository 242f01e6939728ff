/*
 * Gives typed access to the views of the activity_merchant layout. inflate builds the layout and
 * hands its root to bind, which looks up each required view by id and wraps the two included
 * layouts in their own binding objects. bind checks one view at a time in a fixed order and stops
 * at the first one missing, throwing an exception that names its resource id, so a returned
 * binding has every field set. The root view serves as both rootView and coordinator.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.ViewPagerFixed;

public final class ActivityMerchantBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionBarIcons;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FlexboxLayout bottomNaviBarFlexbox;

  @NonNull
  public final ConstraintLayout bottomNaviBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Wraps the included view with id iconCartLayout through that layout's own bind.
   */
  @NonNull
  public final ViewIconCartLayoutProjxBinding iconCartLayout;

  @NonNull
  public final ImageView iconHomeIv;

  @NonNull
  public final ImageView iconShareIv;

  /**
   * Wraps the included view whose id is merchant_about; the field name differs from the id.
   */
  @NonNull
  public final MerchantPageMerchantInfoLayoutBinding merchantAbout;

  @NonNull
  public final AppCompatImageView merchantInfoBackgroundIv;

  @NonNull
  public final ConstraintLayout scrollConstraintLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ViewPagerFixed viewpager2;

  private ActivityMerchantBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionBarIcons, @NonNull AppBarLayout appbarLayout,
      @NonNull FlexboxLayout bottomNaviBarFlexbox, @NonNull ConstraintLayout bottomNaviBarLayout,
      @NonNull CollapsingToolbarLayout collapseToolBarLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull ViewIconCartLayoutProjxBinding iconCartLayout,
      @NonNull ImageView iconHomeIv, @NonNull ImageView iconShareIv,
      @NonNull MerchantPageMerchantInfoLayoutBinding merchantAbout,
      @NonNull AppCompatImageView merchantInfoBackgroundIv,
      @NonNull ConstraintLayout scrollConstraintLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarLayout,
      @NonNull ViewPagerFixed viewpager2) {
    this.rootView = rootView;
    this.actionBarIcons = actionBarIcons;
    this.appbarLayout = appbarLayout;
    this.bottomNaviBarFlexbox = bottomNaviBarFlexbox;
    this.bottomNaviBarLayout = bottomNaviBarLayout;
    this.collapseToolBarLayout = collapseToolBarLayout;
    this.coordinator = coordinator;
    this.iconCartLayout = iconCartLayout;
    this.iconHomeIv = iconHomeIv;
    this.iconShareIv = iconShareIv;
    this.merchantAbout = merchantAbout;
    this.merchantInfoBackgroundIv = merchantInfoBackgroundIv;
    this.scrollConstraintLayout = scrollConstraintLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, then adds the view by hand, so bind always
    // gets the layout root and not the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so when the block is left it names the view that
      // failed. For example, if tabLayout is absent, the loop stops with id equal to
      // R.id.tabLayout, and the message names that id. Views found earlier are discarded.
      id = R.id.actionBarIcons;
      LinearLayout actionBarIcons = ViewBindings.findChildViewById(rootView, id);
      if (actionBarIcons == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bottomNaviBarFlexbox;
      FlexboxLayout bottomNaviBarFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (bottomNaviBarFlexbox == null) {
        break missingId;
      }

      id = R.id.bottomNaviBarLayout;
      ConstraintLayout bottomNaviBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNaviBarLayout == null) {
        break missingId;
      }

      id = R.id.collapseToolBarLayout;
      CollapsingToolbarLayout collapseToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolBarLayout == null) {
        break missingId;
      }

      // The root itself is the coordinator, so it is cast rather than searched for. A root of any
      // other type fails with ClassCastException, not with the missing-view exception.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.iconCartLayout;
      View iconCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconCartLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check has shown that the included view exists.
      ViewIconCartLayoutProjxBinding binding_iconCartLayout = ViewIconCartLayoutProjxBinding.bind(iconCartLayout);

      id = R.id.iconHomeIv;
      ImageView iconHomeIv = ViewBindings.findChildViewById(rootView, id);
      if (iconHomeIv == null) {
        break missingId;
      }

      id = R.id.iconShareIv;
      ImageView iconShareIv = ViewBindings.findChildViewById(rootView, id);
      if (iconShareIv == null) {
        break missingId;
      }

      id = R.id.merchant_about;
      View merchantAbout = ViewBindings.findChildViewById(rootView, id);
      if (merchantAbout == null) {
        break missingId;
      }
      // As with iconCartLayout, the included view is checked before its binding is built.
      MerchantPageMerchantInfoLayoutBinding binding_merchantAbout = MerchantPageMerchantInfoLayoutBinding.bind(merchantAbout);

      id = R.id.merchantInfoBackgroundIv;
      AppCompatImageView merchantInfoBackgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoBackgroundIv == null) {
        break missingId;
      }

      id = R.id.scrollConstraintLayout;
      ConstraintLayout scrollConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPagerFixed viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; all sixteen views and bindings go to the
      // constructor.
      return new ActivityMerchantBinding((CoordinatorLayout) rootView, actionBarIcons,
          appbarLayout, bottomNaviBarFlexbox, bottomNaviBarLayout, collapseToolBarLayout,
          coordinator, binding_iconCartLayout, iconHomeIv, iconShareIv, binding_merchantAbout,
          merchantInfoBackgroundIv, scrollConstraintLayout, tabLayout, toolbar, toolbarLayout,
          viewpager2);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
