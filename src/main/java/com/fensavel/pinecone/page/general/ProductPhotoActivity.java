/*
 * Shows a full-screen, horizontally paged viewer for the photo URLs passed in the launching
 * Intent, starting at the given index. A RecyclerView with a PagerSnapHelper settles on one photo
 * at a time, and an idle-scroll listener keeps mPosition and the "current/total" indicator in
 * step. GIF URLs are played in a WebView, while other URLs go to a zoomable GlidePhotoView. When
 * that view reports a zoom, onZoom turns off horizontal paging through CustomLayoutManager. The
 * close button and the back key both go through setResultFinish, which returns the current index
 * when the caller asked for a result.
 */
package com.fensavel.pinecone.page.general;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.dradadex.projectx.utils.ExtensionKt;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.listener.OnPhotoClickListener;
import com.fensavel.pinecone.util.BuildUtil;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.view.GlidePhotoView;

import java.util.ArrayList;

/**
 * 商品大圖 Activity
 */
public class ProductPhotoActivity extends AppCompatActivity implements OnPhotoClickListener, View.OnClickListener, GlidePhotoView.OnLongPressListener, GlidePhotoView.PhotoZoomListener {
    //Property
    private int mPhotoCount;
    /**
     * Read from the "set_result" extra; when true, closing returns the viewed index as RESULT_OK
     * data.
     */
    private boolean mIsNeedSetResult = false;
    /**
     * Passed with mIsAdultEnable to ResUtil.loadDetailProductPhoto for every non-GIF photo. It is
     * read once in onCreate, so later binds use the values from that time.
     */
    private boolean mProductIsAdult = false;
    private boolean mIsAdultEnable = false;

    /**
     * Always true, so the GIF branch in onBindViewHolder depends only on the URL suffix.
     */
    private final boolean mEnableGif = true;  //是否能顯示GIF
    //UI
    private View mCloseBtn;
    private RecyclerView mRecyclerViewPager;
    private TextView mPhotoCountIndicator;

    private ArrayList<String> mPhotoUrl;
    private Context mContext;
    /**
     * Zero-based index of the shown photo: it starts from the "position" extra, is updated
     * whenever scrolling goes idle, and is returned by setResultFinish.
     */
    private int mPosition;

    //Method

    /**
     * 初始化一個商品大圖 Activity.
     */
    public ProductPhotoActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_photo);
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            mPhotoUrl = intent.getStringArrayListExtra("product_photo");
            mPosition = intent.getIntExtra("position", 0);
            mIsNeedSetResult = intent.getBooleanExtra("set_result", false);
            mProductIsAdult = intent.getBooleanExtra("product_is_adult", false);
        }

        // A missing or null extra becomes an empty list, so size() and adapter.setData below never
        // see null.
        if (mPhotoUrl == null) {
            mPhotoUrl = new ArrayList<>();
        }

        mIsAdultEnable = PconePersistentDbRepository.INSTANCE.getAdultEnable();

        mPhotoCountIndicator = findViewById(R.id.photoCountIndicator);
        mPhotoCount = mPhotoUrl.size();
        // The indicator is one-based; for example, position 2 of 5 photos shows "3/5". With no
        // photos it is made INVISIBLE, so it still keeps its space in the layout.
        if (mPhotoCount > 0) {
            mPhotoCountIndicator.setVisibility(View.VISIBLE);
            mPhotoCountIndicator.setText((mPosition + 1) + "/" + mPhotoCount);
        } else {
            mPhotoCountIndicator.setVisibility(View.INVISIBLE);
        }

        mCloseBtn = findViewById(R.id.closeBtn);
        mCloseBtn.setOnClickListener(this);

        mRecyclerViewPager = findViewById(R.id.container);
        PhotoAdapter adapter = new PhotoAdapter(mContext, this);
        // CustomLayoutManager is required here, because the scroll listener casts to it and onZoom
        // toggles its scrolling.
        mRecyclerViewPager.setLayoutManager(new CustomLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewPager.setHasFixedSize(true);
        mRecyclerViewPager.setFocusable(false);
        mRecyclerViewPager.setAdapter(adapter);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerViewPager);
        adapter.setData(mPhotoUrl);
        mRecyclerViewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops, a fully visible page above index 0 wins; otherwise the
                    // first partly visible page is used. Settling on index 3 gives 3 and "4/5".
                    // Index 0, or -1 when no page is fully visible, falls back to
                    // findFirstVisibleItemPosition.
                    int completelyVisiblePosition = ((CustomLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    int firstVisiblePosition = ((CustomLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (completelyVisiblePosition > 0) {
                        mPosition = completelyVisiblePosition;
                    } else {
                        mPosition = firstVisiblePosition;
                    }
                    mPhotoCountIndicator.setText((mPosition + 1) + "/" + mPhotoCount);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        try {
            // Posted so the jump to the starting photo runs after the RecyclerView's first layout
            // pass; any exception is only printed.
            mRecyclerViewPager.post(() -> mRecyclerViewPager.scrollToPosition(mPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Enabled from the start, so the back key is always routed through setResultFinish and
        // returns the index just as the close button does.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setResultFinish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.logAdWordEvent(mContext, "other", "", "");
    }


    @Override
    public void onClick(int position) {

    }


    @Override
    public void onLongPress() {

    }

    @Override
    public void onClick(View v) {
        setResultFinish();
    }

    /**
     * Without mIsNeedSetResult, no result is set and the caller receives the default canceled
     * result.
     */
    private void setResultFinish() {
        if (mIsNeedSetResult) {
            Intent resultIntent=new Intent();
            resultIntent.putExtra("position", mPosition);
            setResult(RESULT_OK,resultIntent);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        ExtensionKt.overrideOpenActivityTransition(this, R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onZoom(boolean isZoom) {
        // GlidePhotoView calls this with true while zoomed, so horizontal drags pan the photo
        // instead of paging; false turns paging back on.
        if (mRecyclerViewPager.getLayoutManager() instanceof CustomLayoutManager) {
            ((CustomLayoutManager) mRecyclerViewPager.getLayoutManager()).setScrollEnabled(!isZoom);
        }
    }

    /**
     * Inner class that reads the outer activity's mEnableGif and adult flags on each bind; it
     * keeps its own copy of the URL list.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<String> mPhotoList = new ArrayList<>();
        private final Context mContext;
        private final GlidePhotoView.PhotoZoomListener mListener;

        public PhotoAdapter(@NonNull Context context, GlidePhotoView.PhotoZoomListener listener) {
            mContext = context;
            mListener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View viewHolderView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_photo_viewpager, parent, false);
            return new ViewHolder(viewHolderView);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            if (holder == null) {
                return;
            }

            ViewHolder view = (ViewHolder) holder;
            // Stored on the holder so the WebView callbacks can check which URL this holder now
            // shows.
            view.mUrl = mPhotoList.get(position);

            // The suffix check is case-sensitive for two forms only: "a.gif" and "a.GIF" go to the
            // WebView, while "a.Gif" goes to GlidePhotoView.
            if (mEnableGif && (view.mUrl.endsWith(".gif") || view.mUrl.endsWith(".GIF"))) {
                // Made VISIBLE right away, but the WebView callbacks hide it again until loading
                // reaches 100 percent.
                view.mWebImage.loadUrl(view.mUrl);
                view.mWebImage.setVisibility(View.VISIBLE);
                view.mImage.setVisibility(View.GONE);
            } else {
                // A recycled holder may still be loading a GIF from an earlier bind, so that load
                // is stopped before the holder shows a static image.
                view.mWebImage.stopLoading();
                ResUtil.loadDetailProductPhoto(view.mImage, view.mUrl, mProductIsAdult, mIsAdultEnable);
                view.mImage.setOnPhotoZoomListener(mListener);
                view.mWebImage.setVisibility(View.GONE);
                view.mImage.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public int getItemCount() {
            return mPhotoList.size();
        }

        /**
         * Clears before copying, so repeated calls replace the list instead of appending; the
         * caller must not pass null.
         */
        public void setData(ArrayList<String> items) {
            mPhotoList.clear();
            mPhotoList.addAll(items);
            notifyDataSetChanged();
        }


        /**
         * WebView settings and callbacks are set once per holder here, not on each bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public final GlidePhotoView mImage;
            public final WebView mWebImage;

            public String mUrl;
            public View mView;

            @SuppressLint("SetJavaScriptEnabled")
            public ViewHolder(@NonNull View view) {
                super(view);
                mView = view;
                mImage = view.findViewById(R.id.imageView);
                mWebImage = view.findViewById(R.id.webImageView);
                mWebImage.getSettings().setJavaScriptEnabled(true);
                // Overview mode with a wide viewport scales the loaded image to fit the WebView's
                // width.
                mWebImage.getSettings().setLoadWithOverviewMode(true);
                mWebImage.getSettings().setUseWideViewPort(true);
                mWebImage.setVerticalScrollBarEnabled(false);
                mWebImage.setHorizontalScrollBarEnabled(false);//水平滾動條
                mWebImage.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                mWebImage.setScrollbarFadingEnabled(true);
                mWebImage.setBackgroundColor(Color.TRANSPARENT);
                if (!BuildUtil.isKitKat() && BuildUtil.isWebViewHardwareAcceleratedCrash()) {
                    mWebImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                // The WebView is hidden when a page starts and shown on finish only if the
                // holder's current URL is still a GIF. A holder rebound to a static photo
                // therefore keeps its WebView hidden.
                mWebImage.setWebViewClient(new WebViewClient() {
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        view.setBackgroundColor(Color.TRANSPARENT);
                        mWebImage.setVisibility(View.GONE);
                    }

                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        view.setBackgroundColor(Color.TRANSPARENT);
                        if (mUrl != null && (mUrl.endsWith(".gif") || mUrl.endsWith(".GIF"))) {
                            mWebImage.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // Any progress below 100, or a non-GIF mUrl, hides the WebView, so it appears only
                // when a GIF is fully loaded.
                mWebImage.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        view.setBackgroundColor(Color.TRANSPARENT);

                        if (newProgress == 100 && mUrl != null && (mUrl.endsWith(".gif") || mUrl.endsWith(".GIF"))) {
                            mWebImage.setVisibility(View.VISIBLE);
                        } else {
                            mWebImage.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * LinearLayoutManager whose horizontal scrolling can be turned off; while it is off,
     * RecyclerView ignores horizontal drags and flings.
     */
    public class CustomLayoutManager extends LinearLayoutManager {
        private boolean isScrollEnabled = true;

        public CustomLayoutManager(Context context) {
            super(context);
        }

        public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CustomLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollHorizontally() {
            // Combined with the superclass check, so an instance laid out vertically never scrolls
            // horizontally, whatever the flag says.
            return isScrollEnabled && super.canScrollHorizontally();
        }
    }
}
