/*
 * View binding for view_flexbox_label_layout. inflate creates the layout from resources, and bind
 * finds the label's layout, image and text views below the root and keeps final typed references
 * to them. The root ConstraintLayout is returned by getRoot() and is also exposed as
 * flexBoxLabelRootLayout, while flexBoxLabelLayout is a separate view found by id. The lookups run
 * in a fixed order, and the first missing view ends the search with a NullPointerException naming
 * its id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

public final class ViewFlexboxLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flexBoxLabelLayout;

  @NonNull
  public final ConstraintLayout flexBoxLabelRootLayout;

  @NonNull
  public final ShapeableImageView flexBoxTagBgArrowImageView;

  @NonNull
  public final ShapeableImageView flexBoxTagBgFlashLightImageView;

  @NonNull
  public final ShapeableImageView flexBoxTagBgImageView;

  @NonNull
  public final AppCompatTextView flexBoxTagTextView;

  private ViewFlexboxLabelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flexBoxLabelLayout,
      @NonNull ConstraintLayout flexBoxLabelRootLayout,
      @NonNull ShapeableImageView flexBoxTagBgArrowImageView,
      @NonNull ShapeableImageView flexBoxTagBgFlashLightImageView,
      @NonNull ShapeableImageView flexBoxTagBgImageView,
      @NonNull AppCompatTextView flexBoxTagTextView) {
    this.rootView = rootView;
    this.flexBoxLabelLayout = flexBoxLabelLayout;
    this.flexBoxLabelRootLayout = flexBoxLabelRootLayout;
    this.flexBoxTagBgArrowImageView = flexBoxTagBgArrowImageView;
    this.flexBoxTagBgFlashLightImageView = flexBoxTagBgFlashLightImageView;
    this.flexBoxTagBgImageView = flexBoxTagBgImageView;
    this.flexBoxTagTextView = flexBoxTagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlexboxLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlexboxLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; with attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_flexbox_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlexboxLabelLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // Each missing view breaks out with id set to the id that failed; the binding is built only
    // when all five lookups succeed.
    missingId: {
      id = R.id.flexBoxLabelLayout;
      ConstraintLayout flexBoxLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLabelLayout == null) {
        break missingId;
      }

      // The root is used as it is, with no lookup; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout flexBoxLabelRootLayout = (ConstraintLayout) rootView;

      // The three ShapeableImageView lookups follow; each uses the type of the field it fills.
      id = R.id.flexBoxTagBgArrowImageView;
      ShapeableImageView flexBoxTagBgArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxTagBgArrowImageView == null) {
        break missingId;
      }

      id = R.id.flexBoxTagBgFlashLightImageView;
      ShapeableImageView flexBoxTagBgFlashLightImageView = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxTagBgFlashLightImageView == null) {
        break missingId;
      }

      id = R.id.flexBoxTagBgImageView;
      ShapeableImageView flexBoxTagBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxTagBgImageView == null) {
        break missingId;
      }

      id = R.id.flexBoxTagTextView;
      AppCompatTextView flexBoxTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxTagTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot() and once as
      // flexBoxLabelRootLayout.
      return new ViewFlexboxLabelLayoutBinding((ConstraintLayout) rootView, flexBoxLabelLayout,
          flexBoxLabelRootLayout, flexBoxTagBgArrowImageView, flexBoxTagBgFlashLightImageView,
          flexBoxTagBgImageView, flexBoxTagTextView);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
