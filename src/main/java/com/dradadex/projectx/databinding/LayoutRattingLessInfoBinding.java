/*
 * Gives typed access to the views of layout_ratting_less_info: a star image, a divider view, a
 * RecyclerView and four text views for the rate title, score, count and description. An instance
 * comes from inflate, which inflates the layout and calls bind, or from bind on an existing root.
 * bind refuses to build one unless all seven children are found.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class LayoutRattingLessInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStar;

  /**
   * Typed as a plain View, so a view of any class under this ID passes the lookup.
   */
  @NonNull
  public final View lineUnderTitle;

  @NonNull
  public final RecyclerView rvRatting;

  @NonNull
  public final AppCompatTextView tvRateCount;

  @NonNull
  public final AppCompatTextView tvRateDescription;

  @NonNull
  public final AppCompatTextView tvRateScore;

  @NonNull
  public final AppCompatTextView tvRateTitle;

  private LayoutRattingLessInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStar, @NonNull View lineUnderTitle,
      @NonNull RecyclerView rvRatting, @NonNull AppCompatTextView tvRateCount,
      @NonNull AppCompatTextView tvRateDescription, @NonNull AppCompatTextView tvRateScore,
      @NonNull AppCompatTextView tvRateTitle) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.lineUnderTitle = lineUnderTitle;
    this.rvRatting = rvRatting;
    this.tvRateCount = tvRateCount;
    this.tvRateDescription = tvRateDescription;
    this.tvRateScore = tvRateScore;
    this.tvRateTitle = tvRateTitle;
  }

  /**
   * Returns the root given to bind, which is the view callers add to a parent or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static LayoutRattingLessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the package item binding, the root is inflated detached and then added by hand, so bind
   * receives the new root itself. Passing attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static LayoutRattingLessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ratting_less_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRattingLessInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id left at the missing ID. For example, a
    // layout without tv_rate_count passes the checks for iv_star, line_under_title and rv_ratting,
    // then stops there.
    missingId: {
      id = R.id.iv_star;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.line_under_title;
      View lineUnderTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineUnderTitle == null) {
        break missingId;
      }

      id = R.id.rv_ratting;
      RecyclerView rvRatting = ViewBindings.findChildViewById(rootView, id);
      if (rvRatting == null) {
        break missingId;
      }

      id = R.id.tv_rate_count;
      AppCompatTextView tvRateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRateCount == null) {
        break missingId;
      }

      id = R.id.tv_rate_description;
      AppCompatTextView tvRateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDescription == null) {
        break missingId;
      }

      id = R.id.tv_rate_score;
      AppCompatTextView tvRateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRateScore == null) {
        break missingId;
      }

      id = R.id.tv_rate_title;
      AppCompatTextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; if the root is not a ConstraintLayout, the cast
      // throws ClassCastException.
      return new LayoutRattingLessInfoBinding((ConstraintLayout) rootView, ivStar, lineUnderTitle,
          rvRatting, tvRateCount, tvRateDescription, tvRateScore, tvRateTitle);
    }
    // The message carries the full resource name, such as
    // "com.dradadex.projectx:id/tv_rate_score".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
