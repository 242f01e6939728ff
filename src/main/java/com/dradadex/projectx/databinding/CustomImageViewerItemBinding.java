/*
 * Wraps the custom_image_viewer_item layout for view binding, exposing its root ConstraintLayout
 * and one ImageView. inflate hands the new root to bind, which fails with a NullPointerException
 * naming imgImageView if that child is absent.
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

public final class CustomImageViewerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgImageView;

  private CustomImageViewerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgImageView) {
    this.rootView = rootView;
    this.imgImageView = imgImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout parameters and stays detached.
   */
  @NonNull
  public static CustomImageViewerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even when not attaching, lets the inflater build layout parameters
    // suited to that parent for the root.
    View root = inflater.inflate(R.layout.custom_image_viewer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageViewerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.imgImageView;
      ImageView imgImageView = ViewBindings.findChildViewById(rootView, id);
      if (imgImageView == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded, so both constructor arguments are non-null at this
      // point.
      return new CustomImageViewerItemBinding((ConstraintLayout) rootView, imgImageView);
    }
    // Converts the numeric id into its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
