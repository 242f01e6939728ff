/*
 * Wraps the row_search_filter_item layout, a ConstraintLayout root with an icon, a name label and
 * an inner label layout. inflate creates the view tree and always ends in bind, which finds the
 * three children in a fixed order. It returns an instance with direct references, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowSearchFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView filterLabelIconImageView;

  @NonNull
  public final TextView filterLabelNameTextView;

  /**
   * Found by a child lookup, so this is a view below rootView, not the root itself.
   */
  @NonNull
  public final ConstraintLayout rowSearchFilterLabelLayout;

  private RowSearchFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView filterLabelIconImageView,
      @NonNull TextView filterLabelNameTextView,
      @NonNull ConstraintLayout rowSearchFilterLabelLayout) {
    this.rootView = rootView;
    this.filterLabelIconImageView = filterLabelIconImageView;
    this.filterLabelNameTextView = filterLabelNameTextView;
    this.rowSearchFilterLabelLayout = rowSearchFilterLabelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the root gets no parent layout params and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attach is false; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.row_search_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchFilterItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Lookups run icon, name, then label layout, and the first miss ends the block; for example,
    // if the icon exists but the name does not, id is filterLabelNameTextView when the break
    // happens and that name is reported.
    missingId: {
      id = R.id.filterLabelIconImageView;
      AppCompatImageView filterLabelIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterLabelIconImageView == null) {
        break missingId;
      }

      id = R.id.filterLabelNameTextView;
      TextView filterLabelNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterLabelNameTextView == null) {
        break missingId;
      }

      id = R.id.rowSearchFilterLabelLayout;
      ConstraintLayout rowSearchFilterLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchFilterLabelLayout == null) {
        break missingId;
      }

      // Every child has been checked for null before this point; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new RowSearchFilterItemBinding((ConstraintLayout) rootView, filterLabelIconImageView,
          filterLabelNameTextView, rowSearchFilterLabelLayout);
    }
    // getResourceName turns the numeric ID into its resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
