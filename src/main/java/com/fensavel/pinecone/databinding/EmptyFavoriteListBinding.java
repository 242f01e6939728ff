/*
 * Wraps the inflated empty_favorite_list layout, a ConstraintLayout root holding a chip, an image
 * view, two text views and a plain view, each exposed as a final field. inflate creates the tree
 * and passes it to bind. bind finds every child before constructing, so a returned instance has no
 * null fields. A missing child aborts with an exception that names it.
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

public final class EmptyFavoriteListBinding implements ViewBinding {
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
   * Typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View paddingView;

  private EmptyFavoriteListBinding(@NonNull ConstraintLayout rootView, @NonNull Chip backBtn,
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
  public static EmptyFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the new root rather than the parent. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFavoriteListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      // Lookups run in this order and stop at the first absent id. For example, if emptyIcon and
      // paddingView are both missing, only emptyIcon is reported, since the block is left before
      // paddingView is searched.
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

      // The cast requires the root to be a ConstraintLayout.
      return new EmptyFavoriteListBinding((ConstraintLayout) rootView, backBtn, emptyIcon,
          emptyPrimaryText, emptySecondaryText, paddingView);
    }
    // The id held when the block was left is converted to its package:type/entry resource name, so
    // the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
