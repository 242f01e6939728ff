/*
 * Shows one category's products. Category id, title and tracking extras come from the launching
 * intent. The screen holds a sortable two-column product grid, a paged category-menu header, a
 * horizontal popular-ranking strip, and either a seasonal image or a looping advert banner.
 * loadData, the tab handlers and onLoadMore ask KTCatProductListViewModel for data, and the
 * LiveData observers registered in setupViewModel push each result into the adapters and views.
 * Paging fields (mCurrentPage, mMaxPage, mResetAdapter) are shared between those requesters and
 * the product-list observer. A set of scroll flags decides whether swipe-to-refresh is enabled,
 * and first-load flags gate the analytics calls.
 */
package com.fensavel.pinecone.app

import android.annotation.SuppressLint
import android.content.Context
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

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.tracking.CriteoS2SRequest
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.CategoryListHeaderAdapter
import com.fensavel.pinecone.adapter.ItemOffsetDecoration
import com.fensavel.pinecone.adapter.ProductListAdapter
import com.fensavel.pinecone.adapter.ProductRakingListAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FacebookEventLogger
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.connection.DejavuAPIRequest
import com.fensavel.pinecone.connection.RTBRequest
import com.fensavel.pinecone.connection.YahooS2SRequest
import com.fensavel.pinecone.listener.BannerAdjustFinishListener
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.listener.OnLoadMoreListener
import com.fensavel.pinecone.listener.ScrollStateChangeListener
import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.model.CategoryBanner
import com.fensavel.pinecone.model.CategoryMenu
import com.fensavel.pinecone.model.KTCatProductListViewModel
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.ActionUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.widget.GridPagerSnapHelper
import com.fensavel.pinecone.widget.PagerGridLayoutManager

import kotlinx.android.synthetic.main.activity_ktcat_product_list.*

class KTCatProductListActivity : KTBaseActivity(), OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
    CategoryListHeaderAdapter.OnAdapterInteractionListener, BannerAdjustFinishListener,
    TabLayout.OnTabSelectedListener, KTProductClickListener, KTCollectClickListener {

    // Set to this in onCreate; passed as the activity argument of ActionUtil.clickAdvert when the
    // seasonal image or a banner item is tapped.
    private var mActivity: AppCompatActivity? = null
    private var mAdapter: ProductListAdapter? = null
    private var mCatPopularProductListAdapter: ProductRakingListAdapter? = null
    private var mCatHeaderAdapter: CategoryListHeaderAdapter? = null
    // Holds at most one pending delayed page request; onLoadMore cancels and replaces it, and
    // onDestroy cancels it.
    private var mLoadMoreTimer: LoadMoreTimer? = null
    private var mSnapHelper: GridPagerSnapHelper? = null

    // Progress footer shown while the next page loads; onLoadMore shows it and the product-list
    // observer hides it again.
    private var mRecyclerViewFooterLoading: View? = null
    // Footer shown by onLoadMore only when no further page exists and the grid already has items.
    private var mNoMoreFooter: View? = null

    // Read from the intent extra "dejavu_ref" and sent by onResume, then blanked in onPause, so
    // later resumes send an empty ref.
    private var mRef = ""
    private var mCategoryTitle = ""
    // Tracking ref prefix for grid items, rebuilt per tab; e.g. id 12 on the default tab gives
    // "a_category_12_listdefault_", and onClick appends the 1-based position.
    private var mLocalRef = ""
    // Ref prefix for the popular-ranking strip; e.g. id 12 gives "a_category_12_ranking_". It is
    // fixed once built in onCreate.
    private var mRankingRef = ""
    private var mIcon = ""
    private var mSeasonalImgUrl = ""

    // Set by resetAdapter and consumed by the next non-empty product-list result, which then
    // replaces the grid contents instead of appending.
    private var mResetAdapter = false
    // Each of these scroll flags is true while its view is moving, and enablePullDownRefresh
    // allows refresh only when all five are false.
    private var isRVScroll = false
    private var isBannerScroll = false
    private var isAppBarScroll = false
    private var isCategoryScroll = false
    private var isRankProductScroll = false
    // Starting adult setting taken from PineCone in onCreate; the getIsUserAdult observer later
    // pushes the stored value to both adapters.
    private var mIsAdultEnable = false
    // Stays false until the seasonal-image result arrives; updateMarketingView does nothing before
    // then, so adverts that arrive first wait for it.
    private var mIsGetSeasonalImgDone = false

    // Cleared by loadData and set by the two list observers; the content-viewed request waits
    // until both are true.
    private var isCatProductsQueryComplete = false
    private var isCatPopProductsQueryComplete = false
    // Ensures one content-viewed request per visible period; onPause resets it, so the next
    // onResume may send again using the results already loaded.
    private var isYahooS2SSent = false

    // -1 is only the field default; onCreate replaces it with the intent extra "id", or 0 when
    // that extra is absent.
    private var mProductCatId = -1
    // -1 means the view model has not reported a page count yet; onLoadMore then treats the list
    // as having no further page.
    private var mMaxPage = -1
    // 1-based page number; reset to 1 on refresh and on every sort change, and raised by
    // onLoadMore.
    private var mCurrentPage = 1
    private var mTrackingSource = 0
    private var mTrackingList = 0
    // Span count of the product grid's GridLayoutManager.
    private val mColumnCount = 2
    // Order and direction sent with every loadProductList call; the tab handlers change them and
    // build a matching mLocalRef.
    private var mOrderBy = ORDER_BY_DEFAULT
    private var mSortDir = SORT_DIR_DESC
    private var mBreadcrumbsString = ""

    // Accumulates every page loaded since the last reset; the same list object is handed to the
    // product adapter by setItems.
    private var mProductsList: ArrayList<ProductList>? = ArrayList()
    private var mCatMenuArrayList: ArrayList<CategoryMenu>? = ArrayList()
    private var mAdvertArrayList: ArrayList<Adverts>? = ArrayList()
    // Receives the image value of each product dropped by resetAdapter or onDestroy; onDestroy
    // then clears it and sets it to null.
    private var mImageCache: MutableSet<String>? = HashSet()
    private var mCategoryBanner: CategoryBanner? = null

    // Each flag lets its analytics call fire once for the first non-empty product result;
    // onRefresh sets all three back to true.
    private var isFirstLogAdWordRemarketingTag: Boolean = true
    private var isFirstLogCriteoTag: Boolean = true
    private var isFirstLogFacebook: Boolean = true

    //generate LayerDrawable only when it is used
    private val selectedLayerDrawable: LayerDrawable by lazy {
        // Built on first use by updateIndicator or switchIndicator; the same drawable object is
        // set on every selected dot.
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.OVAL
        shape.setColor(ResUtil.getColor(this, R.color.colorCode_DCDCDC))
        shape.setSize(resources.getDimensionPixelSize(R.dimen.banner_indicator_size),
            resources.getDimensionPixelSize(R.dimen.banner_indicator_size))
        LayerDrawable(arrayOf(shape))
    }

    // Same lazy pattern for unselected dots; one shared drawable serves every dot that is not the
    // current page.
    private val unSelectedLayerDrawable: LayerDrawable by lazy {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.OVAL
        shape.setColor(ResUtil.getColor(this, R.color.colorLightGreyBackground))
        shape.setSize(resources.getDimensionPixelSize(R.dimen.banner_indicator_size),
            resources.getDimensionPixelSize(R.dimen.banner_indicator_size))
        LayerDrawable(arrayOf(shape))
    }

    // Fetched lazily through ViewModelProviders with this activity as owner, so the first access
    // happens in setupViewModel or loadData.
    private val viewModel: KTCatProductListViewModel by lazy {
        ViewModelProviders.of(this).get(KTCatProductListViewModel::class.java)
    }

    // Order values sent to loadProductList; only the price tab uses SORT_DIR_ASC, and reselecting
    // it toggles between the two directions.
    companion object {
        const val ORDER_BY_DEFAULT = "default"
        const val ORDER_BY_SALES = "sale"
        const val ORDER_BY_RATING = "rating"
        const val ORDER_BY_PRICE = "price"

        const val SORT_DIR_ASC = "asc"
        const val SORT_DIR_DESC = "desc"

    }

    // Steps run in a fixed order. The refs are built before setupViews because both adapters take
    // them in their constructors. openRealm precedes the collect handlers that use mRealm.
    // Observers are registered before loadData starts any query.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ktcat_product_list)
        setTrackingTag(getString(R.string.ga_category_product_list))
        mActivity = this

        mIsAdultEnable = PineCone.getInstance(applicationContext).adultEnable

        mRef = intent.getStringExtra("dejavu_ref") ?: ""
        // A missing extra gives 0, which then fills every ref and query for this screen.
        mProductCatId = intent.getIntExtra("id", 0)
        mCategoryTitle = intent.getStringExtra("category_title") ?: ""
        mTrackingList = intent.getIntExtra("tracking_list", 0)
        mTrackingSource = intent.getIntExtra("tracking_source", 0)

        // e.g. id 12 gives "a_category_12_listdefault_"; onTabSelected rebuilds it with the chosen
        // order and, for price, the direction.
        mLocalRef = "a_category_${mProductCatId}_list$ORDER_BY_DEFAULT" + "_"
        mRankingRef = "a_category_${mProductCatId}_ranking" + "_"

        openRealm()
        setupViews()
        setupViewModel()
        // Offline, the no-network empty view with its retry button is shown and nothing is
        // requested.
        if (!NetworkUtil.checkNetworkStatus(applicationContext)) {
            showEmptyView(true, false)
        } else {
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Both listeners ignore the response and any error, so this index call never changes the
        // screen.
        DejavuAPIRequest.doIndex(applicationContext, mProductCatId.toString(), mRef, null, Response.Listener<org.json.JSONObject> { _ ->
        }, Response.ErrorListener { _: VolleyError? ->
        })

        firebaseLog()
        setupTitle()
        // On a resume after onPause this can fire at once, because the query-complete flags keep
        // their values while only isYahooS2SSent was reset.
        sendYahooS2SReqOnContentViewed()
    }

    override fun onPause() {
        super.onPause()
        // Blanking the ref means only the first onResume after launch sends the intent's ref to
        // doIndex.
        mRef = ""
        isYahooS2SSent = false
    }

    // Detaches listeners and adapters and drops list references after closing the Realm instance
    // and cancelling any pending page timer.
    override fun onDestroy() {
        super.onDestroy()
        closeRealm()
        mLoadMoreTimer?.cancel()
        mLoadMoreTimer = null

        loopingBanner.setScrollListener(null)
        loopingBanner.clearAdapter()

        category_popular?.adapter = null
        mCatHeaderAdapter?.setData(null)
        mCatHeaderAdapter = null

        mCatPopularProductListAdapter?.setItems(null)
        mCatPopularProductListAdapter = null

        recyclerView?.adapter = null
        // The load-more listener is removed before the items are cleared, so the adapter keeps no
        // callback into this activity.
        mAdapter?.apply { setOnLoadMoreListener(null); setItems(null) }
        mAdapter = null

        mAdvertArrayList?.clear()
        mAdvertArrayList = null

        // Images of the current products are recorded before the list is cleared and dropped.
        mProductsList?.apply {
            forEach {
                mImageCache?.add(it.image)
            }
            clear()
        }
        mProductsList = null
        mImageCache?.clear()
        mImageCache = null

        mCatMenuArrayList?.clear()
        mCatMenuArrayList = null

        swipe_layout.setOnRefreshListener(null)
    }

    // Inflates the shared home menu; onPrepareOptionsMenu hides its share item on this screen.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val menuItem = menu.findItem(R.id.action_share)
        menuItem?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    // Returns true for every item, but only the home action does anything: it logs a click and
    // opens the home screen sliding left.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        val id = item.itemId

        if (id == R.id.action_home) {
            trackingEvent(getString(R.string.ga_product_category), getString(R.string.ga_click),
                getString(R.string.ga_click_home))
            IntentUtil.launchXHomeActivityWithoutIntentFlag(this)
            this@KTCatProductListActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        return true
    }

    override fun onBackPressed() {
        // A tracking_list value of 1 or 2, or this screen being the task root, starts the home
        // screen before closing; every path then finishes through the overridden finish.
        if (mTrackingList == 1 || mTrackingList == 2 || isTaskRoot) {
            IntentUtil.launchXHomeActivityWithoutIntentFlag(this)
        }
        finish()
    }

    //OnLoadMoreListener
    override fun onLoadMore() {
        // A page is requested only when a page count is known and more pages remain. e.g. mMaxPage
        // 3 and page 2 gives a request for page 3; at page 3 the no-more footer appears instead.
        // The request is delayed about 300 ms by LoadMoreTimer, and any pending timer is cancelled
        // first so at most one is waiting.
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            recyclerView.footerContainer.visibility = View.GONE
            mNoMoreFooter?.visibility = View.GONE
            mCurrentPage += 1
            recyclerView.loadMoreFooterView.visibility = View.VISIBLE

            mLoadMoreTimer?.cancel()
            mLoadMoreTimer = null
            mLoadMoreTimer = LoadMoreTimer(300, 300)
            mLoadMoreTimer?.start()
        } else if (mAdapter != null && mAdapter?.itemCount!! > 0) {
            mNoMoreFooter?.visibility = View.VISIBLE
            recyclerView.footerContainer.visibility = View.VISIBLE
        }
    }

    // Offline, the spinner stops and the no-network view shows. Otherwise the first-load analytics
    // flags are rearmed, the list is cleared, page 1 is selected, a reset is marked and all four
    // queries run again.
    override fun onRefresh() {
        if (!NetworkUtil.checkNetworkStatus(applicationContext)) {
            updateRefreshState(false)
            showEmptyView(true, false)
        } else {
            isFirstLogAdWordRemarketingTag = true
            isFirstLogCriteoTag = true
            isFirstLogFacebook = true
            updateRefreshState(true)
            mProductsList?.clear()
            mCurrentPage = 1
            resetAdapter()
            loadData()
        }
    }

    // Every exit passes here, including onBackPressed, so the back ref, result code 401 and fade
    // transition apply each time the screen closes.
    override fun finish() {
        ProjectXInitializedManager.fromRef = "a_backToPrevious"
        setResult(401)
        super.finish()
        this@KTCatProductListActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    //KTProductClickListener
    override fun onClick(position: Int, productId: String?, ref: String?, hasBestPrice: Boolean, hasEffectBox: Boolean) {
        // Builds the ref from the 1-based position. e.g. ref "a_category_12_listdefault_" at
        // position 0 gives "a_category_12_listdefault_1". A ref that FormCheckUtil.checkEmptyNull
        // treats as empty is passed on unchanged.
        val index = position + 1
        val finalRef = if (FormCheckUtil.checkEmptyNull(ref)) ref else ref + index

        var logEventName = "category_hot_rank"
        // Only refs from the grid on the default tab contain "_listdefault_"; ranking-strip refs
        // and refs from the other sort tabs are logged as "category_hot_rank".
        if (ref?.contains("_list$ORDER_BY_DEFAULT" + "_") == true) {
            logEventName = "category_product_click"
        }

        FirebaseAnalyticsManager.getInstance().logEvent(logEventName, index, hasBestPrice, hasEffectBox)
        IntentUtil.launchProductDetailActivity(this, productId, finalRef, true,
            8, 11)
    }

    // isCollect true saves the product to the Realm favourites and false removes it by display_id.
    // The toast is skipped once the activity is destroyed.
    override fun onClick(product: ProductList?, isCollect: Boolean) {
        if (isCollect) {
            addCollectToDB(this, mRealm, product!!)
            if (!isDestroy()) {
                ToastUtil.showSuccessToast(this, R.string.label_add_to_favorite)
            }
        } else {
            removeCollectFromDB(this, mRealm, product!!.display_id)
            if (!isDestroy()) {
                ToastUtil.showSuccessToast(this, R.string.label_remove_from_favorite)
            }
        }
    }

    // Passes the breadcrumb from the view model; it is still "" if the breadcrumb result has not
    // arrived yet.
    override fun onClickMore(catId: Int) {
        IntentUtil.launchCategoryActivity(this, catId, mBreadcrumbsString, false)
    }

    override fun onClickCategory(catId: Int, catString: String, ref: String) {
        // -1 is treated as "no category", so such taps open nothing.
        if (catId == -1) {
            return
        }
        IntentUtil.launchCategoryProductListActivity(this, catId, catString,
            -1, -1, ref)
    }

    // Receives the height reported by the banner-size adjustment and hands it to updateBanner,
    // which fills the looping banner.
    override fun adjustTopFinish(height: Int) {
        updateBanner(height)
    }

    override fun adjustMiddleFinish(height: Int) {

    }

    // Tabs 0 to 2 sort descending by default, sales or rating; tab 3 sorts by price, starting
    // ascending with the up-arrow icon. Only the product list is reloaded, from page 1, and the
    // categories, adverts and popular products are kept.
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> {
                mOrderBy = ORDER_BY_DEFAULT
                mSortDir = SORT_DIR_DESC
                mLocalRef = "a_category_${mProductCatId}_list$ORDER_BY_DEFAULT" + "_"
            }
            1 -> {
                mOrderBy = ORDER_BY_SALES
                mSortDir = SORT_DIR_DESC
                mLocalRef = "a_category_${mProductCatId}_list$ORDER_BY_SALES" + "_"
            }
            2 -> {
                mOrderBy = ORDER_BY_RATING
                mSortDir = SORT_DIR_DESC
                mLocalRef = "a_category_${mProductCatId}_list$ORDER_BY_RATING" + "_"
            }
            3 -> {
                mOrderBy = ORDER_BY_PRICE
                mSortDir = SORT_DIR_ASC
                val customView = tabLayout.getTabAt(3)!!.customView
                val tabText = customView!!.findViewById<TextView>(R.id.tabText)
                val img = resources.getDrawable(R.drawable.ic_arrow_up_down_up_red_24dp)
                tabText.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null)
                // e.g. id 12 gives "a_category_12_listpriceasc_", so clicks from the price tab
                // carry the direction.
                mLocalRef = "a_category_${mProductCatId}_list$ORDER_BY_PRICE$SORT_DIR_ASC" + "_"
            }
        }
        // The adapter gets the new ref before the reload, so new items carry the new sort's ref.
        mAdapter?.updateRef(mLocalRef)
        mCurrentPage = 1
        // false leaves the app bar as it is and only scrolls the grid to the top.
        scrollToTop(false)
        // Marks a reset, so the old items stay visible until the first non-empty result for the
        // new order replaces them.
        resetAdapter()
        viewModel.loadProductList(mProductCatId, mCurrentPage, mOrderBy, mSortDir)
    }

    // Leaving the price tab restores its neutral two-way arrow; the other tabs have no icon to
    // reset.
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab?.position == 3) {
            val customView = tabLayout.getTabAt(3)?.customView
            val tabText = customView!!.findViewById<TextView>(R.id.tabText)
            val img = ResUtil.getDrawable(this, R.drawable.ic_arrow_up_down_24dp)
            tabText.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null)
        }
    }

    // Only reselecting the price tab does anything: it flips the direction, swaps the arrow and
    // the ref, and reloads from page 1. e.g. asc becomes desc with ref
    // "a_category_12_listpricedesc_".
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab?.position == 3) {
            val customView = tabLayout?.getTabAt(3)?.customView
            val tabText = customView!!.findViewById<TextView>(R.id.tabText)
            if (mSortDir == SORT_DIR_ASC) {
                mSortDir = SORT_DIR_DESC
                val img = ResUtil.getDrawable(this, R.drawable.ic_arrow_up_down_down_red_24dp)
                tabText.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null)
                mLocalRef = "a_category_${mProductCatId}_list$ORDER_BY_PRICE$SORT_DIR_DESC" + "_"
            } else {
                mSortDir = SORT_DIR_ASC
                val img = ResUtil.getDrawable(this, R.drawable.ic_arrow_up_down_up_red_24dp)
                tabText.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null)
                mLocalRef = "a_category_${mProductCatId}_list$ORDER_BY_PRICE$SORT_DIR_ASC" + "_"
            }
            mAdapter?.updateRef(mLocalRef)
            mCurrentPage = 1
            scrollToTop(false)
            resetAdapter()
            viewModel.loadProductList(mProductCatId, mCurrentPage, mOrderBy, mSortDir)
        }
    }

    // Clears both query-complete flags so the content-viewed request waits for fresh results, then
    // starts all four queries. The swipe spinner is stopped at once, and the loading view then
    // follows the view model's isLoading value.
    private fun loadData() {
        isCatPopProductsQueryComplete = false
        isCatProductsQueryComplete = false
        showLoading(true)
        showEmptyView(false, false)
        viewModel.loadCategoryInfo(mProductCatId)
        viewModel.loadAdvertList()
        viewModel.loadCatPopProductList(mProductCatId)
        viewModel.loadProductList(mProductCatId, mCurrentPage, mOrderBy, mSortDir)
        updateRefreshState(false)
    }

    // Falls back to the generic screen title while mCategoryTitle is empty; called on create, on
    // every resume and when the view model supplies a title.
    private fun setupTitle() {
        if (mCategoryTitle.isNotEmpty()) {
            setToolbar(mCategoryTitle)
        } else {
            setToolbar(R.string.title_activity_category_product_list)
        }
        updateToolbar()
    }

    // Does not touch the adapter itself; it only records images and sets the flag that makes the
    // next non-empty result clear the adapter and list. An empty result leaves the flag set.
    private fun resetAdapter() {
        if (mProductsList == null) {
            mProductsList = ArrayList()
        }
        mProductsList?.forEach {
            mImageCache?.add(it.image)
        }
        mResetAdapter = true
    }

    // Wires refresh, the app bar, the move-to-top button, the grid with its footers, the category
    // header, the ranking strip, the banner and the retry button; the adapters start empty until
    // the observers fill them.
    private fun setupViews() {
        setupTitle()
        setupTabLayout()

        //setup swipe to refresh
        swipe_layout.setOnRefreshListener(this)
        swipe_layout.setColorSchemeResources(R.color.colorPrimary)

        //setup appBar
        val layoutParams = appbarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // The drag callback always allows dragging, so the app bar can be moved by touching the
        // app bar itself.
        val appBarLayoutBehavior = AppBarLayout.Behavior()
        appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return true
            }
        })
        layoutParams.behavior = appBarLayoutBehavior
        // An offset of 0 means the app bar is fully expanded; any negative offset counts as app
        // bar scrolling and blocks pull-to-refresh.
        appbarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset >= 0) {
                isAppBarScroll = false
                hideMoveTop()
                enablePullDownRefresh(true)
            } else {
                isAppBarScroll = true
                enablePullDownRefresh(false)
            }
        }

        //setup moveToTop
        moveTop.visibility = View.INVISIBLE
        // Expands the app bar as well as scrolling the grid, then hides the button.
        moveTop.setOnClickListener {
            scrollToTop(true)
            moveTop.visibility = View.INVISIBLE
        }

        //setup products recyclerView
        if (mProductsList == null) {
            mProductsList = ArrayList()
        }
        mProductsList?.clear()
        recyclerView.layoutManager = GridLayoutManager(this, mColumnCount)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.isFocusable = false

        // The adapter gets the adult setting read in onCreate; the getIsUserAdult observer may
        // later replace it.
        mAdapter = ProductListAdapter(this, recyclerView, this, this, true,
            false, true, false, mLocalRef).apply {
            setIsAdult(mIsAdultEnable)
        }
        mAdapter?.setOnLoadMoreListener(this)
        recyclerView.iAdapter = mAdapter

        // Both footers are inflated once and start hidden; onLoadMore and the product-list
        // observer switch their visibility.
        mRecyclerViewFooterLoading = layoutInflater.inflate(R.layout.item_progress, null)
        recyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading)
        recyclerView.loadMoreFooterView.visibility = View.GONE
        mNoMoreFooter = layoutInflater.inflate(R.layout.item_no_more_result, null)
        recyclerView.addFooterView(mNoMoreFooter)
        recyclerView.footerContainer.visibility = View.GONE
        mNoMoreFooter?.visibility = View.GONE

        // Refresh is allowed again only when the grid stops with item 0 fully visible; stopping
        // anywhere else, or any motion, keeps the grid flag set.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val mLayoutManager = recyclerView.layoutManager as GridLayoutManager
                    if (mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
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

        //setup category header
        mCatHeaderAdapter = CategoryListHeaderAdapter(this, mProductCatId, "a_category_category", this)
        // While the category header pages sideways, pull-to-refresh stays off.
        categoryHeader.adapter = mCatHeaderAdapter
        categoryHeader.addOnScrollListener(object : RecyclerView.OnScrollListener() {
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

        //setup category popular product
        category_popular.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        // One horizontal row of ranked products, tagged with mRankingRef and the same starting
        // adult setting as the grid.
        mCatPopularProductListAdapter = ProductRakingListAdapter(this, category_popular, this, this,
            true, mRankingRef).apply {
            setIsAdult(mIsAdultEnable)
        }
        // The decoration is added only if none exists, so offsets are not stacked.
        if (category_popular.itemDecorationCount == 0) {
            category_popular.addItemDecoration(ItemOffsetDecoration(this, R.dimen.generic_margin, 4))
        }
        category_popular.adapter = mCatPopularProductListAdapter
        category_popular.isNestedScrollingEnabled = false
        category_popular.isFocusable = false
        category_popular.isFocusableInTouchMode = true
        category_popular.addOnScrollListener(object : RecyclerView.OnScrollListener() {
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

        //setup looping banner
        loopingBanner.setScrollListener(object : ScrollStateChangeListener {
            // The banner reports motion through its own listener rather than RecyclerView states,
            // and it feeds the same refresh rule.
            override fun onScroll() {
                isBannerScroll = true
                enablePullDownRefresh(false)
            }

            override fun onIdle() {
                isBannerScroll = false
                enablePullDownRefresh(true)
            }
        })

        //setup retry button
        backBtn.setText(R.string.label_retry)
        // Retry repeats the onCreate choice: the no-network view again if still offline, otherwise
        // a full loadData.
        backBtn.setOnClickListener {
            if (!NetworkUtil.checkNetworkStatus(applicationContext)) {
                updateRefreshState(false)
                showEmptyView(true, false)
            } else {
                loadData()
            }
        }
    }

    // Hides the button only when neither the grid nor the app bar is scrolled away from the top.
    private fun hideMoveTop() {
        if (!isRVScroll && !isAppBarScroll) {
            moveTop.visibility = View.INVISIBLE
        }
    }

    // Only tab 3 gets the custom view with the price label, so the tab handlers can find its
    // tabText. The listener is added afterwards, and the tab already selected gets no
    // onTabSelected, so the first load uses the default order from loadData.
    private fun setupTabLayout() {
        val tabChildsTextView = LayoutInflater.from(this).inflate(R.layout.item_custom_tab_filter, null)
        val tvTabTitle = tabChildsTextView.findViewById<TextView>(R.id.tabText)
        tvTabTitle.setText(R.string.label_search_price_sorting)
        tabLayout.getTabAt(3)?.customView = tabChildsTextView
        tabLayout.addOnTabSelectedListener(this)
    }

    // Runs on every resume: logs the item-list view and the page view with the category id, then
    // sends the RTB list-appeared call.
    private fun firebaseLog() {

        FirebaseAnalyticsManager.getInstance().viewItemList(mCategoryTitle)
        FirebaseAnalyticsManager.getInstance().logCatProductEvent("category_page_view", mProductCatId.toString())

        // Send RTB Tracking
        val rtbRequest = RTBRequest(applicationContext)
        rtbRequest.productListDidAppear(mProductCatId.toString())
    }

    // The title is looked up in the menu list, then the category list can overwrite it, set icon
    // and seasonal URL, or even blank the title when name is null. If neither list matches, the
    // intent title stays. The copies are cleared after the lookup.
    private fun setupViewModel() {
        val catMenuList = ArrayList(PineCone.getInstance(applicationContext).categoryMenuList)
        for (obj in catMenuList) {
            if (obj.id.toInt() == mProductCatId) {
                mCategoryTitle = obj.name
                break
            }
        }

        val categoryList = ArrayList(PineCone.getInstance(applicationContext).categoryList)
        for (category in categoryList) {
            if (category.category_id.toInt() == mProductCatId) {
                mIcon = category.icon ?: ""
                mSeasonalImgUrl = category.img_mobile ?: ""
                mCategoryTitle = category.name ?: ""
                break
            }
        }

        catMenuList.clear()
        categoryList.clear()

        // The adult setting comes from the app's private shared preferences and is pushed to both
        // adapters whenever it changes.
        val sharedPref = getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)
        viewModel.getIsUserAdult(sharedPref).observe(this, Observer { isUserAdult ->
            mAdapter?.setIsAdult(isUserAdult)
            mCatPopularProductListAdapter?.setIsAdult(isUserAdult)
        })

        // Any server-error value also hides the empty view when false, which loadData relies on
        // after a failed load.
        viewModel.isServerError().observe(this, Observer { isServerError ->
            if (isServerError) {
                showEmptyView(true, true)
            } else {
                showEmptyView(false, false)
            }
        })
        viewModel.getIsRefresh().observe(this, Observer { isRefresh ->
            updateRefreshState(isRefresh)
        })
        viewModel.isLoading().observe(this, Observer { isLoading ->
            showLoading(isLoading)
        })
        // Gives onLoadMore the page count; until it arrives mMaxPage stays -1.
        viewModel.getMaxPage().observe(this, Observer { intValue ->
            mMaxPage = intValue
        })
        // An empty menu list leaves the header as it was; only a non-empty list rebuilds it.
        viewModel.getCatMenuList().observe(this, Observer { categoryMenuArrayList ->
            mCatMenuArrayList = ArrayList(categoryMenuArrayList)
            if (mCatMenuArrayList!!.isNotEmpty()) {
                updateHeaderView(mCatMenuArrayList!!)
            }
        })
        // Marks the seasonal result as received, even when its URL is empty, so that the advert
        // banner can show.
        viewModel.getSeasonalImg().observe(this, Observer { seasonalImg ->
            mSeasonalImgUrl = seasonalImg
            mIsGetSeasonalImgDone = true
            updateMarketingView()
        })
        viewModel.getBreadcrumb().observe(this, Observer { breadCrumb ->
            mBreadcrumbsString = breadCrumb
        })
        // Applies the view model's title only when no title was found from the intent or the
        // cached lists.
        viewModel.getCategoryTitle().observe(this, Observer { catTitle ->
            if (mCategoryTitle.isEmpty()) {
                mCategoryTitle = catTitle
                setupTitle()
            }
        })
        viewModel.getCategoryBanner().observe(this, Observer { categoryBanner ->
            mCategoryBanner = categoryBanner
        })
        // Stores a copy of the adverts; nothing is shown until the seasonal result has also
        // arrived.
        viewModel.getAdvertList().observe(this, Observer { adverts ->
            mAdvertArrayList = ArrayList(adverts)
            updateMarketingView()
        })
        // A null or empty list hides the whole popular section; either way the query counts as
        // complete for the content-viewed request.
        viewModel.getCatPopProductList().observe(this, Observer { productList ->
            if (productList == null || productList.isEmpty()) {
                cat_pop_product.visibility = View.GONE
            } else {
                mCatPopularProductListAdapter?.setItems(ArrayList(productList), true)
                cat_pop_product.visibility = View.VISIBLE
            }
            isCatPopProductsQueryComplete = true
            sendYahooS2SReqOnContentViewed()
        })
        // An empty page changes nothing except hiding the progress footer: it does not clear a
        // pending reset or mark the query complete.
        viewModel.getProductList().observe(this, Observer { productList ->
            recyclerView.loadMoreFooterView.visibility = View.GONE
            if (productList.isNotEmpty()) {
                // The old items are dropped only now, so a sort change or refresh keeps the
                // previous grid until new data exists.
                if (mResetAdapter) {
                    mAdapter?.setItems(null)
                    mProductsList?.clear()
                    mResetAdapter = false
                }
                mProductsList?.addAll(productList)

                // e.g. 20 items shown and 20 more arrive: oldSize 20 and newSize 40, so 20 rows
                // are inserted starting at 20.
                val oldSize = mAdapter?.itemCount ?: 0
                val newSize = mProductsList?.size ?: 0

                if (newSize > 0) {
                    // The first product of the list feeds the remarketing and view-content events;
                    // the listing request uses up to the first three.
                    val product = mProductsList?.get(0)
                    if (isFirstLogAdWordRemarketingTag) {
                        isFirstLogAdWordRemarketingTag = false
                        product?.apply {
                            AnalyticsControl.logAdWordEvent(applicationContext, "category", display_id, lowest_price.toString())
                        }
                    }

                    if (isFirstLogCriteoTag) {
                        isFirstLogCriteoTag = false
                        val criteoIds = ArrayList<String>()
                        mProductsList?.let {
                            for (item in it) {
                                // Collects at most three non-empty display ids in list order;
                                // empty ids are skipped without counting.
                                if (criteoIds.size >= 3) {
                                    break
                                } else if (!FormCheckUtil.checkEmptyNull(item.display_id)) {
                                    criteoIds.add(item.display_id)
                                }
                            }
                            CriteoS2SRequest.sendCriteoViewListing(criteoIds)
                        }
                    }

                    if (isFirstLogFacebook) {
                        isFirstLogFacebook = false
                        product?.apply {
                            FacebookEventLogger.getInstance().logViewContent(display_id, name)
                        }
                    }
                }

                mAdapter?.setItems(mProductsList)
                if (newSize > oldSize) {
                    mAdapter?.notifyItemRangeInserted(oldSize, newSize - oldSize)
                }
                mAdapter?.setLoaded()
                isCatProductsQueryComplete = true
                sendYahooS2SReqOnContentViewed()
            }
        })
    }

    // Sends one content-viewed event for the first popular product, or the first grid product when
    // there are no popular products. When neither exists, the flag stays false and a later call
    // may still send.
    private fun sendYahooS2SReqOnContentViewed() {
        applicationContext?.let { context ->
            if (!isYahooS2SSent && isCatPopProductsQueryComplete && isCatProductsQueryComplete) {
                // fall back to the product list when there are no popular products
                val firstProduct = viewModel.getCatPopProductList().value.let { productList ->
                    if (productList.isNullOrEmpty()) {
                        viewModel.getProductList().value?.let {
                            if (it.isNotEmpty()) return@let it.first()
                            else null
                        }
                    } else {
                        productList.first()
                    }
                }

                firstProduct?.let {
                    val yahooS2SRequest = YahooS2SRequest(context)
                    yahooS2SRequest.viewedContent(it.display_id)
                    isYahooS2SSent = true
                }
            }
        }
    }

    // Both scrolls are posted to their views' message queues, so they run after the work already
    // queued, such as a pending layout.
    private fun scrollToTop(isScrollAppBarLayout: Boolean) {
        if (isScrollAppBarLayout) {
            appbarLayout.post {
                appbarLayout.setExpanded(true, true)
            }
        }
        recyclerView.post {
            recyclerView.scrollToPosition(0)
        }
    }

    // The icon, text and retry button are set even when hiding. The no-network variant shows the
    // retry button and the server-error variant hides it. Showing the view also hides the loading
    // indicator.
    private fun showEmptyView(isShow: Boolean, isServerError: Boolean) {
        if (isServerError) {
            ResUtil.loadImageFromRes(emptyIcon, R.drawable.ic_server_error)
            emptyPrimaryText.text = getString(R.string.label_temporarily_out)
            emptySecondaryText.text = getString(R.string.description_server_problem_try_again_later)
            backBtn.visibility = View.GONE
        } else {
            ResUtil.loadImageFromRes(emptyIcon, R.drawable.ic_no_network)
            emptyPrimaryText.text = getString(R.string.label_no_network)
            emptySecondaryText.text = getString(R.string.description_check_network_and_try_again)
            backBtn.visibility = View.VISIBLE
        }
        if (isShow) {
            showLoading(false)
        }
        emptyView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun showLoading(isShow: Boolean) {
        loading.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    // Each change of the refresh spinner also hides the move-to-top button.
    private fun updateRefreshState(isRefresh: Boolean) {
        swipe_layout.isRefreshing = isRefresh
        moveTop.visibility = View.INVISIBLE
    }

    private fun enablePullDownRefresh(isEnable: Boolean) {
        // isEnable can only narrow the result; e.g. while the banner scrolls, isBannerScroll keeps
        // refresh off even when the grid passes true.
        swipe_layout.isEnabled = (!isAppBarScroll && !isBannerScroll && !isCategoryScroll && !isRankProductScroll && !isRVScroll) && isEnable
    }

    // More than four items gives the tall header and PagerGridLayoutManager(2, 4, 1); one to four
    // gives the short header with (1, 4, 1); none hides the header.
    private fun updateHeaderView(catMenuArrayList: ArrayList<CategoryMenu>) {
        mCatHeaderAdapter?.setData(catMenuArrayList)
        val arraySize = catMenuArrayList.size

        var gridPagerLayoutManager = PagerGridLayoutManager(2, 4, 1)
        if (arraySize > 0) {
            if (arraySize > 4) {
                gridPagerLayoutManager = PagerGridLayoutManager(2, 4, 1)
                categoryHeader.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.cat_recyclerview_max_height))
                // Category header page indicator
                val mPages = (arraySize + 7) / 8
                if (mPages > 1) {
                    updateIndicator(mPages)
                }
            } else {
                gridPagerLayoutManager = PagerGridLayoutManager(1, 4,
                    1)
                categoryHeader.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.cat_recyclerview_min_height))
            }
            categoryHeaderLayout.visibility = View.VISIBLE
        } else {
            categoryHeaderLayout.visibility = View.GONE
        }

        gridPagerLayoutManager.setPageListener(object : PagerGridLayoutManager.PageListener {
            override fun onPageSizeChanged(pageSize: Int) {
            }

            // Each page change moves the highlighted dot to the new page index.
            override fun onPageSelect(pageIndex: Int) {
                switchIndicator(pageIndex)
            }
        })
        categoryHeader.layoutManager = gridPagerLayoutManager
        // The spacing decoration is added once; later rebuilds reuse it.
        if (categoryHeader.itemDecorationCount == 0) {
            categoryHeader.addItemDecoration(
                ItemOffsetDecoration(this, R.dimen.generic_margin_xsmall))
        }

        // One snap helper is reused; detaching it before attaching again sets it up on the header
        // with its new layout manager.
        if (mSnapHelper == null) {
            mSnapHelper = GridPagerSnapHelper()
        }
        mSnapHelper?.attachToRecyclerView(null)
        mSnapHelper?.attachToRecyclerView(categoryHeader)

        mAdapter?.notifyDataSetChanged()
    }

    // A non-empty seasonal URL wins over adverts, adverts over nothing. The tab row is hidden
    // whenever the seasonal image is shown. The whole update waits for the seasonal result.
    private fun updateMarketingView() {
        if (!mIsGetSeasonalImgDone) {
            return
        }
        val bannerSize = mAdvertArrayList?.size ?: 0

        if (!FormCheckUtil.checkEmptyNull(mSeasonalImgUrl)) {
            seasonal.visibility = View.VISIBLE
            loopingBanner.visibility = View.GONE
            fakeBanner.visibility = View.GONE

            ResUtil.loadBannerImage(seasonal, mSeasonalImgUrl)
            seasonal.setOnClickListener {
                // The tap acts only when the category banner has both an action and an action
                // value.
                if (!FormCheckUtil.checkEmptyNull(mCategoryBanner?.action)
                    && !FormCheckUtil.checkEmptyNull(mCategoryBanner?.action_value)) {
                    ActionUtil.clickAdvert(this, mActivity, mCategoryBanner?.action,
                        mCategoryBanner?.action_value, "a_category_banner",
                        mTrackingList, mTrackingSource)
                }
            }
        } else if (bannerSize > 0) {
            loopingBanner.visibility = View.VISIBLE
            fakeBanner.visibility = View.VISIBLE
            seasonal.visibility = View.GONE
            updateAdvertView()
        } else {
            seasonal.visibility = View.GONE
            loopingBanner.visibility = View.GONE
            fakeBanner.visibility = View.GONE
        }

        if (!FormCheckUtil.checkEmptyNull(mSeasonalImgUrl)) {
            tabLayout.visibility = View.GONE
        } else {
            tabLayout.visibility = View.VISIBLE
        }
    }


    // Rebuilds one padded dot per page, all unselected; switchIndicator then highlights the
    // current page.
    private fun updateIndicator(pages: Int) {
        categoryIndicator.removeAllViews()
        for (i in 0 until pages) {
            val bullet = ImageView(this)
            bullet.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            bullet.setPadding(resources.getDimensionPixelSize(R.dimen.banner_indicator_margin_space),
                resources.getDimensionPixelSize(R.dimen.banner_indicator_margin_space),
                resources.getDimensionPixelSize(R.dimen.banner_indicator_margin_space),
                resources.getDimensionPixelSize(R.dimen.banner_indicator_margin_space))
            bullet.setImageDrawable(unSelectedLayerDrawable)
            categoryIndicator.addView(bullet)
        }
    }

    // Works on whatever dots exist; with none, page changes are ignored.
    private fun switchIndicator(pageIndex: Int) {
        if (categoryIndicator.childCount == 0) {
            return
        }

        for (i in 0 until categoryIndicator.childCount) {
            val dot = categoryIndicator.getChildAt(i) as ImageView

            dot.setImageDrawable(if (i == pageIndex) selectedLayerDrawable else unSelectedLayerDrawable)
        }
    }


    // A null image URL becomes "". The first URL is used to size the banner, which later reports
    // its height through adjustTopFinish.
    private fun updateAdvertView() {
        val bannerUrls = ArrayList<String>()
        mAdvertArrayList?.forEach {
            bannerUrls.add(it.imageUrl ?: "")
        }

        if (bannerUrls.size > 0 && !isDestroy()) {
            loopingBanner.visibility = View.VISIBLE
            fakeBanner.visibility = View.VISIBLE
            // Skipped after destroy; otherwise the banner and its placeholder are sized from the
            // first advert image.
            ResUtil.adjustBannerSize(fakeBanner, loopingBanner, bannerUrls[0], this, true, true)
        } else {
            loopingBanner.visibility = View.GONE
            fakeBanner.visibility = View.GONE
        }
    }

    // Fills the banner with the advert URLs at the given height. A click position indexes
    // mAdvertArrayList, so the two lists keep the same order.
    private fun updateBanner(imageHeight: Int) {
        val bannerUrls = ArrayList<String>()
        mAdvertArrayList?.forEach {
            bannerUrls.add(it.imageUrl ?: "")
        }
        loopingBanner.setViewUrls(bannerUrls, imageHeight)

        loopingBanner.setOnBannerItemClickListener { position ->
            mAdvertArrayList?.get(position)?.apply {
                FirebaseAnalyticsManager.getInstance().logEvent("topbanner_click", "3", position + 1)
                ActionUtil.clickAdvert(this@KTCatProductListActivity, mActivity, this, "a_category_banner")
            }
        }

        // A single advert does not auto-play; two or more do.
        if (bannerUrls.size == 1) {
            loopingBanner.setAutoPlay(false)
        } else {
            loopingBanner.setAutoPlay(true)
        }
    }

    // Equal duration and interval make this a one-shot delay of about 300 ms. onFinish reads the
    // page, order and direction at that moment, not when the timer was created.
    @SuppressLint("StaticFieldLeak")
    private inner class LoadMoreTimer constructor(removeFrom: Long, internal: Long) : CountDownTimer(removeFrom, internal) {
        /**
         * Ticks are ignored; only the finish starts the request.
         */
        override fun onTick(arg: Long) {}

        override fun onFinish() {
            viewModel.loadProductList(mProductCatId, mCurrentPage, mOrderBy, mSortDir)
        }
    }
}
