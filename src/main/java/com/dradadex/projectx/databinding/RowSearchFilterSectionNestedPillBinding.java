/*
 * Wraps the row_search_filter_section_nested_pill layout, a ConstraintLayout row with an icon, a
 * title and an inner RecyclerView for nested pills. inflate creates the view tree and always ends
 * in bind. bind finds the three children in order, and either returns an instance with direct
 * references or throws a NullPointerException naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowSearchFilterSectionNestedPillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same ID as the header binding's icon field, so each layout needs its own view with
   * that ID for its binding to resolve.
   */
  @NonNull
  public final ImageView searchFilterNestedPillIconIv;

  /**
   * Only the reference is kept; this class attaches no adapter or layout manager, so the nested
   * list stays empty until the caller sets one.
   */
  @NonNull
  public final RecyclerView searchFilterNestedPillRv;

  @NonNull
  public final TextView searchFilterNestedPillTitleTv;

  private RowSearchFilterSectionNestedPillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchFilterNestedPillIconIv,
      @NonNull RecyclerView searchFilterNestedPillRv,
      @NonNull TextView searchFilterNestedPillTitleTv) {
    // rootView is kept privately and exposed only through getRoot, while the children are public
    // final fields.
    this.rootView = rootView;
    this.searchFilterNestedPillIconIv = searchFilterNestedPillIconIv;
    this.searchFilterNestedPillRv = searchFilterNestedPillRv;
    this.searchFilterNestedPillTitleTv = searchFilterNestedPillTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterSectionNestedPillBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no parent layout params, for example when a RecyclerView adapter
    // attaches the row later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterSectionNestedPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so bind gets the row's root and not the parent; parent
    // must be non-null if attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.row_search_filter_section_nested_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchFilterSectionNestedPillBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Lookups go icon, list, then title, and the first null exits the block with id set to that
    // view's ID.
    missingId: {
      id = R.id.searchFilterNestedPillIconIv;
      ImageView searchFilterNestedPillIconIv = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterNestedPillIconIv == null) {
        break missingId;
      }

      id = R.id.searchFilterNestedPillRv;
      RecyclerView searchFilterNestedPillRv = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterNestedPillRv == null) {
        break missingId;
      }

      id = R.id.searchFilterNestedPillTitleTv;
      TextView searchFilterNestedPillTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterNestedPillTitleTv == null) {
        break missingId;
      }

      // Reached only when all three children were found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new RowSearchFilterSectionNestedPillBinding((ConstraintLayout) rootView,
          searchFilterNestedPillIconIv, searchFilterNestedPillRv, searchFilterNestedPillTitleTv);
    }
    // id names the failed lookup, so the exception message points at the view missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
