/*
 * Holds typed references to the views of a screen that shows a YouTube player view together with a
 * close button, its frame, and product views: an icon, a name, a container, and a detail button.
 * inflate reads the layout and passes its root to bind. bind finds each of the seven required
 * children by id in a fixed order and throws on the first one missing; the root itself must be a
 * LinearLayout.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubePlayerView;
import com.fensavel.pinecone.R;

public final class ActivityYouTubeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final AppCompatImageView productIcon;

  @NonNull
  public final TextView productName;

  @NonNull
  public final LinearLayout productView;

  @NonNull
  public final Button viewDetail;

  /**
   * A player view from the YouTube Android Player API library, looked up with its own type like
   * the other children.
   */
  @NonNull
  public final YouTubePlayerView youtubeplayer;

  private ActivityYouTubeBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull FrameLayout closeLayout, @NonNull AppCompatImageView productIcon,
      @NonNull TextView productName, @NonNull LinearLayout productView, @NonNull Button viewDetail,
      @NonNull YouTubePlayerView youtubeplayer) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.closeLayout = closeLayout;
    this.productIcon = productIcon;
    this.productName = productName;
    this.productView = productView;
    this.viewDetail = viewDetail;
    this.youtubeplayer = youtubeplayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouTubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouTubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so that inflate returns the layout's own root for bind; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.activity_you_tube, parent, false);
    // If this is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouTubeBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id that was not found.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only a full set of views
    // reaches the return.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.productIcon;
      AppCompatImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productView;
      LinearLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      // The resource id is view_detail, while the field it fills is viewDetail.
      id = R.id.view_detail;
      Button viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      id = R.id.youtubeplayer;
      YouTubePlayerView youtubeplayer = ViewBindings.findChildViewById(rootView, id);
      if (youtubeplayer == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException if the layout's root is of
      // another type.
      return new ActivityYouTubeBinding((LinearLayout) rootView, closeBtn, closeLayout, productIcon,
          productName, productView, viewDetail, youtubeplayer);
    }
    // Builds the error text from the resource name of the first missing view in lookup order. For
    // example, if both productIcon and youtubeplayer are absent, only productIcon is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
