/*
 * Looks up and holds the views of the fragment_review_list layout, whose root is a
 * CoordinatorLayout, without any variables or rebind cycle. inflate builds the view tree and hands
 * it to bind. bind resolves each required child by id in a fixed order and builds the holder only
 * when every child is found. A missing child ends the lookup early and throws a
 * NullPointerException that names the absent id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dradadex.projectx.R;

public final class FragmentReviewListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * reviewList is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout reviewList;

  @NonNull
  public final ImageView reviewListPageEmptyImageView;

  @NonNull
  public final TextView reviewListPageEmptyTextView;

  @NonNull
  public final ConstraintLayout reviewListPageHeaderDivider;

  @NonNull
  public final RecyclerView reviewListPageHeaderFilterTab;

  @NonNull
  public final RecyclerView reviewListPageRecyclerView;

  @NonNull
  public final TextView reviewListPageSortingAuto;

  @NonNull
  public final TextView reviewListPageSortingByTime;

  @NonNull
  public final ConstraintLayout reviewListPageSortingTab;

  @NonNull
  public final ConstraintLayout reviewListPageSortingTabDivider;

  private FragmentReviewListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout reviewList,
      @NonNull ImageView reviewListPageEmptyImageView,
      @NonNull TextView reviewListPageEmptyTextView,
      @NonNull ConstraintLayout reviewListPageHeaderDivider,
      @NonNull RecyclerView reviewListPageHeaderFilterTab,
      @NonNull RecyclerView reviewListPageRecyclerView,
      @NonNull TextView reviewListPageSortingAuto, @NonNull TextView reviewListPageSortingByTime,
      @NonNull ConstraintLayout reviewListPageSortingTab,
      @NonNull ConstraintLayout reviewListPageSortingTabDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.reviewList = reviewList;
    this.reviewListPageEmptyImageView = reviewListPageEmptyImageView;
    this.reviewListPageEmptyTextView = reviewListPageEmptyTextView;
    this.reviewListPageHeaderDivider = reviewListPageHeaderDivider;
    this.reviewListPageHeaderFilterTab = reviewListPageHeaderFilterTab;
    this.reviewListPageRecyclerView = reviewListPageRecyclerView;
    this.reviewListPageSortingAuto = reviewListPageSortingAuto;
    this.reviewListPageSortingByTime = reviewListPageSortingByTime;
    this.reviewListPageSortingTab = reviewListPageSortingTab;
    this.reviewListPageSortingTabDivider = reviewListPageSortingTabDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards. The returned binding's root
    // is therefore always the layout's own CoordinatorLayout, never the parent.
    View root = inflater.inflate(R.layout.fragment_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewListBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. A
    // successful run never reaches that code, because the block ends with a return.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is used as reviewList directly, with no lookup. A root of another type fails this
      // cast with ClassCastException.
      CoordinatorLayout reviewList = (CoordinatorLayout) rootView;

      id = R.id.reviewListPageEmptyImageView;
      ImageView reviewListPageEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageEmptyImageView == null) {
        break missingId;
      }

      id = R.id.reviewListPageEmptyTextView;
      TextView reviewListPageEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageEmptyTextView == null) {
        break missingId;
      }

      id = R.id.reviewListPageHeaderDivider;
      ConstraintLayout reviewListPageHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageHeaderDivider == null) {
        break missingId;
      }

      id = R.id.reviewListPageHeaderFilterTab;
      RecyclerView reviewListPageHeaderFilterTab = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageHeaderFilterTab == null) {
        break missingId;
      }

      id = R.id.reviewListPageRecyclerView;
      RecyclerView reviewListPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageRecyclerView == null) {
        break missingId;
      }

      id = R.id.reviewListPageSortingAuto;
      TextView reviewListPageSortingAuto = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageSortingAuto == null) {
        break missingId;
      }

      id = R.id.reviewListPageSortingByTime;
      TextView reviewListPageSortingByTime = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageSortingByTime == null) {
        break missingId;
      }

      id = R.id.reviewListPageSortingTab;
      ConstraintLayout reviewListPageSortingTab = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageSortingTab == null) {
        break missingId;
      }

      id = R.id.reviewListPageSortingTabDivider;
      ConstraintLayout reviewListPageSortingTabDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageSortingTabDivider == null) {
        break missingId;
      }

      // Reached only when all ten child lookups have succeeded.
      return new FragmentReviewListBinding((CoordinatorLayout) rootView, appBarLayout, reviewList,
          reviewListPageEmptyImageView, reviewListPageEmptyTextView, reviewListPageHeaderDivider,
          reviewListPageHeaderFilterTab, reviewListPageRecyclerView, reviewListPageSortingAuto,
          reviewListPageSortingByTime, reviewListPageSortingTab, reviewListPageSortingTabDivider);
    }
    // For example, if reviewListPageSortingAuto is absent, id still holds
    // R.id.reviewListPageSortingAuto, and the exception message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
