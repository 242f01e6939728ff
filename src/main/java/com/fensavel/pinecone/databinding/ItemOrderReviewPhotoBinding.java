/*
 * Binds the item_order_review_photo layout, whose root is a RelativeLayout, to two fields: an
 * AppCompatImageView and a CircleImageView. inflate creates the layout and hands it to bind. bind
 * finds both views by id, imageView first, and throws an exception naming the first id that is
 * absent.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.CircleImageView;

public final class ItemOrderReviewPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CircleImageView removeBtn;

  private ItemOrderReviewPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull CircleImageView removeBtn) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderReviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderReviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView below when
    // requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_review_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderReviewPhotoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labeled block on the first missing view, keeping its id for the error.
    int id;
    // If imageView is missing, removeBtn is never looked up and the error names imageView.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      CircleImageView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException, after
      // both lookups have already succeeded.
      return new ItemOrderReviewPhotoBinding((RelativeLayout) rootView, imageView, removeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
