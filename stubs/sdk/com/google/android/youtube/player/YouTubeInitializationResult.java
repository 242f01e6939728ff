// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (com.google.android.youtube.player),
// which no registry serves: why a player could not start.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /** The YouTube service the player runs in is not on this device. */
    SERVICE_MISSING
}
