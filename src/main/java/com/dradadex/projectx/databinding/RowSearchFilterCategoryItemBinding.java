/*
 * Wraps the row_search_filter_category_item layout, whose root is a ConstraintLayout holding a
 * label TextView. Each inflate path ends in bind, which looks up the required child and either
 * returns an instance holding direct view references or throws a NullPointerException naming the
 * missing ID. Callers then read the public fields instead of repeating findViewById.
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

public final class RowSearchFilterCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryLabelNameTextView;

  /**
   * Same object as rootView: the root itself carries this ID, so bind takes it by a cast rather
   * than a lookup.
   */
  @NonNull
  public final ConstraintLayout rowCategoryTagConstraintLayout;

  private RowSearchFilterCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryLabelNameTextView,
      @NonNull ConstraintLayout rowCategoryTagConstraintLayout) {
    this.rootView = rootView;
    this.categoryLabelNameTextView = categoryLabelNameTextView;
    this.rowCategoryTagConstraintLayout = rowCategoryTagConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout params apply to the root,
    // and addView below does the attaching; parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.row_search_filter_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchFilterCategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.categoryLabelNameTextView;
      TextView categoryLabelNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabelNameTextView == null) {
        break missingId;
      }

      // No lookup here because the child search starts below the root; a root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout rowCategoryTagConstraintLayout = (ConstraintLayout) rootView;

      return new RowSearchFilterCategoryItemBinding((ConstraintLayout) rootView,
          categoryLabelNameTextView, rowCategoryTagConstraintLayout);
    }
    // id still holds the last ID tried, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
