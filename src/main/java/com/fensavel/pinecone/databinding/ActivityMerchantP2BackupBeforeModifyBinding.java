/*
 * Gives typed access to the views of the activity_merchant_p2_backup_before_modify layout, whose
 * root is a CoordinatorLayout. inflate builds the layout and hands its root to bind. bind looks up
 * each required view by id in order and wraps the merchant_about include in its own binding. The
 * first view not found stops the lookups with an exception naming its id; otherwise every field is
 * set, and the root fills both rootView and coordinator.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.ViewPagerFixed;

public final class ActivityMerchantP2BackupBeforeModifyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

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
  public final ViewPagerFixed viewpager2;

  private ActivityMerchantP2BackupBeforeModifyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout,
      @NonNull CollapsingToolbarLayout collapseToolBarLayout,
      @NonNull CoordinatorLayout coordinator,
      @NonNull MerchantPageMerchantInfoLayoutBinding merchantAbout,
      @NonNull AppCompatImageView merchantInfoBackgroundIv,
      @NonNull ConstraintLayout scrollConstraintLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPagerFixed viewpager2) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapseToolBarLayout = collapseToolBarLayout;
    this.coordinator = coordinator;
    this.merchantAbout = merchantAbout;
    this.merchantInfoBackgroundIv = merchantInfoBackgroundIv;
    this.scrollConstraintLayout = scrollConstraintLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantP2BackupBeforeModifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantP2BackupBeforeModifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so bind always sees the layout root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_merchant_p2_backup_before_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantP2BackupBeforeModifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id always holds the id being checked, so a break reports the view that was missing. For
      // example, a missing toolbar leaves id equal to R.id.toolbar.
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapseToolBarLayout;
      CollapsingToolbarLayout collapseToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolBarLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for because it is itself the coordinator; a root of
      // another type fails with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.merchant_about;
      View merchantAbout = ViewBindings.findChildViewById(rootView, id);
      if (merchantAbout == null) {
        break missingId;
      }
      // Built only after the included view has been found.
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

      id = R.id.viewpager2;
      ViewPagerFixed viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      return new ActivityMerchantP2BackupBeforeModifyBinding((CoordinatorLayout) rootView,
          appbarLayout, collapseToolBarLayout, coordinator, binding_merchantAbout,
          merchantInfoBackgroundIv, scrollConstraintLayout, tabLayout, toolbar, viewpager2);
    }
    // The id becomes a readable package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
