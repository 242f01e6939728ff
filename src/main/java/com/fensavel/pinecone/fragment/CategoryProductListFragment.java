/*
 * Shows one category's products as a paged two-column grid. Above the grid sit a header (a
 * seasonal image or an advert banner), a paged grid of sub-categories, a ranking strip and sort
 * tabs. onViewCreated reads the arguments and opens Realm, then setupView wires the views and
 * starts the product, page-info and ranking requests. Product pages come back through onResponse
 * and onErrorResponse; the other two requests use their own anonymous listeners. Load-more,
 * pull-to-refresh and tab changes all edit the shared page number, sort fields and list, and every
 * one of them ends in doGetProductList. Four scroll flags, set by the header widgets, decide
 * whether pull-to-refresh is allowed.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.CategoryListHeaderAdapter;
import com.fensavel.pinecone.adapter.ItemOffsetDecoration;
import com.fensavel.pinecone.adapter.ProductListAdapter;
import com.fensavel.pinecone.adapter.ProductRakingListAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.CriteoEventInstance;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.connection.DejavuAPIRequest;
import com.fensavel.pinecone.listener.AdvertQueryEvent;
import com.fensavel.pinecone.listener.BannerAdjustFinishListener;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.KTCollectClickListener;
import com.fensavel.pinecone.listener.KTProductClickListener;
import com.fensavel.pinecone.listener.MoveTopEvent;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.listener.QueryHDADListener;
import com.fensavel.pinecone.listener.ScrollStateChangeListener;
import com.fensavel.pinecone.model.Adverts;
import com.fensavel.pinecone.model.Category;
import com.fensavel.pinecone.model.CategoryBanner;
import com.fensavel.pinecone.model.CategoryMenu;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.ADHDCheckUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.view.RecyclerViewBannerLayout;
import com.fensavel.pinecone.widget.GridPagerSnapHelper;
import com.fensavel.pinecone.widget.PagerGridLayoutManager;

import io.realm.Realm;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is its own Volley listener for product pages. It is also the error listener for the
 * ranking request, so a ranking failure also runs onErrorResponse. It receives clicks from both
 * product adapters and from the category header, banner-size callbacks, and sort-tab events.
 */
public class CategoryProductListFragment extends BaseFragment implements
        Response.Listener<JSONObject>, Response.ErrorListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        KTProductClickListener, KTCollectClickListener,
        CategoryListHeaderAdapter.OnAdapterInteractionListener,
        BannerAdjustFinishListener, TabLayout.OnTabSelectedListener{

    private final String TAG = CategoryProductListFragment.class.getName();

    /**
     * Set in onAttach and cleared in onDetach; every caller null-checks it before use.
     */
    private onInteractionListener mInteractionListener;
    /**
     * The host's advert query hook, asked to run again on each pull-to-refresh.
     */
    private QueryHDADListener mQueryListener;
    private Context mContext, mApplicationContext;
    private Realm mRealm;
    private IRecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeLayout;
    private LoadMoreTimer mLoadMoreTimer;
    private FloatingActionButton mMoveTop;

    /**
     * Holds products from every page loaded so far, in order. It is cleared on refresh or reset
     * and nulled in onDestroyView, so onResponse recreates it when it is null.
     */
    private ArrayList<ProductList> mProductsList = new ArrayList<>();
    private ArrayList<CategoryMenu> mCatMenuArrayList;
    /**
     * The 1-based page last requested. onLoadMore increments it before the request is sent, and
     * onErrorResponse steps it back by one when it is above 1.
     */
    private int mCurrentPage = 1;
    /**
     * Stays -1 until onViewCreated reads the "category" argument.
     */
    private int mProductCatId = -1;
    /**
     * JSON text of the page-info "breadcrum" array, passed on by onClickMore; it is null until
     * that response arrives.
     */
    private String mBreadcrumbsString;

    /**
     * mSeasonalImgUrl starts from the "img_mobile" argument and may be replaced by the category
     * banner from the page-info response.
     */
    private String mIcon, mSeasonalImgUrl;
    private TextView mEmptyText;
    private View mEmptyLayout, mLoading;
    private ItemOffsetDecoration mItemDecoration;

    private int mColumnCount = 2;
    private GridLayoutManager mGridLayoutManager;

    private View mRecyclerViewFooterLoading,mNoMoreFooter;
    /**
     * total_pages from the last successful product response. While it is -1 (nothing loaded yet),
     * onLoadMore requests nothing and shows the no-more footer.
     */
    private int mMaxPage = -1;

    private ProductListAdapter mAdapter;
    private View mCatHeaderViewLayout, mCatPopularProductLayout;

    //recyclerview header layout
    private RecyclerView mCategoryRecyclerHeader, mCatProductRecyclerView;
    private CategoryListHeaderAdapter mCatHeaderAdapter;
    private ProductRakingListAdapter mCatPopularProductListAdapter;

    //banner layout
    private RecyclerViewBannerLayout mAdvertBannerLayout;
    private SimpleDraweeView mFakeBanner, mSeasonalView;
    private ViewGroup mCatIndicatorContainer;
    private TabLayout mTabLayout;
    private AppBarLayout mAppbarLayout;

    private CategoryBanner mCategoryBanner;

    /**
     * These two flags make each remarketing event fire once per list load; onRefresh sets both
     * back to true.
     */
    private boolean isFirstLogAdWordRemarketingTag = true;
    private boolean isFirstLogCriteoTag = true;

    /**
     * Follows setUserVisibleHint. It gates the index and analytics calls and the reaction to
     * MoveTopEvent.
     */
    private boolean mIsVisible = false;
    private boolean mIsAdultEnable = false, mEnableGif = true;
    private Drawable unSelectedLayerDrawable, selectedLayerDrawable;
    /**
     * mOrderBy and mSortDir are sent with every product request; the tab callbacks change them.
     */
    private String mOrderBy = "default";
    private String mSortDir = "desc";
    /**
     * Tracking tag for the current sort order, handed to the grid adapter through updateRef;
     * mRankingRef tags the ranking strip.
     */
    private String mRef;
    private String mRankingRef;

    /**
     * Set by resetAdapter and consumed by the next successful onResponse, which drops the old
     * items before appending the new page.
     */
    private boolean mResetAdapter=false;
    private GridPagerSnapHelper mGridSnapHelper;
    /**
     * Each flag is true while its widget is moving. enablePulldownRefresh enables the swipe layout
     * only when all four are false.
     */
    private boolean isAppBarScroll = false;
    private boolean isBannerScroll = false;
    private boolean isCategoryScroll = false;
    private boolean isRankProductScroll = false;

    public CategoryProductListFragment() {
        // Required empty public constructor
    }

    /**
     * The argument keys written here are read back in onViewCreated, so a fragment built without
     * this factory keeps category 0 and no icon or seasonal image.
     */
    public static CategoryProductListFragment newInstance(String icon, String seasonalImgUrl, int catid) {
        CategoryProductListFragment fragment = new CategoryProductListFragment();
        Bundle args = new Bundle();
        args.putInt("category", catid);
        args.putString("icon", icon);
        args.putString("img_mobile", seasonalImgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Looks up the category's display name and logs a list view. The menu list is searched first,
     * then the category list, and a match in the second list replaces the first. If neither list
     * matches, an empty name is logged.
     */
    private void firebaseLog() {
        String categoryName = "";
        ArrayList<CategoryMenu> catMenuList = PineCone.getInstance(mApplicationContext).getCategoryMenuList();
        if (catMenuList != null) {
            for (int i = 0; i < catMenuList.size(); i++) {
                CategoryMenu categoryMenu = catMenuList.get(i);
                if (categoryMenu.id == this.mProductCatId) {
                    categoryName = categoryMenu.name;
                    break;
                }
            }
        }

        ArrayList<Category> catList = PineCone.getInstance(mApplicationContext).getCategoryList();
        if (catList != null) {
            for (int i = 0; i < catList.size(); i++) {
                Category category = catList.get(i);
                if (category.getCategory_id() == this.mProductCatId) {
                    categoryName = category.getName();
                    break;
                }
            }
        }
        FirebaseAnalyticsManager.getInstance().viewItemList(categoryName);
        if (catMenuList != null) catMenuList.clear();
        if (catList != null) catList.clear();
    }

    @Override
    public void onResume() {
        // Registration is guarded here because onStart may already have registered this fragment.
        if (EventBus.getDefault() != null && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        super.onResume();
        // Runs only if setUserVisibleHint(true) came earlier. setUserVisibleHint covers the
        // opposite order (already resumed, then shown), so the visit is logged in either order.
        if (mIsVisible) {
            // Both callbacks are empty; the request only records the category visit.
            DejavuAPIRequest.doIndex(mApplicationContext.getApplicationContext(), String.valueOf(mProductCatId), "a_nav", null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            firebaseLog();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = isVisibleToUser;
        // Requiring isResumed keeps this from firing before the view, and so mApplicationContext,
        // has been set up.
        if (mIsVisible && isResumed()) {
            DejavuAPIRequest.doIndex(mApplicationContext.getApplicationContext(), String.valueOf(mProductCatId), "a_nav", null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            firebaseLog();
        }
        // Each time the fragment becomes visible with products already loaded, the AdWord event is
        // logged for the first product (not gated by its flag here). The list-view event is logged
        // only while isFirstLogCriteoTag is still true.
        if (isVisibleToUser && mProductsList != null && mProductsList.size() > 0) {
            ProductList product = mProductsList.get(0);
            if (product!= null) {
                AnalyticsControl.logAdWordEvent(mApplicationContext, "category", product.display_id, String.valueOf(product.lowest_price));
                isFirstLogAdWordRemarketingTag = false;
            }
            if (isFirstLogCriteoTag) {
                CriteoEventInstance.getInstance().addProductListViewEvent(mProductsList);
                isFirstLogCriteoTag = false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_product_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // getInt gives 0 when the "category" key is absent.
            mProductCatId = getArguments().getInt("category");
            mIcon = getArguments().getString("icon");
            mSeasonalImgUrl = getArguments().getString("img_mobile");
        }
        // The refs need the category id, so they are built here. For example, id 12 gives
        // "a_category_12_listdefault_" and "a_category_12_ranking_".
        mRef = "a_category_"+mProductCatId+"_listdefault_";
        mRankingRef = "a_category_"+mProductCatId+"_ranking_";

        // getActivity() is used directly, so the fragment must be attached at this point. Requests
        // and singletons get the application context.
        mContext = getActivity();
        mApplicationContext = mContext.getApplicationContext();
        // Read once here; later changes arrive through the sticky CheckAdultEvent.
        mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
        mEnableGif = PineCone.getInstance(mApplicationContext).enableGif();
        // Opened here and closed in onDestroyView; the favourite toggles in onClick use it in
        // between.
        openRealm();
        setupView(view);

    }

    private void setupView(View view) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mLoading = view.findViewById(R.id.loading);
        mEmptyLayout = view.findViewById(R.id.empty);
        mEmptyText = view.findViewById(R.id.empty_msg);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mSwipeLayout = view.findViewById(R.id.swipe_layout);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.colorPrimary);
        // The pull distance in pixels needed to start a refresh.
        mSwipeLayout.setDistanceToTriggerSync(200);
        mGridLayoutManager = new GridLayoutManager(mContext, mColumnCount);

        mMoveTop = view.findViewById(R.id.move_top);
        mAppbarLayout = view.findViewById(R.id.appbar_layout);

        // Installs a Behavior whose DragCallback always returns true, so the app bar can be
        // dragged by touching it directly.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppbarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });
        params.setBehavior(behavior);

        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // An offset of 0 means the bar is fully expanded. Any negative value means it is
                // at least partly collapsed, and pull-to-refresh stays off until it expands again.
                if (i >= 0) {
                    isAppBarScroll = false;
                    enablePulldownRefresh(true);
                } else {
                    isAppBarScroll = true;
                    enablePulldownRefresh(false);
                }
            }
        });

        // The list was nulled by an earlier onDestroyView if this view is a recreation, so it is
        // rebuilt and cleared before the first request.
        if (mProductsList == null)
            mProductsList = new ArrayList<>();
        mProductsList.clear();
        // The progress footer is shown only while a page is loading; the no-more footer is shown
        // once onLoadMore finds no further page.
        mRecyclerViewFooterLoading = inflater.inflate(R.layout.item_progress, null);

        setupHeaderView(view);

        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The fragment is passed as both the product-click and the collect-click listener, so
        // clicks land in the onClick overloads below.
        mAdapter = new ProductListAdapter(mContext, mRecyclerView,
                this, this, true, false, mEnableGif, false, mRef);
        mAdapter.setIsAdult(mIsAdultEnable);
        mRecyclerView.setIAdapter(mAdapter);
        mRecyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading);
        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        mNoMoreFooter = inflater.inflate(R.layout.item_no_more_result, null);
        mRecyclerView.addFooterView(mNoMoreFooter);
        // dy < 0 means the list is scrolling back up, which is when the host shows its move-to-top
        // button.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mInteractionListener != null)
                    mInteractionListener.showMoveTop(dy < 0);
            }
        });
        mNoMoreFooter.setVisibility(View.GONE);
        mAdapter.setOnLoadMoreListener(this);
        // The product and page-info requests run in parallel. The product response fills the grid;
        // the page-info response fills the category header and decides the marketing area.
        mCurrentPage = 1;
        doGetProductList(mCurrentPage, mProductCatId);
        doGetCategoryPageInfo(mProductCatId);

    }

    @Override
    public void onDestroyView() {
        closeRealm();
        super.onDestroyView();
        // Cancelling the timer keeps onFinish from requesting a page after the view is gone.
        if (mLoadMoreTimer != null) {
            mLoadMoreTimer.cancel();
            mLoadMoreTimer = null;
        }

        if (mAdvertBannerLayout != null){
            mAdvertBannerLayout.setScrollListener(null);
            mAdvertBannerLayout.clearAdapter();
        }

        if (mCategoryRecyclerHeader != null){
            mCategoryRecyclerHeader.setAdapter(null);
            mCategoryRecyclerHeader = null;
        }

        if (mCatHeaderAdapter != null)
            mCatHeaderAdapter.setData(null);

        if (mCatProductRecyclerView != null){
            mCatProductRecyclerView.setAdapter(null);
            mCatProductRecyclerView = null;
        }

        if (mCatPopularProductListAdapter != null){
            mCatPopularProductListAdapter.setItems(null);
        }

        if (mRecyclerView != null){
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        if (mAdapter != null){
            mAdapter.setOnLoadMoreListener(null);
            mAdapter.setItems(null);
        }

        // Each product image URL is dropped from the memory cache before the list is released.
        if (mProductsList != null){
            for (ProductList productList : mProductsList) {
                if (productList != null)
                    removeImageFromMemoryCache(productList.image);
            }
            mProductsList.clear();
            mProductsList = null;
        }

        if (mCatMenuArrayList != null){
            for(CategoryMenu catMenu : mCatMenuArrayList){
                if (catMenu != null){
                    removeImageFromMemoryCache(catMenu.banner_image_url);
                    removeImageFromMemoryCache(catMenu.thumb);
                }
            }
            mCatMenuArrayList.clear();
            mCatMenuArrayList = null;
        }
        if (mSwipeLayout != null){
            // A distance of 0 and a null listener detach the swipe layout from this fragment.
            mSwipeLayout.setDistanceToTriggerSync(0);
            mSwipeLayout.setOnRefreshListener(null);
        }
    }

    /**
     * Both actions are posted so they run after any pending layout. isExpend is true for
     * MoveTopEvent, which also re-expands the app bar; sort changes pass false and leave the bar
     * where it is.
     */
    private void scrollToTop(boolean isExpend) {
        if (mAppbarLayout != null && isExpend){
            mAppbarLayout.post(new Runnable() {
                @Override
                public void run() {
                    mAppbarLayout.setExpanded(true, true);
                }
            });
        }
        if (mRecyclerView != null){
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                }
            });
        }
    }

    /**
     * Binds the header widgets. It builds the indicator drawables before any page count can need
     * them, sets up the ranking strip and starts its request, adds the custom price tab, and hooks
     * the banner scroll state into the pull-to-refresh gate.
     */
    private void setupHeaderView(View view) {
        mTabLayout = view.findViewById(R.id.tab_layout);

        //seasonal
        mSeasonalView = (SimpleDraweeView)view.findViewById(R.id.seasonal_view) ;

        mCategoryRecyclerHeader = view.findViewById(R.id.category_detail);
        mCatHeaderViewLayout = view.findViewById(R.id.category_layout_header);
        mItemDecoration = new ItemOffsetDecoration(mContext, R.dimen.generic_margin_small);
        mCatIndicatorContainer = view.findViewById(R.id.indicator_container);
        initIndicator();
        //banner view
        mAdvertBannerLayout = view.findViewById(R.id.adhd_view);
        mFakeBanner = view.findViewById(R.id.fake_banner);
        //popular rank
        mCatPopularProductLayout = view.findViewById(R.id.category_popular_product_layout);
        mCatProductRecyclerView = (RecyclerView)view.findViewById(R.id.category_popular_product_list);
        // Not focusable by default, so laying out the strip does not pull focus to it; touch-mode
        // focus is still allowed.
        mCatProductRecyclerView.setFocusable(false);
        mCatProductRecyclerView.setFocusableInTouchMode(true);
        mCatProductRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While the horizontal strip moves, pull-to-refresh is blocked so a diagonal swipe
                // does not trigger both.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isRankProductScroll = false;
                    enablePulldownRefresh(true);
                } else {
                    isRankProductScroll = true;
                    enablePulldownRefresh(false);
                }
            }
        });

        // A single-row horizontal grid; each cell's span comes from the ranking adapter's view
        // type.
        GridLayoutManager popularProductLayoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        popularProductLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mCatPopularProductListAdapter == null)
                    return -1;
                int viewType = mCatPopularProductListAdapter.getItemViewType(position);
                switch (viewType){
                    case 20:
                        return 1;
                    case 22:
                        return 2;
                    default:
                        return -1;
                }
            }
        });

        if (mCatProductRecyclerView != null) {
            mCatProductRecyclerView.setLayoutManager(popularProductLayoutManager);

            // The count check keeps the right-margin decoration from being added more than once.
            if (mCatProductRecyclerView.getItemDecorationCount() == 0) {
                mCatProductRecyclerView.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.generic_margin, ItemOffsetDecoration.MODE_RIGHT));
            }

            mCatPopularProductListAdapter = new ProductRakingListAdapter(mContext, mCatProductRecyclerView, this, this, mEnableGif, mRankingRef);
            mCatPopularProductListAdapter.setIsAdult(mIsAdultEnable);
            mCatProductRecyclerView.setAdapter(mCatPopularProductListAdapter);
            doGetCatPopularProductList(mProductCatId);
        }
        setupTabLayout();

        if (mAdvertBannerLayout != null){
            // Banner drags toggle isBannerScroll the same way the strip and category header toggle
            // their flags.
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
     * Builds two oval dots of the same size that differ only in colour. Every dot view shares
     * these two drawables.
     */
    private void initIndicator() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(getResources().getColor(R.color.colorLightGreyBackground));
        shape.setSize(getResources().getDimensionPixelSize(R.dimen.banner_indicator_size), getResources().getDimensionPixelSize(R.dimen.banner_indicator_size));
        unSelectedLayerDrawable = new LayerDrawable(new Drawable[]{shape});

        GradientDrawable selectedShape = new GradientDrawable();
        selectedShape.setShape(GradientDrawable.OVAL);
        selectedShape.setColor(getResources().getColor(R.color.colorCode_DCDCDC));
        selectedShape.setSize(getResources().getDimensionPixelSize(R.dimen.banner_indicator_size), getResources().getDimensionPixelSize(R.dimen.banner_indicator_size));
        selectedLayerDrawable = new LayerDrawable(new Drawable[]{selectedShape});
    }

    /**
     * Rebuilds the row with one dot per page, all unselected; switchIndicator marks the current
     * page afterwards.
     */
    private void updateIndicator(int size) {
        mCatIndicatorContainer.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView spotView = new ImageView(mContext);
            spotView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            spotView.setPadding(
                    getResources().getDimensionPixelSize(R.dimen.banner_indicator_margin_space),
                    getResources().getDimensionPixelSize(R.dimen.banner_indicator_margin_space),
                    getResources().getDimensionPixelSize(R.dimen.banner_indicator_margin_space),
                    getResources().getDimensionPixelSize(R.dimen.banner_indicator_margin_space)
            );
            spotView.setImageDrawable(unSelectedLayerDrawable);
            mCatIndicatorContainer.addView(spotView);
        }
    }

    /**
     * Only the dot at currentPosition shows the selected drawable. A position outside the range
     * leaves every dot unselected.
     */
    private void switchIndicator(int currentPosition) {
        if (mCatIndicatorContainer.getChildCount() == 0)
            return;
        for (int i = 0; i < mCatIndicatorContainer.getChildCount(); i++) {
            ((ImageView) mCatIndicatorContainer.getChildAt(i)).setImageDrawable(
                    (i == currentPosition) ? selectedLayerDrawable
                            : unSelectedLayerDrawable);
        }
    }

    /**
     * Gives the fourth tab (index 3) a custom view, whose arrow drawable the tab callbacks swap.
     * The tab layout must already hold at least four tabs. The listener is added afterwards, so
     * setup itself triggers no selection.
     */
    private void setupTabLayout() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_custom_tab_filter, null);
        TextView txt = view.findViewById(R.id.tabText);
        txt.setText(R.string.label_search_price_sorting);
        mTabLayout.getTabAt(3).setCustomView(view);
        mTabLayout.addOnTabSelectedListener(this);
    }

    /**
     * A false return from APIRequest means the request was not sent, and the ranking area is
     * hidden right away.
     */
    private void doGetCatPopularProductList(int catId) {
        if (!APIRequest.doGetCategoryPopularProductList(mApplicationContext, catId,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Responses that arrive while the fragment is detaching or being removed
                        // are ignored.
                        if (isDetached() || isRemoving() || mCatPopularProductLayout == null) {
                            return;
                        }
                        if (JsonParserUtil.isSuccess(response)) {
                            ArrayList<ProductList> productRankList = JsonParserUtil.parseProductList(response);
                            // An empty list hides the strip. A response that is not successful
                            // leaves the visibility unchanged.
                            if (productRankList.size() > 0){
                                mCatPopularProductListAdapter.setItems(productRankList, true);
                                mCatPopularProductLayout.setVisibility(View.VISIBLE);
                            } else
                                mCatPopularProductLayout.setVisibility(View.GONE);
                        }
                    }
                }, this)) {
            mCatPopularProductLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses one of three marketing states: the seasonal image (banner hidden, tabs hidden), the
     * advert banner (when valid adverts exist), or nothing at all. It runs after page info arrives
     * or fails and when an advert query finishes. The isAdded check covers results that arrive
     * after the fragment leaves.
     */
    private void updateMarketingView() {
        if (!isAdded())
            return;

        if (!FormCheckUtil.checkEmptyNull(mSeasonalImgUrl)) {
            mSeasonalView.setVisibility(View.VISIBLE);
            mAdvertBannerLayout.setVisibility(View.GONE);
            mFakeBanner.setVisibility(View.GONE);
            ResUtil.loadBannerImage(mSeasonalView, mSeasonalImgUrl, mEnableGif);
            mSeasonalView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the seasonal image does nothing until the category banner has
                    // arrived with both an action and an action value.
                    if (mCategoryBanner != null && !FormCheckUtil.checkEmptyNull(mCategoryBanner.action) && !FormCheckUtil.checkEmptyNull(mCategoryBanner.action_value)) {
                        if (mInteractionListener != null)
                            mInteractionListener.onTapAdvert(mCategoryBanner.action, mCategoryBanner.action_value, 8, 11);
                    }
                }
            });
        } else {
            if (ADHDCheckUtil.getValidAppProductListCommonAdverts(mApplicationContext).size() > 0){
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

        // The sort tabs are hidden whenever a seasonal image is shown.
        if (!FormCheckUtil.checkEmptyNull(mSeasonalImgUrl)){
            mTabLayout.setVisibility(View.GONE);
        } else
            mTabLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Only the first advert's image is loaded into mFakeBanner for measuring.
     * ResUtil.adjustBannerSize reports back through adjustTopFinish, which then fills the real
     * banner using that height.
     */
    private void updateAdvertView() {
        ArrayList<Adverts> adverts = ADHDCheckUtil.getValidAppProductListCommonAdverts(mApplicationContext);
        ArrayList<String> advertsUrl = new ArrayList<>();
        for (Adverts ad : adverts) {
            advertsUrl.add(ad.getImageUrl());
        }

        if (advertsUrl.size() > 0) {
            mAdvertBannerLayout.setVisibility(View.VISIBLE);
            mFakeBanner.setVisibility(View.VISIBLE);
            ResUtil.adjustBannerSize(mFakeBanner, mAdvertBannerLayout, advertsUrl.get(0), this, true, mEnableGif);
        } else {
            mAdvertBannerLayout.setVisibility(View.GONE);
            mFakeBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Passes every valid advert URL to the banner at the measured height. Autoplay is turned on
     * only when there is more than one image.
     */
    private void updateBanner(int fakeBannerHeight) {
        ArrayList<Adverts> adverts = ADHDCheckUtil.getValidAppProductListCommonAdverts(mApplicationContext);
        ArrayList<String> advertsUrl = new ArrayList<>();
        for (Adverts ad : adverts) {
            advertsUrl.add(ad.getImageUrl());
        }
        mAdvertBannerLayout.setViewUrls(advertsUrl, fakeBannerHeight);
        mAdvertBannerLayout.setOnBannerItemClickListener(new RecyclerViewBannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The advert list is fetched again at click time and indexed by the banner
                // position.
                Adverts adverts = ADHDCheckUtil.getValidAppProductListCommonAdverts(mApplicationContext).get(position);
                if (mInteractionListener != null)
                    mInteractionListener.onTapAdvert(adverts, "a_menu");
            }
        });
        if (advertsUrl.size() == 1)
            mAdvertBannerLayout.setAutoPlay(false);
        else
            mAdvertBannerLayout.setAutoPlay(true);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the refresh spinner so it is not left running while the fragment is paused.
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
            mSwipeLayout.clearAnimation();
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onEvent(AdvertQueryEvent event) {
        if (event.isDone())
            updateMarketingView();
    }

    /**
     * Being sticky, the latest adult setting is delivered as soon as the fragment registers.
     * Nothing changes when the event matches the cached flag. Otherwise the cached flag is re-read
     * from storage and the event's value goes to both adapters.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAdultEvent event) {
        boolean isAdult = event.isAdult();
        if (isAdult != mIsAdultEnable){
            mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
            if (mAdapter != null)
                mAdapter.setIsAdult(isAdult);
            if (mCatPopularProductListAdapter != null)
                mCatPopularProductListAdapter.setIsAdult(isAdult);
        }
    }

    /**
     * Reacts only while this fragment is marked visible, and always re-expands the app bar.
     */
    @Subscribe
    public void onEvent(MoveTopEvent event) {
        if (event.isMoveTop() && mIsVisible) {
            scrollToTop(true);
        }
    }

    /**
     * Handles every product page. It drops the response if the view is gone. On success it clears
     * the old items when a refresh or a sort reset is pending, appends the new page, logs the
     * first-load events, updates the adapter and records the page total. On failure it shows the
     * server message in the empty view.
     */
    @Override
    public void onResponse(JSONObject response) {
        if (isDetached() || isRemoving() || mRecyclerView == null) {
            return;
        }
        if (JsonParserUtil.isSuccess(response)) {
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.GONE);
            }

            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);

            if (mProductsList == null)
                mProductsList = new ArrayList<>();

            // A running spinner means this is page 1 of a pull-to-refresh, so the previous pages
            // are discarded before appending.
            if (mSwipeLayout.isRefreshing()) {
                mProductsList.clear();
                updateRefreshState(false);
            }
            // Set by resetAdapter after a sort change. The old items stay on screen until the new
            // first page arrives.
            if (mResetAdapter) {
                mAdapter.setItems(null);
                mProductsList.clear();
                mResetAdapter = false;
            }

            ArrayList<ProductList> newItems = JsonParserUtil.parseProductList(response);
            mProductsList.addAll(newItems);

            if (mIsVisible && mProductsList != null && mProductsList.size() > 0 ){
                //log AdWords and Criteo once per list load
                if (isFirstLogAdWordRemarketingTag) {
                    ProductList product = mProductsList.get(0);
                    if (product != null) {
                        AnalyticsControl.logAdWordEvent(mApplicationContext, "category", product.display_id, String.valueOf(product.lowest_price));
                        isFirstLogAdWordRemarketingTag = false;
                    }
                }
                if (isFirstLogCriteoTag) {
                    CriteoEventInstance.getInstance().addProductListViewEvent(mProductsList);
                    isFirstLogCriteoTag = false;
                }

            }

            if (mAdapter != null) {
                // oldCount is where the new page starts. With 20 items already held and 20
                // arriving, the list becomes 40 and the insert covers 20 items from position 20;
                // after a clear, oldCount is 0.
                int oldCount = mProductsList.size() - newItems.size();
                mAdapter.setItems(mProductsList);
                mAdapter.notifyItemRangeInserted(oldCount, newItems.size());
                mAdapter.setLoaded();
            }


            //setup max page
            mMaxPage = response.optJSONObject("info").optInt("total_pages");

            if (mLoading != null)
                mLoading.setVisibility(View.GONE);
        } else {
            if (mEmptyText != null)
                mEmptyText.setText(response.optString("msg"));
            if (mEmptyLayout != null)
                mEmptyLayout.setVisibility(View.VISIBLE);
            if (mLoading != null)
                mLoading.setVisibility(View.GONE);
        }


    }

    /**
     * Rolls the page number back so the next load-more asks for the same page again. For example,
     * if page 3 fails the counter returns to 2, and the next onLoadMore requests 3 again; page 1
     * is never stepped below 1.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        updateRefreshState(false);
        if (mCurrentPage > 1)
            mCurrentPage--;
        if (mRecyclerView != null)
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        if (mAdapter != null)
            mAdapter.setLoaded();
        if (mLoading != null)
            mLoading.setVisibility(View.GONE);
    }

    /**
     * Requests the next page only when the total is known and not yet reached. With mMaxPage 5,
     * current page 4 leads to page 5 being requested, while current page 5 shows the no-more
     * footer instead.
     */
    @Override
    public void onLoadMore() {
        if (mMaxPage != -1 && !(mCurrentPage >= mMaxPage)) {
            if (mNoMoreFooter != null)
                mNoMoreFooter.setVisibility(View.GONE);
            mCurrentPage++;
            if (mRecyclerView != null)
                mRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);
            if (mLoadMoreTimer != null){
                mLoadMoreTimer.cancel();
                mLoadMoreTimer = null;
            }
            // A single 300 ms countdown whose onFinish sends the request for the page and category
            // captured here. Any pending timer is replaced first.
            mLoadMoreTimer = new LoadMoreTimer(300, 300, mCurrentPage, mProductCatId);
            mLoadMoreTimer.start();
        } else {
            if (mNoMoreFooter != null)
                mNoMoreFooter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * APIRequest returns false when it did not send the request; the refresh spinner is then
     * stopped, because no response will arrive to stop it.
     */
    private void doGetProductList(int page, int catId) {
        if (!APIRequest.doGetProductList(mApplicationContext, page, catId, mOrderBy, mSortDir, this, this)) {
            updateRefreshState(false);
        }
    }

    /**
     * On success it parses the sub-categories, breadcrumbs and category banner.
     * updateMarketingView runs after a successful response, after a network error and when the
     * request was never sent. A response that arrives but is not successful leaves the marketing
     * area as it is.
     */
    private void doGetCategoryPageInfo(int catId) {
        if (!APIRequest.doGetCategoryPageInfo(mApplicationContext, String.valueOf(catId), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (isDetached() || isRemoving() || mCategoryRecyclerHeader == null) {
                    return;
                }
                if (JsonParserUtil.isSuccess(response)) {
                    JSONArray catArray = response.optJSONArray("categories");
                    // The parsed list is kept so onDestroyView can evict its banner and thumb
                    // images.
                    mCatMenuArrayList = JsonParserUtil.parseCategoryMenu(catArray);
                    updateCategoryHeader(mCatMenuArrayList);
                    JSONArray breadcrum = response.optJSONArray("breadcrum");
                    if (breadcrum != null)
                        mBreadcrumbsString = breadcrum.toString();

                    JSONObject object = response.optJSONObject("category_banner");
                    if (object != null){
                        mCategoryBanner = JsonParserUtil.parseCategoryBanner(object);
                        // Either banner image replaces the argument URL, and image_url wins when
                        // both are present.
                        if (!FormCheckUtil.checkEmptyNull(mCategoryBanner.img_mobile))
                            mSeasonalImgUrl = mCategoryBanner.img_mobile;
                        if (!FormCheckUtil.checkEmptyNull(mCategoryBanner.image_url))
                            mSeasonalImgUrl = mCategoryBanner.image_url;
                    }
                    updateMarketingView();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //update banner
                updateMarketingView();
            }
        })) {
            updateMarketingView();
        }
    }

    /**
     * Lays out the sub-categories as horizontal pages of 2 rows by 4 columns. For example, 11
     * categories give 11 / 8 = 1 with remainder 3, so 2 pages and two indicator dots. Five to
     * eight categories make one page with no dots. Four or fewer use a single row at the minimum
     * height. None at all hides the header.
     */
    private void updateCategoryHeader(ArrayList<CategoryMenu> catLists) {

        mCatHeaderAdapter = new CategoryListHeaderAdapter(mContext, mProductCatId, "a_category_category", this);
        mCatHeaderAdapter.setData(catLists);
        mCategoryRecyclerHeader.setAdapter(mCatHeaderAdapter);
        mCategoryRecyclerHeader.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
        });

        if (mCategoryRecyclerHeader.getItemDecorationCount() == 0) {
            mCategoryRecyclerHeader.addItemDecoration(mItemDecoration);
        }

        int catSize = catLists.size();
        int pageSize;
        // This default stays in use when the list is empty.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 4, 1);

        if (catSize > 0) {
            if (catSize > 4) {
                pageSize = catSize / (2 * 4);
                if (catSize % 8 != 0)
                    pageSize += 1;
                //2 rows, 4columns, Horizontal
                layoutManager = new PagerGridLayoutManager(2, 4, 1);

                // The header height is set from a dimension rather than measured: the max height
                // for two rows, the min height for one row.
                mCategoryRecyclerHeader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.cat_recyclerview_max_height)));

                if (pageSize > 1)
                    updateIndicator(pageSize);
            } else {
                //1 rows 4 columns, Horizontal
                layoutManager = new PagerGridLayoutManager(1, 4, 1);
                mCategoryRecyclerHeader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.cat_recyclerview_min_height)));
            }
            mCatHeaderViewLayout.setVisibility(View.VISIBLE);
        } else {
            mCatHeaderViewLayout.setVisibility(View.GONE);
        }

        // Each page change marks the matching dot as selected.
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
            }

            @Override
            public void onPageSelect(int pageIndex) {
                switchIndicator(pageIndex);
            }

        });
        layoutManager.setChangeSelectInScrolling(true);
        mCategoryRecyclerHeader.setLayoutManager(layoutManager);
        if (mCategoryRecyclerHeader.getItemDecorationCount() == 0) {
            mCategoryRecyclerHeader.addItemDecoration(mItemDecoration);
        }

        if (mGridSnapHelper == null) {
            mGridSnapHelper = new GridPagerSnapHelper();
        }
        // Detaching first drops the snap helper from any earlier RecyclerView before it is bound
        // to the current header.
        mGridSnapHelper.attachToRecyclerView(null);
        mGridSnapHelper.attachToRecyclerView(mCategoryRecyclerHeader);

        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the host to run its advert query again, if a host is attached.
     */
    private void doGetHDADList() {
        if (mQueryListener != null) {
            mQueryListener.doQueryHDAD();
        }
    }

    private void updateRefreshState(boolean refreshing) {
        if (mSwipeLayout != null)
            mSwipeLayout.setRefreshing(refreshing);
    }

    /**
     * The caller's flag must be true and all four scroll flags false. For example, a banner going
     * idle while the app bar is collapsed still leaves refresh disabled.
     */
    private void enablePulldownRefresh(boolean enabled) {

        if (mSwipeLayout != null){
            if (!isAppBarScroll && !isBannerScroll && !isCategoryScroll && !isRankProductScroll && enabled) {
                mSwipeLayout.setEnabled(true);
            } else {
                mSwipeLayout.setEnabled(false);
            }
        }
    }

    /**
     * Starts the spinner before the request, because onResponse relies on isRefreshing to clear
     * the old pages. It resets the page and the one-time logging flags, pauses the banner, and
     * reloads products, page info and adverts.
     */
    @Override
    public void onRefresh() {
        updateRefreshState(true);
        mCurrentPage = 1;
        isFirstLogAdWordRemarketingTag = true;
        isFirstLogCriteoTag = true;
        if (mAdvertBannerLayout != null)
            mAdvertBannerLayout.setAutoPlay(false);
        doGetProductList(mCurrentPage, mProductCatId);
        doGetCategoryPageInfo(mProductCatId);
        doGetHDADList();
    }

    /**
     * Forwards which, type and ref to mListener when it is set.
     */
    @Override
    public void onClick(int which, String type, String ref,
                               boolean hasBestPrice, boolean hasEffectBox) {
        if (mListener != null) {
            mListener.onInteraction(which, type, ref);
        }
    }

    /**
     * A null item is ignored. fav true stores the product in Realm as a favourite; false removes
     * it by display_id. Either way a toast confirms the result.
     */
    @Override
    public void onClick(ProductList item, boolean fav) {

        if (item == null)
            return;
        if (fav) {
            addCollectToDB(mContext, mRealm, item);
            ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);
        } else {
            removeCollectFromDB(mContext, mRealm, item.display_id);
            ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
        }
    }

    @Override
    public void onClickMore(int categoryId) {
        if (mInteractionListener != null)
            mInteractionListener.onClickMore(categoryId, mBreadcrumbsString);
    }

    @Override
    public void onClickCategory(int categoryId, String catname, String ref) {
        if (mInteractionListener != null)
            mInteractionListener.onClickCategory(categoryId, catname, ref);
    }

    /**
     * The host must implement both onInteractionListener and QueryHDADListener, or attaching
     * throws a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof onInteractionListener) {
            mInteractionListener = (onInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        if (context instanceof QueryHDADListener) {
            mQueryListener = (QueryHDADListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The Activity overload applies the same checks, so on platforms that call both overloads the
     * fields are simply assigned twice.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof onInteractionListener) {
            mInteractionListener = (onInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        if (activity instanceof QueryHDADListener) {
            mQueryListener = (QueryHDADListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInteractionListener = null;
        mQueryListener = null;
    }

    /**
     * The host activity implements this to receive navigation, advert taps and move-to-top
     * visibility.
     */
    public interface onInteractionListener {
        void onClickMore(int categoryId, String breadcrumb);

        void onClickCategory(int categoryId, String catname, String ref);

        void onTapAdvert(Adverts adverts, String ref);

        /**
         * The seasonal image click passes fixed integer codes here along with the banner's action
         * and value.
         */
        void onTapAdvert(String action, String actionValue, int from, int to);

        void showMoveTop(boolean moveTop);
    }

    /**
     * Falls back to the configuration from Constant when the default instance needs a migration or
     * throws anything else. Auto-refresh is turned on whenever an instance was obtained; an
     * exception from the fallback itself still propagates after the finally block.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } finally {
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    /**
     * The field is nulled only when this call actually closes the instance.
     */
    private void closeRealm() {
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * Delays a load-more request by one 300 ms countdown. It keeps the page and category from the
     * moment it was created; onTick does nothing.
     */
    private class LoadMoreTimer extends CountDownTimer {
        private int currentPage = -1;
        private int productCatId = -1;

        public LoadMoreTimer(long millisInFuture, long countDownInterval, int page, int catId) {
            super(millisInFuture, countDownInterval);
            this.currentPage = page;
            this.productCatId = catId;
        }

        @Override
        public void onFinish() {
            doGetProductList(currentPage, productCatId);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Does not empty the list itself. It evicts the current images, shows the loading view and
     * raises mResetAdapter, so the next successful onResponse replaces the old items.
     */
    private void resetAdapter() {
        if (mProductsList == null) {
            mProductsList = new ArrayList<>();
        }
        for (ProductList productList : mProductsList) {
            if (productList != null)
                removeImageFromMemoryCache(productList.image);
        }
        if (mLoading != null)
            mLoading.setVisibility(View.VISIBLE);
        mResetAdapter = true;
    }

    /**
     * Only the top banner measurement is used; this callback does nothing.
     */
    @Override
    public void adjustMiddleFinish(int fakeBannerHeight) {

    }

    @Override
    public void adjustTopFinish(int fakeBannerHeight) {
        updateBanner(fakeBannerHeight);
    }

    /**
     * Maps tab positions to a sort: 0 default, 1 sale, 2 rating (all descending), 3 price
     * ascending with a red up arrow. It then updates the adapter ref, returns to page 1, scrolls
     * the grid to the top without expanding the app bar, and reloads.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
                mOrderBy = "default";
                mSortDir = "desc";
                mRef = "a_category_"+mProductCatId+"_listdefault_";
            } else if (tab.getPosition() == 1) {
                mOrderBy = "sale";
                mSortDir = "desc";
                mRef = "a_category_"+mProductCatId+"_listsale_";
            } else if (tab.getPosition() == 2) {
                mOrderBy = "rating";
                mSortDir = "desc";
                mRef = "a_category_"+mProductCatId+"_listrating_";
            } else if (tab.getPosition() == 3) {
                mOrderBy = "price";
                mSortDir = "asc";
                TextView txt = mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.tabText);
                txt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_down_up_red_24dp), null);
                mRef = "a_category_"+mProductCatId+"_listpriceasc_";
            }
        mAdapter.updateRef(mRef);
        mCurrentPage = 1;
        scrollToTop(false);
        resetAdapter();
        doGetProductList(mCurrentPage, mProductCatId);
    }

    /**
     * Leaving the price tab puts back its neutral two-way arrow.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getPosition() ==3) {
            TextView txt = mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.tabText);
            txt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_down_24dp), null);
        }
    }

    /**
     * Only the price tab reacts when reselected. It flips between ascending and descending, swaps
     * the arrow icon and ref, and reloads from page 1.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 3) {
            TextView txt = mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.tabText);

            if ("asc".equals(mSortDir)) {
                mSortDir = "desc";
                txt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_down_down_red_24dp), null);
                mRef = "a_category_"+mProductCatId+"_listpricedesc_";
            }
            else {
                mSortDir = "asc";
                txt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_down_up_red_24dp), null);
                mRef = "a_category_"+mProductCatId+"_listpriceasc_";
            }
            mAdapter.updateRef(mRef);
            mCurrentPage = 1;
            scrollToTop(false);
            resetAdapter();
            doGetProductList(mCurrentPage, mProductCatId);
        }
    }
}
