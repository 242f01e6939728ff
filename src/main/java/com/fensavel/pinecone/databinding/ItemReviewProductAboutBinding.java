/*
 * Binds the item_review_product_about layout, a LinearLayout root holding a RatingBar and two
 * TextViews. Both inflate overloads inflate without attaching, optionally add the root to parent,
 * and pass it to bind. bind finds ratingBar, reviewTitle and reviewer in that order and throws a
 * NullPointerException naming the first id missing.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemReviewProductAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final TextView reviewer;

  private ItemReviewProductAboutBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView reviewTitle, @NonNull TextView reviewer) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.reviewTitle = reviewTitle;
    this.reviewer = reviewer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewProductAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewProductAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach; the manual addView below is the only attachment and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_review_product_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewProductAboutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // If reviewTitle is absent, ratingBar is found first, id is left at R.id.reviewTitle, and
    // reviewer is never searched.
    missingId: {
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reviewTitle;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.reviewer;
      TextView reviewer = ViewBindings.findChildViewById(rootView, id);
      if (reviewer == null) {
        break missingId;
      }

      // reviewTitle and reviewer are both TextViews, so swapping them would compile and silently
      // bind the wrong views. The root must be a LinearLayout.
      return new ItemReviewProductAboutBinding((LinearLayout) rootView, ratingBar, reviewTitle,
          reviewer);
    }
    // The int id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
