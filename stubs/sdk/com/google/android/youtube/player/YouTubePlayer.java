// Stand-in for the YouTube Android Player API's YouTubePlayer (com.google.android.youtube.player): the player and its
// listener interfaces. No player is ever handed out here (see YouTubePlayerView).
package com.google.android.youtube.player;

public interface YouTubePlayer {

    int FULLSCREEN_FLAG_CONTROL_ORIENTATION = 1;

    void release();

    void loadVideo(String videoId, int timeMillis);

    void setFullscreen(boolean fullscreen);

    void setFullscreenControlFlags(int controlFlags);

    int getCurrentTimeMillis();

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    /**
     * Empty here, unlike the player API, whose ErrorReason lists causes such as NETWORK_ERROR and
     * NOT_PLAYABLE.
     */
    enum ErrorReason {
    }
}
