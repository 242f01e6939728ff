/*
 * Binds the row_item_comparison_report layout to typed fields. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by id and either returns
 * a binding holding them or throws naming the first id it could not find. The constructor is
 * private, so bind is the only way to get an instance, and every field is set and non-null once
 * one exists.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.ComparisonReportView;

public final class RowItemComparisonReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ComparisonReportView comparisonReportView;

  private RowItemComparisonReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ComparisonReportView comparisonReportView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.comparisonReportView = comparisonReportView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemComparisonReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's XML layout_ attributes into
    // LayoutParams, so whatever container later holds the row decides its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemComparisonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing the parent lets the parent supply
    // LayoutParams, and it makes inflate return the row itself rather than the parent. Attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.row_item_comparison_report, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemComparisonReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.comparisonReportView;
      ComparisonReportView comparisonReportView = ViewBindings.findChildViewById(rootView, id);
      if (comparisonReportView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException instead of the missing-view error.
      return new RowItemComparisonReportBinding((ConstraintLayout) rootView, bottomLine,
          comparisonReportView);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact id
    // that failed. The lookups run in a fixed order, so the first absent view is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
