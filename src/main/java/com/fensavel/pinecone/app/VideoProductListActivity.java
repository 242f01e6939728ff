/*
 * Shows a paged two-column grid of video products fetched from the server, with an advert banner
 * in the header and a footer that marks the end of the list. onCreate reads the tracking extras,
 * opens the database and builds the list, which requests page 1. Each onResponse appends a page,
 * or replaces the list after a pull-to-refresh, updates the adapter and stores the total page
 * count that onLoadMore checks before asking for the next page. Favourite toggles from the adapter
 * are written to the database opened here. The banner helper receives this activity as its size
 * listener, and adjustTopFinish fills the banner once a height arrives.
 */
package com.fensavel.pinecone.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dradadex.projectx.tracking.CriteoS2SRequest;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.ProductListAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.BannerAdjustFinishListener;
import com.fensavel.pinecone.listener.KTCollectClickListener;
import com.fensavel.pinecone.listener.KTProductClickListener;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Adverts;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.ADHDCheckUtil;
import com.fensavel.pinecone.util.ActionUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.view.GlideBannerLayout;

import io.realm.Realm;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own listener for both success and error, so every product-list request started here
 * ends in onResponse or onErrorResponse.
 */
public class VideoProductListActivity extends BaseActivity implements Response.Listener<JSONObject>, Response.ErrorListener, OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        KTProductClickListener, KTCollectClickListener, BannerAdjustFinishListener {

    /**
     * Backing list handed to the adapter; pages accumulate in order, and it is cleared only in
     * setupView and when a refresh response arrives.
     */
    private ArrayList<ProductList> mProductsList = new ArrayList<>();
    /**
     * Page most recently requested; onLoadMore advances it before the fetch and onErrorResponse
     * rolls it back when a load-more fails.
     */
    private int mCurrentPage = 1;
    private IRecyclerView mRecyclerView; // RecyclerView
    private GridLayoutManager mGridLayoutManager; // RecyclerView Layout Manager
    private SwipeRefreshLayout mSwipeLayout; // Swipe Layout
    private FloatingActionButton mMoveTop;
    private int mColumnCount = 2; // RecyclerView column
    private View mLoading;
    private View mRecyclerViewHeader;
    private View mRecyclerViewFooterLoading;
    private View mNoMoreFooter;
    private GlideBannerLayout mAdvertBannerLayout;
    private AppCompatImageView mFakeBanner;
    private ProductListAdapter mAdapter;
    /**
     * Total page count from the last successful response; -1 means no response has arrived yet,
     * which onLoadMore treats as having no further pages.
     */
    private int mMaxPage = -1;
    /**
     * Read from the launching intent with a default of 0; the values 1 and 2 make back navigation
     * reopen the main product list.
     */
    private int mTrackingList = 0;
    private int mTrackingSource = 0;
    /**
     * One-shot flags, so each analytics tag is logged once per load; onRefresh sets both again.
     */
    private boolean isFirstLogAdWordRemarketingTag = true;
    private boolean isFirstLogCriteoTag = true;

    private Realm mRealm;
    private Context mContext;
    private AppCompatActivity mActivity;
    private Context mApplicationContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_product_list);

        // Kept in fields so anonymous listeners and helpers can reach both the activity and the
        // application context.
        mContext = this;
        mActivity = this;
        mApplicationContext = getApplicationContext();

        Intent intentData = getIntent();
        if (intentData != null) {
            mTrackingList = intentData.getIntExtra("tracking_list", 0);
            mTrackingSource = intentData.getIntExtra("tracking_source", 0);
        }

        // The database is opened before the list is built, because favourite clicks write through
        // mRealm.
        openRealm();
        setupView();
    }

    @Override
    protected void onDestroy() {
        closeRealm();
        super.onDestroy();

        if (null != mSwipeLayout) {
            mSwipeLayout.setOnRefreshListener(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored adverts are checked again on every resume, so the header banner shows or
        // hides as they change.
        updateAdvertView();
    }

    @SuppressLint("InflateParams")
    private void setupView() {
        setToolbar(R.string.title_activity_video_product_list);
        updateToolbar();

        mLoading = findViewById(R.id.loading);
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeLayout = findViewById(R.id.swipeLayout);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.colorPrimary);
        mGridLayoutManager = new GridLayoutManager(this, mColumnCount);
        mMoveTop = findViewById(R.id.moveTop);
        mMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });

        if (mRecyclerView != null) {
            if (mProductsList == null) {
                mProductsList = new ArrayList<>();
            }
            // Starts empty, so the first response is the only data in the grid.
            mProductsList.clear();

            // Inflated without a parent, which is why the lint check is suppressed; the recycler
            // view attaches the header itself.
            mRecyclerViewHeader = getLayoutInflater().inflate(R.layout.item_hot_sale_list_header, null);
            setupHeaderView(mRecyclerViewHeader);

            mRecyclerViewFooterLoading = getLayoutInflater().inflate(R.layout.item_progress, null);
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mAdapter = new ProductListAdapter(this, mRecyclerView, this, this, true, false, true, false, "");
            mRecyclerView.setIAdapter(mAdapter);
            mRecyclerView.addHeaderView(mRecyclerViewHeader);
            mRecyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading);
            // The loading footer stays hidden until onLoadMore shows it for a pending page.
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
            mNoMoreFooter = getLayoutInflater().inflate(R.layout.item_no_more_result, null);
            // The end-of-list footer is added once and is made visible only by onLoadMore.
            mRecyclerView.addFooterView(mNoMoreFooter);
            mNoMoreFooter.setVisibility(View.GONE);

            mAdapter.setOnLoadMoreListener(this);
            mCurrentPage = 1;
            doGetProductList(mCurrentPage);
        }
    }

    private void setupHeaderView(View view) {
        mAdvertBannerLayout = view.findViewById(R.id.advertBannerLayout);
        mFakeBanner = view.findViewById(R.id.fakeBanner);
    }

    private void updateAdvertView() {
        // Skips the view updates once the activity is finishing or destroyed.
        if (isDestroy()) {
            return;
        }
        ArrayList<Adverts> adverts = ADHDCheckUtil.getValidAppProductListCommonAdverts(mApplicationContext);
        if (adverts.size() > 0) {
            mAdvertBannerLayout.setVisibility(View.VISIBLE);
            mFakeBanner.setVisibility(View.VISIBLE);

            updateAdvertBanner();
        } else {
            mAdvertBannerLayout.setVisibility(View.GONE);
            mFakeBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the image URL list from the current adverts and has ResUtil size the banner from the
     * first image, with this activity passed as the listener that receives the result.
     */
    private void updateAdvertBanner() {
        List<String> list = new ArrayList<>();

        ArrayList<Adverts> adverts = ADHDCheckUtil.getValidAppProductListCommonAdverts(mApplicationContext);
        for(Adverts advert : adverts) {
            list.add(advert.getImageUrl());
        }
        // The empty check is repeated here because the adverts are read again, separately from
        // updateAdvertView.
        if (list.size() > 0 && !isDestroy()) {
            mAdvertBannerLayout.setVisibility(View.VISIBLE);
            mFakeBanner.setVisibility(View.VISIBLE);
            ResUtil.adjustBannerSize(mFakeBanner, mAdvertBannerLayout, list.get(0), this, true, true);
        } else {
            mAdvertBannerLayout.setVisibility(View.GONE);
            mFakeBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the banner with the advert images at the given height and routes taps to the advert
     * action.
     */
    private void updateBanner(int height) {
        List<String> list = new ArrayList<>();

        ArrayList<Adverts> adverts = ADHDCheckUtil.getValidAppProductListCommonAdverts(mApplicationContext);
        for(Adverts advert : adverts) {
            list.add(advert.getImageUrl());
        }
        mAdvertBannerLayout.setViewUrls(list, height);
        mAdvertBannerLayout.setOnBannerItemClickListener(new GlideBannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adverts are read again at tap time, so the position indexes the list as it
                // stands when the banner is clicked.
                ArrayList<Adverts> adverts = ADHDCheckUtil.getValidAppProductListCommonAdverts(mApplicationContext);
                Adverts advert = adverts.get(position);
                ActionUtil.clickAdvert(mContext, mActivity, advert, "");
            }
        });

        // A single image gets no auto-play, since there is nothing to cycle to.
        if (list.size() == 1) {
            mAdvertBannerLayout.setAutoPlay(false);
        } else {
            mAdvertBannerLayout.setAutoPlay(true);
        }
    }

    private void updateRefreshState(boolean isRefresh) {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(isRefresh);
        }
    }

    private void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    private void doGetProductList(int page) {
        // APIRequest returns false when no request was started; the spinner is then stopped here
        // so it does not keep spinning for a request that never began.
        boolean isRun = APIRequest.doGetVideoProductList(mApplicationContext, page, this, this);
        if (!isRun) {
            updateRefreshState(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_hot_sale_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Home logs the click, opens the main product list with a slide-back animation and closes
        // all activities.
        if (item.getItemId() == R.id.action_home) {
            trackingEvent(getString(R.string.ga_video_product), getString(R.string.ga_click), getString(R.string.ga_click_home));
            IntentUtil.launchProductListActivity(this, "a_header_home");
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            closeAllActivities();
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // The spinner is set first, because onResponse reads isRefreshing to choose between
        // replacing the list and appending to it.
        updateRefreshState(true);
        mCurrentPage = 1;
        isFirstLogCriteoTag = true;
        isFirstLogAdWordRemarketingTag = true;
        doGetProductList(mCurrentPage);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed load-more (not refreshing, page above 1) undoes the page increment so the same
        // page is requested next time; for example, a failure on page 3 leaves mCurrentPage at 2.
        if (mSwipeLayout != null && !mSwipeLayout.isRefreshing() && mCurrentPage > 1) {
            mCurrentPage = mCurrentPage - 1;
        }
        updateRefreshState(false);
        if (mRecyclerView != null) {
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            // Releases the adapter's loading state so that it can call onLoadMore again.
            mAdapter.setLoaded();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // A response the parser marks as unsuccessful shows its msg text and leaves the screen
        // through onBackPressed.
        if (!JsonParserUtil.isSuccess(response)) {
            ToastUtil.showWarningToast(mContext, response.optString("msg"));
            onBackPressed();
            return;
        }

        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        if (mProductsList == null) {
            mProductsList = new ArrayList<>();
        }
        // Captured before updateRefreshState(false) clears it, because the value decides both the
        // clear here and the notify call below.
        boolean isRefresh = mSwipeLayout.isRefreshing();
        if (isRefresh) {
            mProductsList.clear();
            updateRefreshState(false);
        }
        int oldSize = mProductsList.size();
        mProductsList.addAll(JsonParserUtil.parseProductList(response));

        if (mProductsList != null && mProductsList.size() > 0) {
            // Logs the first product's id and lowest price once and then clears the flag; if the
            // first entry is null, the flag stays set for the next response.
            if (isFirstLogAdWordRemarketingTag) {
                ProductList adPL = mProductsList.get(0);
                if (adPL != null) {
                    AnalyticsControl.logAdWordEvent(mApplicationContext, "category", adPL.display_id, String.valueOf(adPL.lowest_price));
                    isFirstLogAdWordRemarketingTag = false;
                }
            }
            // Sends up to three non-empty display ids from the start of the list; for example, ids
            // "", A, B, C, D give A, B, C. The flag is cleared first, so the request goes out once
            // even when no usable id is found.
            if (isFirstLogCriteoTag) {
                isFirstLogCriteoTag = false;
                ArrayList<String> list = new ArrayList<>();
                for (ProductList pl : mProductsList) { //找出前三個String
                    if (list.size() >= 3) {
                        break;
                    }
                    if (!FormCheckUtil.checkEmptyNull(pl.display_id)) {
                        list.add(pl.display_id);
                    }
                }
                CriteoS2SRequest.INSTANCE.sendCriteoViewListing(list);
            }
        }

        if (mAdapter != null) {
            mAdapter.setItems(mProductsList);
            // The list size is read before the new page is added so the insert notification starts
            // where the earlier items ended.
            if (isRefresh) {
                mAdapter.notifyDataSetChanged();
            } else {
                // For example, 20 items before and a page of 20 give an insert at position 20 of
                // 20 items.
                mAdapter.notifyItemRangeInserted(oldSize, mProductsList.size() - oldSize);
            }
            mAdapter.setLoaded();
        }

        // Stored on every successful response so that onLoadMore knows the upper bound.
        mMaxPage = response.optJSONObject("info").optInt("total_pages");

        // The full-screen loading view is hidden after the first successful response and stays
        // hidden.
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // For example, with 3 total pages and page 2 loaded, the page becomes 3 and is fetched; at
        // page 3 the no-more footer shows instead. Before any response mMaxPage is -1, so this
        // also falls through to the footer.
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            mCurrentPage = mCurrentPage + 1;

            if (mRecyclerView != null) {
                mRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);
            }

            // The fetch is posted 300 ms later through a Handler bound to the calling thread's
            // looper, and it reads mCurrentPage when it runs.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doGetProductList(mCurrentPage);
                }
            }, 300);
        } else {
            if (mNoMoreFooter != null) {
                mNoMoreFooter.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(ProductList product, boolean isClick) {
        if (product == null) {
            return;
        }
        if (isClick) {
            addCollectToDB(mContext, mRealm, product);
            if (!isDestroy()) {
                ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);
            }
        } else {
            removeCollectFromDB(mContext, mRealm, product.display_id);
            if (!isDestroy()) {
                ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
            }
        }
    }

    @Override
    public void onClick(int tabIndex, String label, String action, boolean launchNewTask, boolean showSplash) {

    }

    @Override
    public void adjustMiddleFinish(int position) {
    }

    @Override
    public void adjustTopFinish(int position) {
        // Receives the height from the banner sizing step and fills the banner at that height.
        updateBanner(position);
    }

    @Override
    public void onBackPressed() {
        // Lists 1 and 2, or being the only activity in the task, open the main product list on the
        // way out before this screen finishes.
        if (mTrackingList == 1 || mTrackingList == 2 || isTaskRoot()) {
            IntentUtil.launchProductListActivity(mContext);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }

        finish();
    }

    private void openRealm() {
        // Falls back to the app's configured Realm when the default instance throws, including
        // when a migration is needed; the finally block turns on auto-refresh for whichever
        // instance was obtained.
        try {
            mRealm = Realm.getDefaultInstance();
            if (mRealm == null) return;
        } catch (RealmMigrationNeededException unRecoveredError) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
            if (mRealm == null) return;
        } catch (Exception unRecoveredError) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
            if (mRealm == null) return;
        } finally {
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    private void closeRealm() {
        // The field is nulled after closing, so a second call does nothing.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }
}
