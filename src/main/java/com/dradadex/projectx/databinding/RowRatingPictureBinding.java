/*
 * Wraps an inflated row_rating_picture layout: a ConstraintLayout root holding one required
 * ImageView, ratingPictureImg. Either inflate overload builds the view and passes it to bind,
 * which returns the holder or throws when the image view is missing.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowRatingPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ratingPictureImg;

  private RowRatingPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ratingPictureImg) {
    this.rootView = rootView;
    this.ratingPictureImg = ratingPictureImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRatingPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRatingPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row root is returned; any attachment is done explicitly next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_rating_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRatingPictureBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, it is reported below.
    int id;
    missingId: {
      id = R.id.rating_picture_img;
      ImageView ratingPictureImg = ViewBindings.findChildViewById(rootView, id);
      if (ratingPictureImg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new RowRatingPictureBinding((ConstraintLayout) rootView, ratingPictureImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error names the missing id through the root's Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
