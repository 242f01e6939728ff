/*
 * Binds a FrameLayout whose one required child is a thumbnail AppCompatImageView under
 * R.id.yt_thumbnail. inflate creates the layout and delegates to bind, which throws
 * NullPointerException naming the id if the thumbnail is absent and otherwise returns a binding
 * over the root and that image.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemYoutubePlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ytThumbnail;

  private ItemYoutubePlayerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ytThumbnail) {
    this.rootView = rootView;
    this.ytThumbnail = ytThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless of attachToParent; the explicit addView below
    // does the attaching, and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYoutubePlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single lookup, the exception below can only name this id.
      id = R.id.yt_thumbnail;
      AppCompatImageView ytThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ytThumbnail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemYoutubePlayerBinding((FrameLayout) rootView, ytThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
