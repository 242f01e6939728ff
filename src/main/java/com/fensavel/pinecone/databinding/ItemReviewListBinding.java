/*
 * Binds the item_review_list layout: a LinearLayout root holding an image view, three text views
 * and a nested LinearLayout. Callers inflate through either overload or pass an existing view to
 * bind. bind checks the five children in a fixed order and stops at the first absent one, so a
 * returned binding has every field set.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemReviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView productIcon;

  @NonNull
  public final TextView reviewHeaderTitle;

  /**
   * A LinearLayout nested below the root, distinct from the one returned by getRoot.
   */
  @NonNull
  public final LinearLayout reviewProductInfoLayout;

  @NonNull
  public final TextView reviewProductTitle;

  @NonNull
  public final TextView reviewVolumeName;

  private ItemReviewListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView productIcon, @NonNull TextView reviewHeaderTitle,
      @NonNull LinearLayout reviewProductInfoLayout, @NonNull TextView reviewProductTitle,
      @NonNull TextView reviewVolumeName) {
    this.rootView = rootView;
    this.productIcon = productIcon;
    this.reviewHeaderTitle = reviewHeaderTitle;
    this.reviewProductInfoLayout = reviewProductInfoLayout;
    this.reviewProductTitle = reviewProductTitle;
    this.reviewVolumeName = reviewVolumeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ItemReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent without adding it. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the constructor's argument order, so if both productIcon and reviewVolumeName
    // are absent, productIcon's id is the one reported.
    missingId: {
      AppCompatImageView productIcon = ViewBindings.findChildViewById(rootView, R.id.productIcon);
      if (productIcon == null) {
        id = R.id.productIcon;
        break missingId;
      }

      TextView reviewHeaderTitle = ViewBindings.findChildViewById(rootView, R.id.reviewHeaderTitle);
      if (reviewHeaderTitle == null) {
        id = R.id.reviewHeaderTitle;
        break missingId;
      }

      LinearLayout reviewProductInfoLayout = ViewBindings.findChildViewById(rootView, R.id.reviewProductInfoLayout);
      if (reviewProductInfoLayout == null) {
        id = R.id.reviewProductInfoLayout;
        break missingId;
      }

      TextView reviewProductTitle = ViewBindings.findChildViewById(rootView, R.id.reviewProductTitle);
      if (reviewProductTitle == null) {
        id = R.id.reviewProductTitle;
        break missingId;
      }

      TextView reviewVolumeName = ViewBindings.findChildViewById(rootView, R.id.reviewVolumeName);
      if (reviewVolumeName == null) {
        id = R.id.reviewVolumeName;
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs the layout's root to be a
      // LinearLayout.
      return new ItemReviewListBinding((LinearLayout) rootView, productIcon, reviewHeaderTitle,
          reviewProductInfoLayout, reviewProductTitle, reviewVolumeName);
    }
    // Turns the numeric id into a readable name, for example
    // "com.fensavel.pinecone:id/reviewVolumeName", so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
