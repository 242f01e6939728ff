/*
 * Binds the views of the item_advert_promote layout, rooted in a ConstraintLayout, to typed
 * fields. inflate creates the tree and calls bind. bind finds each child by id below the root and
 * stops with a NullPointerException at the first one missing. The divider child is passed to
 * DividerGreyBinding.bind, so this binding nests another binding, and callers reach those views
 * through the divider field.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ItemAdvertPromoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final Guideline bottomGuideLine;

  @NonNull
  public final TextView desc;

  /**
   * A binding, not a view: bind wraps the child found under R.id.divider with
   * DividerGreyBinding.bind.
   */
  @NonNull
  public final DividerGreyBinding divider;

  @NonNull
  public final MaterialButton tagBtn;

  @NonNull
  public final Guideline topGuideLine;

  private ItemAdvertPromoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull Guideline bottomGuideLine,
      @NonNull TextView desc, @NonNull DividerGreyBinding divider,
      @NonNull MaterialButton tagBtn, @NonNull Guideline topGuideLine) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottomGuideLine = bottomGuideLine;
    this.desc = desc;
    this.divider = divider;
    this.tagBtn = tagBtn;
    this.topGuideLine = topGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here; adding happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_advert_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertPromoteBinding bind(@NonNull View rootView) {
    // Any absent child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottomGuideLine;
      Guideline bottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideLine == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View because its own children are handled by DividerGreyBinding
      // rather than here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Runs only after the null check above, so DividerGreyBinding.bind always receives a found
      // view; anything it throws propagates out of this bind.
      DividerGreyBinding binding_divider = DividerGreyBinding.bind(divider);

      id = R.id.tagBtn;
      MaterialButton tagBtn = ViewBindings.findChildViewById(rootView, id);
      if (tagBtn == null) {
        break missingId;
      }

      id = R.id.topGuideLine;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; any other root type throws ClassCastException
      // here, even after every child was found.
      return new ItemAdvertPromoteBinding((ConstraintLayout) rootView, arrow, bottomGuideLine, desc,
          binding_divider, tagBtn, topGuideLine);
    }
    // id still holds the failed lookup's id, which getResourceName expands into the full resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
