/*
 * Holds typed references to the views of the activity_xproj_youtube_player layout: a
 * ConstraintLayout root and two YouTubePlayerView classes from different packages. inflate creates
 * the view tree and hands its root to bind. bind looks up each required view by id and either
 * returns a binding or throws, naming the first id it could not find.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityXprojYoutubePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YouTubePlayerView xProjThirdPartyYouTubePlayerView;

  @NonNull
  public final com.google.android.youtube.player.YouTubePlayerView xProjYouTubePlayerView;

  private ActivityXprojYoutubePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull YouTubePlayerView xProjThirdPartyYouTubePlayerView,
      @NonNull com.google.android.youtube.player.YouTubePlayerView xProjYouTubePlayerView) {
    this.rootView = rootView;
    this.xProjThirdPartyYouTubePlayerView = xProjThirdPartyYouTubePlayerView;
    this.xProjYouTubePlayerView = xProjYouTubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXprojYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXprojYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root rather than parent, then
    // adds it by hand. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_xproj_youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXprojYoutubePlayerBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the view that was not found.
    missingId: {
      id = R.id.xProjThirdPartyYouTubePlayerView;
      YouTubePlayerView xProjThirdPartyYouTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (xProjThirdPartyYouTubePlayerView == null) {
        break missingId;
      }

      id = R.id.xProjYouTubePlayerView;
      com.google.android.youtube.player.YouTubePlayerView xProjYouTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (xProjYouTubePlayerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityXprojYoutubePlayerBinding((ConstraintLayout) rootView,
          xProjThirdPartyYouTubePlayerView, xProjYouTubePlayerView);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
