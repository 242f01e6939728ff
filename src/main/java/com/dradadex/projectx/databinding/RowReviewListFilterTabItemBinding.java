/*
 * Holds typed references to the two children of the row_review_list_filter_tab_item layout: a
 * ConstraintLayout and a RecyclerView, under a ConstraintLayout root. The inflate overloads
 * inflate the layout, add it to a parent on request, and pass it to bind. bind looks up each child
 * by id and builds the holder only when both are present; otherwise it throws with the resource
 * name of the missing one. getRoot returns the inflated root for the caller to place.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowReviewListFilterTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout reviewListPageHeaderDivider;

  @NonNull
  public final RecyclerView reviewListPageHeaderFilterTab;

  private RowReviewListFilterTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reviewListPageHeaderDivider,
      @NonNull RecyclerView reviewListPageHeaderFilterTab) {
    this.rootView = rootView;
    this.reviewListPageHeaderDivider = reviewListPageHeaderDivider;
    this.reviewListPageHeaderFilterTab = reviewListPageHeaderFilterTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReviewListFilterTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReviewListFilterTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, and a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.row_review_list_filter_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReviewListFilterTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The divider is checked first, so if both children are missing the message names the divider
    // id.
    missingId: {
      id = R.id.reviewListPageHeaderDivider;
      // findChildViewById searches the root's descendants but not the root itself; a child with
      // this id but a different class throws ClassCastException on this assignment.
      ConstraintLayout reviewListPageHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageHeaderDivider == null) {
        break missingId;
      }

      id = R.id.reviewListPageHeaderFilterTab;
      RecyclerView reviewListPageHeaderFilterTab = ViewBindings.findChildViewById(rootView, id);
      if (reviewListPageHeaderFilterTab == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new RowReviewListFilterTabItemBinding((ConstraintLayout) rootView,
          reviewListPageHeaderDivider, reviewListPageHeaderFilterTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // holder with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
