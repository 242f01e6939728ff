/*
 * Wraps the inflated empty_history_list layout, whose ConstraintLayout root holds a chip, an image
 * view, two text views and a plain view, all exposed as final fields. inflate builds the tree and
 * hands it to bind. bind locates each child first and only then calls the private constructor, so
 * no field of a returned instance is null. If any child is absent, an exception naming it is
 * thrown instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.fensavel.pinecone.R;

public final class EmptyHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip backBtn;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final TextView emptyPrimaryText;

  @NonNull
  public final TextView emptySecondaryText;

  /**
   * Declared as a plain View, so the lookup accepts whatever view type has this id.
   */
  @NonNull
  public final View paddingView;

  private EmptyHistoryListBinding(@NonNull ConstraintLayout rootView, @NonNull Chip backBtn,
      @NonNull AppCompatImageView emptyIcon, @NonNull TextView emptyPrimaryText,
      @NonNull TextView emptySecondaryText, @NonNull View paddingView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptyIcon = emptyIcon;
    this.emptyPrimaryText = emptyPrimaryText;
    this.emptySecondaryText = emptySecondaryText;
    this.paddingView = paddingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the new root, which bind needs. When attachToParent
    // is true, the view is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.empty_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyHistoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      // Each id is searched among rootView's descendants in this order. The first one not found
      // ends the search, so if backBtn is missing, the later four are never looked up and backBtn
      // is the one reported.
      Chip backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyPrimaryText;
      TextView emptyPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (emptyPrimaryText == null) {
        break missingId;
      }

      id = R.id.emptySecondaryText;
      TextView emptySecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (emptySecondaryText == null) {
        break missingId;
      }

      id = R.id.paddingView;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      // Throws a ClassCastException unless the root is a ConstraintLayout.
      return new EmptyHistoryListBinding((ConstraintLayout) rootView, backBtn, emptyIcon,
          emptyPrimaryText, emptySecondaryText, paddingView);
    }
    // Resolves the last assigned id to its package:type/entry name, so the exception text
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
