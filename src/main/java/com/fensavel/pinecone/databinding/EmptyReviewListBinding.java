/*
 * Wraps the empty_review_list layout, which exposes no child views and only its LinearLayout root.
 * Both inflate overloads build the view tree and hand it to bind. bind rejects null and casts the
 * root.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.pinecone.R;

public final class EmptyReviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyReviewListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.empty_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyReviewListBinding bind(@NonNull View rootView) {
    // A null view is turned away here, because the cast below would let it through and leave the
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a LinearLayout.
    return new EmptyReviewListBinding((LinearLayout) rootView);
  }
}
