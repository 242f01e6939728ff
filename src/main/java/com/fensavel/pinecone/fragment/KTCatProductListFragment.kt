/*
 * Shows one category's product listing: a two-column paged product grid with sort tabs, a paged
 * grid of subcategory shortcuts with page dots, a horizontal popular-products strip, and either a
 * seasonal image or a looping advert banner above them. onViewCreated builds the views, subscribes
 * to the view model's LiveData and calls loadData, which asks the view model for category info,
 * adverts, popular products and one page of products; the observers then push each result into an
 * adapter, a field or a visibility change. Paging, sorting and pull-to-refresh all work through
 * mCurrentPage, mOrderBy, mSortDir and mResetAdapter, which decide whether the next product-list
 * emission is appended to mProductsList or replaces it. Five scroll flags, set by listeners on the
 * grid, app bar, banner, header and popular strip, together decide whether pull-to-refresh is
 * enabled. The host must implement OnInteractionListener, and onAttach throws when it does not.
 */
package com.fensavel.pinecone.fragment

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aspsine.irecyclerview.IRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.tracking.CriteoS2SRequest
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.CategoryListHeaderAdapter
import com.fensavel.pinecone.adapter.ItemOffsetDecoration
import com.fensavel.pinecone.adapter.ProductListAdapter
import com.fensavel.pinecone.adapter.ProductRakingListAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FacebookEventLogger
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.DejavuAPIRequest
import com.fensavel.pinecone.connection.RTBRequest
import com.fensavel.pinecone.connection.YahooS2SRequest
import com.fensavel.pinecone.listener.BannerAdjustFinishListener
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.listener.OnLoadMoreListener
import com.fensavel.pinecone.listener.ScrollStateChangeListener
import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.model.Category
import com.fensavel.pinecone.model.CategoryBanner
import com.fensavel.pinecone.model.CategoryMenu
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.KTCatProductListViewModel
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.view.GlideBannerLayout
import com.fensavel.pinecone.widget.GridPagerSnapHelper
import com.fensavel.pinecone.widget.PagerGridLayoutManager

import io.realm.Realm
import io.realm.exceptions.RealmMigrationNeededException

/**
 * The fragment implements every callback interface itself, so the same instance is handed to the
 * swipe layout, tab layout, header adapter and both product adapters as their refresh, tab,
 * load-more, product-click and collect-click listener.
 */
class KTCatProductListFragment : KTBaseFragment(), BannerAdjustFinishListener, SwipeRefreshLayout.OnRefreshListener,
    CategoryListHeaderAdapter.OnAdapterInteractionListener, TabLayout.OnTabSelectedListener,
    OnLoadMoreListener, KTProductClickListener, KTCollectClickListener {

    /**
     * Resolved lazily and scoped to this fragment rather than its view, so the same view model
     * instance is kept across onDestroyView and a later onViewCreated; it is first touched from
     * setupViewModel and loadData, after the view exists.
     */
    private val viewModel: KTCatProductListViewModel by lazy {
        ViewModelProviders.of(this)[KTCatProductListViewModel::class.java]
    }

    /**
     * One-shot flags for logProductList: each is set to false once its tracking call has run and
     * is set back to true by onRefresh, so each call runs at most once per load of the list.
     */
    private var isFirstLogAdWordRemarketingTag = true
    private var isFirstLogCriteoTag = true
    private var isFirstLogFacebook = true
    /**
     * Host set in onAttach and cleared in onDetach; every use goes through ?., so a callback that
     * arrives while detached does nothing.
     */
    private var listener: OnInteractionListener? = null
    /**
     * Opened in onViewCreated and closed in onDestroyView; the collect onClick passes it to the
     * add and remove favourite helpers.
     */
    private var mRealm: Realm? = null
    private var mAdapter: ProductListAdapter? = null
    private var mCatHeaderAdapter: CategoryListHeaderAdapter? = null
    private var mCatPopularProductListAdapter: ProductRakingListAdapter? = null
    /**
     * Delayed page request started by onLoadMore; each new load-more and onDestroyView cancel it
     * before it can fire.
     */
    private var mLoadMoreTimer: LoadMoreTimer? = null
    /**
     * Created on the first updateHeaderView call and rebound to the header on every later call.
     */
    private var mSnapHelper: GridPagerSnapHelper? = null
    private var mRecyclerViewFooterLoading: View? = null
    private var mNoMoreFooter: View? = null
    private var mCategoryBanner: CategoryBanner? = null
    /**
     * Scroll-in-progress flags, one per scrolling area; enablePullDownRefresh turns refresh on
     * only when all five are false, so a gesture in any one area keeps refresh off.
     */
    private var isRVScroll = false
    private var isAppBarScroll = false
    private var isBannerScroll = false
    private var isCategoryScroll = false
    private var isRankProductScroll = false
    /**
     * Stays false until the seasonal-image LiveData emits; updateMarketingView returns early until
     * then, so an advert list that arrives first is not drawn yet.
     */
    private var mIsGetSeasonalImgDone = false
    /**
     * mRef is the default-order tracking ref, mRankingRef is the popular strip's ref and mLocalRef
     * is the ref for the current sort order given to the product adapter; each ends in an
     * underscore so that onClick can append a 1-based position.
     */
    private var mRef = ""
    private var mLocalRef = ""
    private var mRankingRef = ""
    private var mIcon = ""
    private var mSeasonalImgUrl = ""
    /**
     * Stays -1 only if onCreate finds no arguments; Bundle.getInt returns 0 when the key is
     * absent.
     */
    private var mProductCatId = -1
    /**
     * -1 means no page count has been received yet; onLoadMore treats it like being on the last
     * page.
     */
    private var mMaxPage = -1
    /**
     * 1-based page number; onLoadMore increments it, and refresh and tab changes set it back to 1.
     */
    private var mCurrentPage = 1
    private var mTrackingList = 0
    private var mTrackingSource = 0
    private val mColumnCount = 2
    private var mIsAdultEnable = false
    /**
     * Sort key and direction sent with every loadProductList call; onTabSelected and
     * onTabReselected change them.
     */
    private var mOrderBy = "default"
    private var mSortDir = "desc"
    private var mBreadcrumbsString = ""

    /**
     * Set by resetAdapter so that the next non-empty product-list emission clears the adapter and
     * mProductsList before adding, instead of appending to the old items.
     */
    private var mResetAdapter = false

    /**
     * Every page loaded so far, in order, and handed to the product adapter as a whole; it is
     * nullable because onDestroyView sets it to null, and setupViews and resetAdapter create it
     * again when needed.
     */
    private var mProductsList: ArrayList<ProductList>? = ArrayList()
    private var mCatMenuArrayList: ArrayList<CategoryMenu>? = ArrayList()
    /**
     * Collects the image URLs of products that resetAdapter and onDestroyView are about to
     * discard.
     */
    private var mImageCache: MutableSet<String>? = HashSet()
    private var mAdvertArrayList: ArrayList<Adverts>? = ArrayList()

    /**
     * Dot drawn for the current page of the subcategory header; lazy because it needs a context
     * and resources, so it must first be touched while attached. switchIndicator gives this single
     * instance to one dot at a time.
     */
    private val selectedLayerDrawable by lazy {
        val selectedGd = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ResUtil.getColor(context, R.color.colorCode_DCDCDC))
            setSize(
                resources.getDimensionPixelSize(R.dimen.banner_indicator_size),
                resources.getDimensionPixelSize(R.dimen.banner_indicator_size)
            )
        }
        LayerDrawable(arrayOf(selectedGd))
    }

    /**
     * Same-sized oval in a lighter colour; updateIndicator and switchIndicator set this one
     * instance on every dot that is not the current page.
     */
    private val unSelectedLayerDrawable by lazy {
        val selectedGd = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ResUtil.getColor(context, R.color.colorLightGreyBackground))
            setSize(
                resources.getDimensionPixelSize(R.dimen.banner_indicator_size),
                resources.getDimensionPixelSize(R.dimen.banner_indicator_size)
            )
        }
        LayerDrawable(arrayOf(selectedGd))
    }

    /**
     * Reads the three arguments written by newInstance, with an empty string for a missing one;
     * setupViewModel may later overwrite mIcon and mSeasonalImgUrl from the cached category list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mProductCatId = it.getInt(ARGUMENT_CAT_ID)
            mIcon = it.getString(ARGUMENT_ICON) ?: ""
            mSeasonalImgUrl = it.getString(ARGUMENT_SEASONAL_IMG_URL) ?: ""
        }
        Log.d("KTCatProductListFrag", "onCreate: ")
    }

    /**
     * Each resume re-runs logProductList, which does nothing once all three first-log flags are
     * false or while the list is still empty, then sends the index request and the page-view
     * analytics.
     */
    override fun onResume() {
        super.onResume()
        logProductList()

        context?.let {
            // Both result callbacks are empty lambdas, so the response and any failure are
            // ignored.
            DejavuAPIRequest.doIndex(
                it.applicationContext,
                mProductCatId.toString(),
                "a_nav",
                null,
                {},
                {})
        }
        firebaseLog()
        Log.d("KTCatProductListFrag", "onResume: ")
    }

    /**
     * Sends the first-view tracking events for the listing. It is called from onResume and from
     * the product-list observer while resumed, so whichever sees a non-empty list first fires
     * them, and the flags stop them from repeating until onRefresh sets the flags again.
     */
    private fun logProductList() {

        // Ad word, Criteo and Facebook logs
        if (isFirstLogAdWordRemarketingTag || isFirstLogCriteoTag || isFirstLogFacebook) {
            mProductsList?.let { productList ->
                if (productList.size > 0) {
                    // The first product supplies the id, price and name for the single-product
                    // events.
                    val product: ProductList? = productList[0]

                    // Log Ad word remarketing tag event
                    if ((isFirstLogAdWordRemarketingTag)) {
                        context?.let {
                            product?.let { p ->
                                AnalyticsControl.logAdWordEvent(it.applicationContext, "category", p.display_id, p.lowest_price.toString())
                                // Cleared only inside both null checks, so a missing context or a
                                // null first product leaves this event pending for a later call.
                                isFirstLogAdWordRemarketingTag = false
                            }
                        }
                    }

                    // Log Criteo
                    if (isFirstLogCriteoTag) {
                        // Collects at most three ids from the front of the list, skipping any that
                        // checkEmptyNull rejects before counting; for example, if the first id is
                        // rejected and the next four pass, the second, third and fourth ids are
                        // sent.
                        val productIdList = ArrayList<String>()
                        mProductsList?.let { list ->
                            for (item in list) {
                                if (productIdList.size >= 3) {
                                    break
                                }

                                if (!FormCheckUtil.checkEmptyNull(item.display_id)) {
                                    productIdList.add(item.display_id)
                                }
                            }
                            CriteoS2SRequest.sendCriteoViewListing(productIdList)
                        }
                        // Cleared whether or not any id qualified, so an empty id list is still
                        // sent once.
                        isFirstLogCriteoTag = false
                    }

                    if (isFirstLogFacebook) {
                        // Cleared before the calls, so a null first product still uses up this
                        // event.
                        isFirstLogFacebook = false
                        product?.run {
                            FacebookEventLogger.getInstance().logViewContent(display_id, name)
                            // Yahoo! view content
                            context?.let { c ->
                                val viewedContent: () -> Unit = {
                                    YahooS2SRequest(c.applicationContext).viewedContent(listOf(display_id))
                                }
                                // The lambda is built and invoked at once, so the request goes out
                                // only when a context is available.
                                viewedContent()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ktcat_product_list, container, false)
    }

    /**
     * Builds the tracking refs from the category id, then sets up the views and observers before
     * the first load. mLocalRef is kept when already set, so a sort-specific ref survives the view
     * being recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For category 12 this gives a_category_12_listdefault_ and a_category_12_ranking_.
        mRef = "a_category_${mProductCatId}_listdefault_"
        mRankingRef = "a_category_${mProductCatId}_ranking_"
        if (mLocalRef.isEmpty()) mLocalRef = mRef
        openRealm()

        activity?.let {
            // The adult-content setting read here is passed to both product adapters in
            // setupViews.
            mIsAdultEnable = PineCone.getInstance(it.applicationContext).getAdultEnable()
        }

        // Closing and reopening leaves mRealm as a newly obtained open instance before the views
        // that use it are built.
        closeRealm()
        openRealm()
        setupViews()
        setupViewModel()
        // With no network only the no-network empty view is shown; with a null context neither the
        // load nor the empty view happens.
        context?.let {
            if (!NetworkUtil.checkNetworkStatus(it.applicationContext)) {
                showEmptyView(isShow = true, serverError = false)
            } else {
                loadData()
            }
        }
    }

    /**
     * Issues all four view-model loads for the current category, page and sort; results come back
     * through the observers in setupViewModel, not as return values. It uses mCurrentPage as it
     * stands, so callers that reload from scratch, such as onRefresh, set it to 1 first.
     */
    private fun loadData() {
        // Show Loading
        showLoading(true)
        showEmptyView(isShow = false, serverError = false)
        viewModel.loadCategoryInfo(mProductCatId)
        viewModel.loadAdvertList()
        viewModel.loadCatPopProductList(mProductCatId)
        viewModel.loadProductList(
            mProductCatId,
            mCurrentPage,
            mOrderBy,
            mSortDir
        )
        // Stops the swipe spinner right after the requests are issued; the getIsRefresh observer
        // can turn it back on.
        updateRefreshState(false)
    }

    /**
     * Releases everything tied to the view: the Realm instance, the pending load-more timer, the
     * banner's listener and adapter, the three list adapters and the product, advert, menu and
     * image lists. setupViews and the observers create the adapters and lists again on the next
     * onViewCreated.
     */
    override fun onDestroyView() {

        super.onDestroyView()
        closeRealm()


        // Cancelling here keeps a queued page request from firing after the view is gone.
        mLoadMoreTimer?.cancel()
        mLoadMoreTimer = null
        requireView().findViewById<GlideBannerLayout>(R.id.loopingBanner).setScrollListener(null)
        requireView().findViewById<GlideBannerLayout>(R.id.loopingBanner).clearAdapter()

        requireView().findViewById<RecyclerView>(R.id.category_popular)?.adapter = null
        mCatHeaderAdapter?.setData(null)
        mCatHeaderAdapter = null
        mCatPopularProductListAdapter?.setItems(null)
        mCatPopularProductListAdapter = null
        requireView().findViewById<IRecyclerView>(R.id.recyclerView)?.adapter = null
        mAdapter?.setOnLoadMoreListener(null)
        mAdapter?.setItems(null)
        mAdapter = null

        mAdvertArrayList?.clear()
        mAdvertArrayList = null

        mProductsList?.forEach { product: ProductList ->
            mImageCache?.add(product.image)
        }

        mProductsList?.clear()
        mProductsList = null

        mImageCache?.clear()
        mImageCache = null
        mCatMenuArrayList?.clear()
        mCatMenuArrayList = null

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setOnRefreshListener(null)
    }

    /**
     * Fills the shared empty view for either the server-error case or the no-network case and then
     * shows or hides it. Both cases install a retry handler that checks the network again and
     * either shows the no-network screen or calls loadData, but the retry chip is hidden for
     * server errors, so retry is reachable only from the no-network screen. Calling it with isShow
     * false still rewrites the texts to the no-network case.
     */
    private fun showEmptyView(isShow: Boolean, serverError: Boolean) {
        if (serverError) {
            ResUtil.loadImageFromRes(
                requireView().findViewById(R.id.emptyIcon),
                R.drawable.ic_server_error
            )
            requireView().findViewById<TextView>(R.id.emptyPrimaryText).text = getString(R.string.label_temporarily_out)
            requireView().findViewById<TextView>(R.id.emptySecondaryText).text = getString(R.string.description_server_problem_try_again_later)
            requireView().findViewById<Chip>(R.id.backBtn).visibility = View.GONE
        } else {
            ResUtil.loadImageFromRes(
                requireView().findViewById(R.id.emptyIcon),
                R.drawable.ic_no_network
            )
            requireView().findViewById<TextView>(R.id.emptyPrimaryText).text = getString(R.string.label_no_network)
            requireView().findViewById<TextView>(R.id.emptySecondaryText).text = getString(R.string.description_check_network_and_try_again)
            requireView().findViewById<Chip>(R.id.backBtn).visibility = View.VISIBLE
        }
        requireView().findViewById<Chip>(R.id.backBtn).setText(R.string.label_retry)
        requireView().findViewById<Chip>(R.id.backBtn).setOnClickListener {
            context?.let {
                if (!NetworkUtil.checkNetworkStatus(it.applicationContext)) {
                    updateRefreshState(false)
                    showEmptyView(isShow = true, serverError = false)
                } else {
                    loadData()
                }
            }
        }
        // Showing the empty view always hides the loading indicator; hiding the empty view leaves
        // the loading state alone.
        if (isShow) {
            showLoading(false)
        }
        requireView().findViewById<View>(R.id.emptyView).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun showLoading(isShow: Boolean) {
        requireView().findViewById<View>(R.id.loading).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Looks up the category name for analytics, first in the cached menu list and then in the
     * cached category list; a match in the second list overrides one from the first, and with no
     * match an empty name is logged. The category id is then sent with the page-view events.
     */
    private fun firebaseLog() {
        val categoryMenuList = context?.let { PineCone.getInstance(it.applicationContext).getCategoryMenuList() }
        var catString = ""
        categoryMenuList?.let {
            for (item in it) {
                if (item.id == mProductCatId) {
                    catString = item.name
                    break
                }
            }
        }

        val categoryList = context?.let { PineCone.getInstance(it.applicationContext).getCategoryList() }
        categoryList?.let {
            for (item in it) {
                if (item.category_id == mProductCatId) {
                    catString = item.name ?: ""
                    break
                }
            }
        }


        val mFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance()
        mFirebaseAnalyticsManager.viewItemList(catString)
        mFirebaseAnalyticsManager.logCatProductEvent("category_page_view", mProductCatId.toString())

        activity?.let {
            RTBRequest(it.applicationContext).productListDidAppear(mProductCatId.toString())
        }

        categoryMenuList?.clear()
        categoryList?.clear()
    }

    /**
     * Builds the product grid with its load-more and no-more footers, the subcategory header and
     * the popular strip, and links every scrolling area to enablePullDownRefresh through its own
     * flag. It must run after mIsAdultEnable is read in onViewCreated, because both product
     * adapters take that value here.
     */
    private fun setupViews() {
        setupTabLayout()
        ResUtil.loadImageFromRes(requireView().findViewById(R.id.emptyIcon), R.drawable.ic_no_network)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setColorSchemeResources(R.color.colorPrimary)

        val appBarLayoutParams = requireView().findViewById<AppBarLayout>(R.id.appbarLayout).layoutParams as CoordinatorLayout.LayoutParams
        val appBarLayoutBehavior = AppBarLayout.Behavior()
        // canDrag always returns true, so the app bar can be dragged by touches on the bar itself.
        appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return true
            }
        })
        appBarLayoutParams.behavior = appBarLayoutBehavior
        // An offset of 0 means fully expanded; any negative offset counts as app-bar scrolling and
        // disables refresh.
        requireView().findViewById<AppBarLayout>(R.id.appbarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            if (i >= 0) {
                isAppBarScroll = false
                hideMoveTop()
                enablePullDownRefresh(true)
            } else {
                isAppBarScroll = true
                enablePullDownRefresh(false)
            }
        })

        // mProductsList may be null after an earlier onDestroyView, so it is created again before
        // the new adapter is bound.
        if (mProductsList == null) {
            mProductsList = ArrayList()
        }
        mProductsList?.clear()

        requireView().findViewById<IRecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(context, mColumnCount)
        requireView().findViewById<IRecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<IRecyclerView>(R.id.recyclerView).isFocusable = false

        // Adapter for product list
        mAdapter =
            ProductListAdapter(context, requireView().findViewById(R.id.recyclerView), this, this, true, false,
                true, false, mLocalRef)
        // The adult flag read in onViewCreated is applied now; the getIsUserAdult observer
        // replaces it on later changes.
        mAdapter?.setIsAdult(mIsAdultEnable)
        mAdapter?.setOnLoadMoreListener(this)
        requireView().findViewById<IRecyclerView>(R.id.recyclerView).iAdapter = mAdapter

        // The progress footer starts hidden; onLoadMore shows it, and the product-list observer
        // hides it on every emission.
        mRecyclerViewFooterLoading = layoutInflater.inflate(R.layout.item_progress, null)
        requireView().findViewById<IRecyclerView>(R.id.recyclerView).loadMoreFooterView = mRecyclerViewFooterLoading
        requireView().findViewById<IRecyclerView>(R.id.recyclerView).loadMoreFooterView.visibility = View.GONE

        // The no-more-results footer and its container start hidden; onLoadMore shows them only
        // when no further page exists and the grid has items.
        mNoMoreFooter = layoutInflater.inflate(R.layout.item_no_more_result, null)
        requireView().findViewById<IRecyclerView>(R.id.recyclerView).addFooterView(mNoMoreFooter)
        requireView().findViewById<IRecyclerView>(R.id.recyclerView).footerContainer.visibility = View.GONE
        mNoMoreFooter?.visibility = View.GONE

        // Grid scrolling counts as finished only when the grid is idle with item 0 fully visible;
        // in every other state isRVScroll stays true and refresh stays off.
        requireView().findViewById<IRecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if ((recyclerView.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
                        isRVScroll = false
                        hideMoveTop()
                        enablePullDownRefresh(true)
                    } else {
                        isRVScroll = true
                        enablePullDownRefresh(false)
                    }
                } else {
                    isRVScroll = true
                    enablePullDownRefresh(false)
                }
            }

            // Scrolling toward the top (negative dy) asks the host to show the move-to-top button,
            // and any other delta asks it to hide the button; this happens only while resumed.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isResumed) {
                    listener?.showMoveTop(dy < 0)
                }
            }
        })

        // Subcategory header; its scroll flag keeps refresh off while a page swipe is in progress.
        mCatHeaderAdapter = CategoryListHeaderAdapter(context, mProductCatId, "a_category_category", this)
        requireView().findViewById<RecyclerView>(R.id.categoryHeader).adapter = mCatHeaderAdapter
        requireView().findViewById<RecyclerView>(R.id.categoryHeader).addOnScrollListener(object : RecyclerView.OnScrollListener() {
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

        // Popular Product List
        requireView().findViewById<RecyclerView>(R.id.category_popular).apply {
            // A one-row horizontal grid. Inside apply, `this` is the RecyclerView and is passed as
            // the adapter's second argument, while the fragment is passed as both click listeners.
            layoutManager = GridLayoutManager(
                this@KTCatProductListFragment.context, 1,
                RecyclerView.HORIZONTAL, false
            )
            // Adapter for popular product list
            mCatPopularProductListAdapter =
                ProductRakingListAdapter(
                    this@KTCatProductListFragment.context,
                    this,
                    this@KTCatProductListFragment,
                    this@KTCatProductListFragment,
                    true,
                    mRankingRef
                )
        }
        mCatPopularProductListAdapter?.setIsAdult(mIsAdultEnable)

        // The right-margin decoration is added only when none exists, so calling setup again does
        // not double the spacing.
        if (requireView().findViewById<RecyclerView>(R.id.category_popular).itemDecorationCount == 0) {
            context?.let {
                requireView().findViewById<RecyclerView>(R.id.category_popular).addItemDecoration(
                    ItemOffsetDecoration(it, R.dimen.generic_margin, ItemOffsetDecoration.MODE_RIGHT)
                )
            }
        }
        requireView().findViewById<RecyclerView>(R.id.category_popular).adapter = mCatPopularProductListAdapter
        requireView().findViewById<RecyclerView>(R.id.category_popular).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.category_popular).isFocusable = false
        requireView().findViewById<RecyclerView>(R.id.category_popular).isFocusableInTouchMode = true
        requireView().findViewById<RecyclerView>(R.id.category_popular).addOnScrollListener(object : RecyclerView.OnScrollListener() {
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

        // The banner reports its own scroll and idle states, which drive isBannerScroll in the
        // same way as the RecyclerView listeners.
        requireView().findViewById<GlideBannerLayout>(R.id.loopingBanner).setScrollListener(object : ScrollStateChangeListener {
            override fun onScroll() {
                isBannerScroll = true
                enablePullDownRefresh(false)
            }

            override fun onIdle() {
                isBannerScroll = false
                enablePullDownRefresh(true)
            }
        })
    }

    /**
     * Hides the move-to-top button only when neither the grid nor the app bar is scrolled away
     * from the top, and only while resumed, so a fragment in the background does not change the
     * host's button.
     */
    private fun hideMoveTop() {
        if (!isRVScroll && !isAppBarScroll) {
            if (isResumed) {
                listener?.showMoveTop(false)
            }
        }
    }

    /**
     * Refreshes mIcon and mSeasonalImgUrl from the cached category list, then subscribes to every
     * view-model LiveData with viewLifecycleOwner, so the observers go away with the view and are
     * added again on the next onViewCreated. Some observers only store a value that is read later:
     * mMaxPage by onLoadMore, mBreadcrumbsString by onClickMore and mCategoryBanner by the
     * seasonal image click.
     */
    private fun setupViewModel() {
        // Get Category information
        val categoryArrayList = ArrayList<Category>()
        // The category list is copied into a local list, searched for this id and then cleared;
        // with no match, the values from the arguments are kept.
        activity?.let { categoryArrayList.addAll(PineCone.getInstance(it.applicationContext).getCategoryList()) }
        for (item in categoryArrayList) {
            if (item.category_id == mProductCatId) {
                mIcon = item.icon ?: ""
                mSeasonalImgUrl = item.img_mobile ?: ""
                break
            }
        }
        categoryArrayList.clear()

        context?.let {
            // The adult flag can change after setup, and both adapters receive each new value.
            viewModel.getIsUserAdult(it.getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)).observe(viewLifecycleOwner) { isAdult ->
                // Try to change isAdult
                mAdapter?.setIsAdult(isAdult)
                mCatPopularProductListAdapter?.setIsAdult(isAdult)
            }
            // A move-to-top request is acted on only while resumed and is then cleared in
            // PineCone, so it is handled once; a request that arrives while paused stays set.
            viewModel.getIsMoveTop(it.getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)).observe(viewLifecycleOwner) { moveTop ->
                if (moveTop && isResumed) {
                    scrollToTop(true)
                    PineCone.getInstance(it.applicationContext).setMoveTop(false)
                }
            }
        }


        // Only true shows the server-error screen; false leaves the current screen as it is.
        viewModel.isServerError().observe(viewLifecycleOwner) { serverError ->
            if (serverError) {
                showEmptyView(isShow = true, serverError = true)
            }
        }

        viewModel.getIsRefresh().observe(viewLifecycleOwner) { refresh ->
            updateRefreshState(refresh)
        }

        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            showLoading(isLoading)
        }

        viewModel.getMaxPage().observe(viewLifecycleOwner) { maxPage ->
            mMaxPage = maxPage
        }

        // The menu list is copied; an empty list skips updateHeaderView, so the header keeps
        // whatever state it already had.
        viewModel.getCatMenuList().observe(viewLifecycleOwner) { categoryMenuList ->
            mCatMenuArrayList = ArrayList(categoryMenuList)
            if (mCatMenuArrayList?.isNotEmpty() == true) {
                mCatMenuArrayList?.let { updateHeaderView(it) }
            }
        }

        // Any emission, even an empty URL, marks the seasonal lookup as done and redraws the
        // marketing area.
        viewModel.getSeasonalImg().observe(viewLifecycleOwner) { seasonalImg ->
            mSeasonalImgUrl = seasonalImg
            mIsGetSeasonalImgDone = true
            updateMarketingView()
        }

        viewModel.getBreadcrumb().observe(viewLifecycleOwner) { breadcrumb ->
            mBreadcrumbsString = breadcrumb
        }

        viewModel.getCategoryBanner().observe(viewLifecycleOwner) { categoryBanner ->
            mCategoryBanner = categoryBanner
        }

        // Each advert list also redraws the marketing area; before the seasonal image has arrived,
        // updateMarketingView returns without drawing.
        viewModel.getAdvertList().observe(viewLifecycleOwner) { advertiseList ->
            mAdvertArrayList = ArrayList(advertiseList)
            updateMarketingView()
        }

        // An empty list hides the whole popular section; otherwise the adapter gets a copy and the
        // section is shown.
        viewModel.getCatPopProductList().observe(viewLifecycleOwner) { popularProduct ->
            if (popularProduct.isEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.cat_pop_product).visibility = View.GONE
            } else {
                mCatPopularProductListAdapter?.setItems(ArrayList(popularProduct), true)
                requireView().findViewById<LinearLayout>(R.id.cat_pop_product).visibility = View.VISIBLE
            }
        }

        // Appends each emitted page to mProductsList and notifies only the inserted range. An
        // empty emission only hides the progress footer, so the adapter keeps its items and
        // setLoaded is not called.
        viewModel.getProductList().observe(viewLifecycleOwner) { productList ->
            requireView().findViewById<IRecyclerView>(R.id.recyclerView).loadMoreFooterView.visibility = View.GONE
            if (productList.isEmpty()) {
                return@observe
            }

            // After resetAdapter, the first non-empty page replaces everything: the adapter items
            // and the list are cleared before the new page is added.
            if (mResetAdapter) {
                mAdapter?.setItems(null)
                mProductsList?.clear()
                mResetAdapter = false
            }

            mProductsList?.addAll(productList)

            // startPos is read before setItems, so it is the adapter's old count; for example, 20
            // items on screen and a 20-item page give notifyItemRangeInserted(20, 20).
            val startPos = mAdapter?.itemCount ?: 0
            val totalSize = mProductsList?.size ?: 0

            if (isResumed) {
                logProductList()
            }

            mAdapter?.setItems(mProductsList)
            if (totalSize > startPos) {
                mAdapter?.notifyItemRangeInserted(startPos, totalSize - startPos)
            }
            // Called after every non-empty emission, whether it came from the first page, a later
            // page or a reload after a reset.
            mAdapter?.setLoaded()
        }
    }

    /**
     * Chooses the header layout from the item count: more than 4 items use a paged grid of 2 rows
     * by 4 columns at the max height, with dots built only when there is more than one page; 1 to
     * 4 items use a single row at the min height; 0 items hide the header. Each call binds the new
     * adapter data, layout manager and snap helper.
     */
    private fun updateHeaderView(categoryMenuArrayList: ArrayList<CategoryMenu>) {
        mCatHeaderAdapter?.setData(categoryMenuArrayList)

        val lineItems = 4
        val rowItems = 2
        val itemCounts = categoryMenuArrayList.size
        var pageSize = 0

        // This starting value is replaced in both non-empty branches; with zero items it is still
        // installed, together with its page listener.
        var layoutManager: PagerGridLayoutManager = PagerGridLayoutManager(rowItems, lineItems, 1)
        if (itemCounts > 0) {
            if (itemCounts > 4) {
                layoutManager = PagerGridLayoutManager(rowItems, lineItems, 1)
                requireView().findViewById<RecyclerView>(R.id.categoryHeader).layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.cat_recyclerview_max_height)
                )
                // With 4 columns by 2 rows (8 cells per page), the count is rounded up. For
                // example, 8 items give 1 page, 9 items give 2 pages and 17 items give 3 pages.
                pageSize = (itemCounts + rowItems * lineItems - 1) / (rowItems * lineItems)
                if (pageSize > 1) {
                    updateIndicator(pageSize)
                }
            } else {
                layoutManager = PagerGridLayoutManager(1, lineItems, 1)
                requireView().findViewById<RecyclerView>(R.id.categoryHeader).layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.cat_recyclerview_min_height)
                )
            }
            requireView().findViewById<LinearLayout>(R.id.categoryHeaderLayout).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.categoryHeaderLayout).visibility = View.GONE
        }

        // Page changes move the selected dot; switchIndicator returns at once when the indicator
        // has no dots.
        layoutManager.setPageListener(object : PagerGridLayoutManager.PageListener {
            override fun onPageSizeChanged(pageSize: Int) {}

            override fun onPageSelect(pageIndex: Int) {
                switchIndicator(pageIndex)
            }
        })

        requireView().findViewById<RecyclerView>(R.id.categoryHeader).layoutManager = layoutManager

        // Don't add same type repeatedly
        if (requireView().findViewById<RecyclerView>(R.id.categoryHeader).itemDecorationCount == 0) {
            context?.let { requireView().findViewById<RecyclerView>(R.id.categoryHeader).addItemDecoration(ItemOffsetDecoration(it, R.dimen.generic_margin_xsmall)) }
        }

        if (mSnapHelper == null) {
            mSnapHelper = GridPagerSnapHelper()
        }

        // Detaching and then attaching binds the single helper instance to the header together
        // with its new layout manager.
        mSnapHelper?.attachToRecyclerView(null)
        mSnapHelper?.attachToRecyclerView(requireView().findViewById(R.id.categoryHeader))
        // The product grid adapter is also told to redraw all its items after the header changes.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Puts the area above the tabs into one of three states: the seasonal image when
     * checkEmptyNull is false for its URL, otherwise the looping advert banner when there are
     * adverts, otherwise nothing. The sort tab bar is hidden whenever the seasonal image is used.
     * Nothing happens until the seasonal image has been received.
     */
    private fun updateMarketingView() {
        if (!mIsGetSeasonalImgDone) {
            return
        }

        val mCount = mAdvertArrayList?.size ?: 0
        if (!FormCheckUtil.checkEmptyNull(mSeasonalImgUrl)) {
            requireView().findViewById<AppCompatImageView>(R.id.seasonal).visibility = View.VISIBLE
            requireView().findViewById<GlideBannerLayout>(R.id.loopingBanner).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.fakeBanner).visibility = View.GONE

            ResUtil.loadBannerImage(requireView().findViewById(R.id.seasonal), mSeasonalImgUrl)
            // A tap forwards the category banner's action to the host; before getCategoryBanner
            // emits, a tap does nothing.
            requireView().findViewById<AppCompatImageView>(R.id.seasonal).setOnClickListener {
                mCategoryBanner?.let { banner ->
                    listener?.onTapAdvert(
                        banner.action,
                        banner.action_value,
                        8,
                        11
                    )
                }
            }
        } else if (mCount > 0) {
            requireView().findViewById<GlideBannerLayout>(R.id.loopingBanner).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.fakeBanner).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.seasonal).visibility = View.GONE

            // updateAdvertView sizes the banner from the first advert image; the banner's URLs and
            // click handling are set later, in updateBanner, through the adjustTopFinish callback.
            updateAdvertView()
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.seasonal).visibility = View.GONE
            requireView().findViewById<GlideBannerLayout>(R.id.loopingBanner).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.fakeBanner).visibility = View.GONE
        }

        if (!FormCheckUtil.checkEmptyNull(mSeasonalImgUrl)) {
            requireView().findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
        } else {
            requireView().findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
        }
    }

    /**
     * The host must implement OnInteractionListener; attaching to any other context throws a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * The Activity overload applies the same check to the host activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if ((activity is OnInteractionListener)) {
            listener = activity
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Requests the next page only when the page count is known and the current page is below it.
     * The page number is incremented at once, and the request itself is delayed 300 ms by
     * LoadMoreTimer, whose pending instance is cancelled before a new one starts. For example,
     * with mMaxPage 3 and mCurrentPage 2 the page becomes 3 and a request is scheduled; the next
     * call falls through to the no-more footer.
     */
    override fun onLoadMore() {
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            requireView().findViewById<IRecyclerView>(R.id.recyclerView).footerContainer.visibility = View.GONE
            mNoMoreFooter?.visibility = View.GONE

            mCurrentPage++
            requireView().findViewById<IRecyclerView>(R.id.recyclerView).loadMoreFooterView.visibility = View.VISIBLE

            mLoadMoreTimer?.cancel()
            mLoadMoreTimer = null
            mLoadMoreTimer = LoadMoreTimer(300, 300)
            mLoadMoreTimer?.start()
        } else {
            // When the page count is unknown or the last page has been reached, the no-more footer
            // appears only if the grid has items.
            if (mAdapter != null && mAdapter?.itemCount ?: 0 > 0) {
                mNoMoreFooter?.visibility = View.VISIBLE
                requireView().findViewById<IRecyclerView>(R.id.recyclerView).footerContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called back once the banner size has been adjusted; the measured height goes to
     * updateBanner.
     */
    override fun adjustTopFinish(height: Int) {
        updateBanner(height)
    }

    /**
     * Empty; nothing in this fragment reacts to the middle adjustment.
     */
    override fun adjustMiddleFinish(height: Int) {}

    /**
     * Without a network it stops the spinner and shows the no-network screen. Otherwise it re-arms
     * the three first-log flags, clears the list, goes back to page 1 and marks the adapter for
     * reset so the first new page replaces the old items, then reloads everything through
     * loadData.
     */
    override fun onRefresh() {
        context?.let {
            if (!NetworkUtil.checkNetworkStatus(it.applicationContext)) {
                updateRefreshState(false)
                showEmptyView(isShow = true, serverError = false)
            } else {
                isFirstLogAdWordRemarketingTag = true
                isFirstLogCriteoTag = true
                isFirstLogFacebook = true

                updateRefreshState(true)
                mProductsList?.clear()
                mCurrentPage = 1

                // Reset Adapter
                resetAdapter()
                loadData()
            }
        }
    }

    /**
     * Opens the category screen with the stored breadcrumb; mBreadcrumbsString stays empty until
     * getBreadcrumb emits.
     */
    override fun onClickMore(catId: Int) {
        context?.let {
            IntentUtil.launchCategoryActivity(
                it, catId, mBreadcrumbsString,
                false
            )
        }
    }

    /**
     * An id of -1 from the header adapter is ignored; any other id opens that category's product
     * list with the given ref and the two remaining ints set to -1.
     */
    override fun onClickCategory(catId: Int, catString: String, ref: String) {
        if (catId == -1) {
            return
        }

        context?.let {
            IntentUtil.launchCategoryProductListActivity(
                it, catId, catString, -1,
                -1, ref
            )
        }
    }

    /**
     * Tapping the price tab again (position 3) switches the sort direction, swaps the arrow icon
     * and the tracking ref, then reloads from page 1 with a reset; reselecting any other tab does
     * nothing. For example, asc becomes desc with the ref a_category_12_listpricedesc_ for
     * category 12.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab?.position == 3) {
            // Requires the custom view that setupTabLayout puts on tab 3; the !! throws when it is
            // missing.
            val tabTextView: TextView = requireView().findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(3)?.customView?.findViewById(R.id.tabText)!!
            if ("asc" == mSortDir) {
                mSortDir = "desc"
                tabTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResUtil.getDrawable(context, R.drawable.ic_arrow_up_down_down_red_24dp),
                    null
                )
                mLocalRef = "a_category_${mProductCatId}_listpricedesc_"
            } else {
                mSortDir = "asc"
                tabTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResUtil.getDrawable(context, R.drawable.ic_arrow_up_down_up_red_24dp),
                    null
                )
                mLocalRef = "a_category_${mProductCatId}_listpriceasc_"
            }

            mAdapter?.updateRef(mLocalRef)

            mCurrentPage = 1
            scrollToTop(false)
            resetAdapter()
            viewModel.loadProductList(
                mProductCatId,
                mCurrentPage,
                mOrderBy,
                mSortDir
            )
        }
    }

    /**
     * Leaving the price tab only resets its icon to the neutral arrow; onTabSelected sets the sort
     * for the newly chosen tab.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab?.position == 3) {
            val tabPriceSort = requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)
            val tabTextView: TextView = tabPriceSort!!.customView?.findViewById(R.id.tabText)!!
            tabTextView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResUtil.getDrawable(context, R.drawable.ic_arrow_up_down_24dp),
                null
            )
        }
    }

    /**
     * Maps the tab position to a sort: 0 is default, 1 is sale and 2 is rating, all descending,
     * and 3 is price ascending. It then updates the adapter's ref and reloads page 1 with a reset,
     * scrolling the grid but not the app bar to the top. A position outside 0 to 3 keeps the
     * previous sort but still reloads.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab?.position == 0) {
            mOrderBy = "default"
            mSortDir = "desc"
            mLocalRef = "a_category_${mProductCatId}_listdefault_"
        } else if (tab?.position == 1) {
            mOrderBy = "sale"
            mSortDir = "desc"
            mLocalRef = "a_category_${mProductCatId}_listsale_"
        } else if (tab?.position == 2) {
            mOrderBy = "rating"
            mSortDir = "desc"
            mLocalRef = "a_category_${mProductCatId}_listrating_"
        } else if (tab?.position == 3) {
            mOrderBy = "price"
            mSortDir = "asc"
            // Choosing the price tab always starts ascending and shows the up arrow; later
            // reselections switch the direction.
            val tabPriceSort = requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)
            val tabTextView = tabPriceSort!!.customView?.findViewById<TextView>(R.id.tabText)
            tabTextView!!.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_arrow_up_down_up_red_24dp), null)
            mLocalRef = "a_category_${mProductCatId}_listpriceasc_"
        }
        mAdapter?.updateRef(mLocalRef)

        mCurrentPage = 1
        scrollToTop(false)
        resetAdapter()
        viewModel.loadProductList(
            mProductCatId,
            mCurrentPage,
            mOrderBy,
            mSortDir
        )
    }

    /**
     * Replaces the price tab (index 3) with a custom view holding the sort label, whose compound
     * drawable the tab callbacks change. If the layout has fewer than four tabs, getTabAt returns
     * null and no view is set. Adding the listener does not call onTabSelected for the tab that is
     * already selected, so the first load comes from loadData.
     */
    private fun setupTabLayout() {
        val filterTextSwap = LayoutInflater.from(context).inflate(R.layout.item_custom_tab_filter, null)
        val tabTextView: TextView = filterTextSwap.findViewById(R.id.tabText)
        tabTextView.setText(R.string.label_search_price_sorting)
        val tabPriceSort = requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)

        tabPriceSort?.customView = filterTextSwap
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)
    }

    /**
     * Does not touch the adapter: it saves the current products' image URLs into mImageCache and
     * sets mResetAdapter, so the next non-empty product-list emission replaces the items. Until
     * that emission arrives the old items stay on screen.
     */
    private fun resetAdapter() {
        if (mProductsList == null) {
            mProductsList = ArrayList()
        }
        mProductsList?.let { list ->
            for (item in list) {
                mImageCache?.add(item.image)
            }
        }

        mResetAdapter = true
    }

    /**
     * Falls back to Realm.getInstance with the configuration from Constant whenever the default
     * instance cannot be opened, whether because a migration is needed or because of any other
     * exception; auto-refresh is then turned on for the instance obtained.
     */
    private fun openRealm() {
        mRealm = try {
            Realm.getDefaultInstance()
        } catch (e: RealmMigrationNeededException) {
            Realm.getInstance(Constant.getDefaultRealmConfig())
        } catch (e: Exception) {
            Realm.getInstance(Constant.getDefaultRealmConfig())
        }
        mRealm?.setAutoRefresh(true)
    }

    /**
     * Closes only an instance that is still open, so repeated calls do not close it twice; mRealm
     * itself is kept.
     */
    private fun closeRealm() {
        if (mRealm != null && !mRealm!!.isClosed) {
            mRealm!!.close()
        }
    }

    /**
     * Use to update indicator of category header.
     */
    private fun updateIndicator(page: Int) {
        // Builds the dots again from scratch, one per page and all unselected; for example, 17
        // items give 3 dots. switchIndicator highlights one when a page is selected.
        requireView().findViewById<LinearLayout>(R.id.categoryIndicator).removeAllViews()
        for (i in 0 until page) {
            val imageView = ImageView(context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            imageView.setPadding(
                resources.getDimensionPixelSize(R.dimen.banner_indicator_margin_space),
                resources.getDimensionPixelSize(R.dimen.banner_indicator_margin_space),
                resources.getDimensionPixelSize(R.dimen.banner_indicator_margin_space),
                resources.getDimensionPixelSize(R.dimen.banner_indicator_margin_space)
            )
            imageView.setImageDrawable(unSelectedLayerDrawable)
            requireView().findViewById<LinearLayout>(R.id.categoryIndicator).addView(imageView)
        }
    }

    /**
     * Use from updateIndicator method, changing position by param's position.
     *
     * @param position position start from 0.
     */
    private fun switchIndicator(position: Int) {
        // Gives the selected drawable to the dot at position and the unselected one to every other
        // dot; a position past the last dot leaves all of them unselected.
        if (requireView().findViewById<LinearLayout>(R.id.categoryIndicator).childCount == 0) {
            return
        }
        val childCount = requireView().findViewById<LinearLayout>(R.id.categoryIndicator).childCount
        for (i in 0 until childCount) {
            val imageView: ImageView = requireView().findViewById<LinearLayout>(R.id.categoryIndicator).getChildAt(i) as ImageView
            imageView.setImageDrawable(if (i == position) selectedLayerDrawable else unSelectedLayerDrawable)
        }
    }

    private fun updateAdvertView() {
        // A null image URL becomes an empty string, so each position in urlList matches the same
        // position in mAdvertArrayList.
        val urlList = ArrayList<String>()
        mAdvertArrayList?.let { list ->
            for (item in list) {
                urlList.add(item.imageUrl ?: "")
            }
        }

        if (urlList.size > 0) {
            requireView().findViewById<GlideBannerLayout>(R.id.loopingBanner).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.fakeBanner).visibility = View.VISIBLE
            // Only the first URL is used for sizing; `this` is passed as the
            // BannerAdjustFinishListener that later receives adjustTopFinish.
            ResUtil.adjustBannerSize(
                requireView().findViewById<AppCompatImageView>(R.id.fakeBanner),
                requireView().findViewById<GlideBannerLayout>(R.id.loopingBanner),
                urlList[0], this, true, true
            )
        } else {
            requireView().findViewById<GlideBannerLayout>(R.id.loopingBanner).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.fakeBanner).visibility = View.GONE
        }
    }

    private fun updateBanner(height: Int) {
        // Gives the banner one URL per advert at the height measured through adjustTopFinish;
        // click positions index mAdvertArrayList directly and rely on that one-to-one order.
        val bannerImgList = ArrayList<String>()
        mAdvertArrayList?.let { list ->
            for (item in list) {
                bannerImgList.add(item.imageUrl ?: "")
            }
        }
        requireView().findViewById<GlideBannerLayout>(R.id.loopingBanner).setViewUrls(bannerImgList, height)
        requireView().findViewById<GlideBannerLayout>(R.id.loopingBanner).setOnBannerItemClickListener { position: Int ->
            mAdvertArrayList?.let { list ->
                val ad = list[position]
                // Logs the 1-based slot; for example, a tap on the third banner logs 3.
                FirebaseAnalyticsManager.getInstance()
                    .logEvent("topbanner_click", "3", position + 1)
                listener?.onTapAdvert(ad, "a_menu")
            }
        }

        // A single image does not auto-play; zero images or several images do.
        if (bannerImgList.size == 1) {
            requireView().findViewById<GlideBannerLayout>(R.id.loopingBanner).setAutoPlay(false)
        } else {
            requireView().findViewById<GlideBannerLayout>(R.id.loopingBanner).setAutoPlay(true)
        }
    }

    /**
     * Both scrolls are posted, so they run after the work already queued on the view; the app bar
     * is expanded only when asked, as for the host's move-to-top request but not for tab changes.
     */
    private fun scrollToTop(includeAppBarLayout: Boolean) {
        if (includeAppBarLayout) {
            requireView().findViewById<AppBarLayout>(R.id.appbarLayout).post { requireView().findViewById<AppBarLayout>(R.id.appbarLayout).setExpanded(true, true) }
        }
        requireView().findViewById<IRecyclerView>(R.id.recyclerView).post { requireView().findViewById<IRecyclerView>(R.id.recyclerView).scrollToPosition(0) }
    }

    private fun updateRefreshState(isRefreshing: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isRefreshing = isRefreshing
    }

    /**
     * The argument can only narrow the result: refresh is enabled when isEnable is true and all
     * five scroll flags are false. For example, the grid going idle at the top passes true, but
     * refresh stays off while isBannerScroll is still true.
     */
    private fun enablePullDownRefresh(isEnable: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isEnabled = !isAppBarScroll && !isBannerScroll && !isCategoryScroll &&
                !isRankProductScroll && !isRVScroll && isEnable
    }

    /**
     * Appends the 1-based position to the ref when checkEmptyNull is false for it; for example,
     * a_category_12_listdefault_ at position 0 becomes a_category_12_listdefault_1.
     */
    override fun onClick(position: Int, productId: String?, ref: String?, hasBestPrice: Boolean, hasEffectBox: Boolean) {
        var finalRef = ref
        if (!FormCheckUtil.checkEmptyNull(finalRef)) {
            finalRef += position + 1
        }

        // The event name comes from the unmodified ref: refs containing _listdefault_ log
        // category_product_click, and every other ref, including the other sort orders, logs
        // category_hot_rank.
        val eventName =
            if (ref?.contains("_listdefault_") == true) "category_product_click"
        else "category_hot_rank"
        FirebaseAnalyticsManager.getInstance().logEvent(
            eventName,
            position + 1,
            hasBestPrice,
            hasEffectBox
        )

        context?.let {
            IntentUtil.launchProductDetailActivity(
                it, productId, finalRef, true,
                8,
                11
            )
        }
    }

    /**
     * isCollect true adds the product to favourites through the Realm instance opened in
     * onViewCreated; false removes it by display id, which requires a non-null product. A success
     * toast follows in both cases.
     */
    override fun onClick(product: ProductList?, isCollect: Boolean) {
        if (isCollect) {
            addCollectToDB(context, mRealm, product)
            context?.let { ToastUtil.showSuccessToast(it, R.string.label_add_to_favorite) }
        } else {
            removeCollectFromDB(context, mRealm, product!!.display_id)
            context?.let { ToastUtil.showSuccessToast(it, R.string.label_remove_from_favorite) }
        }
    }

    /**
     * Host contract checked in onAttach; this fragment calls showMoveTop and both onTapAdvert
     * overloads, while its own onClickMore and onClickCategory open activities directly.
     */
    interface OnInteractionListener {
        fun showMoveTop(isShow: Boolean)
        fun onTapAdvert(adverts: Adverts, ref: String)
        fun onTapAdvert(action: String, actionValue: String, trackingList: Int, trackingSource: Int)
        fun onClickMore(catId: Int, breadcrumbsString: String)
        fun onClickCategory(catId: Int, catString: String, ref: String)
    }

    /**
     * A one-shot delay: with the same duration and interval, onTick does nothing and onFinish
     * requests the page held in mCurrentPage when it fires, with the sort that is current then.
     */
    private inner class LoadMoreTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(l: Long) {}

        override fun onFinish() {
            viewModel.loadProductList(
                mProductCatId,
                mCurrentPage,
                mOrderBy,
                mSortDir
            )
        }
    }

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    companion object {
        private const val ARGUMENT_CAT_ID = "category"
        private const val ARGUMENT_ICON = "icon"
        private const val ARGUMENT_SEASONAL_IMG_URL = "img_mobile"

        /**
         * Builds the fragment with the arguments that onCreate reads; icon and img_url may later
         * be replaced from the cached category list in setupViewModel.
         */
        @JvmStatic
        fun newInstance(
            icon: String,
            img_url: String,
            catId: Int
        ) = KTCatProductListFragment().apply {
            arguments = Bundle().apply {
                putInt(ARGUMENT_CAT_ID, catId)
                putString(ARGUMENT_ICON, icon)
                putString(ARGUMENT_SEASONAL_IMG_URL, img_url)
            }
        }
    }
}
