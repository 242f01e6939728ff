/*
 * Shows a merchant's store page: a column of dynamic modules on top and a paged, sortable product
 * list below, each drawn by its own adapter and fed by LiveData from a view model.
 * onActivityCreated reads the arguments that newInstance packs, opens Realm, shows either the
 * offline empty view or calls loadData, and wires the adapters, sort tabs, scroll listeners and
 * swipe refresh. It then requests page 1 of products and starts observing. The sort state in
 * mSortBy and mSortDir is rewritten by tab events and reused by load-more requests and by
 * product-click refs. Pull-to-refresh works only while neither the app bar nor the module list is
 * scrolled, and the hosting activity must implement DynamicModuleFragmentInteractionListener.
 */
package com.fensavel.pinecone.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Response
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.tracking.CriteoS2SRequest
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.KTDynamicMerchantModuleAdapter
import com.fensavel.pinecone.adapter.ProductListAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.connection.DejavuAPIRequest
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.listener.OnLoadMoreListener
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.viewmodel.DynamicModuleMerchantFragViewModel_backupBeforeModify
import io.realm.Realm
import io.realm.exceptions.RealmMigrationNeededException
import org.json.JSONObject

/**
 * Implements the product-click, collect-click, load-more and module-adapter callbacks so that both
 * adapters, which receive `this`, report clicks and paging back to this fragment.
 */
class DynamicModuleMerchantFragment : BaseFragment(),
    KTProductClickListener,
    KTCollectClickListener,
    OnLoadMoreListener,
    KTDynamicMerchantModuleAdapter.DynamicModuleAdapterInteractionListener {

    /**
     * Read from the "position" argument, defaulting to 0.
     */
    private var mPosition: Int = 0
    /**
     * Assigned in onActivityCreated from the "merchant_id" argument. Every view model request and
     * the index call send it.
     */
    private lateinit var mMerchantId: String
    private lateinit var mHighlight: String
    /**
     * Starts as "default", the key for tab 0, so that the first request matches the tab that is
     * initially selected.
     */
    private var mSortBy = "default"
    /**
     * Starts as "desc". The tab listener sets "asc" only when the price tab is selected, and
     * reselecting that tab flips between the two values.
     */
    private var mSortDir = "desc"
    /**
     * Opened in onActivityCreated and closed in onDestroyView. The favorite add and remove calls
     * receive it, so they may get null after the view is destroyed.
     */
    private var mRealm: Realm? = null
    /**
     * Set in onAttach from the host context and cleared in onDetach. Callers use `?.` so that
     * events after detach do nothing.
     */
    private var mInteractionListener: DynamicModuleFragmentInteractionListener? = null
    private lateinit var moduleAdapter: KTDynamicMerchantModuleAdapter
    private lateinit var mMerchantProductAdapter: ProductListAdapter
    private lateinit var viewModel: DynamicModuleMerchantFragViewModel_backupBeforeModify
    /**
     * Becomes true while the app bar is not fully expanded. enablePullDownRefresh also reads it to
     * veto refresh.
     */
    private var isAppBarScroll = false
    /**
     * Becomes true unless the module list is idle with its first item fully visible. It acts as
     * the second veto on refresh.
     */
    private var isRecyclerViewScroll = false
    /**
     * Read from the "dejavu_ref" argument and passed to the index request.
     */
    private lateinit var mRef: String

    companion object {

        /**
         * The adapter position that the move-to-top button scrolls the product list back to.
         */
        const val top_position_of_product_list = 0
        /**
         * The bundle keys written here must match those read in onActivityCreated, or the fields
         * fall back to 0 or an empty string.
         */
        fun newInstance(position: Int, merchantId: String, highlight: String, ref: String): DynamicModuleMerchantFragment {
            return DynamicModuleMerchantFragment().apply {
                arguments = bundleOf(
                    "position" to position,
                    "merchant_id" to merchantId,
                    "hl" to highlight,
                    "dejavu_ref" to ref
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container. Every later lookup goes through
        // requireView, which needs this view to exist.
        return inflater.inflate(R.layout.fragment_dynamic_module_merchant, container, false)
    }

    /**
     * Runs after the view exists, so requireView lookups are valid. The order below matters: the
     * adapters are built before setupViewModel registers the observers that push data into them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing key yields 0 or an empty string, not null, because defaults are given to
        // getInt and getString.
        arguments?.let {
            mPosition = it.getInt("position", 0)
            mMerchantId = it.getString("merchant_id", "")
            mHighlight = it.getString("hl", "")
            mRef = it.getString("dejavu_ref", "")
            XLog.i("DynamicModuleMerchantFragment", "onActivityCreated, mRef=$mRef")
        }

        //Realm
        openRealm()

        // Shows the module loading layout. It is hidden again by onAllModuleBindFinish, by the
        // modules observer on empty data, or by showEmptyView with show set to true.
        requireView().findViewById<ConstraintLayout>(R.id.dynamicMerchantLoadingLayout2)?.visibility = View.VISIBLE

        // The view model is scoped to this fragment, so its LiveData outlives a rebuilt view. That
        // is why observers below bind to viewLifecycleOwner.
        viewModel = ViewModelProvider(this).get(DynamicModuleMerchantFragViewModel_backupBeforeModify::class.java)

        //get context
        context?.let {
            // show empty view when network off
            if (!NetworkUtil.checkNetworkStatus(it.applicationContext)) {
                // When offline, loadData is skipped. showEmptyView checks the network again and so
                // fills the no-network image, texts and retry chip.
                showEmptyView(true, false)
            } else {
                // Only starts the module config request. Results reach the UI through the
                // observers that setupViewModel registers further down.
                loadData()
            }

            // Module adapter for the upper list. It reports clicks and bind completion through the
            // interaction callbacks below.
            moduleAdapter = KTDynamicMerchantModuleAdapter(
                it,
                this
            )

            //商品列表
            mMerchantProductAdapter = ProductListAdapter(
                it,
                requireView().findViewById(R.id.merchantProductListRecyclerView),
                this,
                this,
                true,
                false,
                true,
                true,
                "a_store_all_"
            )

            // 商店頁商品列表不顯示最低價優惠
            mMerchantProductAdapter.setHideYellowDiscountTag(true)

            // The module list keeps the layout's own layout manager. The scroll listener below
            // casts it to LinearLayoutManager to find the first visible item.
            requireView().findViewById<RecyclerView>(R.id.merchantModuleListRv).apply {
                adapter = moduleAdapter

                // disable animator
                itemAnimator = null
            }

            // set a listener to detect when the bottom of the list reache
            mMerchantProductAdapter.setOnLoadMoreListener(this)
            // The initial ref combines both sort fields without a separator. With the defaults it
            // is "a_store_defaultdesc".
            mMerchantProductAdapter.updateRef("a_store_" + mSortBy + mSortDir)

            // Scrolling the product list to its bottom reaches onLoadMore, which was registered
            // just above.
            requireView().findViewById<RecyclerView>(R.id.merchantProductListRecyclerView).apply {
                adapter = mMerchantProductAdapter

                // disable animator
                itemAnimator = null

            }

            // Expands the app bar and jumps the product list to the top together, so that both
            // scroll flags can clear, and then informs the host.
            requireView().findViewById<FloatingActionButton>(R.id.dynamicMerchantMoveTopFab)
                ?.setOnClickListener {
                    requireView().findViewById<AppBarLayout>(R.id.merchantAppbarLayout)
                        .setExpanded(true)
                    requireView().findViewById<RecyclerView>(R.id.merchantProductListRecyclerView)
                        .scrollToPosition(top_position_of_product_list)
                    mInteractionListener?.onMoveToTopFabClicked()
                }

            // 排序tab layout
            setupTabLayout()

            // doGetMerchantProductsBySortType
            viewModel.doGetMerchantProductsBySortType(mMerchantId, 1, mSortBy, mSortDir)

            // Registered after the page-1 request. A value the view model has already posted is
            // still delivered once the observer becomes active.
            setupViewModel()

            // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses.
            // For example, -120 sets isAppBarScroll and disables refresh.
            requireView().findViewById<AppBarLayout>(R.id.merchantAppbarLayout)?.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                    if (verticalOffset >= 0) {

                        isAppBarScroll = false

                        // app bar is fully expanded
                        // 繼續detect scroll of recyclerview
                         enablePullDownRefresh(true)
                    } else {
                        isAppBarScroll = true

                         enablePullDownRefresh(false)
                    }
                })



            // Set a ScrollListener on the RecyclerView to detect scroll events
            requireView().findViewById<RecyclerView>(R.id.merchantModuleListRv)?.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {

                    // Only the module list is watched. Scrolls of the product list inside the
                    // collapsing layout show up through the app bar offset instead.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        // You can monitor the newState to detect scroll state changes
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                // RecyclerView is not scrolling
                                // check if recycler view is on the top
                                val layoutManager =
                                    recyclerView.layoutManager as LinearLayoutManager?
                                val firstVisibleItemPosition =
                                    layoutManager?.findFirstCompletelyVisibleItemPosition()

                                // Counts as the top only when item 0 is completely visible. If the
                                // first complete item is 2, or the layout manager is missing,
                                // refresh is disabled.
                                if (firstVisibleItemPosition != null && firstVisibleItemPosition == 0) {
                                    isRecyclerViewScroll = false
                                    enablePullDownRefresh(true)
                                } else {
                                    isRecyclerViewScroll = true
                                    enablePullDownRefresh(false)
                                }

                            }
                            else -> {
                                // RecyclerView is scrolling
                                isRecyclerViewScroll = true
                                 // Any non-idle state, whether dragging or settling, disables
                                 // refresh right away. The idle branch above re-enables it at the
                                 // top.
                                 enablePullDownRefresh(false)

                            }
                        }
                    }
                }
            )

            // Get swipe refresh reference
             requireView().findViewById<SwipeRefreshLayout>(R.id.dynamicModuleSwipeRefresh)?.apply {
                //Set color scheme
                setColorSchemeResources(R.color.colorPrimary)

                // set up a pull down refresh listener
                setOnRefreshListener {
                    // A pull reloads only the module config. The modules observer clears the
                    // spinner when that result arrives.
                    loadData()
                }
            }
        }

        // trigger dejavu index api
        DejavuAPIRequest.doIndex(
            requireContext(),
            "store",
            mRef,
            mMerchantId,
            Response.Listener<JSONObject> { },
            Response.ErrorListener { })
    }

     /**
      * Both flags act as vetoes. Example: the app bar becomes fully expanded and calls
      * enable(true), but the list rests at item 3 (isRecyclerViewScroll is true), so refresh stays
      * disabled.
      */
     private fun enablePullDownRefresh(enable:Boolean) {
        val swipeRefresh = requireView().findViewById<SwipeRefreshLayout>(R.id.dynamicModuleSwipeRefresh)
        swipeRefresh?.isEnabled = enable && !isAppBarScroll && !isRecyclerViewScroll
    }

    /**
     * Builds a custom view for tab index 3 with the price-sorting label and arrow icons, then
     * routes tab events into the sort state and the view model.
     */
    private fun setupTabLayout() {
        val tabView = LayoutInflater.from(context).inflate(
            R.layout.item_custom_tab_filter,
            null
        )
        tabView.findViewById<TextView>(R.id.tabText).apply {
            setText(R.string.label_search_price_sorting)
        }

        // The layout must provide at least four tabs. If getTabAt(3) is null, the safe call skips
        // the custom view, but the listener still maps position 3 to price.
        requireView().findViewById<TabLayout>(R.id.tabLayout2)?.getTabAt(3)?.customView = tabView

        requireView().findViewById<TabLayout>(R.id.tabLayout2)
            ?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // The analytics call runs before mSortBy is reassigned, so it receives the key
                // that was active before this tab was chosen.
                override fun onTabSelected(tab: TabLayout.Tab) {

                    // log tab selected to analytics
                    AnalyticsControl.onMerchantProductsSortTabClicked("\u5546\u5e97\u9801", mSortBy)

                    // update sort type by selected tab
                    mSortBy = when (tab.position) {
                        0 -> "default"
                        1 -> "sale"
                        2 -> "rating"
                        3 -> "price"
                        else -> "default"
                    }

                    // Price starts ascending, and every other key sorts descending. For example,
                    // tab 3 gives "price" with "asc", and tab 1 gives "sale" with "desc".
                    mSortDir = when (tab.position) {
                        3 -> "asc"
                        else -> "desc"
                    }

                    // show loading view before load all products of current page when a sort tab is selected
                    requireView().findViewById<ConstraintLayout>(R.id.merchantProductListLoadingLayout).visibility = View.VISIBLE

                    // update the UI of sort by tab
                    if (tab.position == 3) {
                        // The red up arrow marks the ascending order that was just set for price.
                        tabView.findViewById<TextView>(R.id.tabText)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null, null,
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.ic_arrow_up_down_up_red_24dp,
                                    null
                                ),
                                null
                            )
                    }

                    // collapse the app bar
                    if (requireView().findViewById<AppBarLayout>(R.id.merchantAppbarLayout)?.let {
                            // Collapses the app bar so that the reloaded product list is in view.
                            requireView().findViewById<AppBarLayout>(R.id.merchantAppbarLayout)
                                .setExpanded(false)
                            true
                        } != null){

                    }

                    mInteractionListener?.onSortTabLayoutSelected()

                    // Asks the view model to clear the list and fetch again with the new key. The
                    // clearProductsBeforeNewData and merchantProductsLiveData observers apply the
                    // results.
                    viewModel.doClearBeforeGetMerchantProductsBySortType(mMerchantId, mSortBy, mSortDir)
                }

                // Restores the neutral double arrow when leaving the price tab, so it no longer
                // shows a direction.
                override fun onTabUnselected(tab: TabLayout.Tab) {

                    // update the UI of only price tab
                    if (tab.position == 3) {
                        tabView.findViewById<TextView>(R.id.tabText)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null, null,
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.ic_arrow_up_down_24dp,
                                    null
                                ),
                                null
                            )
                    }
                }

                // Reselecting a tab changes nothing except on the price tab, where it toggles the
                // direction and reloads.
                override fun onTabReselected(tab: TabLayout.Tab) {

                    // update the UI of only price tab
                    // and drawable direction
                    if (tab.position == 3) {

                        // show loading view before load all products of current page when a sort tab is selected
                        requireView().findViewById<ConstraintLayout>(R.id.merchantProductListLoadingLayout).visibility = View.VISIBLE

                        // From ascending to descending: the icon switches to the red down arrow.
                        if (mSortDir == "asc") {
                            mSortDir = "desc"

                            tabView.findViewById<TextView>(R.id.tabText)
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    null, null,
                                    ResourcesCompat.getDrawable(
                                        resources,
                                        R.drawable.ic_arrow_up_down_down_red_24dp,
                                        null
                                    ),
                                    null
                                )
                        } else if (mSortDir == "desc") {
                            // From descending to ascending: the icon switches back to the red up
                            // arrow.
                            mSortDir = "asc"

                            tabView.findViewById<TextView>(R.id.tabText)
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    null, null,
                                    ResourcesCompat.getDrawable(
                                        resources,
                                        R.drawable.ic_arrow_up_down_up_red_24dp,
                                        null
                                    ),
                                    null
                                )
                        } else {
                            // A direction that is neither "asc" nor "desc" ends the handler with
                            // no reload.
                            return
                        }

                        // collapse the app bar
                        if (requireView().findViewById<AppBarLayout>(R.id.merchantAppbarLayout)?.let {
                                requireView().findViewById<AppBarLayout>(R.id.merchantAppbarLayout)
                                    .setExpanded(false)
                                true
                            } != null){

                        }

                        mInteractionListener?.onSortTabLayoutSelected()

                        // Reloads with the same "price" key and the flipped direction.
                        viewModel.doClearBeforeGetMerchantProductsBySortType(mMerchantId, mSortBy, mSortDir)
                    }
                }
            })
    }

    /**
     * Binds every observer to viewLifecycleOwner, so that updates stop once the view is destroyed.
     */
    private fun setupViewModel() {

        // 熱門商品展示模組
        viewModel.highLightProductLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Passes the highlight data to the module adapter, which presumably shows it in its
            // highlight module.
            moduleAdapter.setFocusProductData(it)
        })

        // Main Products Modules
        viewModel.merchantModules.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            
            // error handling
             if (it == null || it.isEmpty()) {

                // remove loading view
                requireView().findViewById<ConstraintLayout>(R.id.dynamicMerchantLoadingLayout2)?.visibility = View.GONE

                // case1. no product in the store, show "目前沒有商品" message
                if(mMerchantProductAdapter.itemCount == 0){
                    // The empty view appears only when both the modules and the product list are
                    // empty. Products alone still count as content.
                    showEmptyView(true, false)
                }

            } else {

                // show module data
                showEmptyView(false, false)
                // Hides the empty view before handing the modules to the adapter. The module
                // loading layout stays until onAllModuleBindFinish.
                moduleAdapter.setData(it)
            }

            // stop pull down refreshing
            requireView().findViewById<SwipeRefreshLayout>(R.id.dynamicModuleSwipeRefresh).isRefreshing = false
        })

        // Post Product List
        viewModel.merchantProductsLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {

            // error handling
            if (it == null || it.isEmpty()) {

                // case2. no product in the store, show "目前沒有商品" message
                if(moduleAdapter.itemCount == 0){
                    // The empty view appears only when the module adapter is also empty, mirroring
                    // the check in the modules observer.
                    showEmptyView(true, false)
                }else {

                    // hide empty view
                    showEmptyView(false, false)
                }

            } else {
                // hide empty view
                showEmptyView(false, false)
            }

            // The list is replaced with whatever arrived, even when it is empty, and then marked
            // loaded.
            mMerchantProductAdapter.setItems(it)
            mMerchantProductAdapter.setLoaded()

            // log recommendation product display id
            doLogCriteoTag(it)

            // remove loading view
            requireView().findViewById<ConstraintLayout>(R.id.merchantProductListLoadingLayout).visibility = View.GONE
        })

        // Empties the product list when a sort change starts, so that rows from the old order are
        // not shown while the new page loads.
        viewModel.clearProductsBeforeNewData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            mMerchantProductAdapter.setItems(arrayListOf())
            mMerchantProductAdapter.setLoaded()
        })

        // A server error shows the empty view. Its image and texts are still chosen by the current
        // network status.
        viewModel.isServerError().observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if(it){

                // show empty view
                showEmptyView(true, true)
            }
        })
    }

    /**
     * Hides the empty view before the module config request, so that a retry or refresh starts
     * from a clean state.
     */
    private fun loadData(){
        // hide empty view
        showEmptyView(false, false)
        viewModel.loadMerchantPageModuleConfig(mMerchantId, mHighlight)
    }

    override fun onResume() {
        // Logs the page view on every resume, including returns from a product detail screen.
        super.onResume()

        // log merchant page showed
        AnalyticsControl.onMerchantPageShowed("\u5546\u5e97\u9801", true)
    }

    // Log criteo
    private fun doLogCriteoTag(productList: ArrayList<ProductList>) {
        // Works on a copy, so the loop does not walk the list that the adapter received.
        val productCatBdl: ArrayList<ProductList> = ArrayList()
        productCatBdl.addAll(productList)
        // Criteo S2S
        if (productCatBdl.size > 0) {
            val displayIdArray = ArrayList<String>()
            for (product in productCatBdl) {
                // Collects at most three non-blank display ids. Example: 5 products where the
                // second has an empty id give the ids of the 1st, 3rd and 4th.
                if (displayIdArray.size < 3) {
                    if (!FormCheckUtil.checkEmptyNull(product.display_id)) {
                        displayIdArray.add(product.display_id)
                    }
                } else {
                    break
                }
            }
            // Sent only when the batch has at least one product, even if every id was blank and
            // the array is empty.
            CriteoS2SRequest.sendCriteoViewListing(displayIdArray)
        }
    }

    /**
     * The content is picked by the network status at the time of the call. show only toggles
     * visibility, and it hides the loading layout only when true.
     */
    private fun showEmptyView(show: Boolean, isServerError: Boolean) {
        context?.let { mContext ->
            if (NetworkUtil.checkNetworkStatus(mContext.applicationContext)) {
                ResUtil.loadImageFromRes(
                    requireView().findViewById(R.id.dynamicMerchantEmptyIconIv2),
                    R.drawable.merchant_product_search_empty
                )
                requireView().findViewById<TextView>(R.id.dynamicMerchantEmptyPrimaryTextTv2).setText(R.string.label_no_product_in_this_store)
                requireView().findViewById<TextView>(R.id.dynamicMerchantEmptySecondaryTextTv2).setText(R.string.description_merchant_page_secondary_empty_text)
                requireView().findViewById<Chip>(R.id.dynamicMerchantBackBtn2).visibility = View.VISIBLE
                requireView().findViewById<Chip>(R.id.dynamicMerchantBackBtn2).setText(R.string.label_cont_other_store)
                requireView().findViewById<Chip>(R.id.dynamicMerchantBackBtn2).setOnClickListener {
                    // Opens the ad activity with the daily hot link tag and the fixed arguments
                    // given here.
                    IntentUtil.launchAdvertActivity(mContext, Constant.TAG_DAILY_HOT_LINK, "", true, 2, 0, 0)
                }
            } else {
                ResUtil.loadImageFromRes(
                    requireView().findViewById(R.id.dynamicMerchantEmptyIconIv2),
                    R.drawable.ic_no_network
                )

                requireView().findViewById<TextView>(R.id.dynamicMerchantEmptyPrimaryTextTv2).setText(R.string.label_no_network)
                requireView().findViewById<TextView>(R.id.dynamicMerchantEmptySecondaryTextTv2).setText(R.string.description_check_network_and_try_again)
                requireView().findViewById<Chip>(R.id.dynamicMerchantBackBtn2).visibility = View.VISIBLE
                requireView().findViewById<Chip>(R.id.dynamicMerchantBackBtn2).setText(R.string.label_retry)
                requireView().findViewById<Chip>(R.id.dynamicMerchantBackBtn2).setOnClickListener {
                    // do nothing
                }
            }


            // remove loading view
            if(show) {
                requireView().findViewById<ConstraintLayout>(R.id.dynamicMerchantLoadingLayout2)?.visibility =
                    View.GONE
            }
            // All empty-state views share one visibility, so the text and chip set above stay
            // hidden when show is false.
            requireView().findViewById<ConstraintLayout>(R.id.dynamicMerchantEmptyView2).visibility = if (show) View.VISIBLE else View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.dynamicMerchantEmptyIconIv2).visibility = if (show) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.dynamicMerchantEmptyPrimaryTextTv2).visibility = if (show) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.dynamicMerchantEmptySecondaryTextTv2).visibility = if (show) View.VISIBLE else View.GONE
            requireView().findViewById<Chip>(R.id.dynamicMerchantBackBtn2).visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Tries the default Realm first and falls back to Constant.getDefaultRealmConfig on any
     * failure. If that also throws, the exception propagates after finally.
     */
    private fun openRealm() {
        try {
            mRealm = Realm.getDefaultInstance()
        } catch (e: RealmMigrationNeededException) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig())
        } catch (e: Exception) {

            // Recreate Realm
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig())
        } finally {
            mRealm?.also {
                // Auto refresh is turned on for whichever instance was obtained, so Realm queries
                // see writes made elsewhere.
                it.isAutoRefresh = true
            }
        }
    }

    /**
     * Closes an open Realm and clears the field. A Realm that is already closed is left in the
     * field.
     */
    private fun closeRealm() {
        mRealm?.apply {
            if (!isClosed) {
                close()
                mRealm = null
            }
        }
    }

    override fun onDestroyView() {
        // Realm is closed while the view is torn down, which matches the view-lifetime observers.
        closeRealm()
        super.onDestroyView()
    }

    /**
     * Fetches the next page with the current sort pair, so that pages stay in one order.
     */
    override fun onLoadMore() {

        viewModel.doLoadMoreMerchantProducts(mMerchantId, mSortBy, mSortDir)
    }

    override fun onMainProductModuleAddToCollectBtnClicked(product: ProductList, isCollect: Boolean) {
        // Favorites from the modules follow the same path as those from the product list.
        onAddCollectBtnClicked(product, isCollect)
    }

    /**
     * Module product clicks open the detail screen with the adapter's own ref and log no
     * analytics, unlike onProductClicked.
     */
    override fun onMainProductModuleProductClicked(
        position: Int,
        productId: String,
        refTmp: String,
        hasBestPrice: Boolean,
        hasEffectBox: Boolean
    ) {

        // show single product
        context?.let {

            IntentUtil.launchProductDetailActivity(it, productId, refTmp, true, 7, 10)
        }
    }

    override fun onLoadMoreMerchantProducts() {
        // do nothing
    }

    override fun onTabLayoutModuleTabSelected(selectedPosition: Int) {
        // do nothing
    }


    /**
     * Product list row clicks carry the adapter's ref prefix in refTmp, which onProductClicked
     * uses to choose the analytics event.
     */
    override fun onClick(position: Int, productId: String, refTmp: String, hasBestPrice: Boolean, hasEffectBox: Boolean) {
        onProductClicked(position, productId, refTmp, hasBestPrice, hasEffectBox)
    }

    override fun onClick(product: ProductList, isCollect: Boolean) {
        onAddCollectBtnClicked(product, isCollect)
    }

    /**
     * Example: position 4 with category "a_store_all_" makes "a_store_all_5", logs the all-product
     * event with position 5, and opens the detail screen with the ref "a_store_listpriceasc_5"
     * under price ascending, or "a_store_listsale_5" under sale.
     */
    private fun onProductClicked(position: Int, displayId: String, category: String, hasGlobalBestPrice: Boolean, isEffectBox: Boolean) {
        // log customized event to analytics
        // to track how many products were clicked more from all product tab or deal product tab
        val pos = position + 1
        var tmpCategory = category
        var event: String? = null
        // With an empty category, no row number is appended and the event falls to the featured
        // branch.
        if (!FormCheckUtil.checkEmptyNull(category)) {
            tmpCategory += (position + 1).toString()
        }

        if(tmpCategory.contains("a_store_all_")){
            event = "store_page_all_product_click"
        }else {

            event = "store_page_featured_product_click"
        }

        // log to firebase analytics
        FirebaseAnalyticsManager.getInstance().logEvent(event, pos, hasGlobalBestPrice, isEffectBox)

        // log product clicked of merchant page
        AnalyticsControl.onMerchantProductListProductItemClicked("\u5546\u5e97\u9801", mSortBy, position)

        // log categoried product clicked
        AnalyticsControl.onMerchantCategoriedProductClicked(position + 1)

        // build ref of product detail page
        tmpCategory = "a_store_list" + mSortBy

        // Only price refs carry a direction, because the other keys always sort descending.
        if (mSortBy == "price") {
            tmpCategory += mSortDir
        }
        

        // append row number at the last
        tmpCategory += "_" + (position+1)

        // show single product
        context?.let {
            IntentUtil.launchProductDetailActivity(it, displayId, tmpCategory, true, 7, 10)
        }
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it writes to Realm through mRealm and
     * then shows the matching toast.
     */
    private fun onAddCollectBtnClicked(product: ProductList, isAdd: Boolean) {
        val mContext = context ?: return
        if (isAdd) {
            addCollectToDB(mContext, mRealm, product)
            ToastUtil.showSuccessToast(
                mContext,
                R.string.label_add_to_favorite
            )
        } else {
            removeCollectFromDB(mContext, mRealm, product.display_id)
            ToastUtil.showSuccessToast(
                mContext,
                R.string.label_remove_from_favorite
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that lacks the listener fails right at attach, instead of failing later on a FAB
        // or tab event.
        mInteractionListener = context as? DynamicModuleFragmentInteractionListener
        if(mInteractionListener == null) {
            throw ClassCastException("$context must implement DynamicModuleFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so that later callbacks skip it.
        mInteractionListener = null
    }

    /**
     * The module adapter calls this after it has bound all modules. Only then is the module
     * loading layout removed.
     */
    override fun onAllModuleBindFinish() {

        // remove loading view
        requireView().findViewById<ConstraintLayout>(R.id.dynamicMerchantLoadingLayout2)?.visibility = View.GONE
    }

    /**
     * The host implements this interface to react to the move-to-top button and to sort tab
     * changes, for example by syncing its own toolbar.
     */
    interface DynamicModuleFragmentInteractionListener{
        fun onMoveToTopFabClicked()
        fun onSortTabLayoutSelected()
    }
}
