/*
 * Wraps an inflated row_item_review_image layout and holds its ConstraintLayout root and a single
 * RowOverlayImage found by ID. inflate builds the tree and optionally attaches it, and bind checks
 * the child and creates the holder.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;

public final class RowItemReviewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RowOverlayImage reviewImgImageView;

  private RowItemReviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowOverlayImage reviewImgImageView) {
    this.rootView = rootView;
    this.reviewImgImageView = reviewImgImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemReviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; adding the view is handled next, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_review_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemReviewImageBinding bind(@NonNull View rootView) {
    int id = R.id.reviewImgImageView;
    RowOverlayImage reviewImgImageView = ViewBindings.findChildViewById(rootView, id);
    // A missing reviewImgImageView throws NullPointerException whose message ends with the
    // resource name of R.id.reviewImgImageView.
    if (reviewImgImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException after the lookup
    // has succeeded.
    return new RowItemReviewImageBinding((ConstraintLayout) rootView, reviewImgImageView);
  }
}
