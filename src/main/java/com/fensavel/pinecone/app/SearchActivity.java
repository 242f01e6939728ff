/*
 * Runs a product search results screen. It reads the search request from the launching intent,
 * asks the server for paged results with the current sort order and filters, and shows them in a
 * grid with a load-more footer, a related-category strip and a side drawer of filters. Sort tabs,
 * the filter drawer, category chips and a new intent mostly follow one pattern: set mCurrentPage
 * back to 1, mark the adapter for reset, then call doGetSearchList. onResponse, which receives the
 * Volley callbacks, rebuilds the filter options, appends the page to mProductsList and sends
 * analytics. Load-more moves mCurrentPage forward and fetches after a short delay, and
 * onErrorResponse moves it back. Keyword searches are also written to a local Realm search
 * history, and that Realm stays open from onCreate to onDestroy.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.tracking.CriteoS2SRequest;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.ItemOffsetDecoration;
import com.fensavel.pinecone.adapter.ProductSearchAdapter;
import com.fensavel.pinecone.adapter.SearchCategoryAdapter;
import com.fensavel.pinecone.adapter.SearchFilterCategoryAdapter;
import com.fensavel.pinecone.adapter.SearchFilterServiceAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FacebookEventLogger;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.connection.DejavuAPIRequest;
import com.fensavel.pinecone.connection.RTBRequest;
import com.fensavel.pinecone.connection.YahooS2SRequest;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.KTCollectClickListener;
import com.fensavel.pinecone.listener.KTProductClickListener;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.model.SearchFilterCategory;
import com.fensavel.pinecone.model.SearchFilterOptions;
import com.fensavel.pinecone.model.SearchFilterService;
import com.fensavel.pinecone.model.SearchHistory;
import com.fensavel.pinecone.model.User;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.view.ExpandableLayout;

import io.realm.Realm;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the listeners itself, so tagged views, Volley search responses, product and collect
 * adapter callbacks, tab changes, category chips and pull-to-refresh all arrive at methods of this
 * one object and share its fields.
 */
public class SearchActivity extends BaseActivity implements
        View.OnClickListener,
        Response.Listener<JSONObject>,
        Response.ErrorListener,
        KTCollectClickListener,
        KTProductClickListener,
        OnLoadMoreListener,
        TabLayout.OnTabSelectedListener,
        SearchCategoryAdapter.OnAdapterInteractionListener,
        SwipeRefreshLayout.OnRefreshListener {

    private final String TAG = SearchActivity.class.getName();

    private Context mContext;
    private Context mApplicationContext;
    /**
     * Read from the intent extra "key_word" with every comma replaced by a space. It is sent with
     * every search request and written to the local search history.
     */
    private String mKeyword;
    /**
     * Reference tag passed to the Dejavu search call. onTabSelected and onTabReselected replace it
     * with a prefix that matches the chosen sort order.
     */
    private String mRef;
    private String mMerchantId;
    private String mMerchantName;
    private String mCustomizedCategoryId;
    /**
     * Sets the search scope. The values compared in the checkIs... helpers select a merchant store
     * search, a merchant customized-category search or a merchant all-product search. Any other
     * value, null included, means a site-wide search.
     */
    private String mTarget;
    /**
     * Optional link whose "categories" query parameter updateFilterState copies into mCategory
     * after a filtered response. applySearchFilter and onClickCategory clear it so that a
     * hand-picked category choice is not overwritten.
     */
    private String mDeepLink;
    /**
     * The values 1 and 2 make onBackPressed open the product list page before this screen
     * finishes.
     */
    private int mTrackingList;
    private int mTrackingSource;
    private AppCompatImageView mEmptyIcon;

    private ArrayList<ProductList> mProductsList = new ArrayList<>();
    private ArrayList<ProductList> mHotSearchProductsList = new ArrayList<>();

    private int mColumnCount = 2;
    private int mCurrentPage = 1;
    /**
     * A value of -1 means no response carrying "info" has arrived yet. onLoadMore treats that like
     * the last page, so no second page is asked for before the first answer.
     */
    private int mMaxPage = -1;
    private int mTotalItem = 0;
    private int mProductRating = 0;  //0為false，1為true
    private int mMerchantRating = 0;
    /**
     * Like mProductRating, each service flag is 0 or 1. applySearchFilter sets them from the
     * ticked drawer entries, resetSearchParam puts all six back to 0, and they are sent as ints
     * with every request.
     */
    private int mCVSFamiShipping = 0;
    private int mHasCoupon = 0;
    private int mIsPconeSelected = 0;
    private int mIsStarProduct = 0;
    /**
     * Only SEARCH_TYPE_KEYWORD searches are written to the search history and show the keyword
     * text. Other values come from the intent extra "search_type".
     */
    private int mSearchType = SearchActivity.SEARCH_TYPE_KEYWORD;

    private static final int SEARCH_TYPE_KEYWORD = 1;

    //Realm
    private Realm mRealm;
    private ProductSearchAdapter mAdapter;
    /**
     * Holds similar ("fuzzy") results for otherRecommendRv. mAdapter holds the main grid.
     */
    private ProductSearchAdapter mRecommendAdapter;

    private IRecyclerView mRecyclerView;
    private View mRecyclerViewFooterLoading;
    private ConstraintLayout recommendRvLayout;
    private RecyclerView otherRecommendRv;
    private Chip searchAllProductBtn;
    private View mNoMoreFooter;
    private View mMoveTop;
    private TextView mExpandText;
    private TextView mRelativeSearchKeyword;
    private TextView mHotSearchKeyword;
    private ImageView mFilterIcon;
    // Ad Word Remarketing
    private boolean isFirstLogAdWordRemarketingTag = true;
    /**
     * The remarketing and listing-view events each fire once per activity instance, because
     * nothing sets these two flags back to true.
     */
    private boolean isFirstLogCriteoTag = true;
    // Facebook analytics
    private boolean isFirstLogFB = true;

    private NestedScrollView merchantSearchEmptyView;

    private boolean mIsAdultEnable = false;

    /**
     * Sort key and direction sent with every search. Tabs 0 to 3 map to default, sale, rating and
     * price, and only price uses "asc" or switches between directions.
     */
    private String mSortBy = "default";
    private String mSortDir = "desc";

    /**
     * Stores the isFilter argument of the latest doGetSearchList. When it is true, onResponse
     * rebuilds the drawer options and reapplies deep-link categories. Only the first request of a
     * fresh search (setupViews, doSearch) passes true.
     */
    private boolean mIsFilter = false;
    /**
     * Comma-separated category ids, for example "12,40" when two categories are ticked, or "" when
     * none are.
     */
    private String mCategory;
    private String mMinPrice;
    private String mMaxPrice;

    /**
     * Image values of products are added here whenever a result list is reset or the activity is
     * destroyed. The set is emptied and released in onDestroy.
     */
    private Set<String> mImageCache = new HashSet<>();

    /**
     * One-shot delay for load-more. onLoadMore cancels any pending timer before starting a new
     * one, so at most one is waiting at a time.
     */
    private LoadMoreTimer mLoadMoreTimer;

    // Views
    private TextView mLabelCategory;
    private View mHotSearchLayout;
    private GridLayoutManager mGridLayoutManager;
    private View mLoading;
    private View mResetBtn;
    private View mFilterMenuItem;
    private View mApplyBtn;
    private View mServiceLabel;
    private EditText mMaxValueEditText;
    private EditText mMinValueEditText;
    private RecyclerView mSearchCatRV;
    private SearchFilterCategoryAdapter mSearchFilterCategoryAdapter;
    private ArrayList<SearchFilterService> mServiceArrayList = new ArrayList<>();
    private RecyclerView mServiceRecyclerView;
    private RecyclerView mCategoryRecyclerView;
    private GridLayoutManager mSearchCatGridLayoutManager;
    private GridLayoutManager mServiceGridLayoutManager;
    private GridLayoutManager mCategoryGridLayoutManager;
    private SearchFilterServiceAdapter mSearchFilterServiceAdapter;
    private SearchFilterOptions mSearchFilterOptions;
    private TabLayout mTabLayout;
    private EditText mSearchView;
    private ImageView mCameraBtn;
    private SwipeRefreshLayout mSwipeLayout;
    private AppBarLayout mAppBarLayout;
    private ExpandableLayout mExpandableLayout;
    private DrawerLayout mDrawerLayout;
    private View mClearFilterStarLayout;
    private View mClearFilterStarBtn;
    private View mClearFilterStarText;
    private View mSearchTermLayout;
    private SearchCategoryAdapter mSearchCategoryAdapter;


    /**
     * Holds positions in the drawer's category list, not category ids. mSelectedService likewise
     * holds positions in mServiceArrayList.
     */
    private List<Integer> mSelectedCategory = new ArrayList<>();
    private List<Integer> mSelectedService = new ArrayList<>();

    //RecyclerView resetAdapter
    private boolean mResetAdapter = false;
    //AppBarLayout state change
    private boolean isAppBarScroll = false;
    //RecyclerView state change
    private boolean isRecyclerViewScroll = false;
    //Hot searchKeyword state change
    private boolean isHotSearchScroll = false;
    //SearchKeyword state change
    private boolean isSearchCatScroll = false;
    //Yahoo S2S
    private Boolean isYahooS2SSent = false;

    /**
     * The order of steps matters. The Realm opens before doInsertSearchLog, and the intent is read
     * before setupViews, because setupViews uses mKeyword, mTarget and mSearchType to build the
     * adapters and send the first search.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        setTrackingTag(getString(R.string.ga_search_result));

        mContext = this;
        mApplicationContext = this.getApplicationContext();

        // doInsertSearchLog does nothing while mRealm is null, so the Realm has to be opened here
        // first.
        openRealm();

        Intent intent = getIntent();
        // 取得 search adult 的狀態
        mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
        // 取得 Bundle
        getBundleData(intent);

        //Setup views
        setupViews();

        //insert DB
        doInsertSearchLog(mKeyword);

        // Suggested search tags are requested only while the app-wide tag list is empty.
        if (PineCone.getInstance(mApplicationContext).getSearchTagArrayList().size() == 0) {
            // 取得推薦搜尋字
            doGetSearchSuggestion();
        }
    }

    /**
     * The activity can be reused for a new search. setIntent keeps getIntent current,
     * getBundleData overwrites every intent-derived field, and doSearch then resets sort, filters
     * and paging before querying.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getBundleData(intent);

        doSearch();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here delivers any sticky CheckAdultEvent at once, so the adult setting is
        // checked again each time the screen becomes visible. onStop unregisters it before
        // super.onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Firebase
        FirebaseAnalyticsManager.getInstance().logEvent("search_result_page_view");
        //Send Yahoo S2S API
        sendYahooS2SReqOnContentViewed();

        if (checkIsMerchantCustomizedCategorySearch()) {
            AnalyticsControl.onMerchantPageShowed("分類搜尋結果頁", true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag lets the next onResume or the next response send the content-viewed
        // request again.
        isYahooS2SSent = false;
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        closeRealm();

        // Cancelling the timer stops its onFinish from starting a search request after the
        // activity is gone.
        if (mLoadMoreTimer != null) {
            mLoadMoreTimer.cancel();
            mLoadMoreTimer = null;
        }

        // Each non-null product's image is added to mImageCache before both lists are cleared and
        // set to null, and then the cache itself is emptied.
        if (mHotSearchProductsList != null) {
            for (ProductList list : mHotSearchProductsList) {
                if (list != null) { //防呆
                    mImageCache.add(list.image);
                }
            }
            mHotSearchProductsList.clear();
            mHotSearchProductsList = null;
        }

        if (mProductsList != null) {
            for (ProductList list : mProductsList) {
                if (list != null) { //防呆
                    mImageCache.add(list.image);
                }
            }
            mProductsList.clear();
            mProductsList = null;
        }

        if(mImageCache != null){
            mImageCache.clear();
            mImageCache = null;
        }

        if(mSwipeLayout != null){
            // Removing the refresh listener stops the layout from holding on to this activity.
            mSwipeLayout.setOnRefreshListener(null);
        }

        super.onDestroy();
    }

    /**
     * A null intent leaves every field unchanged. Otherwise missing string extras become null, the
     * two tracking ints become 0 and the search type falls back to SEARCH_TYPE_KEYWORD. For
     * example, a keyword of "shoes,red" becomes "shoes red".
     */
    private void getBundleData(Intent intent) {
        if (intent != null) {
            mKeyword = intent.getStringExtra("key_word");
            if (mKeyword != null)
                mKeyword = mKeyword.replaceAll(",", " ");

            mMerchantId = intent.getStringExtra("merchant_id");

            mMerchantName = intent.getStringExtra("merchant_name");

            mCustomizedCategoryId = intent.getStringExtra("customizedCategoryId");

            mRef = intent.getStringExtra("dejavu_ref");

            mTarget = intent.getStringExtra("target");

            mTrackingList = intent.getIntExtra("tracking_list", 0);

            mTrackingSource = intent.getIntExtra("tracking_source", 0);

            mDeepLink = intent.getStringExtra("deep_link");

            mSearchType = intent.getIntExtra("search_type", SEARCH_TYPE_KEYWORD);
        }
        // mCategory here still holds the previous search's value, because getBundleData does not
        // touch it.
        XLog.Companion.e(TAG, "getBundleData: mKeyword=" + mKeyword + ",mMerchantId=" + mMerchantId + " ,mTarget=" + mTarget + " ,mCustomizedCategoryId=" + mCustomizedCategoryId + " ,mCategory=" + mCategory + ",mSearchType=" + mSearchType+",mDeepLink="+mDeepLink);
    }

    /**
     * Delivered on the main thread, including the last sticky event at registration. It acts only
     * when the event's value differs from the cached flag: it reads the stored setting again and
     * passes the event's value to the main adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAdultEvent event) {
        boolean isCheckAdult = event.isAdult();
        if (isCheckAdult != mIsAdultEnable) {
            mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
            if (mAdapter != null) {
                mAdapter.setIsAdult(isCheckAdult);
            }
        }
    }

    /**
     * Full restart for a new keyword: page 1, a pending list reset, the default sort tab, cleared
     * filter values and drawer controls, then the first page with isFilter true so that the drawer
     * options are rebuilt from the response.
     */
    private void doSearch() {
        mCurrentPage = 1;
        //FB
        isFirstLogFB = true;
        //
        resetAdapter();
        //
        updateSearchViewText(mKeyword, mSearchType);
        mRelativeSearchKeyword.setText(ResUtil.replaceKeywordOver10Char(mKeyword));
        mHotSearchKeyword.setText(ResUtil.replaceKeywordOver10Char(mKeyword));
        //insert DB
        doInsertSearchLog(mKeyword);
        //
        mTabLayout.removeOnTabSelectedListener(this);
        mTabLayout.getTabAt(0).select();
        mSortBy = "default";
        mSortDir = "desc";
        mTabLayout.addOnTabSelectedListener(this);
        //
        resetSearchFilter();
        //
        resetSearchParam();

        if (mFilterIcon != null) {
            mFilterIcon.setImageResource(R.drawable.ic_filter_off_24dp);
        }
        // 重置 filter
        mSearchFilterOptions = null;
        // Firebase
        FirebaseAnalyticsManager.getInstance().viewSearchResult(mKeyword);
        FirebaseAnalyticsManager.getInstance().search(mKeyword, mSortBy, mSortDir, mCategory, mMinPrice, mMaxPrice
                , mProductRating, mMerchantRating, mCVSFamiShipping, mHasCoupon, mIsPconeSelected, mIsStarProduct);
        //
        doGetSearchList(mCurrentPage, true);

        //隱藏熱門關鍵字
        if(mHotSearchLayout != null){
            // The related-category strip stays hidden until onResponse finds categories for a
            // non-store search.
            mHotSearchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Three cases. A keyword search outside a customized category shows the keyword and the
     * search-term layout. A customized-category search shows the keyword, followed by the merchant
     * name when one is known, and uses the store hint. Any other case shows a fixed placeholder
     * phrase and hides the term layout.
     */
    private void updateSearchViewText(String keyword, int searchType){
        if (searchType == SEARCH_TYPE_KEYWORD && !checkIsMerchantCustomizedCategorySearch()) {
            mSearchView.setText(keyword);
            mSearchTermLayout.setVisibility(View.VISIBLE);
        } else if (checkIsMerchantCustomizedCategorySearch()) {
            if (FormCheckUtil.checkEmptyNull(mMerchantName)) {
                mSearchView.setText(keyword);
            } else {
                mSearchView.setText(keyword + " 在 " + mMerchantName);
            }
            mSearchView.setHint(R.string.label_search_from_this_store);
            mSearchTermLayout.setVisibility(View.GONE);
        } else {
            mSearchView.setText("阿松猜你在找");
            mSearchTermLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does not empty the list or the adapter itself. It sets mResetAdapter, so onResponse clears
     * both just before adding the new page and the old results stay on screen until then. It also
     * shows the loading overlay, which onResponse or onErrorResponse hides again.
     */
    private void resetAdapter() {
        if (mProductsList == null)
            mProductsList = new ArrayList<>();

        if (mAdapter != null) {
            mAdapter.setFilter(false);
        }

        for (ProductList list : mProductsList) {
            if (list != null) {  //防呆
                mImageCache.add(list.image);
            }
        }

        if(mLoading != null){
            mLoading.setVisibility(View.VISIBLE);
        }

        mResetAdapter = true;
    }

    /**
     * Called once from onCreate after getBundleData. It finds the views, connects their listeners,
     * builds the adapters and sends the first search request. setupFilter runs last, so the drawer
     * adapters do not exist yet while the first request is being prepared.
     */
    private void setupViews() {
        setToolbar();
        updateToolbar();
        merchantSearchEmptyView = findViewById(R.id.merchantSearchEmptyLayout);
        mEmptyIcon = findViewById(R.id.search_result_empty_icon);
        recommendRvLayout = findViewById(R.id.otherRecommendLayout);
        // swipe layout
        mSwipeLayout = findViewById(R.id.swipe_layout);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.colorPrimary);

        //Label Category
        mLabelCategory = findViewById(R.id.labelCategory);
        //App Bar Layout
        mAppBarLayout = findViewById(R.id.appbar);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        // A drag callback that always returns true lets the user drag the app bar by touch
        // whatever the content below it.
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
        params.setBehavior(behavior);

        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout,offset) -> {
            // Offsets are 0 or negative, and 0 means fully expanded. Pull-to-refresh is turned
            // back on only if enablePulldownRefresh also finds the other scroll flags idle.
            if(offset >= 0){ //appbarLayount 完全展開
                isAppBarScroll = false;
                hideMoveTop();
                enablePulldownRefresh(true);
            }else{
                isAppBarScroll = true;
                enablePulldownRefresh(false);
            }
        });

        //mApplyBtn
        mApplyBtn = findViewById(R.id.applyBtn);
        // Each tag holds the view's id, and onClick dispatches on the tag rather than the view.
        // Any view routed to onClick needs a tag set here, or onClick ignores it.
        mApplyBtn.setTag(R.id.applyBtn);
        mApplyBtn.setOnClickListener(this);
        //mResetBtn
        mResetBtn = findViewById(R.id.resetBtn);
        mResetBtn.setTag(R.id.resetBtn);
        mResetBtn.setOnClickListener(this);

        //Clear filter star product
        mClearFilterStarLayout = findViewById(R.id.clear_filter_star_layout);
        mClearFilterStarBtn = findViewById(R.id.clear_filter_star_btn);
        mClearFilterStarBtn.setTag(R.id.clear_filter_star_btn);
        mClearFilterStarBtn.setOnClickListener(this);
        mClearFilterStarText = findViewById(R.id.clear_filter_star_text);
        mClearFilterStarText.setTag(R.id.clear_filter_star_text);
        mClearFilterStarText.setOnClickListener(this);

        //Search term layout
        mSearchTermLayout = findViewById(R.id.search_term_layout);
        //Tab
        mTabLayout = findViewById(com.dradadex.projectx.R.id.tabLayout);
        // NavigationDrawer
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the drawer without pressing Apply restores the drawer controls from the
                // applied filter fields, so unapplied edits are dropped.
                hideKeypad();
                updateDrawer();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Loading
        mLoading = findViewById(R.id.loading);

        //otherRecommend
        otherRecommendRv = findViewById(R.id.otherRecommendRv);
        searchAllProductBtn = findViewById(R.id.searchAllProductBtn);
        searchAllProductBtn.setOnClickListener(v -> {
            // From a store-limited search, the button switches to a merchant all-product search.
            // Otherwise it runs a plain suggested search. Either way a new activity is launched
            // rather than this one reused.
            String target = checkIsMerchantSearchStoreProduct() ? "merchant_srp_sug_all" : "srp_sug";

            IntentUtil.launchSearchActivityWithoutSingleTop(mContext,mKeyword,mMerchantId,target,"",SEARCH_TYPE_KEYWORD,0,0);

            AnalyticsControl.onMerchantSearchEmptyViewSearchAllClicked();
        });

        //Product RecyclerView
        mRecyclerView = findViewById(com.dradadex.projectx.R.id.recyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pull-to-refresh is allowed again only when scrolling has stopped and item 0 is
                // fully visible. findFirstCompletelyVisibleItemPosition returns -1 when no item is
                // fully visible, and that counts as scrolled away.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){ //已停止滾動
                    GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                    int position = manager.findFirstCompletelyVisibleItemPosition();
                    if(position == 0){
                        isRecyclerViewScroll = false;
                        hideMoveTop();
                        enablePulldownRefresh(true);
                    }else{
                        isRecyclerViewScroll = true;
                        enablePulldownRefresh(false);
                    }
                }else{
                    isRecyclerViewScroll = true;
                    enablePulldownRefresh(false);
                }
            }
        });
        //Relative Search RecyclerView
        mSearchCatRV = findViewById(R.id.searchCatRV);
        //Hot Search Layout
        mHotSearchLayout = findViewById(R.id.hot_search_layout);
        // Filter RecyclerView
        mServiceRecyclerView = findViewById(R.id.serviceRecyclerView);
        mCategoryRecyclerView = findViewById(R.id.categoryRecyclerView);
        // Nested scrolling is turned off for the category grid inside the drawer.
        mCategoryRecyclerView.setNestedScrollingEnabled(false);
        // Grid Layout
        mGridLayoutManager = new GridLayoutManager(mContext, mColumnCount);
        mServiceGridLayoutManager = new GridLayoutManager(mContext, 3);
        mCategoryGridLayoutManager = new GridLayoutManager(mContext, 3);
        // A single horizontal row is used for the related-category strip.
        mSearchCatGridLayoutManager = new GridLayoutManager(mContext,1,GridLayoutManager.HORIZONTAL,false);
        // filter min, max value
        mMinValueEditText = findViewById(R.id.minValue);
        // The editor action only hides the keyboard and consumes the event. The price values are
        // read later, when Apply is pressed.
        mMinValueEditText.setOnEditorActionListener((v, actionId, event) -> {
            hideKeypad();
            return true;
        });
        mMaxValueEditText = findViewById(R.id.maxValue);
        mMaxValueEditText.setOnEditorActionListener((v, actionId, event) -> {
            hideKeypad();
            return true;
        });
        //Camera btn
        mCameraBtn = findViewById(R.id.cameraBtn);
        //Search view
        mSearchView = findViewById(com.dradadex.projectx.R.id.searchView);
        updateSearchViewText(mKeyword,mSearchType);
        // The field cannot be typed into here. A tap on it, or on the camera button, opens the
        // matching suggestion screen instead.
        mSearchView.setFocusable(false);
        mSearchView.setFocusableInTouchMode(false);
        mSearchView.setOnClickListener(view -> onSearchViewClickedAndGoToSearchSuggestActivity());

        // The camera button is hidden for store-limited searches.
        if(checkIsMerchantSearchStoreProduct()){
            mCameraBtn.setVisibility(View.GONE);
        }else{
            mCameraBtn.setVisibility(View.VISIBLE);
        }
        mCameraBtn.setOnClickListener(view -> onSearchViewClickedAndGoToSearchSuggestActivity());
        //Filter menu
        mFilterMenuItem = findViewById(R.id.menu_filter);
        mFilterMenuItem.setTag(R.id.menu_filter);
        mFilterMenuItem.setOnClickListener(this);
        //Filter icon
        mFilterIcon = findViewById(R.id.filterIcon);
        //Service Label
        mServiceLabel = findViewById(R.id.serviceLabel);
        //Relative search keyword
        mRelativeSearchKeyword = findViewById(R.id.relative_search_keyword);
        //Hot search keyword
        mHotSearchKeyword = findViewById(R.id.hot_search_keyword);
        mRelativeSearchKeyword.setText(ResUtil.replaceKeywordOver10Char(mKeyword));
        mHotSearchKeyword.setText(ResUtil.replaceKeywordOver10Char(mKeyword));
        //Product RecyclerView setup
        if (mRecyclerView != null) {
            if (mProductsList == null)
                mProductsList = new ArrayList<>();
            // The list is emptied before the adapter is built, so the first response starts from
            // nothing.
            mProductsList.clear();
            //RecyclerView
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // instantiate the custom progress footer
            mRecyclerViewFooterLoading = getLayoutInflater().inflate(R.layout.item_progress, null);
            mAdapter = new ProductSearchAdapter(mContext, mRecyclerView, this, this, mRef,mSearchType,checkIsMerchantSearchStoreProduct());
            // Adult enable
            mAdapter.setIsAdult(mIsAdultEnable);
            mRecyclerView.setIAdapter(mAdapter);
            // set the custom progress footer
            mRecyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading);
            // The footer stays hidden until onLoadMore starts fetching a further page, and
            // responses and errors hide it again.
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
            //Set no more footer
            mNoMoreFooter = getLayoutInflater().inflate(R.layout.item_no_more_result,null);
            // The no-more footer is added now but stays hidden until onLoadMore reaches the last
            // page of a non-empty result.
            mRecyclerView.addFooterView(mNoMoreFooter);
            mNoMoreFooter.setVisibility(View.GONE);
            // Set OnLoadMoreListener
            mAdapter.setOnLoadMoreListener(this);

            // Gets an empty ref and passes true where mAdapter passes
            // checkIsMerchantSearchStoreProduct().
            mRecommendAdapter = new ProductSearchAdapter(mContext,otherRecommendRv,this,this,"",mSearchType,true);
            otherRecommendRv.setAdapter(mRecommendAdapter);


            // Repeats the doSearch reset without the tab reset or the history insert, because
            // onCreate writes the history itself. The drawer adapters are still null here, so
            // resetSearchFilter only clears the two price fields.
            mCurrentPage = 1;
            //FB
            isFirstLogFB = true;
            //
            mSearchFilterOptions = null;
            //
            resetAdapter();
            //
            resetSearchFilter();
            //
            resetSearchParam();

            if (mFilterIcon != null) {
                mFilterIcon.setImageResource(R.drawable.ic_filter_off_24dp);
            }

            // Firebase
            FirebaseAnalyticsManager.getInstance().viewSearchResult(mKeyword);
            FirebaseAnalyticsManager.getInstance().search(mKeyword, mSortBy, mSortDir, mCategory, mMinPrice, mMaxPrice
                    , mProductRating, mMerchantRating, mCVSFamiShipping, mHasCoupon, mIsPconeSelected, mIsStarProduct);
            //
            doGetSearchList(mCurrentPage, true);

        }

        // Search category
        if(mSearchCatRV != null){
            mSearchCatRV.setLayoutManager(mSearchCatGridLayoutManager);
            // Padding
            if (mSearchCatRV.getItemDecorationCount() == 0) {
                mSearchCatRV.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.generic_margin, 4));
            }
            // Item Animator
            mSearchCatRV.setItemAnimator(new DefaultItemAnimator());
            mSearchCatRV.setNestedScrollingEnabled(false);
            mSearchCatRV.setFocusable(false);
            mSearchCatRV.setFocusableInTouchMode(true);

            mSearchCatRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // While the strip is moving, pull-to-refresh is blocked. Unlike the main list,
                    // the strip clears its flag whenever it stops.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE){ //已停止滾動
                        isSearchCatScroll = false;
                        enablePulldownRefresh(true);
                    }else{
                        isSearchCatScroll = true;
                        enablePulldownRefresh(false);
                    }
                }
            });

            // set adapter
            mSearchCategoryAdapter = new SearchCategoryAdapter(mContext, this);
            mSearchCatRV.setAdapter(mSearchCategoryAdapter);
            mSearchCatRV.setVisibility(View.VISIBLE);
        }

        // scroll to top
        mMoveTop = findViewById(R.id.bottomMoveTop);
        // Starts hidden. hideMoveTop and its own click hide it again, and a click also expands the
        // app bar and scrolls to item 0.
        mMoveTop.setVisibility(View.INVISIBLE);
        mMoveTop.setOnClickListener(view -> {
            scrollToTop(true);
            mMoveTop.setVisibility(View.INVISIBLE);
        });

        // tab layout
        setupTabLayout();
        // filter
        setupFilter();
    }

    /**
     * True for any target other than the three merchant ones, including null.
     */
    private boolean checkIsSearchAllProduct() {
        return !checkIsMerchantSearchStoreProduct() && !checkIsMerchantSearchAllProduct();
    }

    private boolean checkIsMerchantSearchStoreProduct(){
        // The store-suggestion target and the customized-category target both count as
        // store-limited searches, so every customized-category search is also store-limited.
        return "merchant_srp_sug_store".equals(mTarget) || "merchant_srp_store_customized_category".equals(mTarget);
    }

    private boolean checkIsMerchantCustomizedCategorySearch() {
        return "merchant_srp_store_customized_category".equals(mTarget);
    }

    private boolean checkIsMerchantSearchAllProduct(){
        return "merchant_srp_sug_all".equals(mTarget);
    }

    /**
     * A site-wide search opens the general suggestion screen. Either kind of merchant search opens
     * the merchant suggestion screen with the merchant id and the keyword search type.
     */
    private void onSearchViewClickedAndGoToSearchSuggestActivity() {
        if (checkIsSearchAllProduct()) {
            IntentUtil.launchSearchSuggestActivity(mContext, mKeyword, mSearchType);
        } else {
            IntentUtil.launchMerchantProductSearchSuggestActivity(mContext,mKeyword,mMerchantId, SEARCH_TYPE_KEYWORD,true);
        }
    }

    private void hideMoveTop(){
        // The button is hidden only when neither the list nor the app bar is scrolled away.
        if(!isRecyclerViewScroll && !isAppBarScroll){
            mMoveTop.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Copies the applied filter fields back into the drawer controls. Empty applied values clear
     * the control, and any exception while restoring a selection leaves that adapter as it was.
     */
    private void updateDrawer() {
        if (mSearchFilterCategoryAdapter != null) {
            if (FormCheckUtil.checkEmptyNull(mCategory)) {
                mSearchFilterCategoryAdapter.clearSelectedState();
            } else {
                try {
                    mSearchFilterCategoryAdapter.updateSelectedState(mSelectedCategory);
                } catch (Exception e) {
                    // do nth
                }
            }
        }

        if (mSearchFilterServiceAdapter != null) {
            // When all six flags are 0 no service filter is applied, so the selection is cleared
            // instead of restored.
            if (mProductRating == 0 && mMerchantRating == 0 && mCVSFamiShipping == 0 && mHasCoupon == 0 && mIsPconeSelected == 0 && mIsStarProduct == 0) {
                mSearchFilterServiceAdapter.clearSelectedState();
            } else {
                try {
                    mSearchFilterServiceAdapter.updateSelectedState(mSelectedService);
                } catch (Exception e) {

                }
            }
        }

        if (mMaxValueEditText != null) {
            if (FormCheckUtil.checkEmptyNull(mMaxPrice)) {
                mMaxValueEditText.getText().clear();
            } else {
                mMaxValueEditText.setText(mMaxPrice);
            }
        }

        if (mMinValueEditText != null) {
            if (FormCheckUtil.checkEmptyNull(mMinPrice)) {
                mMinValueEditText.getText().clear();
            } else {
                mMinValueEditText.setText(mMinPrice);
            }
        }
    }

    /**
     * The layout must provide at least four tabs. Tab 3 gets a custom view whose arrow icon the
     * tab callbacks later switch to show the price direction.
     */
    private void setupTabLayout() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_custom_tab_filter, null);
        TextView textView = view.findViewById(R.id.tabText);
        textView.setText(R.string.label_search_price_sorting);
        mTabLayout.getTabAt(3).setCustomView(view);

        // The listener is added after the custom view is set up, so building the tabs does not
        // start a search.
        mTabLayout.addOnTabSelectedListener(this);
    }

    private void setupFilter() {
        mExpandableLayout = findViewById(R.id.expandableLayout);
        mExpandText = findViewById(R.id.expandText);

        mExpandableLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
            @Override
            public void onExpand(View handlerView, View contentView) {
                // The label and arrow change only when the handler view is a LinearLayout.
                if (handlerView instanceof LinearLayout) {
                    if (mExpandText != null) {
                        mExpandText.setText(R.string.label_collapse);
                        mExpandText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_24dp), null);
                    }
                }
            }

            @Override
            public void onCollapse(View handlerView, View contentView) {
                if (handlerView instanceof LinearLayout) {
                    if (mExpandText != null) {
                        mExpandText.setText(R.string.label_expand_more);
                        mExpandText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_24dp), null);
                    }
                }
            }
        });

        if (mServiceRecyclerView != null) {
            mServiceRecyclerView.setLayoutManager(mServiceGridLayoutManager);
            mServiceRecyclerView.setItemAnimator(new DefaultItemAnimator());
            if (mServiceRecyclerView.getItemDecorationCount() == 0) {
                mServiceRecyclerView.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.generic_margin, 6));
            }
            //
            mSearchFilterServiceAdapter = new SearchFilterServiceAdapter(mContext);
            mServiceRecyclerView.setAdapter(mSearchFilterServiceAdapter);
            // Binds the adapter to the shared mServiceArrayList. updateFilter refills that same
            // list and passes it in again.
            mSearchFilterServiceAdapter.setData(mServiceArrayList);
        }

        if (mCategoryRecyclerView != null) {
            mCategoryRecyclerView.setLayoutManager(mCategoryGridLayoutManager);
            mCategoryRecyclerView.setItemAnimator(new DefaultItemAnimator());
            if (mCategoryRecyclerView.getItemDecorationCount() == 0) {
                mCategoryRecyclerView.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.generic_margin_small));
            }
            //
            mSearchFilterCategoryAdapter = new SearchFilterCategoryAdapter(mContext);
            mCategoryRecyclerView.setAdapter(mSearchFilterCategoryAdapter);
        }
    }

    /**
     * Rebuilds the service entries from the response's boolean options, in the fixed order:
     * shipping, product rating, merchant rating, coupon, selected, star. For example, options with
     * only has_coupon and is_star_product set give two entries at positions 0 and 1. Positions
     * therefore change from one response to the next, which is why applySearchFilter matches
     * entries by display name.
     */
    private void updateFilter(SearchFilterOptions filterOptions) {
        if (filterOptions != null) {
            mSearchFilterCategoryAdapter.setData(filterOptions.categoriesArrayList);
            if (mServiceArrayList == null)
                mServiceArrayList = new ArrayList<>();
            mServiceArrayList.clear();

            if (filterOptions.cvs_fami_shipping) {
                SearchFilterService model = new SearchFilterService();
                model.name = getString(R.string.label_search_filer_delivery_csv);
                model.isCheck = false;
                mServiceArrayList.add(model);
            }

            if (filterOptions.product_rating) {
                SearchFilterService model = new SearchFilterService();
                model.name = getString(R.string.label_search_filer_review_product);
                model.isCheck = false;
                mServiceArrayList.add(model);
            }

            if (filterOptions.merchant_rating) {
                SearchFilterService model = new SearchFilterService();
                model.name = getString(R.string.label_search_filer_review_merchant);
                model.isCheck = false;
                mServiceArrayList.add(model);
            }

            if (filterOptions.has_coupon) {
                SearchFilterService model = new SearchFilterService();
                model.name = getString(R.string.label_search_filer_has_coupon);
                model.isCheck = false;
                mServiceArrayList.add(model);
            }

            if (filterOptions.is_pcone_selected) {
                SearchFilterService model = new SearchFilterService();
                model.name = getString(R.string.label_search_filer_is_pcone_selected);
                model.isCheck = false;
                mServiceArrayList.add(model);
            }

            if (filterOptions.is_star_product) {
                SearchFilterService model = new SearchFilterService();
                model.name = getString(R.string.label_search_filer_is_star_product);
                model.isCheck = false;
                mServiceArrayList.add(model);
            }

            // The service heading is hidden when the response offers no service filters.
            if (mServiceArrayList.size() > 0) {
                mServiceLabel.setVisibility(View.VISIBLE);
            } else {
                mServiceLabel.setVisibility(View.GONE);
            }

            mSearchFilterServiceAdapter.setData(mServiceArrayList);
        }
    }

    private void doInsertSearchLog(final String keyword) {
        // Only keyword searches are recorded. The insert runs as an asynchronous Realm transaction
        // off the main thread, and each entry carries an end time 30 days after the current time.
        if (mRealm != null && mSearchType == SEARCH_TYPE_KEYWORD) {
            // Execute Async transaction
            mRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Insert
                    SearchHistory data = new SearchHistory();
                    data.keyword = keyword;
                    data.updated_at = TimeUtil.getCurrentTime();
                    data.ended_at = TimeUtil.getXDaysLaterTime(30);
                    realm.insertOrUpdate(data);
                }
            });
        }
    }

    /**
     * On page 1, pending "GET_SEARCH" requests are cancelled and a Dejavu search is sent whose
     * answer is only logged. Every call then sends the main filtered search, with this activity as
     * listener. The page check reads mCurrentPage, and callers pass that same value as page.
     */
    private void doGetSearchList(int page, boolean isFilter) {
        mIsFilter = isFilter;
        XLog.Companion.w(TAG, "doGetSearchList: ");
        if (mCurrentPage == 1) {
            PineCone.getInstance(mApplicationContext).cancelPendingRequests("GET_SEARCH");

            DejavuAPIRequest.doSearch(getApplicationContext(),
                    mKeyword, mRef, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            XLog.Companion.i(TAG, "doGetSearchList: onResponse, response=" + response);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            XLog.Companion.e(TAG, "doGetSearchList: error.getMessage=" + error.getMessage());
                        }
                    });
        }
        // The merchant id is sent only for store-limited searches. A merchant all-product search
        // sends "".
        String merchantIdForQuery = checkIsMerchantSearchStoreProduct() ? mMerchantId : "";
        XLog.Companion.e(TAG,"doGetSearchList: mDeepLink="+mDeepLink+" ,mTarget="+mTarget+",mMerchantId="+mMerchantId+" ,mKeyword="+mKeyword+" ,merchantIdForQuery="+merchantIdForQuery+" ,mCategory="+mCategory+",mIsFilter="+mIsFilter+",mCustomizedCategoryId="+mCustomizedCategoryId);
        APIRequest.doGetSearchFilter(mApplicationContext,
                page, mKeyword,
                merchantIdForQuery,
                mSortBy,
                mSortDir,
                mTarget,
                mIsFilter,
                mCategory,
                mMinPrice,
                mMaxPrice,
                mProductRating, mMerchantRating, mCVSFamiShipping, mHasCoupon, mIsPconeSelected, mIsStarProduct,mDeepLink,mSearchType, this, this);
    }

    /**
     * Both scrolls are posted so they run after pending layout work. Tab changes pass false, which
     * leaves the app bar as it is and only moves the list to item 0.
     */
    public void scrollToTop(boolean isAppBar) {
        if (mAppBarLayout != null && isAppBar) {
            mAppBarLayout.post(new Runnable() {
                @Override
                public void run() {
                    mAppBarLayout.setExpanded(true, true);
                }
            });
        }

        if (mRecyclerView != null) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                }
            });
        }
    }

    public void scrollToFirst() {
        if (mSearchCatRV != null) {
            // Posted so the strip returns to its first chip after new category data has been laid
            // out.
            mSearchCatRV.post(() -> mSearchCatRV.scrollToPosition(0));
        }
    }

    /**
     * Volley listener "Errors"
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Undoes the page step from onLoadMore, so the next load-more asks for the same page
        // again. For example, a failed page 3 sets mCurrentPage back to 2 and the next onLoadMore
        // moves it to 3 again. Page 1 stays 1, and setLoaded lets the adapter report load-more
        // again.
        if(mLoading != null){
            mLoading.setVisibility(View.GONE);
        }
        updateRefreshState(false);
        if (mRecyclerView != null) {
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        }
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        if (mAdapter != null) {
            mAdapter.setLoaded();
        }
    }

    /**
     * Volley listener "Response"
     */
    @Override
    public void onResponse(JSONObject response) {
        // A non-zero "error" stops processing here. The list, the adapter and mResetAdapter stay
        // as they were, so the earlier results remain on screen.
        int error = response.optInt("error");
        if (error != 0) {
            if(mLoading != null){
                mLoading.setVisibility(View.GONE);
            }
            updateRefreshState(false);
            return;
        }

        JSONObject infoJSON = response.optJSONObject("info");
        if (infoJSON != null) {
            // total_pages sets the limit that onLoadMore checks. A response without "info" keeps
            // the previous totals.
            mMaxPage = infoJSON.optInt("total_pages");
            mTotalItem = infoJSON.optInt("total_items");
        }

        if (response.has("options")) {

            JSONObject optionsJSON = response.optJSONObject("options");
            if (optionsJSON != null) {
                // Options are parsed only when there are results. A zero-result response leaves
                // mSearchFilterOptions as it was, which is null after a fresh search.
                if (mTotalItem > 0) {
                    mSearchFilterOptions = JsonParserUtil.parseSearchFilterOptions(optionsJSON);
                    if (mIsFilter)
                        updateFilter(mSearchFilterOptions);

                    // The category strip is filled only for non-store searches that return
                    // categories.
                    if(!checkIsMerchantSearchStoreProduct()){
                        if (mSearchFilterOptions.categoriesArrayList.size() == 0) {
                            mHotSearchLayout.setVisibility(View.GONE);
                            mLabelCategory.setVisibility(View.INVISIBLE);
                        } else {
                            // Relative
                            scrollToFirst();
                            mSearchCategoryAdapter.setData(mSearchFilterOptions.categoriesArrayList);
                            mLabelCategory.setVisibility(View.VISIBLE);
                            mHotSearchLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    // A customized-category search always hides the strip, the star-filter banner
                    // and the search-term layout, whatever the branch above chose.
                    if (checkIsMerchantCustomizedCategorySearch()) {
                        mHotSearchLayout.setVisibility(View.GONE);
                        mClearFilterStarLayout.setVisibility(View.GONE);
                        mSearchTermLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        if (mProductsList == null)
            mProductsList = new ArrayList<>();

        // A refresh in progress means this response replaces the list. onRefresh does not call
        // resetAdapter, so this is where the old items are dropped.
        if (mSwipeLayout.isRefreshing()) {
            mProductsList.clear();
            updateRefreshState(false);
        }

        // Passing null to setItems empties the adapter. The flag is cleared so that later pages of
        // the same search are added instead of replacing the list.
        if (mResetAdapter) {
            mAdapter.setItems(checkIsMerchantSearchStoreProduct(), null); //清空adapter裡所有item
            mProductsList.clear();
            mResetAdapter = false;
        }

        // An empty list means this is the first page of a search, so the server search log is sent
        // once per search with the total count, even when that count is zero. The user id stays ""
        // when there is no user or the lookup throws, and the finally block sends the log in every
        // case.
        if (mProductsList.size() == 0) {
            String userId = "";
            try {
                User user = ResUtil.getUserInfoViaToken(mContext);
                userId = user != null ? user.getUserId() : "";
            } catch (Exception e) {
            } finally {
                APIRequest.doAddSearchLog(mApplicationContext, mKeyword, mTotalItem, userId, mTarget
                        ,mSortBy,mSortDir,mIsFilter,mCategory,mMinPrice,mMaxPrice
                        ,mProductRating,mMerchantRating,mCVSFamiShipping,mHasCoupon,mIsPconeSelected,mIsStarProduct);
            }
        }


        if (mTotalItem == 0) {
            // With zero results, both the footer container and the no-more footer are hidden.
            mRecyclerView.getFooterContainer().setVisibility(View.GONE);
            mNoMoreFooter.setVisibility(View.GONE);
        }
        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);

        ArrayList<ProductList> tmpProductList = JsonParserUtil.parseProductList(response);
        // Google analytic
        try {
            // Impression positions continue across pages. With 20 items already shown, the new
            // items are logged at positions 21, 22 and so on. An exception while logging is
            // ignored and does not stop the update.
            int nStartPos = mProductsList.size() + 1;
            for (int i = 0; i < tmpProductList.size(); i++) {
                AnalyticsControl.impression(getString(R.string.ga_search_result), tmpProductList.get(i), i + nStartPos, mKeyword, "Search Results", "Search Results");
            }
        } catch (Exception e) {
        }

        // add to list
        mProductsList.addAll(tmpProductList);
        // Logger
        if (mProductsList != null && mProductsList.size() > 0) {
            // The following events use the first product of the whole accumulated list, not of
            // this page.
            ProductList data = mProductsList.get(0);
            // Ad Word Remarketing
            if (isFirstLogAdWordRemarketingTag && data != null) {
                AnalyticsControl.logAdWordEvent(mApplicationContext,"searchresults", data.display_id, String.valueOf(data.lowest_price));
                isFirstLogAdWordRemarketingTag = false;
            }
            if(isFirstLogCriteoTag){
                isFirstLogCriteoTag = false;
                ArrayList<String> productId = new ArrayList<>();
                for(ProductList product :mProductsList){
                    // Collects at most three non-empty display ids, in list order, skipping
                    // products whose id is empty.
                    if(productId.size() >= 3){
                        break;
                    }
                    if(!FormCheckUtil.checkEmptyNull(product.display_id)){
                        productId.add(product.display_id);
                    }
                }
                CriteoS2SRequest.INSTANCE.sendCriteoViewListing(productId);
            }

            // RTB
            try {
                // The RTB request receives the whole accumulated list on every page. The
                // content-viewed request also goes out here if onResume found no products earlier.
                RTBRequest rtbRequest = new RTBRequest(getApplicationContext());
                rtbRequest.searchResult(mProductsList);

                //Send Yahoo S2S on search result page view
                sendYahooS2SReqOnContentViewed();
            } catch (Exception ex) {
            }

            // Facebook analytics (first view)
            if (isFirstLogFB) {
                isFirstLogFB = false;
                // The first-view search event is sent once per search, because every reset path
                // sets isFirstLogFB back to true.
                if (data != null) {
                    FacebookEventLogger.getInstance().logSearch(mKeyword, data.display_id);
                }
            }
        }

        if (mAdapter != null) {
            // When is_fuzzy is true, the server returned similar products rather than matches.
            boolean isFuzzy = response.optBoolean("is_fuzzy");

            if (mProductsList != null && !mProductsList.isEmpty()) {
                if (isFuzzy) {  //相似搜尋
                    // Similar results always fill the recommendation list. A store-limited search
                    // then shows the empty view with those recommendations below it, while any
                    // other search also puts the same items into the main grid.
                    int startPos = mRecommendAdapter.getItemCount();
                    int resultSize = tmpProductList.size();
                    mRecommendAdapter.setItems(checkIsMerchantSearchStoreProduct(), mProductsList); //加入此次response的item
                    mRecommendAdapter.notifyItemRangeInserted(startPos, resultSize);
                    mRecommendAdapter.setLoaded();  //讓目前滾動到的位置是有顯示item的

                    recommendRvLayout.setVisibility(View.VISIBLE);

                    if(checkIsMerchantSearchStoreProduct()){
                        ResUtil.loadImageFromRes(mEmptyIcon,R.drawable.merchant_product_search_empty);
                        showMerchantProductSearchEmptyView(true);
                    }else{
                        int startPosition = mAdapter.getItemCount();
                        int tmpSize = tmpProductList.size();

                        mAdapter.setItems(checkIsMerchantSearchStoreProduct(), mProductsList); //加入此次response的item
                        mAdapter.notifyItemRangeInserted(startPosition, tmpSize);
                        mAdapter.setLoaded();  //讓目前滾動到的位置是有顯示item的

                        showMerchantProductSearchEmptyView(false);
                    }
                } else {    //一般搜尋
                    int startPosition = mAdapter.getItemCount();
                    int tmpSize = tmpProductList.size();

                    mAdapter.setItems(checkIsMerchantSearchStoreProduct(), mProductsList); //加入此次response的item
                    mAdapter.notifyItemRangeInserted(startPosition, tmpSize);
                    mAdapter.setLoaded();  //讓目前滾動到的位置是有顯示item的

                    showMerchantProductSearchEmptyView(false);
                }
            } else { //無任何item
                if(checkIsMerchantSearchStoreProduct()){
                    ResUtil.loadImageFromRes(mEmptyIcon,R.drawable.merchant_product_search_empty);
                    recommendRvLayout.setVisibility(View.GONE);
                    showMerchantProductSearchEmptyView(true);
                }else{  //搜無此關鍵字的其他情況也跳出
                    // A non-store search with no items shows an empty grid and keeps the refresh
                    // layout visible instead of the merchant empty view.
                    int startPosition = mAdapter.getItemCount();
                    int tmpSize = mProductsList.size(); //為0

                    mAdapter.setItems(checkIsMerchantSearchStoreProduct(), mProductsList);
                    mAdapter.notifyItemRangeInserted(startPosition, tmpSize - 1);
                    mAdapter.setLoaded();  //讓目前滾動到的位置是有顯示item的

                    showMerchantProductSearchEmptyView(false);
                }

            }
        }

        //Update filter state
        if (mIsFilter)
            updateFilterState();

        // The loading overlay is hidden last, after the list and filter state have been updated.
        if(mLoading != null){
            mLoading.setVisibility(View.GONE);
        }
    }

    //Send Yahoo S2S API
    private void sendYahooS2SReqOnContentViewed(){
        // Does nothing until at least one product is loaded. It sends the first product's display
        // id and then blocks further sends until onPause clears the flag.
        if(!isYahooS2SSent){
            if(mProductsList != null && !mProductsList.isEmpty()){
                ProductList firstProduct = mProductsList.get(0);
                if(mApplicationContext != null && firstProduct != null){
                    YahooS2SRequest s2sRequest = new YahooS2SRequest(mApplicationContext);
                    s2sRequest.viewedContent(firstProduct.display_id);
                    isYahooS2SSent = true;
                }
            }
        }
    }

    private void showMerchantProductSearchEmptyView(boolean isShow){
        //SwipeRefreshLayout
        mSwipeLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
        //EmptyView
        merchantSearchEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_search_list, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled. Unlike the filter view's click in onClick, this
        // opens the drawer even before any filter options have arrived.
        super.onOptionsItemSelected(item);

        int id = item.getItemId();
        // 濾鏡搜尋
        if (id == R.id.action_search_filter) {
            if (mDrawerLayout != null) {
                //Filter button click
                if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) { //若目前已點開的話則把它關起來
                    mDrawerLayout.closeDrawer(GravityCompat.END);
                } else {        //否則開啟它
                    // Firebase
                    FirebaseAnalyticsManager.getInstance().logEvent("search_fliter_click");
                    mDrawerLayout.openDrawer(GravityCompat.END);
                }
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first. Otherwise, for tracking lists 1 and 2 or when this is
        // the task's only activity, the product list is opened before finishing, so leaving this
        // screen lands on that page.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            hideKeypad();
            mDrawerLayout.closeDrawer(GravityCompat.END);
        } else {
            // 依 tracking list 或為 task root 時, 回到商品清單頁
            if (mTrackingList == 1 || mTrackingList == 2 || isTaskRoot()) {
                IntentUtil.launchProductListActivity(mContext);
            }
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The slide animation runs on every finish, including the one from onBackPressed.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * OnLoadMoreListener interface
     */
    @Override
    public void onLoadMore() {
        // For example, with mMaxPage 5 and mCurrentPage 5 no request is made, and the no-more
        // footer appears only if there were results.
        if (mMaxPage == -1 || mCurrentPage >= mMaxPage) {
            if (mNoMoreFooter != null) {
                if(mTotalItem == 0){
                    mNoMoreFooter.setVisibility(View.GONE);
                    mRecyclerView.getFooterContainer().setVisibility(View.GONE);
                }else{
                    mNoMoreFooter.setVisibility(View.VISIBLE);
                    mRecyclerView.getFooterContainer().setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (mNoMoreFooter != null) {
                mNoMoreFooter.setVisibility(View.GONE);
            }

            // The page moves forward before the delay starts. A timer created for an older page
            // then sees a different mCurrentPage and skips its request.
            mCurrentPage++;

            if (mRecyclerView != null) {
                mRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);
            }

            if (mLoadMoreTimer != null) {
                mLoadMoreTimer.cancel();
                mLoadMoreTimer = null;
            }
            // A 300 ms countdown with a 300 ms interval works as a single delay: onFinish fires
            // once and the empty onTick does nothing.
            mLoadMoreTimer = new LoadMoreTimer(300, 300, mCurrentPage);
            mLoadMoreTimer.start();

        }

    }

    //
    private void openRealm() {
        // Uses the default Realm and falls back to the configuration from Constant when a
        // migration is needed or any other exception occurs. Auto-refresh is turned on only if an
        // instance was obtained.
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } catch (Exception exception) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } finally {
            if (mRealm != null)
                mRealm.setAutoRefresh(true);
        }
    }

    private void closeRealm() {
        // Closed at most once. The field is then set to null, so later history inserts are
        // skipped.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * TabLayout.OnTabSelectedListener interface
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // logPosition is 1-based. Choosing price always starts ascending. The search keeps the
        // current filters and sends isFilter false, so the drawer options are not rebuilt.
        int position = tab.getPosition();
        int logPosition = position + 1;
        if (position == 0) { // 預設排序
            mSortBy = "default";
            mSortDir = "desc";
            mRef = "a_search_listdefault_";
        } else if (position == 1) { // 銷量排序
            mSortBy = "sale";
            mSortDir = "desc";
            mRef = "a_search_listsale_";
        } else if (position == 2) { // 評分排序
            mSortBy = "rating";
            mSortDir = "desc";
            mRef = "a_search_listrating_";
        } else if (position == 3) { // 價錢排序
            mSortBy = "price";
            mSortDir = "asc";
            mRef = "a_search_listpriceasc_";

            // The red up arrow marks ascending price order. onTabReselected switches it, and
            // onTabUnselected puts back the neutral arrow.
            TextView textView = mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.tabText);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_down_up_red_24dp), null);
        }

        mCurrentPage = 1;
        //FB
        isFirstLogFB = true;
        //
        scrollToTop(false);
        //
        resetAdapter();
        // Firebase
        FirebaseAnalyticsManager.getInstance().logEvent("search_tab_click", String.valueOf(logPosition));
        FirebaseAnalyticsManager.getInstance().viewSearchResult(mKeyword);
        FirebaseAnalyticsManager.getInstance().search(mKeyword, mSortBy, mSortDir, mCategory, mMinPrice, mMaxPrice
                , mProductRating, mMerchantRating, mCVSFamiShipping, mHasCoupon, mIsPconeSelected, mIsStarProduct);
        //
        doGetSearchList(mCurrentPage, false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 3) {
            TextView textView = mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.tabText);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_down_24dp), null);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Each reselect of the price tab reverses the direction and searches again. Switching to
        // descending logs position 5 and switching to ascending logs 4, the same value that first
        // selecting tab 3 logs.
        if (tab.getPosition() == 3) {
            TextView textView = mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.tabText);
            int logPosition;
            if ("asc".equals(mSortDir)) {
                logPosition = 5;
                mSortDir = "desc";
                mRef = "a_search_listpricedesc_";
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_down_down_red_24dp), null);
            } else {
                logPosition = 4;
                mSortDir = "asc";
                mRef = "a_search_listpriceasc_";
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_down_up_red_24dp), null);
            }

            mCurrentPage = 1;
            //FB
            isFirstLogFB = true;
            //
            scrollToTop(false);
            //
            resetAdapter();
            // Firebase
            FirebaseAnalyticsManager.getInstance().logEvent("search_tab_click", String.valueOf(logPosition));
            FirebaseAnalyticsManager.getInstance().viewSearchResult(mKeyword);
            FirebaseAnalyticsManager.getInstance().search(mKeyword, mSortBy, mSortDir, mCategory, mMinPrice, mMaxPrice
                    , mProductRating, mMerchantRating, mCVSFamiShipping, mHasCoupon, mIsPconeSelected, mIsStarProduct);
            //
            doGetSearchList(mCurrentPage, false);
        }
    }

    // 重設 filter 畫面
    private void resetSearchFilter() {
        // Clears only the drawer controls. The applied filter fields stay as they were, so the
        // Reset button does not change the results until Apply is pressed.
        if (mSearchFilterCategoryAdapter != null)
            mSearchFilterCategoryAdapter.clearSelectedState();
        if (mSearchFilterServiceAdapter != null)
            mSearchFilterServiceAdapter.clearSelectedState();
        if (mMinValueEditText != null)
            mMinValueEditText.getText().clear();
        if (mMaxValueEditText != null)
            mMaxValueEditText.getText().clear();
    }

    /**
     * Runs only after filtered responses. The deep link's "categories" value replaces mCategory,
     * or mCategory becomes "" when there is no deep link. Each id is then matched to its position
     * in the returned category list. For example, mCategory "12,40" with categories whose ids are
     * 40, 7, 12 selects positions 0 and 2, in list order.
     */
    private void updateFilterState() {
        try {
            // 從 deep link 取得分類
            if (FormCheckUtil.checkEmptyNull(mDeepLink)) {
                mCategory="";
            }else {
                Uri uri = Uri.parse(mDeepLink);
                Set<String> keys = uri.getQueryParameterNames();
                for (String key : keys) {
                    if (key.equals("categories")) {
                        mCategory = uri.getQueryParameter(key);
                    }
                }
            }
        } catch (Exception ex) {
        }finally {
            if (mCategory.length() > 0 && mSearchFilterOptions != null
                    && mSearchFilterOptions.categoriesArrayList != null && mSearchFilterOptions.categoriesArrayList.size() > 0) {
                mSelectedCategory.clear();
                for (int i = 0 ; i <  mSearchFilterOptions.categoriesArrayList.size() ; i++) {
                    SearchFilterCategory category =  mSearchFilterOptions.categoriesArrayList.get(i);
                    String [] mCategoryList = mCategory.split(",");
                    for (int index = 0 ; index < mCategoryList.length ; index++) {
                        if (String.valueOf(category.id).equals(mCategoryList[index])) {
                            mSelectedCategory.add(i);
                        }
                    }
                }

                // The filter icon and the adapter's filter state are switched on once the category
                // string is non-empty and options exist, even if no id matched a position.
                if (mSearchFilterCategoryAdapter != null && mSelectedCategory.size() > 0)
                    mSearchFilterCategoryAdapter.updateSelectedState(mSelectedCategory);

                if (mFilterIcon != null)
                    mFilterIcon.setImageResource(R.drawable.ic_filter_on_24dp);

                if (mAdapter != null)
                    mAdapter.setFilter(true);
            }
        }
    }

    // 重設 搜索 條件
    private void resetSearchParam() {
        // searchParam
        mMinPrice = "";
        // Puts all applied filter values back to empty or 0 and collapses the expandable service
        // area.
        mMaxPrice = "";
        mCategory = "";
        mProductRating = 0;
        mMerchantRating = 0;
        mCVSFamiShipping = 0;
        mHasCoupon = 0;
        mIsPconeSelected = 0;
        mIsStarProduct = 0;
        // exp close
        try {
            if(mExpandableLayout != null)
                mExpandableLayout.onCollapse();
        } catch (Exception ex) {
        }
    }

    /**
     * Apply button
     */
    private void applySearchFilter() {
        // Clearing the deep link stops later filtered responses from imposing its categories
        // again.
        mDeepLink="";
        // price
        if (mMinValueEditText != null)
            mMinPrice = mMinValueEditText.getText().toString();
        if (mMaxValueEditText != null)
            mMaxPrice = mMaxValueEditText.getText().toString();

        // The check applies only when both prices parse as integers. With min "500" and max "",
        // parsing throws and the search runs with only the minimum. With min 800 and max 300, an
        // alert is shown, both prices are cleared and no request is sent.
        try {
            if (Integer.valueOf(mMinPrice) > Integer.valueOf(mMaxPrice)) {
                DialogUtil.showAlertDialog(getSupportFragmentManager(), "", getString(R.string.warming_min_value_large_max_value), null);
                mMinPrice = "";
                mMaxPrice = "";
                return;
            }
        } catch (Exception ex) {
            //do nth
        }
        // category
        mCategory = "";
        StringBuilder sb = new StringBuilder();
        if (mSearchFilterCategoryAdapter != null && mSearchFilterOptions != null) {
            // update mSelectedCategory
            mSelectedCategory = mSearchFilterCategoryAdapter.getSelectedItems();
            if(mSearchFilterOptions.categoriesArrayList != null && mSearchFilterOptions.categoriesArrayList.size() >0){
                for (int index : mSelectedCategory) {
                    if (!FormCheckUtil.checkEmptyNull(sb.toString()))
                        sb.append(",");
                    sb.append(mSearchFilterCategoryAdapter.getItems().get(index).id);
                }
            }else{
                ArrayList<SearchFilterCategory> categoryList = mSearchFilterCategoryAdapter.getItems();
                for (int index : mSelectedCategory) {
                    if (!FormCheckUtil.checkEmptyNull(sb.toString()))
                        sb.append(",");
                    sb.append(categoryList.get(index).id);
                }
            }
        }
        mCategory = sb.toString();
        // service
        if (mSearchFilterServiceAdapter != null && mServiceArrayList != null) {
            List<Integer> defaultList = mSearchFilterServiceAdapter.getSelectedItems();
            mSelectedService = defaultList;

            mProductRating = 0;
            mMerchantRating = 0;
            mCVSFamiShipping = 0;
            mHasCoupon = 0;
            mIsPconeSelected = 0;
            mIsStarProduct = 0;

            if (mSelectedService != null) {
                if (mSelectedService.isEmpty()) {
                    mClearFilterStarLayout.setVisibility(View.GONE);
                } else {
                    // Positions are matched to flags through each entry's display name, because
                    // entry positions depend on which options the last response offered.
                    for (int index : mSelectedService) {
                        try {
                            String name = mServiceArrayList.get(index).name;
                            if (name.equals(getString(R.string.label_search_filer_review_product))) {
                                mProductRating = 1;
                            } else if (name.equals(getString(R.string.label_search_filer_review_merchant))) {
                                mMerchantRating = 1;
                            } else if (name.equals(getString(R.string.label_search_filer_delivery_csv))) {
                                mCVSFamiShipping = 1;
                            } else if (name.equals(getString(R.string.label_search_filer_has_coupon))) {
                                mHasCoupon = 1;
                            } else if (name.equals(getString(R.string.label_search_filer_is_pcone_selected))) {
                                mIsPconeSelected = 1;
                            } else if (name.equals(getString(R.string.label_search_filer_is_star_product))) {
                                mIsStarProduct = 1;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }

        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            hideKeypad();
            mDrawerLayout.closeDrawer(GravityCompat.END);
        }
        mCurrentPage = 1;
        //FB
        isFirstLogFB = true;
        //
        resetAdapter();
        // Filter icon
        boolean isFilter = false;
        if (mFilterIcon != null) {
            if (!TextUtils.isEmpty(mMinPrice) || !TextUtils.isEmpty(mMaxPrice) || !TextUtils.isEmpty(mCategory)
                    || mProductRating != 0 || mMerchantRating != 0 || mCVSFamiShipping != 0 || mHasCoupon != 0 || mIsPconeSelected != 0 || mIsStarProduct != 0) {
                mFilterIcon.setImageResource(R.drawable.ic_filter_on_24dp);
                isFilter = true;
            } else {
                mFilterIcon.setImageResource(R.drawable.ic_filter_off_24dp);
            }
        }

        if (mAdapter != null)
            mAdapter.setFilter(isFilter);

        // The star filter shows a banner that can remove it again, and hides the keyword-related
        // strip while it is active.
        if (mIsStarProduct == 1) {
            mClearFilterStarLayout.setVisibility(View.VISIBLE);
            //Hide keyword related
            mSearchCatRV.setVisibility(View.GONE);

            AnalyticsControl.logEvent(getString(R.string.ga_search_result_filter), getString(R.string.ga_click_filter_search_star_product));
        }

        // Firebase
        FirebaseAnalyticsManager.getInstance().viewSearchResult(mKeyword);
        FirebaseAnalyticsManager.getInstance().search(mKeyword, mSortBy, mSortDir, mCategory, mMinPrice, mMaxPrice
                , mProductRating, mMerchantRating, mCVSFamiShipping, mHasCoupon, mIsPconeSelected, mIsStarProduct);

        //
        doGetSearchList(mCurrentPage, false);
    }

    //Clear filter star product
    private void clearFilterStarProduct() {
        // Finds the star entry among the selected positions and switches only that entry off, then
        // restores the strip and hides the banner. onClick follows with applySearchFilter, which
        // reads the selection again and so sets mIsStarProduct back to 0.
        if (mSearchFilterServiceAdapter != null && mServiceArrayList != null) {
            int selectedItemPos = -1;
            List<Integer> defaultList = mSearchFilterServiceAdapter.getSelectedItems();
            mSelectedService = defaultList;
            for (int index : mSelectedService) {
                if (mServiceArrayList.get(index).name.equals(getString(R.string.label_search_filer_is_star_product))) {
                    selectedItemPos = index;
                    break;
                }
            }

            if (selectedItemPos != -1) {
                mClearFilterStarLayout.setVisibility(View.GONE);
                //Show keyword related
                mSearchCatRV.setVisibility(View.VISIBLE);
                mSearchFilterServiceAdapter.switchSelectedState(selectedItemPos);
            }
        }
    }


    /**
     * ClickListener
     */
    @Override
    public void onClick(View view) {
        // Dispatches on the view's tag. Views without a tag are ignored.
        if (view == null)
            return;

        Object obj = view.getTag();
        if (obj == null)
            return;

        if (obj.equals(R.id.applyBtn)) {
            // Firebase
            FirebaseAnalyticsManager.getInstance().logEvent("search_fliter_apply_click");
            //Apply search filter
            applySearchFilter();
        } else if (obj.equals(R.id.resetBtn)) {
            //重設 filter
            resetSearchFilter();
        } else if (obj.equals(R.id.menu_filter)) {
            // Firebase
            FirebaseAnalyticsManager.getInstance().logEvent("search_fliter_click");
            // The filter view's button opens the drawer only after a response has provided filter
            // options. Until then it shows a warning toast.
            if (mSearchFilterOptions == null) {
                ToastUtil.showWarningToast(mContext, R.string.warming_no_search_filter);
            } else {
                if (mDrawerLayout != null) {
                    //Filter button click
                    if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) { //若目前已點開的話則把它關起來
                        mDrawerLayout.closeDrawer(GravityCompat.END);
                    } else {        //否則開啟它
                        mDrawerLayout.openDrawer(GravityCompat.END);
                    }
                }
            }
        } else if (obj.equals(R.id.clear_filter_star_btn) || obj.equals(R.id.clear_filter_star_text)) {
            AnalyticsControl.logEvent(getString(R.string.ga_search_result_filter), getString(R.string.ga_click_clear_search_star_product));

            clearFilterStarProduct();
            applySearchFilter();
        }
    }

    /**
     * KTCollectClickListener interface
     */
    @Override
    public void onClick(ProductList productList, boolean isAdd) {
        //Add or remove favoralbe product
        if (isAdd) {
            // Adds or removes the product in the local Realm favourites and shows a matching
            // toast.
            addCollectToDB(mContext, mRealm, productList);
            ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);
        } else {
            removeCollectFromDB(mContext, mRealm, productList.display_id);
            ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
        }
    }

    /**
     * KTProductClickListener interface
     */
    @Override
    public void onClick(int position, String displayID, String ref, boolean isSlideMerchant, boolean isAd) {
        // position is 0-based and is logged as position + 1. If it is outside mProductsList, the
        // click impression is skipped but the product screen still opens.
        int logPosition = position + 1;
        Bundle argBundle = new Bundle();
        argBundle.putString("search_term", mKeyword);

        if (!FormCheckUtil.checkEmptyNull(mSortBy)) {
            argBundle.putString("sort_by", mSortBy);
        } else {
            argBundle.putString("sort_by", "default");
        }

        // sort_dir is reported only for price sorting. Every other sort is reported as "desc".
        if ("price".equals(mSortBy)) {
            if (!FormCheckUtil.checkEmptyNull(mSortDir)) {
                argBundle.putString("sort_dir", mSortDir);
            } else {
                argBundle.putString("sort_dir", "desc");
            }
        } else {
            argBundle.putString("sort_dir", "desc");
        }

        //Filters
        if (!FormCheckUtil.checkEmptyNull(mCategory)) {
            argBundle.putString("filter_categories", mCategory);
        }

        if (!FormCheckUtil.checkEmptyNull(mMinPrice)) {
            argBundle.putString("filter_minPrice", mMinPrice);
        }

        if (!FormCheckUtil.checkEmptyNull(mMaxPrice)) {
            argBundle.putString("filter_maxPrice", mMaxPrice);
        }

        argBundle.putInt("filter_goodProduct",mProductRating);
        argBundle.putInt("filter_goodStore",mMerchantRating);
        argBundle.putInt("filter_cvsShipping",mCVSFamiShipping);
        argBundle.putInt("filter_hasCoupon",mHasCoupon);
        argBundle.putInt("filter_isPconeSelected",mIsPconeSelected);
        argBundle.putInt("filter_isStarProduct",mIsStarProduct);

        argBundle.putInt("position",logPosition);

        ProductList productList = null;
        try {
            productList = mProductsList.get(position);
        } catch (Exception e) {
        }
        if (productList != null) {
            // Google analytic
            AnalyticsControl.clickImpression(getString(R.string.ga_search_result), productList, logPosition, mKeyword, "Search Results", "Search Results");
        }

        //Google Analytic Tag
        String refTag = "";
        // The tag prefix depends on the scope: customized category, store, or site-wide. The
        // suffix depends on the sort and ends with the 1-based position. For example, a site-wide
        // ascending price sort clicked at index 4 gives "a_search_listpriceasc_5".
        if (checkIsMerchantSearchStoreProduct()) {
            if(checkIsMerchantCustomizedCategorySearch()){
                if ("default".endsWith(mSortBy)) {
                    refTag = "a_store_category-search_listdefault_"+logPosition;
                } else if ("sale".endsWith(mSortBy)) {
                    refTag = "a_store_category-search_listsale_"+logPosition;
                } else if ("rating".endsWith(mSortBy)) {
                    refTag = "a_store_category-search_listrating_"+logPosition;
                } else if ("price".endsWith(mSortBy)) {
                    if ("asc".endsWith(mSortDir)) {
                        refTag = "a_store_category-search_listpriceasc_"+logPosition;
                    } else {
                        refTag = "a_store_category-search_listpricedesc_"+logPosition;
                    }
                }
            }else{
                if ("default".endsWith(mSortBy)) {
                    refTag = "a_store_search_listdefault_"+logPosition;
                } else if ("sale".endsWith(mSortBy)) {
                    refTag = "a_store_search_listsale_"+logPosition;
                } else if ("rating".endsWith(mSortBy)) {
                    refTag = "a_store_search_listrating_"+logPosition;
                } else if ("price".endsWith(mSortBy)) {
                    if ("asc".endsWith(mSortDir)) {
                        refTag = "a_store_search_listpriceasc_"+logPosition;
                    } else {
                        refTag = "a_store_search_listpricedesc_"+logPosition;
                    }
                }
            }
        } else {
            if ("default".endsWith(mSortBy)) {
                refTag = "a_search_listdefault_"+logPosition;
            } else if ("sale".endsWith(mSortBy)) {
                refTag = "a_search_listsale_"+logPosition;
            } else if ("rating".endsWith(mSortBy)) {
                refTag = "a_search_listrating_"+logPosition;
            } else if ("price".endsWith(mSortBy)) {
                if ("asc".endsWith(mSortDir)) {
                    refTag = "a_search_listpriceasc_"+logPosition;
                } else {
                    refTag = "a_search_listpricedesc_"+logPosition;
                }
            }
        }

        // Firebase
        FirebaseAnalyticsManager.getInstance().logEvent("search_product_click", logPosition, isSlideMerchant, isAd);

        //Goto product
        IntentUtil.launchProductDetailActivity(this, displayID, refTag, true, argBundle, 0, 0);
    }

    /**
     * SwipeRefreshLayout.OnRefreshListener interface
     */
    @Override
    public void onRefresh() {
        // Keeps the current sort and filters. The refreshing state shown here is what makes
        // onResponse replace the list rather than add to it.
        updateRefreshState(true);

        mCurrentPage = 1;
        //FB
        isFirstLogFB = true;
        //
        doGetSearchList(mCurrentPage, false);
    }

    /**
     * Pull-to-refresh is turned off first and turned back on only when the caller asks for it and
     * all four scroll flags are idle.
     */
    private void enablePulldownRefresh(boolean enable){
        if(mSwipeLayout != null){
            mSwipeLayout.setEnabled(false);
            //All are idle
            if(!isAppBarScroll && !isRecyclerViewScroll && !isHotSearchScroll && !isSearchCatScroll && enable){
                mSwipeLayout.setEnabled(true);
            }else{
                mSwipeLayout.setEnabled(false);
            }
        }
    }

    private void updateRefreshState(boolean isRefreshing){
        if(mSwipeLayout != null){
            mSwipeLayout.setRefreshing(isRefreshing);
        }
    }

    /**
     * A tapped chip replaces any category selection with that single id while keeping prices and
     * service flags. Its position in the returned categories is marked in the drawer, and the
     * filter icon is switched on.
     */
    @Override
    public void onClickCategory(int categoryId, String categoryName, int index) {
        // getSearchList
        mDeepLink = "";
        mCategory = String.valueOf(categoryId);
        mCurrentPage = 1;
        //FB
        isFirstLogFB = true;
        //
        resetAdapter();
        //update drawer & category
        if (mSearchFilterOptions != null) {
            if ( mSearchFilterOptions.categoriesArrayList != null && mSearchFilterOptions.categoriesArrayList.size() > 0) {
                for (int i = 0; i < mSearchFilterOptions.categoriesArrayList.size(); i++) {
                    if (mSearchFilterOptions.categoriesArrayList.get(i).id == categoryId) {
                        if (mSearchFilterCategoryAdapter != null){
                            mSelectedCategory.clear();
                            mSelectedCategory.add(i);
                            mSearchFilterCategoryAdapter.updateSelectedState(mSelectedCategory);
                        }
                        break;
                    }
                }
            }
        }

        if (mFilterIcon != null) {
            mFilterIcon.setImageResource(R.drawable.ic_filter_on_24dp);

        }
        if (mAdapter != null)
            mAdapter.setFilter(true);

        // Firebase
        FirebaseAnalyticsManager.getInstance().logEvent("search_tag_click", "", index + 1);
        FirebaseAnalyticsManager.getInstance().viewSearchResult(mKeyword);
        FirebaseAnalyticsManager.getInstance().search(mKeyword, mSortBy, mSortDir, mCategory, mMinPrice, mMaxPrice
                , mProductRating, mMerchantRating, mCVSFamiShipping, mHasCoupon, mIsPconeSelected, mIsStarProduct);
        //
        doGetSearchList(mCurrentPage, false);
    }


    /**
     * A CountDownTimer used as a one-shot delay that remembers the page it was created for.
     */
    private class LoadMoreTimer extends CountDownTimer {

        private int currentPage;

        public LoadMoreTimer(long millisInFuture, long countDownInterval, int currentPage) {
            super(millisInFuture, countDownInterval);
            this.currentPage = currentPage;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Skips the request if mCurrentPage has changed since this timer was created, for
            // example after a new search or another load-more.
            if (this.currentPage != mCurrentPage)
                return;
            doGetSearchList(this.currentPage, false);
        }
    }

    /**
     * Logs one visibility event, then one impression per product at 1-based positions under the
     * high-commission list name.
     */
    private void logHotSearchEvent(ArrayList<ProductList> productsList) {
        // region Google Analytic
        AnalyticsControl.logEvent(getString(R.string.ga_search), getString(R.string.ga_event_high_commission_visible));
        for (int i = 0; i < productsList.size(); i++) {
            // Google Analytic
            AnalyticsControl.impression(getString(R.string.ga_search_result), productsList.get(i), i + 1 , mKeyword, "Search Results 高毛利", "Search Results 高毛利");
        }
        // endregion
    }

}
