/*
 * Binds the views of a reviews section layout: a header with title, description and rating text, a
 * list of reviews, a see-more button and two divider layouts. Both inflate overloads inflate the
 * layout detached and then call bind. bind resolves every child by id and either returns a fully
 * populated instance or throws a NullPointerException naming the first id it did not find. Callers
 * then use the public final fields to fill and wire the section.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dradadex.projectx.R;

public final class CustomReviewsViewBinding implements ViewBinding {
  /**
   * Private root, typed ConstraintLayout to match the cast in bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both divider fields are ConstraintLayouts, not plain Views, so the layout must put a view of
   * that class at each divider id or binding fails with a cast error.
   */
  @NonNull
  public final ConstraintLayout reviewsPageBottomDivider;

  @NonNull
  public final TextView reviewsPageDescTextView;

  @NonNull
  public final ConstraintLayout reviewsPageHeaderBottomDivider;

  @NonNull
  public final ConstraintLayout reviewsPageHeaderLayout;

  @NonNull
  public final TextView reviewsPageRatingTextView;

  /**
   * Holds the review entries. Its adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView reviewsPageRecyclerView;

  @NonNull
  public final MaterialButton reviewsPageSeeMoreButton;

  @NonNull
  public final TextView reviewsPageTitleTextView;

  /**
   * Reached only from bind once all eight lookups are non-null.
   */
  private CustomReviewsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reviewsPageBottomDivider,
      @NonNull TextView reviewsPageDescTextView,
      @NonNull ConstraintLayout reviewsPageHeaderBottomDivider,
      @NonNull ConstraintLayout reviewsPageHeaderLayout,
      @NonNull TextView reviewsPageRatingTextView,
      @NonNull RecyclerView reviewsPageRecyclerView,
      @NonNull MaterialButton reviewsPageSeeMoreButton,
      @NonNull TextView reviewsPageTitleTextView) {
    this.rootView = rootView;
    this.reviewsPageBottomDivider = reviewsPageBottomDivider;
    this.reviewsPageDescTextView = reviewsPageDescTextView;
    this.reviewsPageHeaderBottomDivider = reviewsPageHeaderBottomDivider;
    this.reviewsPageHeaderLayout = reviewsPageHeaderLayout;
    this.reviewsPageRatingTextView = reviewsPageRatingTextView;
    this.reviewsPageRecyclerView = reviewsPageRecyclerView;
    this.reviewsPageSeeMoreButton = reviewsPageSeeMoreButton;
    this.reviewsPageTitleTextView = reviewsPageTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReviewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReviewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that root is the layout's top view. The optional
    // parent only contributes layout params here.
    View root = inflater.inflate(R.layout.custom_reviews_view, parent, false);
    // Attaching by hand requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReviewsViewBinding bind(@NonNull View rootView) {
    // Lookups go in a fixed order, and id keeps the last one attempted. If, say, the header layout
    // is absent, the first three lookups pass, the fourth breaks out, and the error reports
    // R.id.reviewsPageHeaderLayout.
    int id;
    missingId: {
      id = R.id.reviewsPageBottomDivider;
      ConstraintLayout reviewsPageBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPageBottomDivider == null) {
        break missingId;
      }

      id = R.id.reviewsPageDescTextView;
      TextView reviewsPageDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPageDescTextView == null) {
        break missingId;
      }

      id = R.id.reviewsPageHeaderBottomDivider;
      ConstraintLayout reviewsPageHeaderBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPageHeaderBottomDivider == null) {
        break missingId;
      }

      id = R.id.reviewsPageHeaderLayout;
      ConstraintLayout reviewsPageHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPageHeaderLayout == null) {
        break missingId;
      }

      id = R.id.reviewsPageRatingTextView;
      TextView reviewsPageRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPageRatingTextView == null) {
        break missingId;
      }

      id = R.id.reviewsPageRecyclerView;
      RecyclerView reviewsPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPageRecyclerView == null) {
        break missingId;
      }

      id = R.id.reviewsPageSeeMoreButton;
      MaterialButton reviewsPageSeeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPageSeeMoreButton == null) {
        break missingId;
      }

      id = R.id.reviewsPageTitleTextView;
      TextView reviewsPageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPageTitleTextView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws after all lookups
      // succeeded.
      return new CustomReviewsViewBinding((ConstraintLayout) rootView, reviewsPageBottomDivider,
          reviewsPageDescTextView, reviewsPageHeaderBottomDivider, reviewsPageHeaderLayout,
          reviewsPageRatingTextView, reviewsPageRecyclerView, reviewsPageSeeMoreButton,
          reviewsPageTitleTextView);
    }
    // This line is reached only through break. It converts the failed id to its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
