/*
 * Plays one YouTube video whose id arrives as an intent extra, in an activity with a black status
 * bar. It first initializes the official player view with the API key; on success it registers
 * this activity as the player's fullscreen, state and playback listener and loads the video at
 * mCurrentTime. If initialization throws or reports failure, it hides that view and shows the
 * third-party player view instead, which loads the video from zero when ready. onDestroy releases
 * both players.
 */
package com.dradadex.projectx.gallery

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.ActivityXprojYoutubePlayerBinding
import com.dradadex.projectx.utils.XLog
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class XProjYouTubeActivity : YouTubeBaseActivity(),
    YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener,
    YouTubePlayer.PlaybackEventListener, YouTubePlayer.PlayerStateChangeListener {

    private lateinit var binding: ActivityXprojYoutubePlayerBinding

    private var youTubeVideoId: String? = null

    private var mProductId: String? = null

    private var mYouTubePlayer : YouTubePlayer? = null

    /**
     * Playback position in milliseconds, refreshed on play, pause and seek and passed to loadVideo
     * as the start offset.
     */
    private var mCurrentTime = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityXprojYoutubePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clearing the translucent flag and letting the window draw system bar backgrounds are
        // what make statusBarColor take effect.
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@XProjYouTubeActivity, R.color.black)
        }
        // Without the extra the id stays null, and the third-party player then loads nothing.
        intent?.let { youTubeVideoId = it.getStringExtra(const_youtube_video_Id) }
        XLog.i("XProjYouTubeActivity", "onCreate, youTubeVideoId=$youTubeVideoId")
        setupView()
    }

    override fun onDestroy() {
        mYouTubePlayer?.release()
        binding.xProjThirdPartyYouTubePlayerView.release()
        XLog.i("XProjYouTubeActivity", "onDestroy")
        super.onDestroy()
    }

    private fun setupView() {
        initYouTube()
    }

    private fun initYouTube() {
        try {
            initAndPlayVideo()
        } catch (e: Exception) {
            initAndPlayVideoWithThirdPartyPlayer()
            XLog.e("XProjYouTubeActivity", "initYouTube, e=$e")
        }
    }

    private fun initAndPlayVideo() {
        binding.xProjThirdPartyYouTubePlayerView.visibility = View.GONE
        binding.xProjYouTubePlayerView.visibility = View.VISIBLE
        binding.xProjYouTubePlayerView.initialize(getString(R.string.youtube_api_key), this)
    }

    private fun initAndPlayVideoWithThirdPartyPlayer() {
        binding.xProjThirdPartyYouTubePlayerView.visibility = View.VISIBLE
        binding.xProjYouTubePlayerView.visibility = View.GONE
        binding.xProjThirdPartyYouTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            // Starts at 0 rather than mCurrentTime, so fallback playback always begins from the
            // start.
            override fun onReady(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer) {
                youTubeVideoId?.let { youTubePlayer.loadVideo(it, 0f) }
            }

            override fun onError(
                youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer,
                error: PlayerConstants.PlayerError
            ) {
                super.onError(youTubePlayer, error)
                XLog.e("XProjYouTubeActivity", "initAndPlayVideoWithThirdPartyPlayer, onError, error=$error")
                // Any third-party player error closes the activity instead of retrying.
                this@XProjYouTubeActivity.finish()
            }
        })
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider,
        youTubePlayer: YouTubePlayer,
        wasRestored: Boolean
    ) {
        // The player is stored before the finishing check, so onDestroy can still release it even
        // when setup is skipped.
        mYouTubePlayer = youTubePlayer
        if (isDestroy()) return
        mYouTubePlayer?.setOnFullscreenListener(this)
        mYouTubePlayer?.setPlayerStateChangeListener(this)
        mYouTubePlayer?.setPlaybackEventListener(this)
        // Lets the player change the screen orientation when fullscreen is toggled.
        mYouTubePlayer?.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION)

        try {
            // On IllegalStateException, initYouTube runs again and re-initializes the official
            // view, falling back to the third-party view only if that call throws.
            mYouTubePlayer?.loadVideo(youTubeVideoId, mCurrentTime)
        } catch (e: java.lang.IllegalStateException) {
            initYouTube()
        }
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider,
        youTubeInitializationResult: YouTubeInitializationResult
    ) {
        XLog.e("XProjYouTubeActivity", "onInitializationFailure, youTubeInitializationResult=$youTubeInitializationResult")
        initAndPlayVideoWithThirdPartyPlayer()
    }

    override fun onLoading() {

    }

    override fun onLoaded(s: String) {

    }

    override fun onAdStarted() {

    }

    override fun onVideoStarted() {

    }

    override fun onVideoEnded() {
        try {
            // A null or empty mProductId makes the end of the video leave the activity; otherwise
            // only fullscreen is exited. IllegalStateException from either call is ignored.
            if (TextUtils.isEmpty(mProductId))
                onBackPressed()
            else
                mYouTubePlayer?.setFullscreen(false)
        } catch (e: java.lang.IllegalStateException) {
        }

    }

    override fun onPlaying() {
        // Falls back to 0 when no player is stored, so a later load would start from the
        // beginning.
        mCurrentTime = mYouTubePlayer?.currentTimeMillis ?: 0
    }

    override fun onPaused() {
        mCurrentTime = mYouTubePlayer?.currentTimeMillis ?: 0
    }

    override fun onSeekTo(newPositionMillis: Int) {
        // Seeks reported before a player is stored are ignored.
        if (this.mYouTubePlayer == null) {
            return
        }
        this.mCurrentTime = newPositionMillis
    }

    override fun onBuffering(isBuffering: Boolean) {

    }

    override fun onStopped() {

    }

    override fun onFullscreen(isFullScreen: Boolean) {
    }

    /**
     * Playback errors are only logged; unlike initialization failure, they do not switch players.
     */
    override fun onError(errorReason: YouTubePlayer.ErrorReason) {
        XLog.e("XProjYouTubeActivity", "onError, errorReason=$errorReason")
    }

    private fun isDestroy() : Boolean {
        return isFinishing
    }

    companion object {

        /**
         * Intent extra key under which callers pass the video id read in onCreate.
         */
        const val const_youtube_video_Id = "youtube_video_Id"
    }
}
