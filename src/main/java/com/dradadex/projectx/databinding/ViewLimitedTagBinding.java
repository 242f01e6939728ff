/*
 * Holds direct references to the two text views of the view_limited_tag layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up each required child by id.
 * It either returns a binding or throws naming the first missing id; there are no bindable
 * variables and no rebinding.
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

import com.dradadex.projectx.R;

public final class ViewLimitedTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLimitedCount;

  @NonNull
  public final AppCompatTextView tvLimitedTitle;

  /**
   * Private, so instances come only from bind, which has checked that every reference is non-null.
   */
  private ViewLimitedTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvLimitedCount, @NonNull AppCompatTextView tvLimitedTitle) {
    this.rootView = rootView;
    this.tvLimitedCount = tvLimitedCount;
    this.tvLimitedTitle = tvLimitedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLimitedTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLimitedTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. Attachment is done by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_limited_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLimitedTagBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_limited_count;
      AppCompatTextView tvLimitedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedCount == null) {
        break missingId;
      }

      id = R.id.tv_limited_title;
      AppCompatTextView tvLimitedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ViewLimitedTagBinding((ConstraintLayout) rootView, tvLimitedCount, tvLimitedTitle);
    }
    // Turns the numeric id left by the break into its resource name for the message; for example,
    // a missing title view reports the name of tv_limited_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
