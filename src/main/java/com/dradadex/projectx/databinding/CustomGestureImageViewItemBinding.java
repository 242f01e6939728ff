/*
 * Wraps the custom_gesture_image_view_item layout for view binding. inflate loads the layout and
 * hands the root to bind, which looks up the single XGestureImageView child and stores it beside
 * the root. A lookup that finds nothing ends in a NullPointerException naming the missing id
 * instead of returning a binding.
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
import com.dradadex.projectx.widget.XGestureImageView;

public final class CustomGestureImageViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XGestureImageView gestureImageView;

  private CustomGestureImageViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull XGestureImageView gestureImageView) {
    this.rootView = rootView;
    this.gestureImageView = gestureImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGestureImageViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGestureImageViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent shape the layout parameters, while
    // the add is left to the next step. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_gesture_image_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGestureImageViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.gestureImageView;
      XGestureImageView gestureImageView = ViewBindings.findChildViewById(rootView, id);
      if (gestureImageView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new CustomGestureImageViewItemBinding((ConstraintLayout) rootView, gestureImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
