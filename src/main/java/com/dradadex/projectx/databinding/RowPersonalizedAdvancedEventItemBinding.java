/*
 * Binds the row_personalized_advanced_event_item layout, whose root is a ConstraintLayout, to
 * typed fields. inflate builds the tree and passes it to bind. bind takes the root itself as
 * clEventContainer and looks up the seven other views by id, throwing a NullPointerException that
 * names the first missing id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

public final class RowPersonalizedAdvancedEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout clEventContainer;

  @NonNull
  public final AppCompatImageView findMoreArrow;

  @NonNull
  public final LinearLayout findMoreLinear;

  @NonNull
  public final AppCompatTextView findMoreText;

  @NonNull
  public final ShapeableImageView sivEventBg;

  @NonNull
  public final ShapeableImageView sivMain;

  @NonNull
  public final AppCompatTextView tvEventSubtitle;

  @NonNull
  public final AppCompatTextView tvEventTitle;

  private RowPersonalizedAdvancedEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEventContainer, @NonNull AppCompatImageView findMoreArrow,
      @NonNull LinearLayout findMoreLinear, @NonNull AppCompatTextView findMoreText,
      @NonNull ShapeableImageView sivEventBg, @NonNull ShapeableImageView sivMain,
      @NonNull AppCompatTextView tvEventSubtitle, @NonNull AppCompatTextView tvEventTitle) {
    this.rootView = rootView;
    this.clEventContainer = clEventContainer;
    this.findMoreArrow = findMoreArrow;
    this.findMoreLinear = findMoreLinear;
    this.findMoreText = findMoreText;
    this.sivEventBg = sivEventBg;
    this.sivMain = sivMain;
    this.tvEventSubtitle = tvEventSubtitle;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that clEventContainer holds.
    return rootView;
  }

  @NonNull
  public static RowPersonalizedAdvancedEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPersonalizedAdvancedEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_personalized_advanced_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a view is missing the exception is thrown with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static RowPersonalizedAdvancedEventItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block is left either by a break, with id set to the last lookup tried, or by returning
    // the finished binding.
    missingId: {
      // findChildViewById never checks the root itself, so the container is taken by cast rather
      // than looked up. A root of another type throws ClassCastException here, before any id is
      // checked.
      ConstraintLayout clEventContainer = (ConstraintLayout) rootView;

      id = R.id.find_more_arrow;
      AppCompatImageView findMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (findMoreArrow == null) {
        break missingId;
      }

      id = R.id.find_more_linear;
      LinearLayout findMoreLinear = ViewBindings.findChildViewById(rootView, id);
      if (findMoreLinear == null) {
        break missingId;
      }

      id = R.id.find_more_text;
      AppCompatTextView findMoreText = ViewBindings.findChildViewById(rootView, id);
      if (findMoreText == null) {
        break missingId;
      }

      id = R.id.siv_event_bg;
      ShapeableImageView sivEventBg = ViewBindings.findChildViewById(rootView, id);
      if (sivEventBg == null) {
        break missingId;
      }

      id = R.id.siv_main;
      ShapeableImageView sivMain = ViewBindings.findChildViewById(rootView, id);
      if (sivMain == null) {
        break missingId;
      }

      id = R.id.tv_event_subtitle;
      AppCompatTextView tvEventSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      AppCompatTextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      // Reaching here means all seven lookups found a view, so every field is non-null. rootView
      // is cast again and passed as the root alongside clEventContainer.
      return new RowPersonalizedAdvancedEventItemBinding((ConstraintLayout) rootView,
          clEventContainer, findMoreArrow, findMoreLinear, findMoreText, sivEventBg, sivMain,
          tvEventSubtitle, tvEventTitle);
    }
    // For example, if siv_main is absent, id is R.id.siv_main and the message ends with its
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
