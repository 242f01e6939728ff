/*
 * Binds the fitted photo item, a FrameLayout holding the same three ids as the square photo item:
 * effectView, imageView and webImageView. inflate builds the tree from its own layout resource,
 * and bind finds the children in that order. bind returns a binding only when all three are
 * present and otherwise throws with the first missing id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemPhotoFitBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it as a FrameLayout so callers can use it without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView effectView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final WebView webImageView;

  /**
   * Called only by bind once every child view was found.
   */
  private ItemPhotoFitBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView effectView,
      @NonNull AppCompatImageView imageView, @NonNull WebView webImageView) {
    this.rootView = rootView;
    this.effectView = effectView;
    this.imageView = imageView;
    this.webImageView = webImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; attaching happens through
    // addView.
    View root = inflater.inflate(R.layout.item_photo_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoFitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If effectView is missing the method throws at once, and imageView and webImageView are never
    // looked up.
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

      return new ItemPhotoFitBinding((FrameLayout) rootView, effectView, imageView, webImageView);
    }
    // Names the id stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
