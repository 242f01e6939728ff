/*
 * Shows one category's products in a two-column paged grid under a collapsing header that holds
 * subcategory shortcuts, a horizontal popular-ranking row, a seasonal image or an advert banner,
 * and four sort tabs. onCreate reads the intent extras, builds views and adapters in setupViews,
 * then registers LiveData observers in setupViewModel, so each observer feeds an adapter that
 * already exists. loadData starts four view-model queries, and the observers fill the header,
 * banner and grid as results arrive. Paging, pull-to-refresh and tab changes all reuse
 * mCurrentPage, mOrderBy, mSortDir and mLocalRef. They reload through loadProductList, and the
 * productList observer either appends a page or, after resetAdapter, replaces the list.
 */
package com.fensavel.pinecone.page.general

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.tracking.CouponsTrackingManager
import com.dradadex.projectx.tracking.CriteoS2SRequest
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.CategoryListHeaderAdapter
import com.fensavel.pinecone.adapter.ProductListAdapter
import com.fensavel.pinecone.adapter.ProductRakingListAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FacebookEventLogger
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.connection.RTBRequest
import com.fensavel.pinecone.connection.YahooS2SRequest
import com.fensavel.pinecone.databinding.ActivityKtcatProductListBinding
import com.fensavel.pinecone.databinding.EmptyFavoriteListBinding
import com.fensavel.pinecone.databinding.ItemCategoryListHeaderBinding
import com.fensavel.pinecone.itemdecoration.ItemOffsetDecoration
import com.fensavel.pinecone.listener.BannerAdjustFinishListener
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.listener.OnLoadMoreListener
import com.fensavel.pinecone.listener.ScrollStateChangeListener
import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.model.Category
import com.fensavel.pinecone.model.CategoryBanner
import com.fensavel.pinecone.model.CategoryMenu
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.ActionUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.KTActivityNavigator.launchCategoryActivity
import com.fensavel.pinecone.util.KTActivityNavigator.launchCategoryProductListActivity
import com.fensavel.pinecone.util.KTActivityNavigator.launchXHomeActivity
import com.fensavel.pinecone.util.KTActivityNavigator.launchXProjItemActivity
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.viewmodel.KTCatProductListViewModel
import com.fensavel.pinecone.widget.GridPagerSnapHelper
import com.fensavel.pinecone.widget.PagerGridLayoutManager
import java.util.ArrayList

/**
 * Acts as its own listener for load-more, swipe refresh, header and ranking clicks, banner sizing,
 * tab changes, product clicks and favourite toggles, and passes itself to the adapters and views
 * that raise those events.
 */
class KTCatProductListActivity : KTBaseActivity(), OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener,
    CategoryListHeaderAdapter.OnAdapterInteractionListener, BannerAdjustFinishListener, TabLayout.OnTabSelectedListener, KTProductClickListener, KTCollectClickListener {
    private lateinit var binding: ActivityKtcatProductListBinding
    /**
     * The included empty layout serves both the no-network state and the server-error state;
     * showEmptyView swaps its icon and texts.
     */
    private lateinit var emptyFavoriteListBinding: EmptyFavoriteListBinding
    /**
     * Header part of the layout: tab bar, seasonal image, looping banner, subcategory pager, its
     * page indicator and the popular-ranking row.
     */
    private lateinit var itemCategoryListHeaderBinding: ItemCategoryListHeaderBinding

    /**
     * Set to this in onCreate and passed to ActionUtil.clickAdvert next to the activity itself.
     */
    private var mActivity: AppCompatActivity? = null
    /**
     * Raised by resetAdapter and consumed by the next non-empty productList result, which clears
     * the old items before appending; an empty result leaves it raised.
     */
    private var mResetAdapter = false
    /**
     * The view model is scoped to this activity by viewModels and built by the factory from the
     * favourites repository and the application.
     */
    private val mViewModel by viewModels<KTCatProductListViewModel> {
        KTCatProductListViewModel.KTCatProductListViewModelFactory(PersistentDbRepository.favourRepo, application)
    }

    /**
     * Five scroll flags, one per scrollable region: app bar, product grid, subcategory header,
     * looping banner and ranking row. enablePullDownRefresh ANDs all of them, so swipe refresh is
     * enabled only while none is moving.
     */
    private var isAppBarScroll = false
    private var isRVScroll = false
    private var isBannerScroll = false
    private var isCategoryScroll = false
    private var isRankProductScroll = false

    private var mCatHeaderAdapter: CategoryListHeaderAdapter? = null
    private var mCatPopularProductListAdapter: ProductRakingListAdapter? = null
    private var mAdapter: ProductListAdapter? = null
    private var mRecyclerViewFooterLoading: View? = null
    private var mNoMoreFooter: View? = null
    /**
     * Non-null while a delayed page load is pending; onLoadMore checks this to decide whether to
     * advance mCurrentPage, and LoadMoreTimer.onFinish clears it.
     */
    private var mLoadMoreTimer: LoadMoreTimer? = null
    /**
     * Read from the "tracking_list" and "tracking_source" extras; both go to
     * ActionUtil.clickAdvert for the seasonal image, and a tracking list of 1 or 2 makes Back open
     * the home screen first.
     */
    private var mTrackingList = 0
    private var mTrackingSource = 0

    /**
     * Allows one content-viewed request per resume; onPause clears it.
     */
    private var isYahooS2SSent = false
    /**
     * Both query flags must be true before sendYahooS2SReqOnContentViewed sends anything; loadData
     * clears both at the start of each load.
     */
    private var isCatPopProductsQueryComplete = false
    private var isCatProductsQueryComplete = false

    //SharedData
    private var mRef = ""
    /**
     * Starts from the "category_title" extra, is overwritten by setupViewModel from the cached
     * menus and categories, and is filled from the view model's categoryTitle only if still empty.
     */
    private var mCategoryTitle = ""
    /**
     * Ref prefix for grid clicks; onClick appends the 1-based row. For category 12 and a click at
     * position 4 on the default tab it becomes "a_category_12_listdefault_5". Each tab switch
     * rewrites it.
     */
    private var mLocalRef = ""
    /**
     * Ref prefix handed to the popular-ranking adapter; onClick appends the row number to it in
     * the same way.
     */
    private var mRankingRef = ""
    private var mIcon = ""
    /**
     * First taken from the cached category's img_mobile, then replaced by the seasonalImg
     * LiveData; a non-empty value shows the seasonal image and hides the tab bar.
     */
    private var mSeasonalImgUrl = ""
    /**
     * onCreate replaces this with the "id" extra, which defaults to 0 when missing.
     */
    private var mProductCatId = -1
    /**
     * Stays false until seasonalImg has emitted; updateMarketingView does nothing before then, so
     * an advert list that arrives first waits for the seasonal result.
     */
    private var mIsGetSeasonalImgDone = false
    /**
     * Initial adult setting for both adapters; the getIsUserAdult observer updates them later.
     */
    private var mIsAdultEnable = false

    //Logic Value
    private var mMaxPage = -1
    /**
     * 1-based page that is requested next. onLoadMore raises it, an empty result lowers it again,
     * and refresh or a tab change resets it to 1. mMaxPage stays -1 until the view model reports a
     * page count, and -1 counts as "no more pages".
     */
    private var mCurrentPage = 1
    /**
     * Number of columns in the product grid.
     */
    private val mColumnCount = 2
    /**
     * mOrderBy is "default", "sale", "rating" or "price", set by onTabSelected. mSortDir is "desc"
     * for all of them except price, which starts "asc" and flips on reselect.
     */
    private var mOrderBy: String = "default"
    private var mSortDir: String = "desc"

    /**
     * First-result flags for the remarketing event and, below, the listing-view and view-content
     * events, so each fires once per load cycle. onRefresh sets them back to true; tab changes do
     * not.
     */
    private var isFirstLogAdWordRemarketingTag = true

    //Criteo
    private var isFirstLogCriteoTag = true

    //Facebook
    private var isFirstLogFacebook = true
    /**
     * Filled from the view model's breadcrumb and passed on when "more" opens the category screen.
     */
    private var mBreadcrumbsString: String = ""
    /**
     * Nullable because onDestroy nulls these collections; every later use goes through ?. so late
     * callbacks do nothing.
     */
    private var mProductsList: ArrayList<ProductList>? = java.util.ArrayList()
    private var mCatMenuArrayList: java.util.ArrayList<CategoryMenu>? = java.util.ArrayList()
    private var mAdvertArrayList: java.util.ArrayList<Adverts>? = java.util.ArrayList()
    private var mImageCache: MutableSet<String>? = hashSetOf()
    /**
     * Holds the action and action_value that the seasonal image click forwards to
     * ActionUtil.clickAdvert.
     */
    private var mCategoryBanner: CategoryBanner? = null

    /**
     * One lazily built oval drawable, sized by banner_indicator_size, that switchIndicator puts on
     * whichever indicator dot matches the current header page.
     */
    private val selectedLayerDrawable: LayerDrawable by lazy {
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ResUtil.getColor(this@KTCatProductListActivity, R.color.colorCode_DCDCDC))
            setSize(
                resources.getDimensionPixelSize(R.dimen.banner_indicator_size),
                resources.getDimensionPixelSize(R.dimen.banner_indicator_size)
            )
        }.let { drawable -> LayerDrawable(arrayOf(drawable)) }
    }

    /**
     * Same oval in the light grey background colour, used for every dot that is not on the current
     * page and for all new dots.
     */
    private val unSelectedLayerDrawable: LayerDrawable by lazy {
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ResUtil.getColor(this@KTCatProductListActivity, R.color.colorLightGreyBackground))
            setSize(
                resources.getDimensionPixelSize(R.dimen.banner_indicator_size),
                resources.getDimensionPixelSize(R.dimen.banner_indicator_size)
            )
        }.let { drawable -> LayerDrawable(arrayOf(drawable)) }
    }

    /**
     * Created once and reattached to the subcategory header each time updateHeaderView swaps its
     * layout manager.
     */
    private var mSnapHelper: GridPagerSnapHelper? = null

    /**
     * The binding is inflated and set before any view is touched. The extras are read before
     * setupViews because mLocalRef and mRankingRef go into the adapter constructors. Offline start
     * shows the no-network view with its retry button instead of loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtcatProductListBinding.inflate(layoutInflater)
        emptyFavoriteListBinding = binding.emptyView
        itemCategoryListHeaderBinding = binding.appbarLayout
        setContentView(binding.root)
        setTrackingTag(getString(R.string.ga_category_product_list))
        mActivity = this
        mIsAdultEnable = PconePersistentDbRepository.getAdultEnable()
        // A missing ref extra becomes "" instead of null.
        mRef = intent.getStringExtra("dejavu_ref") ?: ""
        mProductCatId = intent.getIntExtra("id", 0)
        mCategoryTitle = intent.getStringExtra("category_title") ?: ""
        mTrackingList = intent.getIntExtra("tracking_list", 0)
        mTrackingSource = intent.getIntExtra("tracking_source", 0)
        // Matches the default tab, which is selected at start.
        mLocalRef = "a_category_${mProductCatId}_listdefault_"
        mRankingRef = "a_category_${mProductCatId}_ranking_"
        setupViews()
        setupViewModel()
        // Without a network nothing is requested; the retry button in the empty view calls
        // loadData once the network is back.
        if (!NetworkUtil.checkNetworkStatus(applicationContext)) {
            showEmptyView(true, false)
        } else {
            loadData()
        }
    }

    /**
     * Runs on every resume: logs the coupon view and analytics, resets the toolbar title, and
     * retries the content-viewed request. That request can go again after each pause, because
     * onPause clears isYahooS2SSent.
     */
    override fun onResume() {
        super.onResume()
        // mRef carries the intent's ref only until the first pause, which clears it, so later
        // resumes send "".
        CouponsTrackingManager.sendCategoryViewCoupons(mProductCatId.toString(), mRef)
        firebaseLog()
        setupTitle()
        sendYahooS2SReqOnContentViewed()
    }

    override fun onPause() {
        super.onPause()
        mRef = ""
        isYahooS2SSent = false
    }

    /**
     * The timer is cancelled first so its onFinish cannot start a load after teardown. Then the
     * banner listener, all three adapters and their data are detached, and the collections are
     * nulled.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLoadMoreTimer?.cancel()
        mLoadMoreTimer = null
        itemCategoryListHeaderBinding.loopingBanner.setScrollListener(null)
        itemCategoryListHeaderBinding.loopingBanner.clearAdapter()
        itemCategoryListHeaderBinding.categoryPopular.adapter = null
        mCatHeaderAdapter?.setData(null)
        mCatHeaderAdapter = null
        mCatPopularProductListAdapter?.setItems(null)
        mCatPopularProductListAdapter = null
        binding.recyclerView.adapter = null
        // The load-more listener is removed before the items are dropped, so clearing the adapter
        // cannot call back into onLoadMore.
        mAdapter?.setOnLoadMoreListener(null)
        mAdapter?.setItems(null)
        mAdapter = null
        mAdvertArrayList?.clear()
        mAdvertArrayList = null
        mProductsList?.forEach { mImageCache?.add(it.image) }
        mProductsList?.clear()
        mProductsList = null
        mImageCache?.clear()
        mImageCache = null
        mCatMenuArrayList?.clear()
        mCatMenuArrayList = null
        binding.swipeLayout.setOnRefreshListener(null)
    }

    /**
     * Inflates the home menu; onPrepareOptionsMenu then hides its share item.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_home, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.action_share)
        item?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Returns true for every item. Only the home action has an effect: it tracks the click, opens
     * the home screen and plays the slide transition.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        if (item.itemId == R.id.action_home) {
            trackingEvent(
                getString(R.string.ga_product_category),
                getString(R.string.ga_click),
                getString(R.string.ga_click_home)
            )
            launchXHomeActivity(this)
            overrideOpenActivityTransition(
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
        return true
    }

    /**
     * Called by the adapter near the end of the list. For example, with mMaxPage 3 and
     * mCurrentPage 3, or with mMaxPage still -1, it shows the "no more" footer, but only if the
     * grid has items. Otherwise it shows the loading footer and schedules the next page.
     */
    override fun onLoadMore() {
        if (mMaxPage == -1 || (mCurrentPage >= mMaxPage)) {
            if (mAdapter?.itemCount ?: 0 > 0) {
                mNoMoreFooter?.visibility = View.VISIBLE
                binding.recyclerView.footerContainer.visibility = View.VISIBLE
            }

        } else {
            // The "no more" footer is hidden again in case an earlier call showed it before more
            // pages were known.
            binding.recyclerView.footerContainer.visibility = View.GONE
            mNoMoreFooter?.visibility = View.GONE
            // The page number is bumped now unless a load is already pending, and the request
            // waits for the timer. Each call cancels any pending timer, so only one delayed load is
            // outstanding and it reads mCurrentPage when it fires.
            if (mLoadMoreTimer == null) mCurrentPage++
            binding.recyclerView.loadMoreFooterView.visibility = View.VISIBLE
            mLoadMoreTimer?.cancel()
            mLoadMoreTimer = null
            // Both durations are 300 ms, so onFinish runs once after about 300 ms. A burst of
            // calls keeps restarting the wait, and only the last one triggers a request.
            mLoadMoreTimer = LoadMoreTimer(300, 300).apply { start() }
        }
    }

    /**
     * Offline, it stops the spinner and shows the no-network view without touching the current
     * list. Online, it re-arms the first-result analytics flags and restarts from page 1.
     */
    override fun onRefresh() {
        if (!NetworkUtil.checkNetworkStatus(applicationContext)) {
            updateRefreshState(false)
            showEmptyView(true, false)
            return
        }

        isFirstLogAdWordRemarketingTag = true
        isFirstLogCriteoTag = true
        isFirstLogFacebook = true
        updateRefreshState(true)
        // The backing list is emptied at once, and resetAdapter also marks the adapter for
        // clearing when the next non-empty page arrives.
        mProductsList?.clear()
        mCurrentPage = 1
        resetAdapter()
        // loadData ends by setting the refresh spinner off; after that the spinner follows the
        // view model's getIsRefresh values.
        loadData()
    }

    /**
     * The back ref and result code are set before super.finish so the caller receives them; the
     * fade transition is applied after.
     */
    override fun finish() {
        ProjectXInitializedManager.fromRef = "a_backToPrevious"
        setResult(Constants.FLAG_BACK_TO_PREVIOUS)
        super.finish()
        overrideOpenActivityTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Shared by the grid and the ranking row. row is position + 1, so position 0 with ref
     * "a_category_12_ranking_" opens the item with "a_category_12_ranking_1". When
     * FormCheckUtil.checkEmptyNull(ref) is true, the ref is passed on unchanged. Only refs
     * containing "_listdefault_" log "category_product_click"; sale, rating, price and ranking
     * clicks log "category_hot_rank".
     */
    override fun onClick(
        position: Int,
        productId: String?,
        ref: String?,
        hasBestPrice: Boolean,
        hasEffectBox: Boolean
    ) {
        val row = position + 1
        val realRef = if (!FormCheckUtil.checkEmptyNull(ref)) (ref + row) else ref
        FirebaseAnalyticsManager.getInstance().logEvent(
            if (ref?.contains("_listdefault_") == true) "category_product_click" else "category_hot_rank",
            row,
            hasBestPrice,
            hasEffectBox
        )
        launchXProjItemActivity(this, productId, realRef, true)
    }

    /**
     * isCollect true adds the product's display_id to favourites for the current PineCone user id,
     * and false removes it; the view model does the storage.
     */
    override fun onClick(product: ProductList?, isCollect: Boolean) {
        if (isCollect) {
            mViewModel.addCollectToDB(
                PineCone.getInstance(this)
                    .userID,
                product?.display_id
            )
            // The toast is skipped when the activity is already being destroyed, or when no user id
            // is set and nothing was added.
            if (!isDestroy() && PineCone.getInstance(this).userID.isNotBlank()) ToastUtil.showSuccessToast(
                this,
                R.string.label_add_to_favorite
            )
        } else {
            mViewModel.removeCollectFromDB(
                PineCone.getInstance(this)
                    .userID,
                product?.display_id
            )
            // The removal toast is not tied to the user id, unlike the add toast.
            if (!isDestroy()) ToastUtil.showSuccessToast(
                this,
                R.string.label_remove_from_favorite
            )

        }
    }

    /**
     * Opens the category screen for catId with the breadcrumb received from the view model.
     */
    override fun onClickMore(catId: Int) {
        launchCategoryActivity(this, catId, mBreadcrumbsString, false)
    }

    /**
     * A catId of -1 is ignored; any other id opens another product list with the given name and
     * ref.
     */
    override fun onClickCategory(catId: Int, catString: String, ref: String) {
        if (catId == -1) return
        launchCategoryProductListActivity(this, null, catId, catString, -1, -1, ref)
    }

    override fun adjustMiddleFinish(height: Int) {
    }

    /**
     * Called with the banner height once the banner is sized; updateBanner then fills the looping
     * banner at that height.
     */
    override fun adjustTopFinish(height: Int) {
        updateBanner(height)
    }

    /**
     * Only the price tab (index 3) reacts to a second tap. It flips mSortDir between asc and desc,
     * swaps the arrow icon and the ref, and reloads from page 1 while keeping mOrderBy at "price".
     * For example, after selecting price (asc), a reselect loads "price"/"desc" with ref
     * "a_category_<id>_listpricedesc_".
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab == null) return

        if (tab.position == 3) {
            val customView: View? = itemCategoryListHeaderBinding.tabLayout.getTabAt(3)?.customView
            val tabText: TextView? = customView?.findViewById(R.id.tabText)
            if (mSortDir == "asc") {
                mSortDir = "desc"
                tabText?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResUtil.getDrawable(this, R.drawable.ic_arrow_up_down_down_red_24dp),
                    null
                )
                mLocalRef = "a_category_${mProductCatId}_listpricedesc_"
            } else {
                mSortDir = "asc"
                tabText?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResUtil.getDrawable(this, R.drawable.ic_arrow_up_down_up_red_24dp),
                    null
                )
                mLocalRef = "a_category_${mProductCatId}_listpriceasc_"
            }

            // The ref is updated before the reset so the items reloaded for the new order report
            // the matching ref.
            mAdapter?.updateRef(mLocalRef)
            mCurrentPage = 1
            scrollToTop(false)
            resetAdapter()
            mViewModel.loadProductList(mProductCatId, mCurrentPage, mOrderBy, mSortDir)
        }
    }

    /**
     * Leaving the price tab restores its neutral up-down arrow; the sort direction itself is set
     * again when another tab is selected.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab == null) return

        if (tab.position == 3) {
            val customView: View? = itemCategoryListHeaderBinding.tabLayout.getTabAt(3)?.customView
            val tabText: TextView? = customView?.findViewById(R.id.tabText)
            tabText?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResUtil.getDrawable(this, R.drawable.ic_arrow_up_down_24dp),
                null
            )
        }
    }

    /**
     * Maps tab index to order, direction and ref; selecting price always starts ascending. The
     * reload after the when runs for every call. A null tab matches no branch and reloads with the
     * previous values.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> {
                mOrderBy = "default"
                mSortDir = "desc"
                mLocalRef = "a_category_${mProductCatId}_listdefault_"
            }

            1 -> {
                mOrderBy = "sale"
                mSortDir = "desc"
                mLocalRef = "a_category_${mProductCatId}_listsale_"
            }

            2 -> {
                mOrderBy = "rating"
                mSortDir = "desc"
                mLocalRef = "a_category_${mProductCatId}_listrating_"
            }

            3 -> {
                mOrderBy = "price"
                mSortDir = "asc"
                val customView: View? = itemCategoryListHeaderBinding.tabLayout.getTabAt(3)?.customView
                val tabText: TextView? = customView?.findViewById(R.id.tabText)
                tabText?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.ic_arrow_up_down_up_red_24dp),
                    null
                )
                mLocalRef = "a_category_${mProductCatId}_listpriceasc_"
            }
        }
        // Same reload path as a reselect: new ref, page 1, grid scrolled to its first row without
        // expanding the app bar, and the adapter marked for replacement before the request.
        mAdapter?.updateRef(mLocalRef)
        mCurrentPage = 1
        scrollToTop(false)
        resetAdapter()
        mViewModel.loadProductList(mProductCatId, mCurrentPage, mOrderBy, mSortDir)
    }

    /**
     * An empty mCategoryTitle falls back to the default string resource, so the toolbar always has
     * a title.
     */
    private fun setupTitle() {
        if (mCategoryTitle.isNotEmpty()) {
            setToolbar(mCategoryTitle)
        } else {
            setToolbar(R.string.title_activity_category_product_list)
        }
        updateToolbar()
    }

    /**
     * isServerError chooses the server-error look, which hides the retry button, or the no-network
     * look, which shows it. The texts change even when the view is being hidden, and only showing
     * it also hides the loading view.
     */
    private fun showEmptyView(isShow: Boolean, isServerError: Boolean) {
        if (isServerError) {
            ResUtil.loadImageFromRes(emptyFavoriteListBinding.emptyIcon, R.drawable.ic_server_error)
            emptyFavoriteListBinding.emptyPrimaryText.text =
                getString(R.string.label_temporarily_out)
            emptyFavoriteListBinding.emptySecondaryText.text =
                getString(R.string.description_server_problem_try_again_later)
            emptyFavoriteListBinding.backBtn.visibility = View.GONE
        } else {
            ResUtil.loadImageFromRes(emptyFavoriteListBinding.emptyIcon, R.drawable.ic_no_network)
            emptyFavoriteListBinding.emptyPrimaryText.text = getString(R.string.label_no_network)
            emptyFavoriteListBinding.emptySecondaryText.text =
                getString(R.string.description_check_network_and_try_again)
            emptyFavoriteListBinding.backBtn.visibility = View.VISIBLE
        }

        if (isShow) showLoading(false)
        binding.emptyView.root.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun showLoading(isShow: Boolean) {
        binding.loading.root.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Clears both query flags so the content-viewed request waits for the new results, shows
     * loading, hides the empty view, and starts the category info, advert, popular-product and
     * product-list queries with the current page and sort.
     */
    private fun loadData() {
        isCatPopProductsQueryComplete = false
        isCatProductsQueryComplete = false

        showLoading(true)
        showEmptyView(false, false)
        mViewModel.loadCategoryInfo(mProductCatId)
        mViewModel.loadAdvertList()
        mViewModel.loadCatPopProductList(mProductCatId)
        mViewModel.loadProductList(mProductCatId, mCurrentPage, mOrderBy, mSortDir)
        updateRefreshState(false)
    }

    /**
     * First resolves the title and images from cached data, then wires every LiveData to this
     * activity's lifecycle.
     */
    private fun setupViewModel() {
        val categoryMenuArrayList = java.util.ArrayList<CategoryMenu>().apply {
            addAll(PineCone.getInstance(applicationContext).categoryMenuList)
        }

        // The menu match is checked first, and a match in the category list below overwrites the
        // title, so the category list wins when both contain the id.
        for (i in categoryMenuArrayList.indices) {
            val menu = categoryMenuArrayList[i]
            if (menu.id == mProductCatId) {
                mCategoryTitle = menu.name
                break
            }
        }

        val categoryArrayList = java.util.ArrayList<Category>().apply {
            addAll(PineCone.getInstance(applicationContext).categoryList)
        }

        for (i in categoryArrayList.indices) {
            val category = categoryArrayList[i]
            if (category.category_id == mProductCatId) {
                // Null icon or image values become "" so later empty checks treat them as absent.
                mIcon = category.icon ?: ""
                mSeasonalImgUrl = category.img_mobile ?: ""
                mCategoryTitle = category.name ?: ""
                break
            }
        }

        // The local copies are only used for the lookup above.
        categoryMenuArrayList.clear()
        categoryArrayList.clear()
        // The observable can be null, and then the adapters keep mIsAdultEnable.
        mViewModel.getIsUserAdult(PconePersistentDbRepository.getSharedPref(applicationContext))
            ?.observe(this) { isAdult ->
                mAdapter?.setIsAdult(isAdult)
                mCatPopularProductListAdapter?.setIsAdult(isAdult)
            }

        // Any server-error value also decides whether the empty view shows: false hides it.
        mViewModel.isServerError.observe(this) { isServerError ->
            if (isServerError) showEmptyView(true, true)
            else showEmptyView(false, false)
        }

        mViewModel.getIsRefresh().observe(this) { isRefresh ->
            updateRefreshState(isRefresh)
        }

        mViewModel.isLoading.observe(this) { isLoading ->
            showLoading(isLoading)
        }

        mViewModel.maxPage.observe(this) { maxPage ->
            mMaxPage = maxPage
        }

        // An empty or null subcategory list leaves the header as it was; any other list rebuilds
        // it through updateHeaderView.
        mViewModel.catMenuList.observe(this) { list ->
            mCatMenuArrayList = ArrayList(list)
            if (mCatMenuArrayList.isNullOrEmpty()) return@observe

            updateHeaderView(mCatMenuArrayList!!)
        }

        // Sets the flag that unblocks updateMarketingView and redraws the marketing area with the
        // new URL.
        mViewModel.seasonalImg.observe(this) { url ->
            mSeasonalImgUrl = url
            mIsGetSeasonalImgDone = true
            updateMarketingView()
        }

        mViewModel.breadcrumb.observe(this) { breadcrumbsString ->
            mBreadcrumbsString = breadcrumbsString
        }

        // Used only when neither the intent nor the cached data gave a title.
        mViewModel.categoryTitle.observe(this) {
            if (mCategoryTitle.isEmpty()) {
                mCategoryTitle = it
                setupTitle()
            }
        }

        mViewModel.categoryBanner.observe(this) {
            mCategoryBanner = it
        }

        mViewModel.advertList.observe(this) { list ->
            mAdvertArrayList = ArrayList(list)
            updateMarketingView()
        }

        // The ranking row is shown only when there are items, and hidden otherwise. Either way the
        // popular query counts as complete for the content-viewed request.
        mViewModel.catPopProductList.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                mCatPopularProductListAdapter?.setItems(ArrayList<ProductList>(list), true)
                itemCategoryListHeaderBinding.catPopProduct.visibility = View.VISIBLE
            } else {
                itemCategoryListHeaderBinding.catPopProduct.visibility = View.GONE
            }
            isCatPopProductsQueryComplete = true
            sendYahooS2SReqOnContentViewed()
        }

        // The loading footer is hidden for every result. An empty page steps mCurrentPage back,
        // never below 1, so the next onLoadMore asks for the same page again; mCurrentPage 4
        // becomes 3, and the next call raises it to 4. The list stays as it was.
        mViewModel.productList.observe(this) { list ->
            binding.recyclerView.loadMoreFooterView.visibility = View.GONE
            if (list.isNullOrEmpty()) {
                if (mCurrentPage > 1) mCurrentPage--
                mAdapter?.setLoaded()
                return@observe
            }

            // Deferred clearing from resetAdapter, so the previous items stay on screen until
            // their replacements have arrived.
            if (mResetAdapter) {
                mAdapter?.setItems(null)
                mProductsList?.clear()
                mResetAdapter = false
            }
            mProductsList?.addAll(list)

            // The count before appending sets the start of the inserted range. With 20 items shown
            // and 20 new ones it calls notifyItemRangeInserted(20, 20).
            val lastItemCount = mAdapter?.itemCount ?: 0
            val currentItemCount = mProductsList?.size ?: 0
            var firstItem: ProductList?=null
            // The first-result analytics below use the list after appending and fire only while
            // their flags are still true.
            if (currentItemCount > 0) {
                firstItem = mProductsList!![0]
                //AdWord 再行銷
                if (isFirstLogAdWordRemarketingTag) {
                    isFirstLogAdWordRemarketingTag = false
                    firstItem?.let {
                        AnalyticsControl.logAdWordEvent(
                            applicationContext,
                            "category",
                            it.display_id,
                            it.lowest_price.toString()
                        )
                    }
                }
                //Criteo
                if (isFirstLogCriteoTag) {
                    isFirstLogCriteoTag = false
                    // Collects up to 3 display ids in list order, skipping empty ones; fewer are
                    // sent if the list is shorter.
                    val productIds = arrayListOf<String>()
                    mProductsList?.let {
                        for (item in it) {
                            if (productIds.size >= 3) break
                            if (!FormCheckUtil.checkEmptyNull(item.display_id))
                                productIds.add(item.display_id)
                        }
                        CriteoS2SRequest.sendCriteoViewListing(productIds)
                    }
                }
                //Facebook
                if (isFirstLogFacebook) {
                    isFirstLogFacebook = false
                    firstItem?.let {
                        FacebookEventLogger.getInstance()
                            .logViewContent(it.display_id, it.name)
                    }
                }

            }

            mAdapter?.setItems(mProductsList)
            if (currentItemCount > lastItemCount)
                mAdapter?.notifyItemRangeInserted(lastItemCount, currentItemCount - lastItemCount)
            mAdapter?.setLoaded()
            // Marks the product query complete and lets the content-viewed request go once the
            // popular query is also done.
            isCatProductsQueryComplete = true
            sendYahooS2SReqOnContentViewed()
        }
    }

    /**
     * Builds all views in a fixed order: title and tabs first, then app bar behaviour, the grid
     * with its footers, and the three header lists. The banner listener, retry button and back
     * handling come last.
     */
    private fun setupViews() {
        setupTitle()
        setupTabLayout()

        binding.swipeLayout.setOnRefreshListener(this)
        binding.swipeLayout.setColorSchemeResources(R.color.colorPrimary)

        //NestedScroll
        val params = itemCategoryListHeaderBinding.appbarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // A custom behaviour whose canDrag returns false, so touching the app bar itself cannot
        // drag it; it only moves with nested content scrolling.
        val behavior = AppBarLayout.Behavior()
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
        params.behavior = behavior
        itemCategoryListHeaderBinding.appbarLayout.addOnOffsetChangedListener(
            object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                    // An offset of 0 means the app bar is fully expanded, so it counts as not
                    // scrolled and pull-to-refresh may be re-enabled.
                    if (verticalOffset >= 0) {
                        isAppBarScroll = false
                        hideMoveTop()
                        enablePullDownRefresh(true)
                    } else {
                        isAppBarScroll = true //listScroll 不要顯示moveTop
                        enablePullDownRefresh(false)
                    }
                }
            })

        //MoveTop
        binding.moveTop.visibility = View.INVISIBLE
        // Scrolls the grid to the top and expands the app bar, then hides the button.
        binding.moveTop.setOnClickListener {
            scrollToTop(true)
            binding.moveTop.visibility = View.INVISIBLE
        }

        //Category Recycler
        if (mProductsList == null) mProductsList = java.util.ArrayList()
        // Makes sure the grid starts empty.
        mProductsList?.clear()

        binding.recyclerView.layoutManager = GridLayoutManager(this, mColumnCount)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.isFocusable = false
        // The activity is passed both as product click listener and as collect listener, and the
        // adapter starts with the default-tab ref.
        mAdapter = ProductListAdapter(this, binding.recyclerView, this, this,
            true, false, true, false, mLocalRef)
        // The adapter starts with the stored adult setting, and the adult observer may change it
        // later.
        mAdapter?.setIsAdult(mIsAdultEnable)
        mAdapter?.setOnLoadMoreListener(this)
        binding.recyclerView.setIAdapter(mAdapter)

        // Progress footer shown by onLoadMore and hidden by the productList observer.
        mRecyclerViewFooterLoading = layoutInflater.inflate(R.layout.item_progress, null)
        binding.recyclerView.loadMoreFooterView = mRecyclerViewFooterLoading
        binding.recyclerView.loadMoreFooterView.visibility = View.GONE

        // "No more results" footer, hidden at start and shown by onLoadMore only after the last
        // page.
        mNoMoreFooter = layoutInflater.inflate(R.layout.item_no_more_result, null)
        binding.recyclerView.addFooterView(mNoMoreFooter)
        binding.recyclerView.footerContainer.visibility = View.GONE
        mNoMoreFooter?.visibility = View.GONE

        // When the grid stops, the first completely visible position decides the state: 0 counts
        // as back at the top, any other position keeps the grid flagged as scrolled. While it
        // moves it always blocks pull-to-refresh.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val viewManager = recyclerView.layoutManager
                    val firstVisibleItem =
                        (viewManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (firstVisibleItem == 0) {
                        isRVScroll = false
                        enablePullDownRefresh(true)
                        hideMoveTop()
                    } else {
                        isRVScroll = true
                        enablePullDownRefresh(false)
                    }
                } else {
                    isRVScroll = true
                    enablePullDownRefresh(false)
                }
            }
        })

        //Header
        mCatHeaderAdapter = CategoryListHeaderAdapter(this, mProductCatId, "a_category_category", this)
        // The header adapter receives the category id and the "a_category_category" ref, and
        // reports clicks to onClickCategory and onClickMore.
        itemCategoryListHeaderBinding.categoryHeader.adapter = mCatHeaderAdapter
        // While the subcategory pager scrolls sideways, pull-to-refresh is disabled so the gesture
        // is not taken as a refresh.
        itemCategoryListHeaderBinding.categoryHeader.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isCategoryScroll = false
                    enablePullDownRefresh(true)
                } else {
                    isCategoryScroll = true
                    enablePullDownRefresh(false)
                }
            }
        })

        //Popular
        itemCategoryListHeaderBinding.categoryPopular.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        // Horizontal single-row list of ranking products using the ranking ref and the same click
        // and collect listeners as the grid.
        mCatPopularProductListAdapter =
            ProductRakingListAdapter(this, itemCategoryListHeaderBinding.categoryPopular, this, this,
                true, mRankingRef)
        mCatPopularProductListAdapter?.setIsAdult(mIsAdultEnable)
        // The decoration is added only when none exists, so running this again would not stack
        // offsets.
        if (itemCategoryListHeaderBinding.categoryPopular.itemDecorationCount == 0) {
            itemCategoryListHeaderBinding.categoryPopular.addItemDecoration(
                ItemOffsetDecoration(
                    this,
                    R.dimen.generic_margin,
                    4
                )
            )
        }
        itemCategoryListHeaderBinding.categoryPopular.adapter = mCatPopularProductListAdapter
        // Nested scrolling is off, so swiping this row sideways does not move the coordinator's
        // app bar.
        itemCategoryListHeaderBinding.categoryPopular.isNestedScrollingEnabled = false
        itemCategoryListHeaderBinding.categoryPopular.isFocusable = false
        itemCategoryListHeaderBinding.categoryPopular.isFocusableInTouchMode = true
        // Same pull-to-refresh guard as the subcategory pager, for the ranking row.
        itemCategoryListHeaderBinding.categoryPopular.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isRankProductScroll = false
                    enablePullDownRefresh(true)
                } else {
                    isRankProductScroll = true
                    enablePullDownRefresh(false)
                }
            }
        })

        //Banner
        itemCategoryListHeaderBinding.loopingBanner.setScrollListener(object : ScrollStateChangeListener {
            // The looping banner reports its own scroll and idle states, which feed the same
            // refresh guard.
            override fun onScroll() {
                isBannerScroll = true
                enablePullDownRefresh(false)
            }

            override fun onIdle() {
                isBannerScroll = false
                enablePullDownRefresh(true)
            }
        })

        // The empty view's button becomes a retry that checks the network again before reloading.
        emptyFavoriteListBinding.backBtn.setText(R.string.label_retry)
        emptyFavoriteListBinding.backBtn.setOnClickListener {
            if (!NetworkUtil.checkNetworkStatus(applicationContext)) {
                updateRefreshState(false)
                showEmptyView(true, false)
                return@setOnClickListener
            }

            loadData()
        }

        // Back opens the home screen first when the screen was reached from tracking list 1 or 2,
        // or when it is the root of its task, so leaving never ends on an empty task. It always
        // finishes afterwards.
        onBackPressedDispatcher.addCallback(this) {
            if (mTrackingList == 1
                || mTrackingList == 2
                || isTaskRoot
            ) {
                launchXHomeActivity(this@KTCatProductListActivity)
            }
            finish()
        }
    }

    /**
     * Hides the move-top button only when neither the grid nor the app bar is scrolled.
     */
    private fun hideMoveTop() {
        //listScroll && appBarScroll 要顯示moveTop
        if (!isRVScroll && !isAppBarScroll)
            binding.moveTop.visibility = View.INVISIBLE
    }

    /**
     * Gives tab index 3 a custom view with the price-sorting label, whose compound drawable the
     * tab callbacks swap. Then it registers this activity for tab events.
     */
    private fun setupTabLayout() {
        val inflater = LayoutInflater.from(this)
        val v: View = inflater.inflate(R.layout.item_custom_tab_filter, null)
        val tabText: TextView = v.findViewById(R.id.tabText)
        tabText.setText(R.string.label_search_price_sorting)
        itemCategoryListHeaderBinding.tabLayout.getTabAt(3)?.setCustomView(v)
        itemCategoryListHeaderBinding.tabLayout.addOnTabSelectedListener(this)
    }

    /**
     * Logs the item-list view under the current title and the category page view, and reports the
     * list to RTBRequest; it runs on every resume.
     */
    private fun firebaseLog() {
        FirebaseAnalyticsManager.getInstance().viewItemList(mCategoryTitle)
        FirebaseAnalyticsManager.getInstance()
            .logCatProductEvent(
                "category_page_view",
                mProductCatId.toString()
            )
        RTBRequest(applicationContext).productListDidAppear(mProductCatId.toString())
    }

    /**
     * Creates the list if onDestroy-style nulling left it null and raises mResetAdapter. The grid
     * is emptied only when the next non-empty page arrives.
     */
    private fun resetAdapter() {
        if (mProductsList == null) mProductsList = java.util.ArrayList()
        mProductsList?.forEach { mImageCache?.add(it.image) }
        mResetAdapter = true
    }

    /**
     * Any change to the refresh state also hides the move-top button.
     */
    private fun updateRefreshState(isRefresh: Boolean) {
        binding.swipeLayout.isRefreshing = isRefresh
        binding.moveTop.visibility = View.INVISIBLE
    }

    /**
     * isEnable is only a request; refresh turns on only if all five scroll flags are false as
     * well.
     */
    private fun enablePullDownRefresh(isEnable: Boolean) {
        binding.swipeLayout.isEnabled =
            !isAppBarScroll && !isBannerScroll && !isCategoryScroll && !isRankProductScroll && !isRVScroll && isEnable
    }

    /**
     * More than 4 subcategories use a 2-row by 4-column pager at the maximum height. The page
     * count is catNum divided by 8, rounded up: 9 gives (9+7)/8 = 2 pages and builds 2 indicator
     * dots, while 8 gives 1 page and builds none. Up to 4 use a single row at the minimum height,
     * and none hides the header.
     */
    private fun updateHeaderView(categoryMenuArrayList: java.util.ArrayList<CategoryMenu>) {
        mCatHeaderAdapter?.setData(categoryMenuArrayList)
        val catNum = categoryMenuArrayList.size
        // The initial 2x4 manager is replaced in both non-empty branches; it is only used as it is
        // when the list is empty.
        var gridPagerLayoutManager = PagerGridLayoutManager(2, 4, 1)
        if (catNum > 0) {
            if (catNum > 4) {
                gridPagerLayoutManager = PagerGridLayoutManager(2, 4, 1)
                itemCategoryListHeaderBinding.categoryHeader.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.cat_recyclerview_max_height)
                )
                val totalPageCount: Int = (catNum + 2 * 4 - 1) / (2 * 4) //有幾頁
                if (totalPageCount > 1) {
                    updateIndicator(totalPageCount)
                }
            } else {
                gridPagerLayoutManager = PagerGridLayoutManager(1, 4, 1)
                itemCategoryListHeaderBinding.categoryHeader.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.cat_recyclerview_min_height)
                )
            }
            itemCategoryListHeaderBinding.categoryHeaderLayout.visibility = View.VISIBLE
        } else {
            itemCategoryListHeaderBinding.categoryHeaderLayout.visibility = View.GONE
        }

        gridPagerLayoutManager.setPageListener(object : PagerGridLayoutManager.PageListener {
            override fun onPageSizeChanged(pageSize: Int) {
            }

            // The page index selects the dot with the same child index.
            override fun onPageSelect(pageIndex: Int) {
                switchIndicator(pageIndex)
            }
        })
        itemCategoryListHeaderBinding.categoryHeader.layoutManager = gridPagerLayoutManager
        if (itemCategoryListHeaderBinding.categoryHeader.itemDecorationCount == 0) {
            itemCategoryListHeaderBinding.categoryHeader.addItemDecoration(
                ItemOffsetDecoration(
                    this,
                    R.dimen.generic_margin_xsmall
                )
            )
        }
        if (mSnapHelper == null) {
            mSnapHelper = GridPagerSnapHelper()
        }
        // Detaching first lets attachToRecyclerView be called again on the same view after a new
        // layout manager is set.
        mSnapHelper?.attachToRecyclerView(null)
        mSnapHelper?.attachToRecyclerView(itemCategoryListHeaderBinding.categoryHeader)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * The seasonal image takes precedence over adverts, which take precedence over nothing. Both
     * the seasonalImg and advertList observers call this, and it returns until the seasonal result
     * has arrived.
     */
    private fun updateMarketingView() {
        if (!mIsGetSeasonalImgDone) return

        val mAdvertArrayListSize = mAdvertArrayList?.size ?: 0
        val mSeasonalImgIsNullOrEmpty = FormCheckUtil.checkEmptyNull(mSeasonalImgUrl)

        when {
            !mSeasonalImgIsNullOrEmpty -> {
                itemCategoryListHeaderBinding.seasonal.visibility = View.VISIBLE
                itemCategoryListHeaderBinding.loopingBanner.visibility = View.GONE
                itemCategoryListHeaderBinding.fakeBanner.visibility = View.GONE
                ResUtil.loadBannerImage(itemCategoryListHeaderBinding.seasonal, mSeasonalImgUrl)
                //click event
                itemCategoryListHeaderBinding.seasonal.setOnClickListener {
                    if (FormCheckUtil.checkEmptyNull(mCategoryBanner?.action)
                        || FormCheckUtil.checkEmptyNull(mCategoryBanner?.action_value)) {
                        return@setOnClickListener
                    }
                    ActionUtil.clickAdvert(this, mActivity, mCategoryBanner?.action,
                        mCategoryBanner?.action_value, "a_category_banner",
                        mTrackingList, mTrackingSource)
                }
            }
            // Shows the looping banner and its sizing placeholder; updateAdvertView then decides
            // from the advert images whether they stay visible.
            mAdvertArrayListSize > 0 -> {
                itemCategoryListHeaderBinding.loopingBanner.visibility = View.VISIBLE
                itemCategoryListHeaderBinding.fakeBanner.visibility = View.VISIBLE
                itemCategoryListHeaderBinding.seasonal.visibility = View.GONE
                updateAdvertView()
            }
            else -> {
                itemCategoryListHeaderBinding.seasonal.visibility = View.GONE
                itemCategoryListHeaderBinding.loopingBanner.visibility = View.GONE
                itemCategoryListHeaderBinding.fakeBanner.visibility = View.GONE
            }
        }

        // The tab bar is hidden while a seasonal image is shown and visible otherwise, independent
        // of adverts.
        if (!FormCheckUtil.checkEmptyNull(mSeasonalImgUrl)) {
            itemCategoryListHeaderBinding.tabLayout.visibility = View.GONE
        } else {
            itemCategoryListHeaderBinding.tabLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds one padded ImageView dot per page, all starting unselected, after removing any
     * previous dots.
     */
    private fun updateIndicator(page: Int) {
        itemCategoryListHeaderBinding.categoryIndicator.removeAllViews()
        for (i in 0 until page) {
            val indicator = ImageView(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val space =
                    resources.getDimensionPixelSize(R.dimen.banner_indicator_margin_space)
                setPadding(space, space, space, space)
                setImageDrawable(unSelectedLayerDrawable)
            }
            itemCategoryListHeaderBinding.categoryIndicator.addView(indicator)
        }
    }

    /**
     * Returns early when no dots exist, for example with 4 or fewer subcategories.
     */
    private fun switchIndicator(position: Int) {
        if (itemCategoryListHeaderBinding.categoryIndicator.childCount == 0) return

        for (i in 0 until itemCategoryListHeaderBinding.categoryIndicator.childCount) {
            val indicator = itemCategoryListHeaderBinding.categoryIndicator.getChildAt(i) as ImageView
            indicator.setImageDrawable(if (i == position) selectedLayerDrawable else unSelectedLayerDrawable)
        }
    }

    /**
     * Only adverts with an image URL count. The first URL is passed to ResUtil.adjustBannerSize
     * with this activity as the listener, so the banner is filled later in adjustTopFinish. With
     * no images, or after destruction, both banner views are hidden.
     */
    private fun updateAdvertView() {
        val urls = arrayListOf<String>()
        mAdvertArrayList?.forEach {
            it.imageUrl?.let { image -> urls.add(image) }
        }

        if (urls.size > 0 && !isDestroy()) {
            itemCategoryListHeaderBinding.loopingBanner.visibility = View.VISIBLE
            itemCategoryListHeaderBinding.fakeBanner.visibility = View.VISIBLE
            ResUtil.adjustBannerSize(
                itemCategoryListHeaderBinding.fakeBanner,
                itemCategoryListHeaderBinding.loopingBanner,
                urls[0],
                this,
                true,
                true
            )
        } else {
            itemCategoryListHeaderBinding.loopingBanner.visibility = View.GONE
            itemCategoryListHeaderBinding.fakeBanner.visibility = View.GONE
        }
    }

    /**
     * shownAdverts is kept parallel to urls, so a banner position maps to the advert whose image
     * is at that position. With adverts [A without image, B, C], urls is [B, C] and position 0
     * opens B. The click logs position + 1.
     */
    private fun updateBanner(height: Int) {
        val urls = arrayListOf<String>()
        val shownAdverts = arrayListOf<Adverts>()
        mAdvertArrayList?.forEach {
            it.imageUrl?.let { image ->
                urls.add(image)
                shownAdverts.add(it)
            }
        }

        itemCategoryListHeaderBinding.loopingBanner.setViewUrls(urls, height)
        itemCategoryListHeaderBinding.loopingBanner.setOnBannerItemClickListener { position ->
            mAdvertArrayList?.let {
                val adverts = shownAdverts[position]
                FirebaseAnalyticsManager.getInstance().logEvent("topbanner_click", "3", position + 1)
                ActionUtil.clickAdvert(this, mActivity, adverts, "a_category_banner")
            }
        }

        // A single image does not auto-play; two or more do.
        if (urls.size == 1) {
            itemCategoryListHeaderBinding.loopingBanner.setAutoPlay(false)
        } else {
            itemCategoryListHeaderBinding.loopingBanner.setAutoPlay(true)
        }
    }

    /**
     * Both scrolls are posted, so they run after the layout changes already queued, such as a
     * reset adapter.
     */
    private fun scrollToTop(includeAppBarLayout: Boolean) {
        if (includeAppBarLayout) {
            itemCategoryListHeaderBinding.appbarLayout.post {
                itemCategoryListHeaderBinding.appbarLayout.setExpanded(true, true)
            }
        }
        binding.recyclerView.post {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Sends at most one content-viewed request per resume, and only after both the popular and the
     * product query have completed since the last loadData. It uses the first display_id of the
     * chosen list and sends nothing if both lists are empty.
     */
    private fun sendYahooS2SReqOnContentViewed() {
        applicationContext?.let {
            if (!isYahooS2SSent && isCatPopProductsQueryComplete && isCatProductsQueryComplete) {
                // Fall back to the product list when the popular list has nothing
                val list =
                    (mViewModel.catPopProductList.value).takeUnless { list -> list.isNullOrEmpty() }
                        ?: mViewModel.productList.value

                if (!list.isNullOrEmpty()) {
                    // The flag is set only after a request actually goes out, so a later
                    // completion can still send one.
                    YahooS2SRequest(it).viewedContent(list.first().display_id)
                    isYahooS2SSent = true
                }
            }
        }
    }

    /**
     * Timer
     */
    private inner class LoadMoreTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Only onFinish matters here; the tick interval equals the duration.
         */
        override fun onTick(millisUntilFinished: Long) {
            //Need override
        }

        /**
         * The reference is cleared before loading so the next onLoadMore advances the page again.
         * The request reads mCurrentPage, mOrderBy and mSortDir as they are when the timer fires.
         */
        override fun onFinish() {
            mLoadMoreTimer = null
            mViewModel.loadProductList(mProductCatId, mCurrentPage, mOrderBy, mSortDir)
        }
    }
}
