/*
 * Wraps the product-review screen layout: a LinearLayout root that contains one included
 * sub-layout. bind finds the include's root view by id and hands it to
 * EmptyFavoriteListBinding.bind, so the included views are reached through the nested holder in
 * emptyView.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ActivityProductReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested holder for the included layout rather than a raw View; its own fields give access to
   * the included views.
   */
  @NonNull
  public final EmptyFavoriteListBinding emptyView;

  private ActivityProductReviewBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyFavoriteListBinding emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_review, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; if it fails, id keeps this value and the error below reports it.
      id = com.dradadex.projectx.R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The found view becomes the root of a nested holder built by EmptyFavoriteListBinding.bind.
      EmptyFavoriteListBinding binding_emptyView = EmptyFavoriteListBinding.bind(emptyView);

      return new ActivityProductReviewBinding((LinearLayout) rootView, binding_emptyView);
    }
    // Reached only through the break, so the message always names the include's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
