/*
 * Binds the content_review_not_available layout: a LinearLayout root with a MaterialButton and two
 * TextViews. The root is also exposed under a second name. inflate builds the tree and hands its
 * root to bind. bind checks the button, then the description, then the title, and throws naming
 * the first absent id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ContentReviewNotAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton goToProductList;

  /**
   * Refers to the root object itself, so it and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout reviewNotAvailable;

  @NonNull
  public final TextView warmingDescription;

  @NonNull
  public final TextView warmingTitle;

  private ContentReviewNotAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton goToProductList, @NonNull LinearLayout reviewNotAvailable,
      @NonNull TextView warmingDescription, @NonNull TextView warmingTitle) {
    this.rootView = rootView;
    this.goToProductList = goToProductList;
    this.reviewNotAvailable = reviewNotAvailable;
    this.warmingDescription = warmingDescription;
    this.warmingTitle = warmingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReviewNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to form params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReviewNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent needs a non-null parent for
    // addView below.
    View root = inflater.inflate(R.layout.content_review_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReviewNotAvailableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.goToProductList;
      // goToProductList is the first lookup, so it is the one reported if it and the text views
      // are all absent.
      MaterialButton goToProductList = ViewBindings.findChildViewById(rootView, id);
      if (goToProductList == null) {
        break missingId;
      }

      // Sits between lookups. A missing button is reported before a wrong root type, but a wrong
      // root type throws ClassCastException before the text views are checked.
      LinearLayout reviewNotAvailable = (LinearLayout) rootView;

      id = R.id.warming_description;
      TextView warmingDescription = ViewBindings.findChildViewById(rootView, id);
      if (warmingDescription == null) {
        break missingId;
      }

      id = R.id.warming_title;
      TextView warmingTitle = ViewBindings.findChildViewById(rootView, id);
      if (warmingTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as reviewNotAvailable, so both fields
      // hold the same object.
      return new ContentReviewNotAvailableBinding((LinearLayout) rootView, goToProductList,
          reviewNotAvailable, warmingDescription, warmingTitle);
    }
    // id still holds the value set before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
