/*
 * Binds the product-history layout, whose root is a LinearLayout, to a TextView and a RecyclerView
 * found under it. The inflate overloads load content_product_history and pass the root to bind.
 * Bind looks up the two children in order and throws naming the first id it cannot find.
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

public final class ContentProductHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreHistory;

  @NonNull
  public final RecyclerView productHistoryRecyclerView;

  private ContentProductHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreHistory, @NonNull RecyclerView productHistoryRecyclerView) {
    this.rootView = rootView;
    this.moreHistory = moreHistory;
    this.productHistoryRecyclerView = productHistoryRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProductHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProductHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment happens through addView and requires a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.content_product_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProductHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If moreHistory is absent, the RecyclerView is never looked up, and the message names
    // moreHistory even when both views are missing.
    missingId: {
      id = R.id.moreHistory;
      TextView moreHistory = ViewBindings.findChildViewById(rootView, id);
      if (moreHistory == null) {
        break missingId;
      }

      id = R.id.productHistoryRecyclerView;
      RecyclerView productHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productHistoryRecyclerView == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a
      // non-LinearLayout root could throw ClassCastException.
      return new ContentProductHistoryBinding((LinearLayout) rootView, moreHistory,
          productHistoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
