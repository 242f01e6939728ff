/*
 * Wraps the review-list screen layout: a LinearLayout root holding a deadline text view and a
 * RecyclerView for the list. Each inflate overload creates the tree and delegates to bind. bind
 * resolves both children by id in order, then returns a holder whose fields are never null or
 * throws, naming the missing id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

/**
 * Immutable holder; every field is assigned once in the private constructor, which only bind
 * reaches.
 */
public final class ActivityReviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reviewDeadlineTv;

  @NonNull
  public final RecyclerView reviewListRv;

  private ActivityReviewListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reviewDeadlineTv, @NonNull RecyclerView reviewListRv) {
    this.rootView = rootView;
    this.reviewDeadlineTv = reviewDeadlineTv;
    this.reviewListRv = reviewListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_review_list, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out past the return, straight to the error at the
    // end.
    missingId: {
      id = R.id.reviewDeadlineTv;
      // A null result means no view with this id exists under the root.
      TextView reviewDeadlineTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewDeadlineTv == null) {
        break missingId;
      }

      id = R.id.reviewListRv;
      // Cast to RecyclerView at assignment; a different view type under this id throws
      // ClassCastException.
      RecyclerView reviewListRv = ViewBindings.findChildViewById(rootView, id);
      if (reviewListRv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityReviewListBinding((LinearLayout) rootView, reviewDeadlineTv, reviewListRv);
    }
    // id is left at the failed lookup; for example, if reviewListRv is absent but reviewDeadlineTv
    // is present, the message names reviewListRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
