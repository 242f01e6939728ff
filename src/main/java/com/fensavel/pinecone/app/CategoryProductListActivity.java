/*
 * Shows one category's products in a paged two-column grid under a collapsing header that holds
 * sub-category pages, a seasonal image or advert banner, a horizontal popular-product strip and
 * sort tabs. onCreate reads the category id from the intent, and setupView wires the views and
 * fires three requests: page 1 of products, category page info and the popular list. Product pages
 * arrive in onResponse and are appended to mProductsList. onLoadMore asks for later pages through
 * a short LoadMoreTimer, while pull-to-refresh and tab changes restart at page 1 using mOrderBy
 * and mSortDir. Four scroll flags shared by the header widgets decide whether pull-to-refresh is
 * allowed, and onDestroy detaches adapters, evicts gathered image URLs from memory and closes the
 * Realm opened in onCreate.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.CategoryListHeaderAdapter;
import com.fensavel.pinecone.adapter.ItemOffsetDecoration;
import com.fensavel.pinecone.adapter.ProductListAdapter;
import com.fensavel.pinecone.adapter.ProductRakingListAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.CriteoEventInstance;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.connection.DejavuAPIRequest;
import com.fensavel.pinecone.listener.BannerAdjustFinishListener;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.KTCollectClickListener;
import com.fensavel.pinecone.listener.KTProductClickListener;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.listener.ScrollStateChangeListener;
import com.fensavel.pinecone.model.Adverts;
import com.fensavel.pinecone.model.Category;
import com.fensavel.pinecone.model.CategoryBanner;
import com.fensavel.pinecone.model.CategoryMenu;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.ADHDCheckUtil;
import com.fensavel.pinecone.util.ActionUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.view.RecyclerViewBannerLayout;
import com.fensavel.pinecone.widget.GridPagerSnapHelper;
import com.fensavel.pinecone.widget.PagerGridLayoutManager;

import io.realm.Realm;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 商品列表
 * */

public class CategoryProductListActivity extends BaseActivity implements Response.Listener<JSONObject>, Response.ErrorListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, KTProductClickListener, KTCollectClickListener, CategoryListHeaderAdapter.OnAdapterInteractionListener, BannerAdjustFinishListener, TabLayout.OnTabSelectedListener {
    //ui variable
    private AppCompatActivity mActivity;
    private Context mContext, mApplicationContext;
    private IRecyclerView mRecyclerView;
    private View mNoMoreFooter, mRecyclerViewFooterLoading, mLoading;
    private View mMoveTop;
    private SwipeRefreshLayout mSwipeLayout;

    //data variable
    private Set<String> mImageCache = new HashSet<>();
    /**
     * Opened in onCreate and closed in onDestroy; favourite add and remove clicks write through
     * it.
     */
    private Realm mRealm;
    private ArrayList<ProductList> mProductsList = new ArrayList<>();
    /**
     * Ref from the launching intent, sent with the index call in onResume; onPause blanks it, so
     * only the first resume after launch carries the intent value.
     */
    private String mRef;
    /**
     * Category id read from the intent extra "id" (0 when the extra is absent); it keys every
     * request and every tracking ref built here.
     */
    private int mProductCatId = -1;
    private String mCategoryTitle, mIcon, mSeasonalImgUrl;
    /**
     * mCurrentPage is the last requested product page, counted from 1. mMaxPage holds the server's
     * total_pages and stays -1 until a first page has been parsed, which blocks loading more.
     */
    private int mCurrentPage = 1, mColumnCount = 2, mMaxPage = -1, mTrackingList = 0, mTrackingSource = 0;
    private ProductListAdapter mAdapter;

    /**
     * Set back to true by onRefresh so the first product of a fresh list is logged once to each
     * tracker.
     */
    private boolean isFirstLogAdWordRemarketingTag = true;
    private boolean isFirstLogCriteoTag = true;

    /**
     * Pending delayed page request; at most one exists at a time, since onLoadMore cancels the
     * previous one.
     */
    private LoadMoreTimer mLoadMoreTimer;
    private GridLayoutManager mGridLayoutManager;
    private boolean mIsAdultEnable = false;
    private boolean mEnableGif = true;

    /**
     * Sort field and direction sent with each product request; only the tabs change them.
     */
    private String mOrderBy = "default";
    private String mSortDir = "desc";
    /**
     * Tracking ref prefix handed to the product adapter and rebuilt per sort tab, e.g. category 12
     * sorted by sales gives "a_category_12_listsale_".
     */
    private String mLocalRef;
    private String mRankingRef;
    /**
     * Set by resetAdapter after a sort change so the next product response replaces the list
     * instead of appending to it.
     */
    private boolean mResetAdapter = false;
    /**
     * Raw JSON text of the breadcrumb array from the page info response, passed on when a header
     * item's more action opens the category screen.
     */
    private String mBreadcrumbsString;

    //ui
    private AppBarLayout mAppBarLayout;
    private TabLayout mTabLayout;
    private SimpleDraweeView mFakeBanner;
    private RecyclerViewBannerLayout mAdvertBannerLayout;
    private RecyclerView mCatHeaderView;
    private View mCatHeaderViewLayout;
    private SimpleDraweeView mSeasonalView;
    /**
     * Sub-categories parsed from the page info response; their banner and thumb images are evicted
     * in onDestroy.
     */
    private ArrayList<CategoryMenu> mCatMenuArrayList;
    private ViewGroup mCatIndicatorContainer;
    private View mCatPopularProductLayout;
    private RecyclerView mCatProductRecyclerView;
    private ProductRakingListAdapter mCatPopularProductListAdapter;
    private ItemOffsetDecoration mItemDecoration;
    private CategoryBanner mCategoryBanner;
    private GridPagerSnapHelper mSnapHelper;
    /**
     * Dot drawables built once in initIndicator and shared by every page indicator view.
     */
    private Drawable unSelectedLayerDrawable;
    private Drawable selectedLayerDrawable;

    //ui
    private CategoryListHeaderAdapter mCatHeaderAdapter;
    /**
     * Kept so that the listener added for the previous header adapter can be removed before a new
     * one is added.
     */
    private RecyclerView.OnScrollListener mCatHeaderScrollListener;


    /**
     * Each flag is true while its widget is moving; enablePulldownRefresh allows the swipe gesture
     * only when all four are false.
     */
    private boolean isAppBarScroll = false;
    private boolean isBannerScroll = false;
    private boolean isCategoryScroll = false;
    private boolean isRankProductScroll = false;


    /**
     * Realm is opened first, and the refs are built after the id is read and before setupView,
     * which hands them to the adapters; e.g. id 12 gives "a_category_12_listdefault_" and
     * "a_category_12_ranking_".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_product_list);
        mContext = this;
        mActivity = this;
        mApplicationContext = getApplicationContext();
        setTrackingTag(getString(R.string.ga_category_product_list));
        mEnableGif = PineCone.getInstance(mApplicationContext).enableGif();

        openRealm();
        Intent intent = getIntent();
        if (intent != null) {
            mRef = intent.getStringExtra("dejavu_ref");
            mProductCatId = intent.getIntExtra("id", 0);
            mCategoryTitle = intent.getStringExtra("category_title");
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
        }

        mLocalRef = "a_category_" + mProductCatId + "_listdefault_";
        mRankingRef = "a_category_" + mProductCatId + "_ranking_";

        setupView();

    }

    /**
     * Registering here and unregistering in onStop limits adult-setting events to the visible
     * period; because the subscription is sticky, the last posted CheckAdultEvent is delivered
     * right on registration.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The check keeps onStop harmless if registration did not happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Acts only when the event value differs from the cached flag. The cached flag is then
     * reloaded from the PineCone setting while both adapters receive the event's value, so the
     * same sticky event redelivered on each onStart does nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAdultEvent event) {
        boolean isAdult = event.isAdult();
        if (isAdult != mIsAdultEnable) {
            mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
            if (mAdapter != null)
                mAdapter.setIsAdult(isAdult);
            if (mCatPopularProductListAdapter != null)
                mCatPopularProductListAdapter.setIsAdult(isAdult);
        }
    }

    /**
     * Tears down in order: timer and listeners first, then adapters are emptied and detached, then
     * image URLs from the product list and from earlier sort resets are evicted from the memory
     * cache, and the Realm is closed last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mLoadMoreTimer != null) {
            mLoadMoreTimer.cancel();
            mLoadMoreTimer = null;
        }
        if (mAdvertBannerLayout != null) {
            mAdvertBannerLayout.setScrollListener(null);
            mAdvertBannerLayout.clearAdapter();
        }
        if (mCatProductRecyclerView != null) {
            mCatProductRecyclerView.setAdapter(null);
            mCatProductRecyclerView = null;
        }
        if (mCatHeaderAdapter != null) {
            mCatHeaderAdapter.setData(null);
        }
        if (mCatPopularProductListAdapter != null) {
            mCatPopularProductListAdapter.setItems(null);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }
        if (mAdapter != null) {
            mAdapter.setOnLoadMoreListener(null);
            mAdapter.setItems(null);
        }


        // Product image URLs are moved into mImageCache before the list is cleared, so the single
        // eviction loop below covers them together with URLs gathered by resetAdapter.
        if (mProductsList != null) {
            for (ProductList productList : mProductsList) {
                if (productList != null) {
                    mImageCache.add(productList.image);
                }
            }
            mProductsList.clear();
            mProductsList = null;
        }

        if (mImageCache != null) {
            for (String url : mImageCache) {
                removeImageFromMemoryCache(url);
            }
            mImageCache.clear();
            mImageCache = null;
        }

        // Sub-category images are evicted separately because they never enter mImageCache.
        if (mCatMenuArrayList != null) {
            for (CategoryMenu categoryMenu : mCatMenuArrayList) {
                if (categoryMenu != null) {
                    removeImageFromMemoryCache(categoryMenu.banner_image_url);
                    removeImageFromMemoryCache(categoryMenu.thumb);
                }
            }
            mCatMenuArrayList.clear();
            mCatMenuArrayList = null;
        }
        if (mSwipeLayout != null) {
            mSwipeLayout.setOnRefreshListener(null);
        }
        closeRealm();
    }

    /**
     * Each resume reports a view of this category through doIndex with listeners that ignore the
     * result. It then reloads the title from the cached category lists, logs the list view and
     * refreshes the toolbar.
     */
    @Override
    protected void onResume() {
        super.onResume();

        DejavuAPIRequest.doIndex(mApplicationContext, String.valueOf(mProductCatId), mRef, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        firebaseLog();
        updateTitle();
        updateToolbar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRef = "";
    }

    /**
     * Resolves title, icon and seasonal image from the two category lists held by PineCone, then
     * logs a list view with that title. The category list is searched second, so its name wins
     * over a menu match; when neither list has the id, the title from the intent stays. Both
     * returned lists are cleared after use.
     */
    private void firebaseLog() {
        ArrayList<CategoryMenu> apiCategoryMenusArray = PineCone.getInstance(mApplicationContext).getCategoryMenuList();
        if (apiCategoryMenusArray != null) {
            for (int i = 0; i < apiCategoryMenusArray.size(); i++) {
                CategoryMenu categoryMenu = apiCategoryMenusArray.get(i);
                if (categoryMenu.id == mProductCatId) {
                    mCategoryTitle = categoryMenu.name;
                    break;
                }
            }
        }
        ArrayList<Category> apiCategoryArray = PineCone.getInstance(mApplicationContext).getCategoryList();
        if (apiCategoryArray != null) {
            for (int i = 0; i < apiCategoryArray.size(); i++) {
                Category category = apiCategoryArray.get(i);
                if (category.getCategory_id() == mProductCatId) {
                    mIcon = category.getIcon();
                    mSeasonalImgUrl = category.getImg_mobile();
                    mCategoryTitle = category.getName();
                    break;
                }
            }
        }
        FirebaseAnalyticsManager.getInstance().viewItemList(mCategoryTitle);

        if (apiCategoryMenusArray != null) {
            apiCategoryMenusArray.clear();
        }

        if (apiCategoryArray != null) {
            apiCategoryArray.clear();
        }
    }

    /**
     * Handles a failed product page request by stopping the refresh spinner. When the load-more
     * footer shows a page was in flight, mCurrentPage is rolled back, e.g. a failed page 3 leaves
     * it at 2 so the next scroll asks for 3 again. setLoaded lets the adapter fire load-more
     * again.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (isDestroy() || mRecyclerView == null)
            return;
        updateRefreshState(false);
        if (mRecyclerView.getLoadMoreFooterView().getVisibility() == View.VISIBLE) {
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
            mCurrentPage--;
        }
        if (mAdapter != null)
            mAdapter.setLoaded();
    }

    /**
     * Must run after mProductCatId and the refs are set, since it builds the adapters with
     * mLocalRef and fires the first three requests at its end.
     */
    private void setupView() {
        mLoading = findViewById(R.id.loading);

        //RecyclerView
        mRecyclerView = findViewById(R.id.recycler_view);
        mSwipeLayout = findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.colorPrimary);

        mAppBarLayout = findViewById(R.id.appBarLayout);

        // A custom behavior whose drag callback always returns true lets the app bar be dragged
        // directly by touch.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });
        params.setBehavior(behavior);

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the bar is fully expanded; any negative offset means it is
                // partly collapsed, and pull-to-refresh is then blocked so the swipe does not
                // compete with the collapse.
                if (verticalOffset >= 0) {
                    isAppBarScroll = false;
                    enablePulldownRefresh(true);
                } else {
                    isAppBarScroll = true;
                    enablePulldownRefresh(false);
                }
            }
        });

        mGridLayoutManager = new GridLayoutManager(this, mColumnCount);

        mMoveTop = findViewById(R.id.move_top);
        mMoveTop.setVisibility(View.INVISIBLE);
        mMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandAppBar(true);
                mMoveTop.setVisibility(View.INVISIBLE);
            }
        });

        // Starts from an empty list so the first response fills it from page 1.
        if (mProductsList == null) {
            mProductsList = new ArrayList<>();
        }
        mProductsList.clear();

        mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();

        setupHeaderView();

        // The load-more footer stays hidden until onLoadMore shows it; onErrorResponse reads its
        // visibility to tell whether a page request was pending.
        mRecyclerViewFooterLoading = getLayoutInflater().inflate(R.layout.item_progress, null);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ProductListAdapter(this, mRecyclerView, this, this, true, false, mEnableGif, false, mLocalRef);
        mAdapter.setIsAdult(mIsAdultEnable);
        mRecyclerView.setIAdapter(mAdapter);
        mRecyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading);
        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        // The no-more footer is shown by onLoadMore once mCurrentPage has reached mMaxPage.
        mNoMoreFooter = getLayoutInflater().inflate(R.layout.item_no_more_result, null);
        mRecyclerView.addFooterView(mNoMoreFooter);
        mNoMoreFooter.setVisibility(View.GONE);

        mAdapter.setOnLoadMoreListener(this);

        mCurrentPage = 1;
        doGetProductList(mCurrentPage, mProductCatId);
        doGetCategoryPageInfo(mProductCatId);
        doGetCatPopularProductList(mProductCatId);
    }

    /**
     * Replaces the tab at index 3, the price tab, with a custom view whose TextView carries the
     * sort arrow that the tab callbacks swap. The layout must define at least four tabs, or
     * getTabAt(3) returns null.
     */
    private void setupTabLayout() {
        View newTabView = LayoutInflater.from(this).inflate(R.layout.item_custom_tab_filter, null);
        TextView textView = newTabView.findViewById(R.id.tabText);
        textView.setText(R.string.label_search_price_sorting);
        TabLayout.Tab priceTabLayout = mTabLayout.getTabAt(3);
        priceTabLayout.setCustomView(newTabView);

        mTabLayout.addOnTabSelectedListener(this);

    }


    /**
     * Finds the header widgets, builds the dot drawables before any indicator is needed, sets up
     * the horizontal popular-product strip and attaches the scroll listeners that feed the shared
     * scroll flags.
     */
    private void setupHeaderView() {
        mTabLayout = findViewById(R.id.tab_layout);
        mCatHeaderView = findViewById(R.id.cat_recycler_view);
        mCatHeaderViewLayout = findViewById(R.id.cat_recycler_view_layout);
        mCatIndicatorContainer = findViewById(R.id.cat_indicator_container);
        initIndicator();

        mItemDecoration = new ItemOffsetDecoration(mContext, R.dimen.generic_margin_xsmall);
        mAdvertBannerLayout = findViewById(R.id.slide_continue_banner);
        mFakeBanner = findViewById(R.id.fake_banner);
        mSeasonalView = findViewById(R.id.seasonal_view);
        mCatPopularProductLayout = findViewById(R.id.cat_popular_recycler_view_layout);
        mCatProductRecyclerView = findViewById(R.id.cat_product_recycler_view);

        // A single-span horizontal grid; the span lookup maps view type 20 to span 1 and view type
        // 22 to span 2, and returns -1 for any other type or when the adapter is missing.
        final GridLayoutManager gridSpanLayoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        gridSpanLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mCatPopularProductListAdapter == null)
                    return -1;

                int itemViewType = mCatPopularProductListAdapter.getItemViewType(position);
                switch (itemViewType) {
                    case 20:
                        return 1;
                    case 22:
                        return 2;
                }
                return -1;
            }
        });

        if (mCatProductRecyclerView != null) {
            mCatProductRecyclerView.setLayoutManager(gridSpanLayoutManager);
            // The decoration count check keeps a second setup from adding another offset
            // decoration.
            if (mCatProductRecyclerView.getItemDecorationCount() == 0)
                mCatProductRecyclerView.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.generic_margin, 4));
            mCatPopularProductListAdapter = new ProductRakingListAdapter(mContext, mCatProductRecyclerView, this, this, mEnableGif, mRankingRef);
            mCatPopularProductListAdapter.setIsAdult(mIsAdultEnable);
            mCatProductRecyclerView.setAdapter(mCatPopularProductListAdapter);
            mCatProductRecyclerView.setNestedScrollingEnabled(false);
            mCatProductRecyclerView.setFocusable(false);
            mCatProductRecyclerView.setFocusableInTouchMode(true);
            // Any non-idle state of the popular strip blocks pull-to-refresh until the strip
            // settles.
            mCatProductRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        isRankProductScroll = false;
                        enablePulldownRefresh(true);
                    } else {
                        isRankProductScroll = true;
                        enablePulldownRefresh(false);
                    }
                }
            });
            doGetCatPopularProductList(mProductCatId);
        }

        setupTabLayout();

        if (mAdvertBannerLayout != null) {
            mAdvertBannerLayout.setScrollListener(new ScrollStateChangeListener() {
                @Override
                public void onScroll() {
                    isBannerScroll = true;
                    enablePulldownRefresh(false);
                }

                @Override
                public void onIdle() {
                    isBannerScroll = false;
                    enablePulldownRefresh(true);
                }
            });
        }


    }

    /**
     * Builds two oval dots of the same banner_indicator_size that differ only in colour; each is
     * wrapped once in a LayerDrawable and that single object is shared by every indicator
     * ImageView.
     */
    private void initIndicator() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(getResources().getColor(R.color.colorLightGreyBackground));
        shape.setSize(getResources().getDimensionPixelSize(R.dimen.banner_indicator_size), getResources().getDimensionPixelSize(R.dimen.banner_indicator_size));
        unSelectedLayerDrawable = new LayerDrawable(new Drawable[]{shape});

        GradientDrawable shapeSelected = new GradientDrawable();
        shapeSelected.setShape(GradientDrawable.OVAL);
        shapeSelected.setColor(getResources().getColor(R.color.colorCode_DCDCDC));
        shapeSelected.setSize(getResources().getDimensionPixelSize(R.dimen.banner_indicator_size), getResources().getDimensionPixelSize(R.dimen.banner_indicator_size));
        selectedLayerDrawable = new LayerDrawable(new Drawable[]{shapeSelected});

    }

    /**
     * Replaces all dots with nums unselected ones, padded by banner_indicator_margin_space; the
     * selected dot is set later by switchIndicator through the page listener.
     */
    private void updateIndicator(int nums) {
        mCatIndicatorContainer.removeAllViews();

        for (int i = 0; i < nums; i++) {
            final ImageView v_indicator = new ImageView(mContext);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v_indicator.setLayoutParams(params);
            int margin_space = getResources().getDimensionPixelSize(R.dimen.banner_indicator_margin_space);
            v_indicator.setPadding(margin_space, margin_space, margin_space, margin_space);
            v_indicator.setImageDrawable(unSelectedLayerDrawable);
            mCatIndicatorContainer.addView(v_indicator);
        }
    }

    /**
     * Highlights the dot at position and resets the rest. Does nothing when there are no dots, as
     * with a single page; a position past the last dot leaves every dot unselected.
     */
    private void switchIndicator(int position) {
        if (mCatIndicatorContainer.getChildCount() == 0)
            return;

        for (int i = 0; i < mCatIndicatorContainer.getChildCount(); i++) {
            ((ImageView) mCatIndicatorContainer.getChildAt(i)).setImageDrawable(i == position ? selectedLayerDrawable : unSelectedLayerDrawable);
        }
    }

    /**
     * Rebuilds the sub-category pager from the page info response on every call, including each
     * refresh. The item count picks the layout: more than 4 items get two rows at the max height
     * and a dot per page, 1 to 4 items get one row at the min height, and none hides the header
     * block.
     */
    private void updateHeaderView(ArrayList<CategoryMenu> arrayList) {
        mCatHeaderAdapter = new CategoryListHeaderAdapter(this, mProductCatId, "a_category_category", this);
        mCatHeaderAdapter.setData(arrayList);
        mCatHeaderView.setAdapter(mCatHeaderAdapter);
        // The old listener is removed first so repeated refreshes do not stack listeners on the
        // same view.
        if (mCatHeaderScrollListener != null)
            mCatHeaderView.removeOnScrollListener(mCatHeaderScrollListener);
        mCatHeaderScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isCategoryScroll = false;
                    enablePulldownRefresh(true);
                } else {
                    isCategoryScroll = true;
                    enablePulldownRefresh(false);
                }
            }
        };
        mCatHeaderView.addOnScrollListener(mCatHeaderScrollListener);

        int itemCounts = arrayList.size();
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 4, 1);

        if (itemCounts > 0) {
            if (itemCounts > 4) {
                layoutManager = new PagerGridLayoutManager(2, 4, 1);
                mCatHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.cat_recyclerview_max_height)));

                // A page holds 8 items, matching the 2 and 4 passed to the manager, so this is a
                // rounded-up division: 10 items give (10 + 7) / 8 = 2 pages and two dots, while 5
                // to 8 items give one page and no dots.
                int pageSize = (itemCounts + 7) / 8;
                if (pageSize > 1) {
                    updateIndicator(pageSize);
                }
            } else {
                layoutManager = new PagerGridLayoutManager(1, 4, 1);
                mCatHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.cat_recyclerview_min_height)));
            }
            mCatHeaderViewLayout.setVisibility(View.VISIBLE);
        } else {
            mCatHeaderViewLayout.setVisibility(View.GONE);
        }

        // onPageSelect drives the dots; switchIndicator ignores it when no dots were added.
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
            }

            @Override
            public void onPageSelect(int pageIndex) {
                switchIndicator(pageIndex);
            }
        });
        mCatHeaderView.setLayoutManager(layoutManager);

        if (mCatHeaderView.getItemDecorationCount() == 0) {
            mCatHeaderView.addItemDecoration(mItemDecoration);
        }

        if (mSnapHelper == null) {
            mSnapHelper = new GridPagerSnapHelper();
        }

        // Detaching first lets the same helper be attached again to the view after its layout
        // manager was replaced.
        mSnapHelper.attachToRecyclerView(null);
        mSnapHelper.attachToRecyclerView(mCatHeaderView);

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Falls back to the generic screen title when neither the intent, the category lists nor the
     * breadcrumbs supplied a name.
     */
    private void updateTitle() {
        if (FormCheckUtil.checkEmptyNull(mCategoryTitle))
            setToolbar(R.string.title_activity_category_product_list);
        else
            setToolbar(mCategoryTitle);
    }

    /**
     * Shows the advert banner only when there is at least one valid advert and the activity is
     * alive, sizing it from the first advert image. This activity is passed as the listener, and
     * its adjustTopFinish is where a measured height leads to updateBanner.
     */
    private void updateAdvertView() {
        List<String> urlList = new ArrayList<>();
        ArrayList<Adverts> adArray = ADHDCheckUtil.getValidAppProductListCommonAdverts(mApplicationContext);
        for (Adverts adverts : adArray) {
            urlList.add(adverts.getImageUrl());
        }

        if (urlList.size() > 0 && !isDestroy()) {
            mAdvertBannerLayout.setVisibility(View.VISIBLE);
            mFakeBanner.setVisibility(View.VISIBLE);
            ResUtil.adjustBannerSize(mFakeBanner, mAdvertBannerLayout, urlList.get(0), this, true, mEnableGif);
        } else {
            mAdvertBannerLayout.setVisibility(View.GONE);
            mFakeBanner.setVisibility(View.GONE);
        }

    }

    /**
     * Loads every valid advert URL at the measured height and sends a tap to the advert at the
     * tapped position. Auto play is turned off when there is exactly one advert, since there is
     * nothing to rotate to.
     */
    private void updateBanner(int imageHeight) {
        List<String> urlList = new ArrayList<>();
        ArrayList<Adverts> adArray = ADHDCheckUtil.getValidAppProductListCommonAdverts(mApplicationContext);
        for (Adverts adverts : adArray) {
            urlList.add(adverts.getImageUrl());
        }

        mAdvertBannerLayout.setViewUrls(urlList, imageHeight);
        mAdvertBannerLayout.setOnBannerItemClickListener(new RecyclerViewBannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int currentPosition) {
                Adverts adverts = ADHDCheckUtil.getValidAppProductListCommonAdverts(mApplicationContext).get(currentPosition);
                ActionUtil.clickAdvert(mContext, mActivity, adverts, "a_category_banner");
            }
        });

        if (urlList.size() == 1) {
            mAdvertBannerLayout.setAutoPlay(false);
        } else {
            mAdvertBannerLayout.setAutoPlay(true);
        }

    }

    /**
     * Only the spinner changes here; whether the swipe gesture is allowed at all is decided by
     * enablePulldownRefresh.
     */
    private void updateRefreshState(boolean isRefresh) {
        if (mSwipeLayout != null)
            mSwipeLayout.setRefreshing(isRefresh);
    }

    /**
     * The gesture is enabled only when the caller passes true and none of the app bar, banner,
     * sub-category pager or popular strip is moving. For example, the banner going idle while the
     * pager is still flinging keeps it disabled until the pager's own idle callback arrives.
     */
    private void enablePulldownRefresh(boolean isRefresh) {
        if (mSwipeLayout != null) {
            mSwipeLayout.setEnabled(false);
            if (!isAppBarScroll && !isBannerScroll && !isCategoryScroll && !isRankProductScroll && isRefresh) {
                mSwipeLayout.setEnabled(true);
            } else {
                mSwipeLayout.setEnabled(false);
            }
        }
    }

    /**
     * Both steps are posted so they run after the current layout pass. The list always scrolls to
     * its first item, while the app bar is expanded only when isScrollToTop is true, as it is from
     * the move-top button.
     */
    private void expandAppBar(boolean isScrollToTop) {
        if (mAppBarLayout != null && isScrollToTop) {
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

    /**
     * APIRequest reports whether a request was actually sent; when it was not, the spinner is
     * stopped here because no callback will arrive to stop it. Results go to this activity's
     * onResponse and onErrorResponse.
     */
    private void doGetProductList(final int page, int productCatId) {

        boolean isSendRequest = APIRequest.doGetProductList(mApplicationContext, page, productCatId, mOrderBy, mSortDir, this, this);
        if (!isSendRequest) {
            updateRefreshState(false);
        }
    }

    /**
     * The popular strip is shown only for a successful, non-empty response, and hidden when the
     * list is empty or the request was not sent. A network error or an unsuccessful response
     * leaves its visibility unchanged.
     */
    private void doGetCatPopularProductList(int categoryId) {

        boolean isSuccess = APIRequest.doGetCategoryPopularProductList(mApplicationContext, categoryId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (!JsonParserUtil.isSuccess(response))
                    return;

                ArrayList<ProductList> productLists = JsonParserUtil.parseProductList(response);

                if (productLists.size() > 0) {
                    mCatPopularProductListAdapter.setItems(productLists, true);
                    mCatPopularProductLayout.setVisibility(View.VISIBLE);
                } else {
                    mCatPopularProductLayout.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        if (!isSuccess) {
            mCatPopularProductLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads sub-categories, breadcrumbs and the category banner. updateMarketingView runs after a
     * successful parse, after a network error and when no request was sent, so the banner area is
     * settled in each of those cases; a response not marked successful returns before it.
     */
    private void doGetCategoryPageInfo(int categoryId) {
        boolean isSendRequest = APIRequest.doGetCategoryPageInfo(mApplicationContext, String.valueOf(categoryId), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (!JsonParserUtil.isSuccess(response))
                    return;

                JSONArray array = response.optJSONArray("categories");
                mCatMenuArrayList = JsonParserUtil.parseCategoryMenu(array);
                updateHeaderView(mCatMenuArrayList);

                //parse breadcrum
                JSONArray breadcrums = response.optJSONArray("breadcrum");
                if (breadcrums != null) {
                    mBreadcrumbsString = breadcrums.toString();
                    // The breadcrumb title is used only when no title is known yet and the trail
                    // has more than one entry; the last entry names this category.
                    if (FormCheckUtil.checkEmptyNull(mCategoryTitle)) {
                        ArrayList<CategoryMenu> breadcrumsArray = JsonParserUtil.parseCategoryMenu(breadcrums);
                        if (breadcrumsArray != null && breadcrumsArray.size() > 1) {
                            CategoryMenu categoryMenu = breadcrumsArray.get(breadcrumsArray.size() - 1);
                            mCategoryTitle = categoryMenu.name;
                            setToolbar(mCategoryTitle);
                            updateToolbar();
                        }
                    }
                }

                //parse category_banner
                JSONObject categoryBannerJsonObject = response.optJSONObject("category_banner");
                if (categoryBannerJsonObject != null) {
                    mCategoryBanner = JsonParserUtil.parseCategoryBanner(categoryBannerJsonObject);

                    // image_url is checked after img_mobile, so when both are present image_url
                    // wins.
                    if (!FormCheckUtil.checkEmptyNull(mCategoryBanner.img_mobile)) {
                        mSeasonalImgUrl = mCategoryBanner.img_mobile;
                    }
                    if (!FormCheckUtil.checkEmptyNull(mCategoryBanner.image_url)) {
                        mSeasonalImgUrl = mCategoryBanner.image_url;
                    }
                }
                updateMarketingView();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                updateMarketingView();
            }
        });

        if (!isSendRequest) {
            updateMarketingView();
        }
    }

    /**
     * A seasonal image takes priority: when mSeasonalImgUrl is set it is shown, and the advert
     * banner and the tabs are hidden. Otherwise the advert banner appears when valid adverts
     * exist, and the tabs are shown.
     */
    private void updateMarketingView() {

        if (isDestroy()) {
            return;
        }

        if (!FormCheckUtil.checkEmptyNull(mSeasonalImgUrl)) {
            mSeasonalView.setVisibility(View.VISIBLE);
            mAdvertBannerLayout.setVisibility(View.GONE);
            mFakeBanner.setVisibility(View.GONE);
            ResUtil.loadBannerImage(mSeasonalView, mSeasonalImgUrl, mEnableGif);
            mSeasonalView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // the seasonal image may come from the category list without any banner data
                    if (mCategoryBanner != null && !FormCheckUtil.checkEmptyNull(mCategoryBanner.action) && !FormCheckUtil.checkEmptyNull(mCategoryBanner.action_value)) {
                        ActionUtil.clickAdvert(mContext, mActivity, mCategoryBanner.action, mCategoryBanner.action_value, "a_category_banner", mTrackingList, mTrackingSource);
                    }
                }
            });
        } else {
            if (ADHDCheckUtil.getValidAppProductListCommonAdverts(mApplicationContext).size() > 0) {
                mAdvertBannerLayout.setVisibility(View.VISIBLE);
                mFakeBanner.setVisibility(View.VISIBLE);
                mSeasonalView.setVisibility(View.GONE);
                updateAdvertView();
            } else {
                mSeasonalView.setVisibility(View.GONE);
                mAdvertBannerLayout.setVisibility(View.GONE);
                mFakeBanner.setVisibility(View.GONE);
            }
        }

        if (!FormCheckUtil.checkEmptyNull(mSeasonalImgUrl)) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }


    /**
     * Uses the shared home menu but hides its share action on this screen.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem shareActionItem = menu.findItem(R.id.action_share);
        if (shareActionItem != null)
            shareActionItem.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The home action logs a click, opens the product list with a slide animation and closes all
     * other activities; every item, handled or not, is reported as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (id == R.id.action_home) {
            trackingEvent(getString(R.string.ga_product_category), getString(R.string.ga_click), getString(R.string.ga_click_home));
            IntentUtil.launchProductListActivity(this, "a_header_home");
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            closeAllActivities();
        }
        return true;
    }

    /**
     * Handles product pages for the first load, load-more, refresh and sort changes. An
     * unsuccessful response shows the server message and leaves the screen. A refresh in progress
     * or a pending reset empties the list first, so page 1 replaces old items; otherwise the new
     * page is appended.
     */
    @Override
    public void onResponse(JSONObject response) {
        if (isDestroy())
            return;

        if (mRecyclerView == null)
            return;

        if (!JsonParserUtil.isSuccess(response)) {
            ToastUtil.showWarningToast(mContext, response.optString("msg"));
            onBackPressed();
            return;
        }

        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        if (mProductsList == null) {
            mProductsList = new ArrayList<>();
        }

        if (mSwipeLayout.isRefreshing()) {
            mProductsList.clear();
            updateRefreshState(false);
        }

        if (mResetAdapter) {
            mAdapter.setItems(null);
            mProductsList.clear();
            mResetAdapter = false;
        }

        mProductsList.addAll(JsonParserUtil.parseProductList(response));
        // Trackers log once per fresh list: the first product goes to logAdWordEvent and the whole
        // current list to CriteoEventInstance, and onRefresh re-arms both flags.
        if (mProductsList != null && mProductsList.size() > 0) {
            //first time 加入AdWord追蹤
            if (isFirstLogAdWordRemarketingTag) {
                ProductList productList = mProductsList.get(0);
                if (productList != null) {
                    AnalyticsControl.logAdWordEvent(mApplicationContext, "category", productList.display_id, String.valueOf(productList.lowest_price));
                    isFirstLogAdWordRemarketingTag = false;
                }
            }
            //first time 加入criteo追蹤
            if (isFirstLogCriteoTag) {
                isFirstLogCriteoTag = false;
                CriteoEventInstance.getInstance().addProductListViewEvent(mProductsList);
            }
        }
        if (mAdapter != null) {
            // count is taken before setItems so the inserted range covers only the new rows, e.g.
            // 20 shown rows and a 20-item page give an insertion of 20 items at position 20.
            int count = mAdapter.getItemCount();
            mAdapter.setItems(mProductsList);
            mAdapter.notifyItemRangeInserted(count, mProductsList.size() - count);
            mAdapter.setLoaded();
        }

        //parse info
        JSONObject info = response.optJSONObject("info");
        // total_pages bounds onLoadMore; optInt yields 0 when the key is missing, which also stops
        // further pages.
        mMaxPage = info.optInt("total_pages");
        if (mLoading != null)
            mLoading.setVisibility(View.GONE);
    }


    /**
     * Appends the 1-based position to a non-empty tracking ref, e.g. ref "a_category_12_listsale_"
     * and position 0 give "a_category_12_listsale_1"; an empty or null ref is passed unchanged.
     */
    @Override
    public void onClick(int position, String displayId, String trackingRef, boolean hasBestPrice, boolean hasEffectBox) {
        String listRef = !FormCheckUtil.checkEmptyNull(trackingRef) ? (trackingRef + (position + 1)) : trackingRef;
        IntentUtil.launchProductDetailActivity(this, displayId, listRef, true, 8, 11);
    }

    /**
     * Writes the favourite change to the Realm opened in onCreate and confirms it with a toast
     * unless the activity is already destroyed; a null product is ignored.
     */
    @Override
    public void onClick(ProductList productList, boolean addToFav) {
        if (productList == null)
            return;
        if (addToFav) {
            addCollectToDB(mContext, mRealm, productList);

            if (!isDestroy()) {
                ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);
            }
        } else {
            removeCollectFromDB(mContext, mRealm, productList.display_id);
            if (!isDestroy()) {
                ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
            }
        }
    }

    /**
     * Loads the next page only after the first page set mMaxPage and while pages remain; e.g. with
     * 5 pages, reaching the end at page 2 moves to 3, shows the footer and requests page 3 after
     * 300 ms. The page number is advanced before the request, and onErrorResponse undoes it on
     * failure. At the last page the no-more footer is shown instead.
     */
    @Override
    public void onLoadMore() {
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            if (mNoMoreFooter != null) {
                mNoMoreFooter.setVisibility(View.GONE);
            }
            mCurrentPage++;
            if (mRecyclerView != null) {
                mRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);
            }
            if (mLoadMoreTimer != null) {
                mLoadMoreTimer.cancel();
                mLoadMoreTimer = null;
            }
            mLoadMoreTimer = new LoadMoreTimer(300, 300, mCurrentPage, mProductCatId);
            mLoadMoreTimer.start();
        } else {
            if (mNoMoreFooter != null) {
                mNoMoreFooter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Restarts from page 1 and reloads page info; the popular strip is not requested again. The
     * tracking flags are re-armed so the refreshed first page is logged.
     */
    @Override
    public void onRefresh() {
        isFirstLogAdWordRemarketingTag = true;
        isFirstLogCriteoTag = true;
        updateRefreshState(true);
        mCurrentPage = 1;
        doGetProductList(mCurrentPage, mProductCatId);
        doGetCategoryPageInfo(mProductCatId);
    }


    /**
     * Opens the category screen with the saved breadcrumb JSON, which is null until page info has
     * loaded.
     */
    @Override
    public void onClickMore(int categoryId) {
        IntentUtil.launchCategoryActivity(mContext, categoryId, mBreadcrumbsString, false);
    }

    /**
     * A value of -1 is ignored; any other value is passed as the category to open in a new
     * instance of this screen, with -1 for the next two arguments.
     */
    @Override
    public void onClickCategory(int position, String name, String trackingRef) {
        if (position == -1)
            return;
        IntentUtil.launchCategoryProductListActivity(mContext, position, name, -1, -1, trackingRef);
    }

    /**
     * When mTrackingList is 1, 2 or 15, or nothing is below this screen in the task, the product
     * list screen is started first so there is a screen to return to; this screen then finishes
     * with the fade set in finish.
     */
    @Override
    public void onBackPressed() {
        if (mTrackingList == 1 || mTrackingList == 2 || mTrackingList == 15 || isTaskRoot()) {
            IntentUtil.launchProductListActivity(mContext);
        }
        this.finish();
    }

    /**
     * Every finish, including the one from back, uses the fade transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Falls back to the default config from Constant when the default instance cannot be opened,
     * including when a migration is needed. Auto refresh keeps query results in step with writes
     * committed on other threads.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } finally {
            if (mRealm != null)
                mRealm.setAutoRefresh(true);
        }
    }

    /**
     * Closes only an open instance and drops the reference, so a second call does nothing.
     */
    private void closeRealm() {
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * A one-shot delay: with both durations at 300 ms, onFinish sends the request for the page and
     * category captured at construction, not the values current when it fires.
     */
    private class LoadMoreTimer extends CountDownTimer {
        private int currentPage = -1;
        private int productCatId = -1;

        public LoadMoreTimer(long millisInFuture, long countDownInterval, int currentPage, int productCatId) {
            super(millisInFuture, countDownInterval);
            this.currentPage = currentPage;
            this.productCatId = productCatId;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            doGetProductList(currentPage, productCatId);
        }
    }

    /**
     * Prepares a sort change: current image URLs are queued for eviction in onDestroy, the loading
     * view is shown, and mResetAdapter tells onResponse to clear the adapter before adding the new
     * page 1.
     */
    private void resetAdapter() {
        if (mProductsList == null)
            mProductsList = new ArrayList<>();

        for (ProductList productList : mProductsList) {
            if (productList != null) {
                mImageCache.add(productList.image);
            }
        }
        if (mLoading != null)
            mLoading.setVisibility(View.VISIBLE);

        mResetAdapter = true;
    }


    @Override
    public void adjustMiddleFinish(int imageHeight) {
    }

    /**
     * Receives the measured banner height, which updateBanner uses to lay out the advert slides.
     */
    @Override
    public void adjustTopFinish(int imageHeight) {
        //adjust banner
        updateBanner(imageHeight);
    }

    /*
    *  TabLayout
    * */

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Maps tab index to a sort: 0 default, 1 sale and 2 rating, each descending, and 3 price,
        // starting ascending with the up arrow. Each choice sets its own ref, updates the adapter
        // and reloads from page 1 after resetAdapter so the response replaces the list; only the
        // list is scrolled to top, the app bar is left as it is.
        if (tab.getPosition() == 0) {
            //綜合排序
            mOrderBy = "default";
            mSortDir = "desc";
            mLocalRef = "a_category_" + mProductCatId + "_listdefault_";
        } else if (tab.getPosition() == 1) {
            //銷售量排序
            mOrderBy = "sale";
            mSortDir = "desc";
            mLocalRef = "a_category_" + mProductCatId + "_listsale_";
        } else if (tab.getPosition() == 2) {
            //評價排序
            mOrderBy = "rating";
            mSortDir = "desc";
            mLocalRef = "a_category_" + mProductCatId + "_listrating_";
        } else if (tab.getPosition() == 3) {
            //價格排序
            mOrderBy = "price";
            mSortDir = "asc";
            TextView textView = mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.tabText);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_down_up_red_24dp), null);
            mLocalRef = "a_category_" + mProductCatId + "_listpriceasc_";
        }
        mAdapter.updateRef(mLocalRef);
        mCurrentPage = 1;
        expandAppBar(false);
        resetAdapter();
        doGetProductList(mCurrentPage, mProductCatId);
    }

    /**
     * Leaving the price tab returns its arrow to the neutral up-down icon.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 3) {
            TextView textView = mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.tabText);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_down_24dp), null);
        }
    }

    /**
     * Tapping the price tab again flips the direction and swaps the arrow and ref, e.g. asc
     * becomes desc with ref "a_category_12_listpricedesc_" for category 12, then reloads from page
     * 1; reselecting any other tab does nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 3) {
            TextView textView = mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.tabText);
            if ("asc".equals(mSortDir)) {
                //逆序
                mSortDir = "desc";
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_down_down_red_24dp), null);
                mLocalRef = "a_category_" + mProductCatId + "_listpricedesc_";
            } else {
                //正序
                mSortDir = "asc";
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_down_up_red_24dp), null);
                mLocalRef = "a_category_" + mProductCatId + "_listpriceasc_";
            }
            mAdapter.updateRef(mLocalRef);
            mCurrentPage = 1;
            expandAppBar(false);
            resetAdapter();
            doGetProductList(mCurrentPage, mProductCatId);
        }
    }
}
