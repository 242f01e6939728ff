/*
 * Holds typed references to the row_review_list_sorting_tab_item layout: two text views, an inner
 * ConstraintLayout, and the ConstraintLayout root, which is exposed a second time as its own
 * field. The inflate overloads inflate the layout, attach it to a parent when asked, and pass it
 * to bind. bind looks up the children by id, reuses the root for the tab field, and throws with
 * the resource name of the first child it cannot find. Afterwards getRoot and
 * reviewListPageSortingTab refer to the same object.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowReviewListSortingTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reviewListPageSortingAuto;

  @NonNull
  public final TextView reviewListPageSortingByTime;

  /**
   * Holds the same object that getRoot returns, so changes made through either reference apply to
   * the same view.
   */
  @NonNull
  public final ConstraintLayout reviewListPageSortingTab;

  @NonNull
  public final ConstraintLayout reviewListPageSortingTabDivider;

  private RowReviewListSortingTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reviewListPageSortingAuto, @NonNull TextView reviewListPageSortingByTime,
      @NonNull ConstraintLayout reviewListPageSortingTab,
      @NonNull ConstraintLayout reviewListPageSortingTabDivider) {
    this.rootView = rootView;
    this.reviewListPageSortingAuto = reviewListPageSortingAuto;
    this.reviewListPageSortingByTime = reviewListPageSortingByTime;
    this.reviewListPageSortingTab = reviewListPageSortingTab;
    this.reviewListPageSortingTabDivider = reviewListPageSortingTabDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReviewListSortingTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout params during inflation; it receives the view through addView
   * when attachToParent is true, so a null parent with true throws there.
   */
  @NonNull
  public static RowReviewListSortingTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned root is the layout's own top view
    // and not the parent, which bind relies on when it casts it.
    View root = inflater.inflate(R.layout.row_review_list_sorting_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReviewListSortingTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The two text views are checked first, so a missing text view is reported before a missing
    // divider.
    missingId: {
      id = R.id.reviewListPageSortingAuto;
      // findChildViewById only searches the root's descendants, so the tab id on the root itself
      // could never be found this way.
      TextView reviewListPageSortingAuto = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageSortingAuto == null) {
        break missingId;
      }

      id = R.id.reviewListPageSortingByTime;
      TextView reviewListPageSortingByTime = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageSortingByTime == null) {
        break missingId;
      }

      // The sorting tab is the root layout itself.
      ConstraintLayout reviewListPageSortingTab = (ConstraintLayout) rootView;

      id = R.id.reviewListPageSortingTabDivider;
      // A view with this id but a class other than ConstraintLayout throws ClassCastException here
      // instead of the missing-view error.
      ConstraintLayout reviewListPageSortingTabDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageSortingTabDivider == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the tab; both go through the same
      // unchecked cast.
      return new RowReviewListSortingTabItemBinding((ConstraintLayout) rootView,
          reviewListPageSortingAuto, reviewListPageSortingByTime, reviewListPageSortingTab,
          reviewListPageSortingTabDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every holder that is returned has all four fields
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
