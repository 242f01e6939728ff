/*
 * Wraps the custom_image_viewer_video_item layout for view binding, keeping its root
 * ConstraintLayout with a thumbnail ImageView and a play-button ImageView. inflate passes the root
 * to bind, which finds the play button first and the thumbnail second. Only when both exist does
 * it return a binding; otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class CustomImageViewerVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playButtonImageView;

  @NonNull
  public final ImageView videoThumbnailImageView;

  private CustomImageViewerVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playButtonImageView, @NonNull ImageView videoThumbnailImageView) {
    this.rootView = rootView;
    this.playButtonImageView = playButtonImageView;
    this.videoThumbnailImageView = videoThumbnailImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageViewerVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageViewerVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied after inflation via addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_image_viewer_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageViewerVideoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The play button is checked before the thumbnail, so with both missing the error names
      // playButtonImageView.
      id = R.id.playButtonImageView;
      ImageView playButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (playButtonImageView == null) {
        break missingId;
      }

      id = R.id.videoThumbnailImageView;
      ImageView videoThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailImageView == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, play button before thumbnail. Both share the
      // ImageView type, so swapping them here would still compile.
      return new CustomImageViewerVideoItemBinding((ConstraintLayout) rootView, playButtonImageView,
          videoThumbnailImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
