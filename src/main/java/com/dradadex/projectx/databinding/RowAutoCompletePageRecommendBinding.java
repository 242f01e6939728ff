/*
 * Binds a recommendation card whose CardView root holds a RecyclerView and a title TextView. Both
 * inflate paths pass the inflated root to bind. bind looks up the RecyclerView first and then the
 * title, and throws a NullPointerException naming the first one it cannot find.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

/**
 * Exposes the RecyclerView so callers can attach an adapter and layout manager; the binding itself
 * sets nothing on it.
 */
public final class RowAutoCompletePageRecommendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recommendCommodityRecyclerView;

  @NonNull
  public final TextView rowRecommendTitleTextView;

  private RowAutoCompletePageRecommendBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recommendCommodityRecyclerView,
      @NonNull TextView rowRecommendTitleTextView) {
    this.rootView = rootView;
    this.recommendCommodityRecyclerView = recommendCommodityRecyclerView;
    this.rowRecommendTitleTextView = rowRecommendTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutoCompletePageRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutoCompletePageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still gives correct layout params; attaching
    // follows only on request.
    View root = inflater.inflate(R.layout.row_auto_complete_page_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutoCompletePageRecommendBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing ID is reported.
    int id;
    // A null lookup breaks out of this block to the throw below, so the constructor call runs only
    // when both views were found.
    missingId: {
      id = R.id.recommendCommodityRecyclerView;
      RecyclerView recommendCommodityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendCommodityRecyclerView == null) {
        break missingId;
      }

      id = R.id.rowRecommendTitleTextView;
      TextView rowRecommendTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowRecommendTitleTextView == null) {
        break missingId;
      }

      // The CardView cast fails with ClassCastException if rootView is some other type.
      return new RowAutoCompletePageRecommendBinding((CardView) rootView,
          recommendCommodityRecyclerView, rowRecommendTitleTextView);
    }
    // id holds whichever lookup failed, for example the title's ID when the RecyclerView was found
    // but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
