/*
 * Binds the pager photo page, a FrameLayout holding a GlidePhotoView and a WebView. inflate builds
 * the tree, and bind looks up imageView and then webImageView. bind creates the binding only when
 * both are found and otherwise throws with the first missing id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.GlidePhotoView;

public final class ItemPhotoViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's GlidePhotoView rather than a plain ImageView.
   */
  @NonNull
  public final GlidePhotoView imageView;

  @NonNull
  public final WebView webImageView;

  private ItemPhotoViewpagerBinding(@NonNull FrameLayout rootView,
      @NonNull GlidePhotoView imageView, @NonNull WebView webImageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.webImageView = webImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the FrameLayout root itself; when attachToParent is true it is added to parent
    // afterwards.
    View root = inflater.inflate(R.layout.item_photo_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoViewpagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at this assignment.
      GlidePhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.webImageView;
      WebView webImageView = ViewBindings.findChildViewById(rootView, id);
      if (webImageView == null) {
        break missingId;
      }

      // Both children are present here, so the root cast is the last check that can fail.
      return new ItemPhotoViewpagerBinding((FrameLayout) rootView, imageView, webImageView);
    }
    // If only webImageView is absent, imageView was found and the message names webImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
