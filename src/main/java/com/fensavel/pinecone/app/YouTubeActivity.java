/*
 * Plays a video in the embedded YouTube player and, when a product id is passed, shows that
 * product's name and image with buttons to open its details or to close. The intent supplies the
 * video id and the product fields; if the name or image is missing, the product is fetched and
 * onResponse fills the views. initYouTube hands the activity to the player view as its init
 * listener. onInitializationSuccess then registers the activity for fullscreen, state and playback
 * events and loads the video from mCurrentTime, which the playback callbacks keep current.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.Response;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.Product;
import com.fensavel.pinecone.util.BuildUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;

import org.json.JSONObject;

/**
 * Also serves as the listener for the product request, so its result arrives in onResponse.
 */
public class YouTubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener,
        YouTubePlayer.PlaybackEventListener, YouTubePlayer.PlayerStateChangeListener, Response.Listener<JSONObject> {

    private Context mContext; //Activity context
    private Context mApplicationContext;

    //String
    private String mYouTubId;
    private String mProductId;
    private String mProductName;
    private String mProductIcon;

    //Widget
    private YouTubePlayerView mYouTubePlayerView;
    private YouTubePlayer mYouTubePlayer;

    private TextView mProductNameView;
    private AppCompatImageView mProductIconView;
    private View mProductView;
    private View mDetailBtn;
    private View mCloseLayout;
    private View mCloseBtn;

    /**
     * Playback position in milliseconds, updated on pause, play and seek, and used as the start
     * time whenever the video is loaded.
     */
    private int mCurrentTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube);

        mContext = this;
        mApplicationContext = getApplicationContext();

        Intent intentData = getIntent();
        if (intentData != null) {
            mYouTubId = intentData.getStringExtra("link");
            mProductId = intentData.getStringExtra("display_id");
            mProductName = intentData.getStringExtra("product_name");
            mProductIcon = intentData.getStringExtra("image_url");
        }
        setupView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }

    @Override
    protected void onDestroy() {
        if (mYouTubePlayer != null) {
            // Releases the player before the activity is torn down.
            mYouTubePlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // The fade transition is applied on every finish, including the close-button and
        // end-of-video paths that go through onBackPressed.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void setupView() {
        mYouTubePlayerView = findViewById(R.id.youtubeplayer);
        mProductNameView = findViewById(R.id.productName);
        mProductView = findViewById(R.id.productView);
        mCloseLayout = findViewById(R.id.closeLayout);
        mProductIconView = findViewById(R.id.productIcon);
        mDetailBtn = findViewById(R.id.detailBtn);
        mDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.launchProductDetailActivity(mContext, mProductId, "",
                        true,
                        29,
                        33);
            }
        });
        mCloseBtn = findViewById(R.id.closeBtn);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Without a product id, the product bar and the close button are hidden, leaving only the
        // player.
        if (TextUtils.isEmpty(mProductId)) {
            mProductView.setVisibility(View.GONE);
            mCloseLayout.setVisibility(View.GONE);
        } else {
            mProductView.setVisibility(View.VISIBLE);
            mCloseLayout.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mProductId)) {
            // A missing name or image triggers a fetch by id whose result arrives in onResponse;
            // no error listener is passed, so a failed fetch leaves the views as they are.
            if (TextUtils.isEmpty(mProductName) || TextUtils.isEmpty(mProductIcon)) {
                APIRequest.doGetProduct(mApplicationContext, mProductId, "", this, null);
            } else {
                updateProductView(mProductId, mProductName, mProductIcon);
            }
        }
        initYouTube();
    }

    private void updateProductView(String displayId, String name, String image) {
        // Each field is applied only when present, so a partial product keeps whatever the view
        // already shows.
        if (!FormCheckUtil.checkEmptyNull(image)) {
            ResUtil.loadImage(mProductIconView, image);
        }

        if (!TextUtils.isEmpty(name)) {
            mProductNameView.setText(name);
        }
    }

    private void initYouTube() {
        try {
            // Failures here are recorded with the crash reporter instead of being thrown.
            mYouTubePlayerView.initialize(getString(R.string.yt_key), this);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        mYouTubePlayer = player;

        // Listeners are registered only while the activity is alive; the video loads from
        // mCurrentTime, which is 0 on the first load.
        if (mYouTubePlayer != null && !isDestroy()) {
            mYouTubePlayer.setOnFullscreenListener(this);
            mYouTubePlayer.setPlayerStateChangeListener(this);
            mYouTubePlayer.setPlaybackEventListener(this);
            mYouTubePlayer.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION);
            try {
                mYouTubePlayer.loadVideo(mYouTubId, mCurrentTime);
            } catch (IllegalStateException handled) {
                initYouTube();
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

    }

    @Override
    public void onFullscreen(boolean isFullscreen) {

    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onLoaded(String videoId) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoEnded() {
        try {
            // With no product to show, the screen closes when the video ends; otherwise fullscreen
            // is left so the product bar becomes visible. A player state exception is ignored.
            if (TextUtils.isEmpty(mProductId)) {
                onBackPressed();
            } else {
                mYouTubePlayer.setFullscreen(false);
            }
        } catch (IllegalStateException handled) {
        }
    }

    @Override
    public void onPaused() {
        if (mYouTubePlayer != null) {
            // Keeps the last known position so that a reload resumes from there.
            mCurrentTime = mYouTubePlayer.getCurrentTimeMillis();
        }
    }

    @Override
    public void onPlaying() {
        if (mYouTubePlayer != null) {
            mCurrentTime = mYouTubePlayer.getCurrentTimeMillis();
        }
    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onBuffering(boolean b) {

    }

    @Override
    public void onSeekTo(int newPositionMillis) {
        if (mYouTubePlayer != null) {
            // The seek target becomes the resume position only once a player exists.
            mCurrentTime = newPositionMillis;
        }
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {

    }

    private boolean isDestroy() {
        if (isFinishing()) {
            return true;
        }

        // isDestroyed exists from API 17, which the version check guards; on older versions only
        // isFinishing counts.
        return BuildUtil.isJellyBeanMR1() && isDestroyed();
    }

    @Override
    public void onResponse(JSONObject response) {
        // Only a successful response with a parsed product updates the views; any other response
        // is ignored.
        if (JsonParserUtil.isSuccess(response)) {
            Product product = JsonParserUtil.parseProduct(response);
            if (product != null) {
                updateProductView(product.display_id, product.product_name, product.image);
            }
        }
    }
}
