/*
 * Shows a paged two-column grid of products, with a banner header and pull-to-refresh; an integer
 * mode from the launching intent picks the product source. onCreate reads the extras, then
 * setupView builds the list and asks for page 1. Replies arrive in onResponse or onErrorResponse,
 * which append to or replace the shared mProductsList and keep mCurrentPage and mMaxPage in step.
 * Reaching the end calls onLoadMore, which raises the page and posts a delayed fetch, while a
 * swipe calls onRefresh to go back to page 1. Banner images are sized first and then filled
 * through adjustTopFinish, and heart taps add or remove favourites through the view model under
 * the current user id.
 */
package com.fensavel.pinecone.page.more_product_list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.dradadex.projectx.room_database.XProjFavour;
import com.dradadex.projectx.tracking.CriteoS2SRequest;
import com.dradadex.projectx.utils.ExtensionKt;
import com.dradadex.projectx.utils.PersistentDbRepository;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.utils.XCookieManager;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.ProductListAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FacebookEventLogger;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.BannerAdjustFinishListener;
import com.fensavel.pinecone.listener.KTCollectClickListener;
import com.fensavel.pinecone.listener.KTProductClickListener;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Adverts;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.KTSPBooleanLiveData;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.page.general.BaseActivity;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.util.ADHDCheckUtil;
import com.fensavel.pinecone.util.ActionUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.KTActivityNavigator;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.view.GlideBannerLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MoreProductListActivity extends BaseActivity implements Response.Listener<JSONObject>,
        Response.ErrorListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        KTCollectClickListener, KTProductClickListener, BannerAdjustFinishListener {

    /**
     * Built in the constructor through its factory with the favour repository, so it exists before
     * onCreate runs.
     */
    private final MoreProductListViewModel aViewModel;
    private Context mContext;

    private ArrayList<ProductList> mProductsList = new ArrayList<>();
    private SwipeRefreshLayout mSwipeLayout;
    private IRecyclerView mRecyclerView;
    private ProductListAdapter mAdapter;
    /**
     * Page last requested, counted from 1. onLoadMore raises it before the fetch, onErrorResponse
     * lowers it again, and onRefresh resets it to 1.
     */
    private int mCurrentPage = 1;
    /**
     * Total pages from the last good reply. It stays -1 until the first reply lands, and while it
     * is -1 onLoadMore treats the list as finished.
     */
    private int mMaxPage = -1;
    private View mNoMoreFooter;
    private View mLoading;
    /**
     * Referral tag given to the adapter and to advert clicks; it is cleared on every pause.
     */
    private String mRef;
    /**
     * Selects title, tracking tag and endpoint: 1 and 2 popular, 3 new, 4 related to mDisplayId, 5
     * guessed for the user; any other value acts like 1.
     */
    private int mMode = 1;
    private String mDisplayId;

    private GlideBannerLayout mAdvertBannerLayout;
    private AppCompatImageView mFakeBanner;

    private Context mApplicationContext;
    private AppCompatActivity mActivity;

    /**
     * Both flags make the first non-empty reply after start or after a refresh log its analytics
     * events once; onRefresh sets them back to true.
     */
    private boolean isFirstLogAdWordRemarketingTag = true;
    private boolean isFirstLogCriteoTag = true;
    /**
     * Last adult-content setting given to the adapter, compared against the preference observer's
     * value.
     */
    private boolean mIsAdultEnable = false;
    public MoreProductListActivity() {
        // The factory's create is called directly, with no provider, so a new view model is made
        // for each activity instance.
        this.aViewModel = new MoreProductListViewModel.MoreProductListViewModelFactory(PersistentDbRepository.INSTANCE.getFavourRepo(), PineCone.Companion.getInstance(this)).create(MoreProductListViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_more_hot_sale);
        this.mContext = this;
        this.mApplicationContext = this.getApplicationContext();
        this.mActivity = this;
        // Missing extras fall back to mode 1 and a null ref and display id; a null intent keeps
        // the field defaults.
        Intent intent = this.getIntent();
        if (intent != null) {
            this.mRef = intent.getStringExtra("dejavu_ref");
            this.mMode = intent.getIntExtra("mode", 1);
            this.mDisplayId = intent.getStringExtra("display_id");
        }
        // setupView must run first: it creates mAdapter, which the observer callback updates, and
        // it sends the first page request.
        this.setupView();
        this.initObservers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Advert clicks after the activity resumes read this field and pass an empty ref; the
        // adapter keeps the string it was built with.
        this.mRef = "";
    }
    private void initObservers() {
        // When the shared preferences come back null, no observer is set up, so the adult setting
        // is only read once in setupView.
        SharedPreferences sharedPref = PconePersistentDbRepository.INSTANCE.getSharedPref(this.mContext, null);
        if (sharedPref != null) {
            KTSPBooleanLiveData userIsAdultLiveData = new KTSPBooleanLiveData(sharedPref, "user_is_adult", false);
            // The observer is bound to this activity's lifecycle, so the callback stops once the
            // activity is destroyed.
            userIsAdultLiveData.observe(this, (isAudit) -> {
                // Only a value that differs from the last known setting does any work; the field
                // is refreshed from the repository, while the adapter gets the observed value.
                if (isAudit != this.mIsAdultEnable) {
                    this.mIsAdultEnable = PconePersistentDbRepository.INSTANCE.getAdultEnable();
                    if (this.mAdapter != null) this.mAdapter.setIsAdult(isAudit);
                }
            });
           }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the listener so the layout no longer holds this activity as its refresh callback.
        if (mSwipeLayout != null) mSwipeLayout.setOnRefreshListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, so the banner shows or hides as the list of valid adverts
        // changes between visits.
        this.updateAdvertView();
    }

    private void setupView() {
        // Modes 1 and 2 share a tracking tag and differ only in title; the last branch repeats
        // mode 1 for unknown values.
        if (this.mMode == 1) {
            this.setToolbar(R.string.title_activity_more_hot_sale);
            this.setTrackingTag(this.getString(R.string.ga_more_hot_sale));
        } else if (this.mMode == 2) {
            this.setToolbar(R.string.title_activity_more_hot_sale_now);
            this.setTrackingTag(this.getString(R.string.ga_more_hot_sale));
        } else if (this.mMode == 3) {
            this.setToolbar(R.string.title_activity_more_new_product);
            this.setTrackingTag(this.getString(R.string.ga_more_new_product));
        } else if (this.mMode == 4) {
            this.setToolbar(R.string.title_activity_more_relative_product);
            this.setTrackingTag(this.getString(R.string.ga_you_may_like));
        } else if (this.mMode == 5) {
            this.setToolbar(R.string.title_activity_more_guess_you_like);
            this.setTrackingTag(this.getString(R.string.ga_more_guess_you_like));
        } else {
            this.setToolbar(R.string.title_activity_more_hot_sale);
            this.setTrackingTag(this.getString(R.string.ga_more_hot_sale));
        }

        this.updateToolbar();

        this.mLoading = this.findViewById(R.id.loading);
        this.mRecyclerView = this.findViewById(R.id.recyclerView);
        this.mSwipeLayout = this.findViewById(R.id.swipe_layout);
        this.mSwipeLayout.setOnRefreshListener(this);
        this.mSwipeLayout.setColorSchemeResources(R.color.colorPrimary);

        GridLayoutManager manager = new GridLayoutManager(this, 2);

        this.findViewById(R.id.moveTop).setOnClickListener(view -> scrollToTop());

        if (this.mRecyclerView != null) {
            if (this.mProductsList == null)
                this.mProductsList = new ArrayList<>();
            // Starts from an empty list so the first reply is appended from index 0.
            this.mProductsList.clear();

            View headerView = this.getLayoutInflater().inflate(R.layout.item_hot_sale_list_header, null);
            this.setupHeaderView(headerView);

            View footerView = this.getLayoutInflater().inflate(R.layout.item_progress, null);
            this.mRecyclerView.setLayoutManager(manager);
            this.mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            // mRef is read here only once, so later changes to the field do not reach the adapter.
            this.mAdapter = new ProductListAdapter(this, this.mRecyclerView, this, this, true, false, true, false, mRef);

            mIsAdultEnable = PconePersistentDbRepository.INSTANCE.getAdultEnable();
            mAdapter.setIsAdult(mIsAdultEnable);

            this.mRecyclerView.setIAdapter(this.mAdapter);
            this.mRecyclerView.addHeaderView(headerView);
            this.mRecyclerView.setLoadMoreFooterView(footerView);
            // The progress footer stays hidden until onLoadMore asks for another page.
            this.mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);

            this.mNoMoreFooter = this.getLayoutInflater().inflate(R.layout.item_no_more_result, null);
            this.mRecyclerView.addFooterView(mNoMoreFooter);
            // The no-more footer is shown only by onLoadMore once the last page is reached, and
            // nothing in this class hides it again, even after a refresh.
            this.mNoMoreFooter.setVisibility(View.GONE);

            this.mAdapter.setOnLoadMoreListener(this);

            this.mCurrentPage = 1;
            // Page 1 is requested only when the recycler view exists; without it the screen stays
            // on its loading view.
            this.doGetProductList(this.mCurrentPage);
        }

        // When this screen is the only activity in its task, home is started in a fresh task
        // before finishing, so back lands on home instead of closing the app.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (MoreProductListActivity.this.isTaskRoot()) {
                    KTActivityNavigator.launchXHomeActivity(mContext, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }

                finish();
            }
        });
    }

    private void setupHeaderView(View view) {
        this.mAdvertBannerLayout = view.findViewById(R.id.loopingBanner);
        this.mFakeBanner = view.findViewById(R.id.fakeBanner);
    }

    private void updateAdvertView() {
        // Nothing is touched once the activity is destroyed.
        if (isDestroy())
            return;

        // The banner and its placeholder image are shown or hidden together; the banner's image
        // list is only filled later, by updateBanner.
        if (!ADHDCheckUtil.getValidAppProductListCommonAdverts(this.mApplicationContext).isEmpty()) {
            this.mAdvertBannerLayout.setVisibility(View.VISIBLE);
            this.mFakeBanner.setVisibility(View.VISIBLE);
            this.updateAdvertBanner();
        } else {
            this.mAdvertBannerLayout.setVisibility(View.GONE);
            this.mFakeBanner.setVisibility(View.GONE);
        }
    }

    private void updateAdvertBanner() {
        List<String> imageList = new ArrayList<>();

        for (Adverts adverts : ADHDCheckUtil.getValidAppProductListCommonAdverts(this.mApplicationContext)) {
            imageList.add(adverts.getImageUrl());
        }

        // The advert list is fetched again, so it may have become empty since updateAdvertView
        // checked it.
        if (imageList.isEmpty() || isDestroy()) {
            this.mAdvertBannerLayout.setVisibility(View.GONE);
            this.mFakeBanner.setVisibility(View.GONE);
        } else {
            this.mAdvertBannerLayout.setVisibility(View.VISIBLE);
            this.mFakeBanner.setVisibility(View.VISIBLE);
            // Sizing uses only the first image; the activity is handed over as the listener whose
            // adjustTopFinish later passes the measured height into updateBanner.
            ResUtil.adjustBannerSize(this.mFakeBanner, this.mAdvertBannerLayout, imageList.get(0), this, true, true);
        }
    }

    private void updateBanner(int loopBannerHeightRealSize) {
        List<String> imageList = new ArrayList<>();

        for (Adverts adverts : ADHDCheckUtil.getValidAppProductListCommonAdverts(this.mApplicationContext)) {
            imageList.add(adverts.getImageUrl());
        }

        // Image URLs keep advert order, so a clicked position maps back to the advert at the same
        // index.
        this.mAdvertBannerLayout.setViewUrls(imageList, loopBannerHeightRealSize);
        this.mAdvertBannerLayout.setOnBannerItemClickListener(position -> {
            // The advert list is read again at click time, and the position indexes it directly.
            Adverts adverts = ADHDCheckUtil.getValidAppProductListCommonAdverts(this.mApplicationContext).get(position);
            // The logged position counts from 1: the first banner reports 1.
            FirebaseAnalyticsManager.getInstance().logEvent("topbanner_click", "7", position + 1);
            ActionUtil.clickAdvert(mContext, this.mActivity, adverts, this.mRef);
        });

        // A single image does not auto-scroll; two or more rotate.
        this.mAdvertBannerLayout.setAutoPlay(imageList.size() == 1 ? false : true);
    }

    @Override
    public void adjustTopFinish(int loopBannerHeightRealSize) {
        updateBanner(loopBannerHeightRealSize);
    }

    /**
     * This screen has only a top banner, so the middle callback does nothing.
     */
    @Override
    public void adjustMiddleFinish(int loopBannerHeightRealSize) {

    }

    private void updateRefreshState(boolean state) {
        if (this.mSwipeLayout != null)
            this.mSwipeLayout.setRefreshing(state);
    }

    private void scrollToTop() {
        if (this.mRecyclerView != null)
            this.mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * When a request helper returns false, the spinner is stopped at the end instead of waiting
     * for onResponse or onErrorResponse.
     */
    private void doGetProductList(int pageNum) {
        boolean isValidRequest = false;

        if (this.mMode == 1 || this.mMode == 2) {
            isValidRequest = APIRequest.doGetPopularProductList(this.mApplicationContext, pageNum, this, this);
        } else if (this.mMode == 3) {
            isValidRequest = APIRequest.doGetNewProductList(this.mApplicationContext, pageNum, this, this);
        } else if (this.mMode == 5) {
            // The guessed list is requested with the user id from the base activity.
            String userUid = this.getUserID();
            isValidRequest = APIRequest.doGetGuessYouLikeProductList(this.mApplicationContext, userUid, pageNum, this, this);
        } else if (this.mMode == 4) {
            // Mode 4 needs a display id; without one it falls back to the popular list.
            if (!TextUtils.isEmpty(mDisplayId)) {
                isValidRequest = APIRequest.doGetRecommendedProductList(this.mApplicationContext, mDisplayId, pageNum, this, this);
            } else {
                isValidRequest = APIRequest.doGetPopularProductList(this.mApplicationContext, pageNum, this, this);
            }
        } else {
            isValidRequest = APIRequest.doGetPopularProductList(this.mApplicationContext, pageNum, this, this);
        }

        if (!isValidRequest)
            this.updateRefreshState(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.getMenuInflater().inflate(R.menu.menu_hot_sale_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For home clicks, mode 1 logs under the hot sale tag and every other mode logs under the
        // new product tag; the method returns true for any item.
        super.onOptionsItemSelected(item);

        int id = item.getItemId();
        if (id == R.id.action_home) {
            if (mMode == 1)
                this.trackingEvent(this.getString(R.string.ga_more_hot_sale), this.getString(R.string.ga_click), this.getString(R.string.ga_click_home));
            else
                this.trackingEvent(this.getString(R.string.ga_more_new_product), this.getString(R.string.ga_click), this.getString(R.string.ga_click_home));
            // Home is started in a cleared task, its transition is applied, and then
            // closeAllActivities is called.
            KTActivityNavigator.launchXHomeActivity(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            ExtensionKt.overrideOpenActivityTransition(this, R.anim.slide_in_left, R.anim.slide_out_right);
            this.closeAllActivities();
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // Resetting the flags lets the first refreshed page log its analytics events again.
        isFirstLogAdWordRemarketingTag = true;
        isFirstLogCriteoTag = true;
        // The refreshing state must be set before the fetch, because onResponse reads isRefreshing
        // to choose between replacing and appending.
        this.updateRefreshState(true);
        this.mCurrentPage = 1;
        this.doGetProductList(this.mCurrentPage);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.updateRefreshState(false);
        // The page counter steps back and the footer ends, so the next scroll asks for this page again.
        if (this.mCurrentPage > 1)
            this.mCurrentPage--;
        if (this.mRecyclerView != null)
            this.mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        if (this.mAdapter != null)
            this.mAdapter.setLoaded();
    }

    @Override
    public void onResponse(JSONObject response) {
        // A reply not marked as successful shows its msg text and leaves through the back
        // dispatcher, so the back callback may open home first.
        if (!JsonParserUtil.isSuccess(response)) {
            ToastUtil.showWarningToast(this.mContext, response.optString("msg"));
            this.getOnBackPressedDispatcher().onBackPressed();
        } else {
            this.mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);

            if (this.mProductsList == null)
                this.mProductsList = new ArrayList<>();

            // Refreshing means a reload: the old items are dropped and the spinner stopped before
            // the new page is added.
            boolean isReload = this.mSwipeLayout.isRefreshing();
            if (isReload) {
                this.mProductsList.clear();
                this.updateRefreshState(false);
            }

            // Example: with 20 items shown and 20 parsed, sizeBeforeAdd is 20 and 20 items are
            // inserted starting at index 20.
            int sizeBeforeAdd = this.mProductsList.size();
            this.mProductsList.addAll(JsonParserUtil.parseProductList(response));

            if (this.mProductsList != null && !this.mProductsList.isEmpty()) {
                // Uses the first item of the list, which after a reload is the first item of the
                // new page.
                if (this.isFirstLogAdWordRemarketingTag) {
                    ProductList product = this.mProductsList.get(0);
                    if (product != null) {
                        AnalyticsControl.logAdWordEvent(this.mApplicationContext,
                                "category", product.display_id, String.valueOf(product.lowest_price));
                        this.isFirstLogAdWordRemarketingTag = false;
                    }
                }
                // The flag is cleared before the id list is built, so the listing view is sent
                // once per start or refresh, even when no ids are found.
                if (this.isFirstLogCriteoTag) {
                    this.isFirstLogCriteoTag = false;
                    ArrayList<String> displayIdList = new ArrayList<>();
                    for (ProductList p : this.mProductsList) {
                        // Collects at most three non-empty display ids in list order; with five
                        // items, it takes the first three that have an id.
                        if (displayIdList.size() >= 3)
                            break;
                        if (!FormCheckUtil.checkEmptyNull(p.display_id))
                            displayIdList.add(p.display_id);
                    }
                    CriteoS2SRequest.INSTANCE.sendCriteoViewListing(displayIdList);
                }
            }

            if (this.mAdapter != null) {
                this.mAdapter.setItems(this.mProductsList);
                // A reload replaces every row, so a full redraw is needed; an appended page only
                // inserts its new range.
                if (isReload)
                    this.mAdapter.notifyDataSetChanged();
                else
                    this.mAdapter.notifyItemRangeInserted(sizeBeforeAdd, this.mProductsList.size() - sizeBeforeAdd);
                // setLoaded is called after both good and failed replies, so the adapter's loading
                // state is released after each reply.
                this.mAdapter.setLoaded();
            }

            //更新max page
            this.mMaxPage = response.optJSONObject("info").optInt("total_pages");

            // The loading view is hidden only after a successful reply; errors leave it in place.
            if (this.mLoading != null)
                this.mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with mMaxPage 3 and mCurrentPage 3 the no-more footer shows; at page 2 the
        // counter becomes 3 and page 3 is fetched after the delay.
        if (this.mMaxPage == -1 || this.mCurrentPage >= this.mMaxPage) {
            if (this.mNoMoreFooter != null)
                this.mNoMoreFooter.setVisibility(View.VISIBLE);
        } else {
            this.mCurrentPage += 1;
            if (this.mRecyclerView != null)
                this.mRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);
            // The fetch is posted on a Handler tied to the calling thread's looper and reads
            // mCurrentPage only when it runs.
            new Handler().postDelayed(() -> MoreProductListActivity.this.doGetProductList(MoreProductListActivity.this.mCurrentPage), Constant.LOAD_MORE_DELAY_TIME);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the slide transition on every finish, including back presses and the
        // failed-reply path.
        ExtensionKt.overrideOpenActivityTransition(this, R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(ProductList product, boolean isCollecting) {
        // isCollecting true adds and false removes; each toast is skipped once the activity is
        // destroyed, and the add toast also needs a user id.
        if (isCollecting) {
            this.addProductToFavoriteList(product);
            if (!this.isDestroy() && this.hasUserId())
                ToastUtil.showSuccessToast(this.mContext, R.string.label_add_to_favorite);
        } else {
            this.removeFavorite(product.display_id);
            if (!this.isDestroy())
                ToastUtil.showSuccessToast(this.mContext, R.string.label_remove_from_favorite);
        }
    }

    private boolean hasUserId() {
        XCookieManager xCookieManager = ProjectXInitializedManager.INSTANCE.getXCookieManager();
        // A missing cookie manager or a blank uid counts as signed out.
        return xCookieManager != null && !xCookieManager.getUId().isBlank();
    }

    private void addProductToFavoriteList(ProductList product) {
        XCookieManager xCookieManager = ProjectXInitializedManager.INSTANCE.getXCookieManager();
        // Without a user id nothing is logged or stored, which matches hasUserId, so the add toast
        // is not shown either.
        if (xCookieManager == null) return;
        String uId = xCookieManager.getUId();
        if (uId.isBlank()) return;

        FirebaseAnalyticsManager.getInstance().addToWishList(product.category, product.name, product.display_id);
        FacebookEventLogger.getInstance().addToWishList(product.display_id, product.name);
        // The favour row holds the user id and display id, with the current time in milliseconds
        // as a string; the first field is left null.
        this.aViewModel.addToFavour(new XProjFavour(null, uId, product.display_id, System.currentTimeMillis() + ""), true);
    }

    private void removeFavorite(String displayId) {
        XCookieManager xCookieManager = ProjectXInitializedManager.INSTANCE.getXCookieManager();
        if (xCookieManager == null) return;
        String uId = xCookieManager.getUId();
        if (uId.isBlank()) return;

        // Removal uses the current user id and the product's display id.
        this.aViewModel.removeFavoriteProductBy(uId, displayId);
    }

    @Override
    public void onClick(int position, String displayId, String ref, boolean isShowDDInfoDialog, boolean isHasHitEffectBox) {
        // A non-empty ref gets the position plus one appended: ref "abc" at position 0 becomes
        // "abc1".
        if (!FormCheckUtil.checkEmptyNull(ref))
            ref += String.valueOf(position + 1);
        KTActivityNavigator.launchXProjItemActivity(this, displayId, ref, true);
    }
}
