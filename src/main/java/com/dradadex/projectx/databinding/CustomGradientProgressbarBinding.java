/*
 * Wraps the custom_gradient_progressbar layout for view binding. Its root is a CardView holding a
 * background image, a GradientProgressBarMaskLayer cover, an inner CardView and a text label.
 * inflate loads the layout and passes the root to bind, which looks up each child by id in a fixed
 * order. The binding is built only when all are found; otherwise bind throws a
 * NullPointerException that names the first missing id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.GradientProgressBarMaskLayer;

public final class CustomGradientProgressbarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView progressBarBgImageView;

  @NonNull
  public final GradientProgressBarMaskLayer progressBarCover;

  @NonNull
  public final CardView progressBarLayout;

  /**
   * The same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final CardView progressBarOuterFrame;

  @NonNull
  public final TextView progressBarText;

  private CustomGradientProgressbarBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView progressBarBgImageView,
      @NonNull GradientProgressBarMaskLayer progressBarCover,
      @NonNull CardView progressBarLayout, @NonNull CardView progressBarOuterFrame,
      @NonNull TextView progressBarText) {
    this.rootView = rootView;
    this.progressBarBgImageView = progressBarBgImageView;
    this.progressBarCover = progressBarCover;
    this.progressBarLayout = progressBarLayout;
    this.progressBarOuterFrame = progressBarOuterFrame;
    this.progressBarText = progressBarText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGradientProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGradientProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_gradient_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGradientProgressbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and the first miss wins, so if both progressBarCover and
    // progressBarText are absent the message names only progressBarCover.
    missingId: {
      id = R.id.progressBarBgImageView;
      ShapeableImageView progressBarBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBgImageView == null) {
        break missingId;
      }

      id = R.id.progressBarCover;
      GradientProgressBarMaskLayer progressBarCover = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCover == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      CardView progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      // The outer frame is the root itself, so it is cast rather than searched for, and id is left
      // unchanged. A failing text lookup afterwards still reports its own id, because id is reset
      // before that search.
      CardView progressBarOuterFrame = (CardView) rootView;

      id = R.id.progressBarText;
      TextView progressBarText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarText == null) {
        break missingId;
      }

      return new CustomGradientProgressbarBinding((CardView) rootView, progressBarBgImageView,
          progressBarCover, progressBarLayout, progressBarOuterFrame, progressBarText);
    }
    // getResourceName gives the full package:type/entry form, so the message ends with something
    // like :id/progressBarText rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
