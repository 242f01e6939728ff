/*
 * Binds the photo item layout, whose root is a SquareItem holding two AppCompatImageViews and a
 * WebView. inflate builds the tree from the layout resource, and bind resolves effectView,
 * imageView and webImageView in that order. bind constructs the binding only when all three exist
 * and otherwise throws with the first absent id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.SquareItem;

public final class ItemPhotoBinding implements ViewBinding {
  /**
   * Root typed as the app's SquareItem view; bind casts to it, so the layout's root must be that
   * class.
   */
  @NonNull
  private final SquareItem rootView;

  @NonNull
  public final AppCompatImageView effectView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Sits beside the two image views in the same tree; bind requires all three.
   */
  @NonNull
  public final WebView webImageView;

  private ItemPhotoBinding(@NonNull SquareItem rootView, @NonNull AppCompatImageView effectView,
      @NonNull AppCompatImageView imageView, @NonNull WebView webImageView) {
    this.rootView = rootView;
    this.effectView = effectView;
    this.imageView = imageView;
    this.webImageView = webImageView;
  }

  @Override
  @NonNull
  public SquareItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the SquareItem root, not parent.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.effectView;
      AppCompatImageView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.webImageView;
      WebView webImageView = ViewBindings.findChildViewById(rootView, id);
      if (webImageView == null) {
        break missingId;
      }

      // The SquareItem cast throws ClassCastException for any other root type.
      return new ItemPhotoBinding((SquareItem) rootView, effectView, imageView, webImageView);
    }
    // Turns the numeric id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
