/*
 * Wraps an inflated row_item_review_block layout and keeps its ConstraintLayout root and a
 * ReviewsCustomView child. inflate creates the tree and may attach it. bind resolves the child by
 * ID before building the holder.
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
import com.dradadex.projectx.widget.ReviewsCustomView;

public final class RowItemReviewBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root itself in bind, so this field and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout clImageViewer;

  @NonNull
  public final ReviewsCustomView customizedReviewView;

  private RowItemReviewBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImageViewer,
      @NonNull ReviewsCustomView customizedReviewView) {
    this.rootView = rootView;
    this.clImageViewer = clImageViewer;
    this.customizedReviewView = customizedReviewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemReviewBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemReviewBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching is done separately when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_review_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemReviewBlockBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    ConstraintLayout clImageViewer = (ConstraintLayout) rootView;

    // Only one lookup is needed, so there is no labelled block; a missing view throws at once with
    // the resource name of R.id.customizedReviewView.
    int id = R.id.customizedReviewView;
    ReviewsCustomView customizedReviewView = ViewBindings.findChildViewById(rootView, id);
    if (customizedReviewView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root was already cast above, so a root that is not a ConstraintLayout has thrown
    // ClassCastException before reaching this line.
    return new RowItemReviewBlockBinding((ConstraintLayout) rootView, clImageViewer,
        customizedReviewView);
  }
}
