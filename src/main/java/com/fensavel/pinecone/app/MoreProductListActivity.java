/*
 * Shows a paged two-column grid of products whose source (popular, new, recommended for one
 * product, or guess-you-like) is picked by the "mode" extra of the launching intent, with
 * pull-to-refresh, scroll-driven paging and an advert banner header. Every page request reports
 * back to the shared onResponse/onErrorResponse pair, which use the swipe layout's refreshing
 * state to decide between replacing and appending the list, and keep mCurrentPage in step with
 * mMaxPage from the server. The banner is built in two steps: ResUtil sizes it from the first
 * advert image, then calls back adjustTopFinish, which fills it. A Realm instance is open from
 * onCreate to onDestroy for favorite toggles, and EventBus is registered only between onStart and
 * onStop to receive adult-content changes.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.BannerAdjustFinishListener;
import com.fensavel.pinecone.listener.CheckAdultEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MoreProductListActivity extends BaseActivity implements Response.Listener<JSONObject>, Response.ErrorListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, KTCollectClickListener, KTProductClickListener, BannerAdjustFinishListener {

    private Context mContext;
    private Context mApplicationContext;
    private AppCompatActivity mActivity;

    private View mLoading;
    private SwipeRefreshLayout mSwipeLayout;
    private IRecyclerView mRecyclerView;
    private FloatingActionButton mMoveTop;
    private GridLayoutManager mGridLayoutManager;
    private ProductListAdapter mAdapter;

    private String mRef;
    private String mDisplayId;
    /**
     * Holds every page loaded so far; the same list object is handed to the adapter through
     * setItems after each response.
     */
    private ArrayList<ProductList> mProductsList = new ArrayList<>();
    /**
     * 1-based number of the page most recently requested; onLoadMore raises it before sending,
     * onErrorResponse lowers it back on failure, and a refresh resets it to 1.
     */
    private int mCurrentPage = 1;
    private int mColumnCount = 2;

    private View mRecyclerViewHeader;
    private View mRecyclerViewFooterLoading;
    private View mNoMoreFooter;

    /**
     * Selects title, tracking tag and endpoint: 1 and 2 popular, 3 new, 4 recommended for
     * mDisplayId, 5 guess-you-like; any other value behaves like 1.
     */
    private int mMode = 1;
    /**
     * Values 1 or 2 make onBackPressed relaunch the product list before finishing.
     */
    private int mTrackingList = 0;
    private int mTrackingSource = 0;
    /**
     * Stays -1 until the first successful response stores total_pages, and onLoadMore will not
     * page while it is -1.
     */
    private int mMaxPage = -1;
    private GlideBannerLayout mAdvertBannerLayout;
    private AppCompatImageView mFakeBanner;
    private Realm mRealm;

    /**
     * Together with the next flag, makes each analytics event fire once per load cycle; onRefresh
     * sets both back to true.
     */
    private boolean isFirstLogAdWordRemarketingTag = true;
    private boolean isFirstLogCriteoTag = true;
    private boolean mIsAdultEnable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 設定Activity對應的Layout內容
        setContentView(R.layout.activity_more_hot_sale);
        // 初始化Context
        mContext = this;
        mApplicationContext = getApplicationContext();
        mActivity = this;
        // 初始化資料
        Intent intent = getIntent();
        if (intent != null) {
            // The same ref is passed to the adapter at creation and to banner clicks.
            mRef = intent.getStringExtra("dejavu_ref");
            mMode = intent.getIntExtra("mode", 1);
            mDisplayId = intent.getStringExtra("display_id");
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
        }
        // Opened before setupView so mRealm is ready when a favorite is toggled from the grid.
        openRealm();
        setupView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Banner clicks after a pause pass an empty ref; the adapter keeps the string it was given
        // at construction, since reassigning this field does not change that reference.
        mRef = "";
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here means the sticky CheckAdultEvent, if one was posted, is delivered again
        // on every start.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CheckAdultEvent event) {
        boolean isNewEnable = event.isAdult();
        // Acts only when the event's value differs from the cached flag, so repeated sticky
        // deliveries with the same value do nothing.
        if (isNewEnable != mIsAdultEnable) {
            // 取得成人商品顯示狀態，並更新至Adapter
            mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
            if (mAdapter != null) {
                mAdapter.setIsAdult(isNewEnable);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Realm is closed before the base class finishes destroying the activity.
        closeRealm();
        super.onDestroy();
        if (mSwipeLayout != null) {
            mSwipeLayout.setOnRefreshListener(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAdvertView();
    }

    private void setupView() {
        // Mode 2 shares mode 1's tracking tag but has its own title.
        if (mMode == 1) {
            setToolbar(R.string.title_activity_more_hot_sale);
            setTrackingTag(getString(R.string.ga_more_hot_sale));
        } else if (mMode == 2) {
            setToolbar(R.string.title_activity_more_hot_sale_now);
            setTrackingTag(getString(R.string.ga_more_hot_sale));
        } else if (mMode == 3) {
            setToolbar(R.string.title_activity_more_new_product);
            setTrackingTag(getString(R.string.ga_more_new_product));
        } else if (mMode == 4) {
            setToolbar(R.string.title_activity_more_relative_product);
            setTrackingTag(getString(R.string.ga_you_may_like));
        } else if (mMode == 5) {
            setToolbar(R.string.title_activity_more_guess_you_like);
            setTrackingTag(getString(R.string.ga_more_guess_you_like));
        } else {
            setToolbar(R.string.title_activity_more_hot_sale);
            setTrackingTag(getString(R.string.ga_more_hot_sale));
        }
        updateToolbar();
        mLoading = findViewById(R.id.product_list_loading_panel);
        mRecyclerView = findViewById(com.dradadex.projectx.R.id.recyclerView);
        mSwipeLayout = findViewById(R.id.activity_more_list_swipe_refresh_layout);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.colorPrimary);
        mGridLayoutManager = new GridLayoutManager(this, mColumnCount);
        mMoveTop = findViewById(R.id.fab_scroll_top);
        mMoveTop.setOnClickListener(view -> scrollToTop());
        // 若RecyclerView不為空值
        if (mRecyclerView != null) {
            if (mProductsList == null) {
                mProductsList = new ArrayList<>();
            }
            // Ensures the grid starts from an empty list every time setupView runs.
            mProductsList.clear();
            // 設定RecyclerView的HeaderView
            mRecyclerViewHeader = getLayoutInflater().inflate(R.layout.item_hot_sale_list_header, null);
            setupHeaderView(mRecyclerViewHeader);
            // 設定RecyclerView的FooterView(Loading)
            mRecyclerViewFooterLoading = getLayoutInflater().inflate(R.layout.item_progress, null);
            // 創建 ProductListAdapter
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mAdapter = new ProductListAdapter(this, mRecyclerView, this, this, true, false, true, false, mRef);
            // 取得成人商品顯示狀態，並更新至Adapter
            mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
            mAdapter.setIsAdult(mIsAdultEnable);
            mRecyclerView.setIAdapter(mAdapter);
            // 設定RecyclerView的HeaderView與FooterView
            mRecyclerView.addHeaderView(mRecyclerViewHeader);
            mRecyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading);
            // The load-more footer stays hidden until onLoadMore shows it for a pending page.
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
            // 顯示已無更多商品訊息
            mNoMoreFooter = getLayoutInflater().inflate(R.layout.item_no_more_result, null);
            mRecyclerView.addFooterView(mNoMoreFooter);
            // The no-more footer is added hidden and becomes visible only when onLoadMore finds no
            // further page.
            mNoMoreFooter.setVisibility(View.GONE);
            // 處理Loading的狀況
            mAdapter.setOnLoadMoreListener(this);
            // 初始化頁數，並重新取得商品列表
            mCurrentPage = 1;
            // The initial load does not turn on the refresh spinner, so onResponse treats it as an
            // append to the empty list; mLoading stays visible until a successful response.
            doGetProductList(mCurrentPage);
        }
    }

    private void setupHeaderView(View headerView) {
        mAdvertBannerLayout = headerView.findViewById(R.id.item_product_list_banner);
        mFakeBanner = headerView.findViewById(R.id.item_product_list_fake_banner);
    }

    private void updateAdvertView() {
        // Called from onResume, so it bails out once the activity is being destroyed.
        if(isDestroy()) return;
        if (ADHDCheckUtil.getValidAppProductListCommonAdverts(mApplicationContext).size() > 0) {
            mAdvertBannerLayout.setVisibility(View.VISIBLE);
            mFakeBanner.setVisibility(View.VISIBLE);
            updateAdvertBanner();
        } else {
            mAdvertBannerLayout.setVisibility(View.GONE);
            mFakeBanner.setVisibility(View.GONE);
        }
    }

    private void updateAdvertBanner() {
        final List<String> total = new ArrayList<>();
        for (Adverts adverts : ADHDCheckUtil.getValidAppProductListCommonAdverts(mApplicationContext)) {
            total.add(adverts.getImageUrl());
        }
        // Destruction is checked again because the advert list was read after the earlier check.
        if (total.size() > 0 && !isDestroy()) {
            mAdvertBannerLayout.setVisibility(View.VISIBLE);
            mFakeBanner.setVisibility(View.VISIBLE);
            // Sizes the banner from the first image URL; passing this activity as listener leads
            // to adjustTopFinish, which then fills the banner with the measured width.
            ResUtil.adjustBannerSize(mFakeBanner, mAdvertBannerLayout, total.get(0), this, true, true);
        } else {
            mAdvertBannerLayout.setVisibility(View.GONE);
            mFakeBanner.setVisibility(View.GONE);
        }
    }

    private void updateBanner(int windowWidth) {
        List<String> total = new ArrayList<>();
        for (Adverts adverts : ADHDCheckUtil.getValidAppProductListCommonAdverts(mApplicationContext)) {
            total.add(adverts.getImageUrl());
        }
        mAdvertBannerLayout.setViewUrls(total, windowWidth);
        mAdvertBannerLayout.setOnBannerItemClickListener((position) -> {
            // The advert is looked up again by position, so the index refers to the list as it is
            // at click time; the logged slot is 1-based, e.g. the first banner logs 1.
            Adverts adverts = ADHDCheckUtil.getValidAppProductListCommonAdverts(mApplicationContext).get(position);
            FirebaseAnalyticsManager.getInstance().logEvent("topbanner_click", "7", position + 1);
            ActionUtil.clickAdvert(mContext, mActivity, adverts, mRef);
        });
        if (total.size() == 1) {
            // A single image does not auto-play; two or more rotate.
            mAdvertBannerLayout.setAutoPlay(false);
        } else {
            mAdvertBannerLayout.setAutoPlay(true);
        }
    }

    private void updateRefreshState(boolean isRefreshing) {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(isRefreshing);
        }
    }

    private void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    private void doGetProductList(int index) {
        boolean success = false;
        if (mMode == 1 || mMode == 2) {
            success = APIRequest.doGetPopularProductList(mApplicationContext, index, this, this);
        } else if (mMode == 3) {
            success = APIRequest.doGetNewProductList(mApplicationContext, index, this, this);
        } else if (mMode == 5) {
            // The user ID comes from the base activity and is sent with the guess-you-like
            // request.
            String userID = getUserID();
            success = APIRequest.doGetGuessYouLikeProductList(mApplicationContext, userID, index, this, this);
        } else if (mMode == 4) {
            // 無商品編號時改取熱銷商品
            if (!TextUtils.isEmpty(mDisplayId)) {
                success = APIRequest.doGetRecommendedProductList(mApplicationContext, mDisplayId, index, this, this);
            } else {
                success = APIRequest.doGetPopularProductList(mApplicationContext, index, this, this);
            }
        } else {
            success = APIRequest.doGetPopularProductList(mApplicationContext, index, this, this);
        }
        // When the request call reports failure, the spinner is turned off so pull-to-refresh does
        // not stay stuck.
        if(!success) {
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
        int id = item.getItemId();
        if (id == R.id.action_home) {
            trackingEvent((mMode == 1 ? getString(R.string.ga_more_hot_sale) : getString(R.string.ga_more_new_product)), getString(R.string.ga_click), getString(R.string.ga_click_home));
            IntentUtil.launchProductListActivity(this, "a_header_home");
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            // The home action closes every activity after launching the product list, so back
            // navigation does not return here.
            closeAllActivities();
        }
        // Every menu item is reported as handled.
        return true;
    }

    @Override
    public void onRefresh() {
        isFirstLogAdWordRemarketingTag = true;
        isFirstLogCriteoTag = true;
        // The spinner must be on before the request, because onResponse reads isRefreshing to
        // decide whether to clear the list.
        updateRefreshState(true);
        // 初始化頁數，並重新取得商品
        mCurrentPage = 1;
        doGetProductList(mCurrentPage);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        updateRefreshState(false);
        // 還原頁數並結束底部加載狀態，讓下次捲動可再次取得該頁
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        if (mRecyclerView != null) {
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            // Both the success and error paths call setLoaded, ending the adapter's loading state
            // either way.
            mAdapter.setLoaded();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // 判斷狀態，若成功進行處理，否則回傳錯誤訊息
        if (JsonParserUtil.isSuccess(response)) {
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
            if (mProductsList == null) {
                mProductsList = new ArrayList<>();
            }
            // 判斷是否為重新建立，若是清除列表
            boolean isReload = mSwipeLayout.isRefreshing();
            if (isReload) {
                mProductsList.clear();
                updateRefreshState(false);
            }
            // 新增資料至陣列
            int sizeBeforeAdd = mProductsList.size();
            mProductsList.addAll(JsonParserUtil.parseProductList(response));
            int addedCount = mProductsList.size() - sizeBeforeAdd;
            if (mProductsList != null && mProductsList.size() > 0) {
                if (isFirstLogAdWordRemarketingTag) {
                    ProductList firstData = mProductsList.get(0);
                    if (firstData != null) {
                        // The first product's display id and lowest price are logged as a
                        // remarketing event.
                        AnalyticsControl.logAdWordEvent(mApplicationContext, "category", firstData.display_id, String.valueOf(firstData.lowest_price));
                        isFirstLogAdWordRemarketingTag = false;
                    }
                }
                if (isFirstLogCriteoTag) {
                    isFirstLogCriteoTag = false;
                    // Collects up to three non-empty display ids, scanning from the start of the
                    // whole list, for the listing-view tracking request.
                    ArrayList<String> displayIds = new ArrayList<>();
                    for (ProductList item: mProductsList) {
                        if (displayIds.size() < 3) {
                            if (!FormCheckUtil.checkEmptyNull(item.display_id)) {
                                displayIds.add(item.display_id);
                            }
                        } else {
                            break;
                        }
                    }
                    CriteoS2SRequest.INSTANCE.sendCriteoViewListing(displayIds);
                }
            }
            // 判斷Adapter是否為空值，若否進行處理Loading結束
            if (mAdapter != null) {
                mAdapter.setItems(mProductsList);
                if (isReload) {
                    // A reload replaces everything, so the adapter is told the whole data set
                    // changed instead of a range.
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyItemRangeInserted(sizeBeforeAdd, addedCount);
                }
                mAdapter.setLoaded();
            }
            // 取得Server設定總頁數
            mMaxPage = response.optJSONObject("info").optInt("total_pages");
            if (mLoading != null) mLoading.setVisibility(View.GONE);
        } else {
            // On a failed status the server's message is shown and the screen is left through
            // onBackPressed, which may relaunch the product list.
            ToastUtil.showWarningToast(mContext, response.optString("msg"));
            onBackPressed();
        }
    }

    @Override
    public void onLoadMore() {
        // E.g. with mMaxPage 5, page 2 moves to 3 and loads; at page 5 the no-more footer appears
        // instead.
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            mCurrentPage++;
            // 顯示底部加載ProgressBar
            if (mRecyclerView != null) {
                mRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);
            }
            // 等待0.3秒後取得下一頁商品
            new Handler().postDelayed(() -> doGetProductList(mCurrentPage), 300);
        } else {
            // 顯示已無更多商品訊息
            if (mNoMoreFooter != null) {
                mNoMoreFooter.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Relaunching when this is the task root keeps back navigation from leaving the app with
        // no screen beneath.
        if (mTrackingList == 1 || mTrackingList == 2 || isTaskRoot()) {
            IntentUtil.launchProductListActivity(mContext);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the slide animation to every finish, including those triggered by onBackPressed
        // and failed responses.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void openRealm() {
        try {
            // Falls back to Constant's default configuration when the default instance needs
            // migration or cannot be opened; the finally block turns on auto refresh for whichever
            // instance was obtained.
            mRealm = Realm.getDefaultInstance();
            if (mRealm == null) return;
        } catch (RealmMigrationNeededException e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
            if (mRealm == null) return;
        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
            if (mRealm == null) return;
        } finally {
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    /**
     * 關閉 Realm
     */
    private void closeRealm() {
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    @Override
    public void adjustTopFinish(int windowWidth) {
        // Called by ResUtil once the top banner has been sized; only now is the banner filled and
        // its click handling set.
        updateBanner(windowWidth);
    }

    @Override
    public void adjustMiddleFinish(int windowWidth) {

    }

    @Override
    public void onClick(final ProductList item, final boolean isCollect) {
        // A null item is ignored; otherwise true adds it to favorites in Realm and false removes
        // it by display id, with a toast only while the activity is alive.
        if (item == null) return;
        if (isCollect) {
            addCollectToDB(mContext, mRealm, item);
            if (!isDestroy()) ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);
        } else {
            removeCollectFromDB(mContext, mRealm, item.display_id);
            if (!isDestroy()) ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
        }
    }

    @Override
    public void onClick(int position,final String displayId, String ref, boolean fromCollect, boolean fromRecentView) {
        // When checkEmptyNull reports ref as empty it is passed unchanged; otherwise the 1-based
        // position is appended, e.g. ref "list_" at position 4 becomes "list_5".
        IntentUtil.launchProductDetailActivity(this, displayId, FormCheckUtil.checkEmptyNull(ref) ? ref : ref + (position + 1), true, 17, 21);
    }
}
