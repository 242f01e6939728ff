/*
 * Wraps the custom_image_viewer layout for view binding: a ConstraintLayout root with an indicator
 * TextView, a RecyclerView and left and right ImageButtons. Both inflate overloads end in bind,
 * which resolves the four children by id in order and returns a binding that keeps them in public
 * final fields. If any lookup misses, a NullPointerException names that id and no binding is made.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class CustomImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imageViewerIndicatorTextView;

  @NonNull
  public final ImageButton imageViewerLeftButton;

  @NonNull
  public final RecyclerView imageViewerRecyclerView;

  @NonNull
  public final ImageButton imageViewerRightButton;

  private CustomImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imageViewerIndicatorTextView, @NonNull ImageButton imageViewerLeftButton,
      @NonNull RecyclerView imageViewerRecyclerView,
      @NonNull ImageButton imageViewerRightButton) {
    this.rootView = rootView;
    this.imageViewerIndicatorTextView = imageViewerIndicatorTextView;
    this.imageViewerLeftButton = imageViewerLeftButton;
    this.imageViewerRecyclerView = imageViewerRecyclerView;
    this.imageViewerRightButton = imageViewerRightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured only after inflation, through addView, so a true flag needs a
   * non-null parent or addView throws.
   */
  @NonNull
  public static CustomImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageViewerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is overwritten before every search, so on a break it always holds the id of the lookup
    // that just failed, never an earlier successful one.
    missingId: {
      id = R.id.imageViewerIndicatorTextView;
      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // this id but of another class throws ClassCastException rather than returning null.
      TextView imageViewerIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerIndicatorTextView == null) {
        break missingId;
      }

      id = R.id.imageViewerLeftButton;
      ImageButton imageViewerLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerLeftButton == null) {
        break missingId;
      }

      id = R.id.imageViewerRecyclerView;
      RecyclerView imageViewerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageViewerRightButton;
      ImageButton imageViewerRightButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerRightButton == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top view, matching the type returned by
      // getRoot().
      return new CustomImageViewerBinding((ConstraintLayout) rootView, imageViewerIndicatorTextView,
          imageViewerLeftButton, imageViewerRecyclerView, imageViewerRightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
