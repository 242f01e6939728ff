/*
 * Full-screen swipeable viewer for a product's photos, opened with a URL list, a start page and
 * flags in its intent. The RecyclerView pages one photo at a time through a PagerSnapHelper, and
 * an idle-scroll listener keeps mPosition and the "n/total" indicator in step with the page shown.
 * GIF URLs load in a WebView and other URLs in a zoomable GlidePhotoView, whose zoom callback
 * turns off horizontal swiping through CustomLayoutManager. Back or the close button finishes,
 * handing mPosition back as a result when the caller asked for one.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.listener.OnPhotoClickListener;
import com.fensavel.pinecone.util.BuildUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.view.GlidePhotoView;

import java.util.ArrayList;

public class ProductPhotoActivity extends AppCompatActivity
        implements OnPhotoClickListener, View.OnClickListener, GlidePhotoView.OnLongPressListener,
        GlidePhotoView.PhotoZoomListener {

    private Context mContext;

    private View mCloseBtn;
    private RecyclerView mRecyclerViewPager;

    /**
     * Never null after onCreate: a missing extra becomes an empty list, which hides the indicator.
     */
    private ArrayList<String> mPhotoUrl;

    private TextView mPhotoCountIndicator;
    private int mPhotoCount;
    private int mPosition;

    /**
     * From the "set_result" extra; when true, setResultFinish returns the last viewed page as the
     * "position" extra.
     */
    private boolean mIsNeedSetResult = false;
    /**
     * Both adult flags go to ResUtil.loadDetailProductPhoto for every non-GIF photo;
     * mIsAdultEnable is read from the PineCone instance in onCreate.
     */
    private boolean mProductIsAdult = false;
    private boolean mIsAdultEnable = false;

    private boolean mEnableGif = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_photo);
        mContext = this;

        Intent intent = getIntent();
        if(intent != null){
            mPhotoUrl = intent.getStringArrayListExtra("product_photo");
            mPosition = intent.getIntExtra("position", 0);
            mIsNeedSetResult = intent.getBooleanExtra("set_result", false);
            mProductIsAdult = intent.getBooleanExtra("product_is_adult", false);
        }

        if(mPhotoUrl == null){
            mPhotoUrl = new ArrayList<>();
        }

        mIsAdultEnable = PineCone.getInstance(mContext).getAdultEnable();

        mPhotoCountIndicator = findViewById(R.id.photo_indicator);
        mPhotoCount = mPhotoUrl.size();
        if(mPhotoCount > 0){
            mPhotoCountIndicator.setVisibility(View.VISIBLE);
            // The indicator is one-based: position 0 of 5 photos shows "1/5".
            mPhotoCountIndicator.setText((mPosition + 1) + "/" + mPhotoCount);
        }else{
            mPhotoCountIndicator.setVisibility(View.INVISIBLE);
        }

        mCloseBtn = findViewById(R.id.close_btn);
        mCloseBtn.setOnClickListener(this);

        mRecyclerViewPager = findViewById(R.id.container);
        PhotoAdapter photoAdapter = new PhotoAdapter(mContext, this);
        // Must be CustomLayoutManager rather than a plain LinearLayoutManager, because the scroll
        // listener casts to it and onZoom toggles its scrolling.
        mRecyclerViewPager.setLayoutManager(new CustomLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewPager.setHasFixedSize(true);
        mRecyclerViewPager.setFocusable(false);
        mRecyclerViewPager.setAdapter(photoAdapter);
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Snaps each fling to a single page, so the list behaves like a pager.
        snapHelper.attachToRecyclerView(mRecyclerViewPager);
        photoAdapter.setData(mPhotoUrl);

        mRecyclerViewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Position is read only once scrolling stops.
                // findFirstCompletelyVisibleItemPosition returns -1 when no page is fully shown,
                // so any value up to 0 falls back to the first partly visible page; for example,
                // settling on page 2 gives 2, and the indicator reads "3/n".
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    int visibleItem = ((CustomLayoutManager)recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    int visibleItemPosition = ((CustomLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if(visibleItem > 0) {
                        mPosition = visibleItem;
                    }else{
                        mPosition = visibleItemPosition;
                    }

                    mPhotoCountIndicator.setText((mPosition + 1) + "/" + mPhotoCount);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        try {
            // Posted so the jump to the start page runs after the RecyclerView has its data and
            // can lay out; a failure to post is ignored.
            mRecyclerViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerViewPager.scrollToPosition(mPosition);
                }
            });
        }catch (Exception e){
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsControl.logAdWordEvent(mContext, "other", "", "");
    }

    @Override
    public void onBackPressed() {
        setResultFinish();
    }

    @Override
    public void onClick(int position) {

    }

    @Override
    public void onClick(View view) {
        setResultFinish();
    }

    /**
     * Shared by back and the close button; without set_result no result is set before finishing.
     */
    private void setResultFinish(){
        if(mIsNeedSetResult){
            Intent it = new Intent();
            it.putExtra("position", mPosition);
            setResult(RESULT_OK, it);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Fade transition applied after every finish.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onLongPress() {

    }

    @Override
    public void onZoom(boolean isZoomed) {
        // The instanceof check guards the cast; while a photo is zoomed, horizontal paging is off,
        // so panning the photo does not flip pages.
        if(mRecyclerViewPager.getLayoutManager() instanceof CustomLayoutManager) {
            ((CustomLayoutManager) mRecyclerViewPager.getLayoutManager()).setScrollEnabled(!isZoomed);
        }
    }

    /**
     * Holds its own list filled with the elements passed to setData, and reads the outer
     * activity's adult flags when binding.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private final ArrayList<String> mPhotoList;

        private Context mContext;
        private GlidePhotoView.PhotoZoomListener mListener;

        public PhotoAdapter(Context context, GlidePhotoView.PhotoZoomListener listener) {
            mPhotoList = new ArrayList<>();
            mContext = context;
            mListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_viewpager, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }

            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mUrl = mPhotoList.get(position);

            // The GIF test matches only ".gif" and ".GIF" endings; those URLs go to the WebView,
            // whose callbacks keep it hidden until loading completes.
            if(viewHolder.mUrl.endsWith(".gif") || viewHolder.mUrl.endsWith(".GIF")){
                viewHolder.mWebImage.loadUrl(viewHolder.mUrl);

                viewHolder.mWebImage.setVisibility(View.VISIBLE);
                viewHolder.mImage.setVisibility(View.GONE);
            }else{
                // stopLoading halts any GIF a recycled holder was still loading before the holder
                // shows a still image.
                viewHolder.mWebImage.stopLoading();
                ResUtil.loadDetailProductPhoto(viewHolder.mImage, viewHolder.mUrl, mProductIsAdult, mIsAdultEnable);
                viewHolder.mImage.setOnPhotoZoomListener(mListener);

                viewHolder.mWebImage.setVisibility(View.GONE);
                viewHolder.mImage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return mPhotoList.size();
        }

        /**
         * Replaces the adapter's contents with the given list's elements and redraws every item.
         */
        public void setData(ArrayList<String> photoList){
            mPhotoList.clear();
            mPhotoList.addAll(photoList);
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Set on each bind so the WebView callbacks, created once per holder, test the URL
             * currently bound rather than the first one.
             */
            public String mUrl;

            public View mView;
            public final GlidePhotoView mImage;
            public final WebView mWebImage;

            public ViewHolder(View view){
                super(view);

                mView = view;

                mImage = (GlidePhotoView) view.findViewById(R.id.photo_view);

                mWebImage = view.findViewById(R.id.web_view);
                mWebImage.getSettings().setJavaScriptEnabled(true);
                mWebImage.getSettings().setLoadWithOverviewMode(true);
                mWebImage.getSettings().setUseWideViewPort(true);
                mWebImage.setVerticalScrollBarEnabled(false);
                mWebImage.setHorizontalScrollBarEnabled(false);
                mWebImage.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                mWebImage.setScrollbarFadingEnabled(true);
                // Fully transparent ARGB, so the background shows through around the GIF; the
                // callbacks reapply it.
                mWebImage.setBackgroundColor(0x00000000);

                // Software layering is applied only when BuildUtil.isKitKat() is false and
                // isWebViewHardwareAcceleratedCrash() is true.
                if(!BuildUtil.isKitKat()){
                    if(BuildUtil.isWebViewHardwareAcceleratedCrash()){
                        mWebImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }
                }

                // onPageStarted hides the WebView, and onPageFinished shows it only when the bound
                // URL is a GIF, so a holder reused for a still image keeps its WebView hidden.
                WebViewClient webViewClient = new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        view.setBackgroundColor(0x00000000);
                        mWebImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        view.setBackgroundColor(0x00000000);
                        if (mUrl != null && (mUrl.endsWith(".gif") || mUrl.endsWith(".GIF"))) {
                            mWebImage.setVisibility(View.VISIBLE);
                        }
                    }
                };

                WebChromeClient webChromeClient = new WebChromeClient(){
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);

                        view.setBackgroundColor(0x00000000);
                        // Below 100 percent, or for a non-GIF URL, the WebView stays hidden; at
                        // 100 it becomes visible only for a GIF.
                        if (newProgress == 100 && mUrl != null && (mUrl.endsWith(".gif") || mUrl.endsWith(".GIF"))) {
                            mWebImage.setVisibility(View.VISIBLE);
                        } else {
                            mWebImage.setVisibility(View.GONE);
                        }
                    }
                };

                mWebImage.setWebViewClient(webViewClient);
                mWebImage.setWebChromeClient(webChromeClient);
            }
        }
    }

    /**
     * A LinearLayoutManager with a switch: while isScrollEnabled is false, canScrollHorizontally
     * reports false, so the RecyclerView ignores horizontal drags and flings.
     */
    public class CustomLayoutManager extends LinearLayoutManager {

        private boolean isScrollEnabled = true;

        public CustomLayoutManager(Context context) {
            super(context);
        }

        public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CustomLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public void setScrollEnabled(boolean flag) {
            isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollHorizontally() {
            return isScrollEnabled && super.canScrollHorizontally();
        }
    }
}
