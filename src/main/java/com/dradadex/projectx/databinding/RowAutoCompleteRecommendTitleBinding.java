/*
 * Binds a recommendation title row: a ConstraintLayout root holding a divider and a title
 * TextView. The inflate overloads inflate the row layout and pass it to bind, which finds the
 * divider and then the title. If either is missing it throws a NullPointerException naming the
 * first ID that failed, and no binding is built.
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

/**
 * Created only through bind, so both child fields are non-null whenever an instance exists.
 */
public final class RowAutoCompleteRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout recommendTitleBottomDivider;

  @NonNull
  public final TextView rowRecommendTitleTextView;

  private RowAutoCompleteRecommendTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recommendTitleBottomDivider,
      @NonNull TextView rowRecommendTitleTextView) {
    this.rootView = rootView;
    this.recommendTitleBottomDivider = recommendTitleBottomDivider;
    this.rowRecommendTitleTextView = rowRecommendTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutoCompleteRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutoCompleteRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root its layout params without adding it; the separate addView
    // below runs only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.row_auto_complete_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutoCompleteRecommendTitleBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing ID is reported.
    int id;
    // Breaking out of this labeled block jumps past the return to the error path; on success the
    // method returns from inside the block.
    missingId: {
      id = R.id.recommendTitleBottomDivider;
      ConstraintLayout recommendTitleBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleBottomDivider == null) {
        break missingId;
      }

      id = R.id.rowRecommendTitleTextView;
      TextView rowRecommendTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowRecommendTitleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout.
      return new RowAutoCompleteRecommendTitleBinding((ConstraintLayout) rootView,
          recommendTitleBottomDivider, rowRecommendTitleTextView);
    }
    // Because id is set before each lookup, the message names the view that was absent, such as
    // the divider when neither child exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
