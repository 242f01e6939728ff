/*
 * Wraps one inflated row_item_image_viewer layout and keeps typed references to its
 * ConstraintLayout root and its XImageViewer child. The inflate overloads build the view tree,
 * optionally attach it to a parent, and pass the root to bind. bind resolves the child and creates
 * a holder with final fields. Calling bind on a root that is already inflated gives the same kind
 * of holder without inflating again.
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
import com.dradadex.projectx.widget.XImageViewer;

public final class RowItemImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout clImageViewer;

  @NonNull
  public final XImageViewer imageViewerView;

  private RowItemImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImageViewer, @NonNull XImageViewer imageViewerView) {
    this.rootView = rootView;
    this.clImageViewer = clImageViewer;
    this.imageViewerView = imageViewerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_image_viewer, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemImageViewerBinding bind(@NonNull View rootView) {
    // The root view itself is the image viewer container.
    ConstraintLayout clImageViewer = (ConstraintLayout) rootView;

    // A root that is not a ConstraintLayout has already thrown ClassCastException before this
    // lookup runs. A missing imageViewerView fails below, and the message carries its resource
    // name.
    int id = R.id.imageViewerView;
    XImageViewer imageViewerView = ViewBindings.findChildViewById(rootView, id);
    if (imageViewerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowItemImageViewerBinding((ConstraintLayout) rootView, clImageViewer,
        imageViewerView);
  }
}
