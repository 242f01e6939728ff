/*
 * Shows a merchant's store page: a list of configurable modules above a paged, sortable product
 * list, with pull-to-refresh, an empty or no-network state, favourite toggling and coupon actions.
 * onActivityCreated reads the arguments, builds the view model, wires both adapters, the sort tabs
 * and the scroll listeners, then asks for the module config and page 1 of products. Results come
 * back through the observers set in setupViewModel, which feed the adapters and switch the loading
 * and empty views. The sort fields mSortBy and mSortDir are shared by the tab listener, load-more
 * and click tracking, and the host activity must implement
 * DynamicModuleFragmentInteractionListener or onAttach throws.
 */
package com.fensavel.pinecone.page.merchant

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.tracking.CouponsTrackingManager
import com.dradadex.projectx.tracking.CriteoS2SRequest
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.ProductListAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FacebookEventLogger
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.connection.DejavuAPIRequest
import com.fensavel.pinecone.databinding.FragmentDynamicModuleMerchantBinding
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.listener.OnLoadMoreListener
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.page.general.BaseFragment
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.TimeUtil
import com.fensavel.pinecone.util.ToastUtil
import org.json.JSONObject

/**
 * Acts as the click, collect, load-more and module-adapter listener for both of its adapters, so
 * every user action on the page is routed back into this class.
 */
class DynamicModuleMerchantFragment : BaseFragment(), KTProductClickListener,
    KTCollectClickListener, OnLoadMoreListener,
    KTDynamicMerchantModuleAdapter.DynamicModuleAdapterInteractionListener {

    /**
     * True while the module list is moving or its first item is not fully visible; it is one of
     * the two flags that block pull-to-refresh.
     */
    private var isRecyclerViewScroll: Boolean = false
    /**
     * Taken from the "dejavu_ref" argument and passed only to the coupon store-view tracking call
     * at the end of onActivityCreated.
     */
    private lateinit var mRef: String
    /**
     * True while the app bar is even partly collapsed (negative offset); it is the other flag that
     * blocks pull-to-refresh.
     */
    private var isAppBarScroll: Boolean = false
    private lateinit var mMerchantId: String
    private lateinit var mMerchantProductAdapter: ProductListAdapter
    private var mPosition: Int = 0
    /**
     * Taken from the "hl" argument and sent with the merchant id when the module config is loaded.
     */
    private lateinit var mHighlight: String
    /**
     * Set in onAttach and cleared in onDetach, so every use goes through a safe call.
     */
    private var mInteractionListener: DynamicModuleFragmentInteractionListener? = null
    private lateinit var viewModel: DynamicModuleMerchantFragViewModel
    private lateinit var moduleAdapter: KTDynamicMerchantModuleAdapter
    private val tag = javaClass.simpleName

    /**
     * Must match tab 0's mapping in setupTabLayout; together with mSortDir it builds refs and
     * tracking strings such as "a_store_defaultdesc".
     */
    private var mSortBy: String = "default"
    private var mSortDir: String = "desc"

    private lateinit var binding: FragmentDynamicModuleMerchantBinding

    companion object {
        /**
         * Adapter position used by the move-to-top button to scroll the product list back to its
         * first row.
         */
        const val top_position_of_product_list: Int = 0

        /**
         * Packs the values under the keys that onActivityCreated reads back, so a key renamed in
         * one place must be renamed in the other.
         */
        fun newInstance(
            position: Int,
            merchantId: String,
            highlight: String,
            ref: String
        ) = DynamicModuleMerchantFragment().apply {
            arguments = bundleOf(
                "position" to position,
                "merchant_id" to merchantId,
                "hl" to highlight,
                "dejavu_ref" to ref
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is lateinit and set only here, so no view code may run before onCreateView.
        binding = FragmentDynamicModuleMerchantBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // The lateinit id, highlight and ref fields are assigned only in this block, so the
        // fragment expects to be created through newInstance with its arguments set.
        arguments?.let {
            mMerchantId = it.getString("merchant_id", "")
            mPosition = it.getInt("position", 0)
            mHighlight = it.getString("hl", "")
            mRef = it.getString("dejavu_ref","")
            XLog.i("DynamicModuleMerchantFragment", "onActivityCreated, mRef=$mRef")
        }

        // The main loading layout stays up until onAllModuleBindFinish runs, the module result
        // comes back empty, or an empty view is shown.
        binding.dynamicMerchantLoadingLayout2.visibility = View.VISIBLE

        val repo = PersistentDbRepository.favourRepo
        // The view model is built through its factory from the persistent favour repository and
        // the PineCone instance of the host activity.
        val factory = DynamicModuleMerchantFragViewModel.DynamicModuleMerchantFragViewModelFactory(
            repo, PineCone.getInstance(requireActivity())
        )
        viewModel = factory.create(DynamicModuleMerchantFragViewModel::class.java)

        // Offline, the empty view is shown at once; showEmptyView checks the network again itself
        // and so picks the no-network text and retry label.
        context?.let {
            if (!NetworkUtil.checkNetworkStatus(it.applicationContext)) {
                showEmptyView(true, false)
            } else {
                loadData()
            }

            moduleAdapter =
                KTDynamicMerchantModuleAdapter(
                    it,
                    this
                )

            // The "a_store_all_" prefix given to this adapter is what onProductClicked later
            // checks to tell all-product clicks from featured-module clicks.
            mMerchantProductAdapter = ProductListAdapter(
                it,
                binding.merchantProductListRecyclerView,
                this,
                this,
                true,
                false,
                true,
                true,
                "a_store_all_"
            ).apply {
                // 隱藏黃標折扣價
                setHideYellowDiscountTag(true)
            }

            binding.apply {

                merchantModuleListRv.apply {
                    adapter = moduleAdapter
                    // Item animations are turned off on both lists.
                    itemAnimator = null
                }

                // Reaching the end of the product list calls onLoadMore, which requests the next
                // page with the current sort.
                mMerchantProductAdapter.setOnLoadMoreListener(this@DynamicModuleMerchantFragment)
                // The adapter ref is set here once from the starting sort, giving
                // "a_store_defaultdesc".
                mMerchantProductAdapter.updateRef("a_store_$mSortBy$mSortDir")
                merchantProductListRecyclerView.apply {
                    adapter = mMerchantProductAdapter
                    itemAnimator = null
                }

                // Expands the app bar and jumps the product list to its first row before telling
                // the host, so the whole page returns to its top.
                dynamicMerchantMoveTopFab.setOnClickListener {
                    merchantAppbarLayout.setExpanded(true)
                    merchantProductListRecyclerView.scrollToPosition(top_position_of_product_list)
                    mInteractionListener?.onMoveToTopFabClicked()
                }
            }

            // The tab listener is attached before the first product request, so any later tab
            // change replaces that request's results.
            setupTabLayout()

            // Requests page 1 of products with the default sort ("default", "desc").
            viewModel.doGetMerchantProductsBySortType(mMerchantId, 1, mSortBy, mSortDir)
            setupViewModel()

            // The offset is 0 when the app bar is fully expanded and negative as it collapses, so
            // refresh is allowed only at full expansion.
            binding.merchantAppbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
                if (i >= 0) {
                    isAppBarScroll = false
                    enablePullDownRefresh(true)
                } else {
                    isAppBarScroll = true
                    enablePullDownRefresh(false)
                }
            })

            // Pull-to-refresh is allowed only when the module list has stopped and its first item
            // (index 0) is fully visible; a result of -1 (no fully visible item) or a missing
            // layout manager is not 0, so both block it.
            binding.merchantModuleListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = (recyclerView.layoutManager as LinearLayoutManager?)
                        val completelyVisibleItemPosition =
                            layoutManager?.findFirstCompletelyVisibleItemPosition()
                        if (completelyVisibleItemPosition != 0) {
                            isRecyclerViewScroll = true
                            enablePullDownRefresh(false)
                        } else {
                            isRecyclerViewScroll = false
                            enablePullDownRefresh(true)
                        }
                    } else {
                        // Any dragging or settling blocks refresh right away, so a pull that
                        // starts mid-scroll is not taken as a refresh.
                        isRecyclerViewScroll = true
                        enablePullDownRefresh(false)
                    }
                }
            })

            binding.dynamicModuleSwipeRefresh.setColorSchemeResources(R.color.colorPrimary)
            // A pull reloads the module config only; the spinner is stopped in the module observer
            // in setupViewModel.
            binding.dynamicModuleSwipeRefresh.setOnRefreshListener {
                loadData()
            }
        }

        CouponsTrackingManager.sendStoreViewCoupons(storeId = mMerchantId, dejavuRef = mRef)
    }

    /**
     * Both flags must be clear as well as the argument true, so the app bar and the module list
     * each veto the other's request; for example an expanded app bar calling enable(true) while
     * the module list is scrolled still leaves refresh off.
     */
    private fun enablePullDownRefresh(enable: Boolean) {
        binding.dynamicModuleSwipeRefresh.isEnabled =
            enable && !isAppBarScroll && !isRecyclerViewScroll
    }

    /**
     * Gives tab 3 a custom view whose arrow icon shows the price sort direction, and maps each tab
     * position to a sort key and direction.
     */
    private fun setupTabLayout() {
        val inflater = LayoutInflater.from(context)
        val orderTabView: View =
            inflater.inflate(R.layout.item_custom_tab_filter, null)
        val tabText = orderTabView.findViewById<View>(R.id.tabText) as TextView
        tabText.setText(R.string.label_search_price_sorting)
        binding.apply {
            // If there is no tab at index 3, the custom view is not attached, but the listeners
            // below still change the icon on the detached tabText.
            tabLayout2.getTabAt(3)?.let {
                it.customView = orderTabView
            }

            tabLayout2.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Runs before mSortBy is reassigned, so it reports the sort that was active
                    // before this tab.
                    AnalyticsControl.onMerchantProductsSortTabClicked("商店頁", mSortBy)

                    // Positions 0 to 3 give "default", "sale", "rating" and "price"; any other
                    // position falls back to "default".
                    mSortBy = when (tab.position) {
                        0 -> "default"
                        1 -> "sale"
                        2 -> "rating"
                        3 -> "price"
                        else -> "default"
                    }
                    // Price starts ascending and the others descending, so choosing tab 3 gives
                    // "price" with "asc".
                    mSortDir = when (tab.position) {
                        0 -> "desc"
                        1 -> "desc"
                        2 -> "desc"
                        3 -> "asc"
                        else -> "desc"
                    }

                    // The product loading layout stays visible until the products observer hides
                    // it when the new page arrives.
                    merchantProductListLoadingLayout.visibility = View.VISIBLE

                    // The red up arrow marks the ascending price sort just chosen.
                    if (tab.position == 3) {
                        tabText.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_arrow_up_down_up_red_24dp,
                                null
                            ),
                            null
                        )
                    }

                    // Collapsing the app bar brings the product list into view for the new sort.
                    merchantAppbarLayout.setExpanded(
                        false
                    )
                    mInteractionListener?.onSortTabLayoutSelected()
                    // Asks the view model to empty the list (handled by the clear observer) and
                    // then fetch with the new sort.
                    viewModel.doClearBeforeGetMerchantProductsBySortType(
                        mMerchantId,
                        mSortBy,
                        mSortDir
                    )
                }

                // Leaving the price tab resets its icon to the neutral up/down arrow.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    if (tab.position == 3) {
                        tabText.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_arrow_up_down_24dp,
                                null
                            ),
                            null
                        )
                    }
                }

                // Only the price tab reacts to reselection: "asc" becomes "desc" with a red down
                // arrow, "desc" becomes "asc" with a red up arrow, and any other value returns
                // without a new request.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    if (tab.position == 3) {
                        merchantProductListLoadingLayout.visibility = View.VISIBLE
                        when (mSortDir) {
                            "asc" -> {
                                mSortDir = "desc"
                                tabText.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    ResourcesCompat.getDrawable(
                                        resources,
                                        R.drawable.ic_arrow_up_down_down_red_24dp,
                                        null
                                    ),
                                    null
                                )
                            }
                            "desc" -> {
                                mSortDir = "asc"
                                tabText.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    ResourcesCompat.getDrawable(
                                        resources,
                                        R.drawable.ic_arrow_up_down_up_red_24dp,
                                        null
                                    ),
                                    null
                                )
                            }
                            else -> return
                        }
                        merchantAppbarLayout.setExpanded(false)
                        mInteractionListener?.onSortTabLayoutSelected()
                        viewModel.doClearBeforeGetMerchantProductsBySortType(
                            mMerchantId,
                            mSortBy,
                            mSortDir
                        )
                    }
                }
            })
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
     */
    private fun setupViewModel() {

        viewModel.getHighLightProductLiveData().observe(viewLifecycleOwner, {
            // The highlighted product from the view model is handed to the module adapter.
            moduleAdapter.setFocusProductData(it)
        })

        // A non-empty module list hides the empty view and fills the module adapter; an empty one
        // hides the loading layout and shows the empty view only when the product list also has no
        // items.
        viewModel.getMerchantModules().observe(viewLifecycleOwner, {

            if (!it.isNullOrEmpty()) {
                showEmptyView(false, false)
                moduleAdapter.setData(it)
            } else {
                binding.dynamicMerchantLoadingLayout2.visibility = View.GONE
                if (mMerchantProductAdapter.itemCount == 0) {
                    showEmptyView(true, false)
                }
            }

            // The refresh spinner is stopped whatever the module result, since a pull only reloads
            // modules.
            binding.dynamicModuleSwipeRefresh.isRefreshing = false
        })

        // The empty view is shown only when both this page of products and the module list are
        // empty; otherwise it is hidden.
        viewModel.getMerchantProductsLiveData().observe(viewLifecycleOwner, { response ->

            if (response.isNullOrEmpty()) {
                if (moduleAdapter.itemCount == 0) {
                    showEmptyView(true, false)
                } else {
                    showEmptyView(false, false)
                }
            } else {
                showEmptyView(false, false)
            }

            // Items are appended, so paging keeps earlier pages; a sort change empties the list
            // first through the clear observer.
            mMerchantProductAdapter.addItems(response)

            for (product in response!!) {
                XLog.e("MerchantDynamicFrag", "getMerchantProductsLiveData222, product.name=${product.name}")
            }

            // The adapter is told the load has finished before the tracking call and hiding the
            // product loading layout.
            mMerchantProductAdapter.setLoaded()
            doLogCriteoTag(response)
            binding.merchantProductListLoadingLayout.visibility = View.GONE
        })

        // Empties the product list before a newly sorted page arrives, so old and new sort results
        // are not mixed.
        viewModel.getClearProductsBeforeNewData().observe(viewLifecycleOwner, {
            mMerchantProductAdapter.setItems(ArrayList())
            mMerchantProductAdapter.setLoaded()
        })

        // A server error shows the empty view; a false value changes nothing.
        viewModel.isServerError().observe(viewLifecycleOwner, {
            if (it) {
                showEmptyView(true, true)
            }
        })
    }

    /**
     * Hides any empty view first, then requests the module config; results arrive in the
     * getMerchantModules observer.
     */
    private fun loadData() {
        showEmptyView(false, false)
        viewModel.loadMerchantPageModuleConfig(mMerchantId, mHighlight)
    }

    override fun onResume() {
        super.onResume()

        // Reports the page view each time the fragment resumes, not only on first creation.
        AnalyticsControl.onMerchantPageShowed("商店頁", true)
    }

    /**
     * Sends at most the first three non-empty display ids; for ids [A, "", B, C, D] it sends [A,
     * B, C], and an empty page sends nothing.
     */
    private fun doLogCriteoTag(productList: ArrayList<ProductList>) {
        if (productList.size > 0) {
            val displayIdList = ArrayList<String>()
            for (product in productList) {
                // The count is checked before adding, which caps the list at three.
                if (displayIdList.size >= 3) break
                if (!FormCheckUtil.checkEmptyNull(product.display_id)) displayIdList.add(
                    product.display_id
                )
            }
            CriteoS2SRequest.sendCriteoViewListing(displayIdList)
        }
    }

    /**
     * The host context must implement DynamicModuleFragmentInteractionListener, or attaching
     * throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mInteractionListener = context as? DynamicModuleFragmentInteractionListener
        if (mInteractionListener == null) {
            throw ClassCastException("$context must implement DynamicModuleFragmentInteractionListener")
        }
    }

    /**
     * Clearing the listener means the fragment holds no reference to the activity after detaching.
     */
    override fun onDetach() {
        super.onDetach()
        mInteractionListener = null
    }

    /**
     * The texts, icon and button are chosen from the live network state, not from the flags;
     * isShow only switches all parts of the empty view on or off, and nothing happens without a
     * context.
     */
    private fun showEmptyView(isShow: Boolean, hasServerError: Boolean) {

        context?.let { ctx ->

            val hasNetwork = NetworkUtil.checkNetworkStatus(ctx.applicationContext)

            binding.apply {
                // With a network, the empty view explains the store has no products and its button
                // opens the advert activity with the daily hot link.
                if (hasNetwork) {
                    ResUtil.loadImageFromRes(
                        dynamicMerchantEmptyIconIv2,
                        R.drawable.merchant_product_search_empty
                    )
                    dynamicMerchantEmptyPrimaryTextTv2.setText(R.string.label_no_product_in_this_store)
                    dynamicMerchantEmptySecondaryTextTv2.setText(R.string.description_merchant_page_secondary_empty_text)

                    dynamicMerchantBackBtn2.visibility = View.VISIBLE
                    dynamicMerchantBackBtn2.setText(R.string.label_cont_other_store)
                    dynamicMerchantBackBtn2.setOnClickListener {
                        KTActivityNavigator.launchAdvertActivity(
                            ctx,
                            Constant.TAG_DAILY_HOT_LINK,
                            "",
                            null,
                            true,
                            2,
                            0,
                            0
                        )
                    }

                } else {
                    // Without a network, the no-network icon and text are shown and the button
                    // gets the retry label.
                    ResUtil.loadImageFromRes(dynamicMerchantEmptyIconIv2, R.drawable.ic_no_network)
                    dynamicMerchantEmptyPrimaryTextTv2.setText(R.string.label_no_network)
                    dynamicMerchantEmptySecondaryTextTv2.setText(R.string.description_check_network_and_try_again)

                    dynamicMerchantBackBtn2.visibility = View.VISIBLE
                    dynamicMerchantBackBtn2.setText(R.string.label_retry)
                    dynamicMerchantBackBtn2.setOnClickListener {
                    }
                }

                // The main loading layout is hidden only when the empty view is shown; hiding the
                // empty view leaves it as it was.
                if (isShow) {
                    dynamicMerchantLoadingLayout2.visibility = View.GONE
                }
                dynamicMerchantEmptyView2.visibility = if (isShow) View.VISIBLE else View.GONE
                dynamicMerchantEmptyIconIv2.visibility = if (isShow) View.VISIBLE else View.GONE
                dynamicMerchantEmptyPrimaryTextTv2.visibility =
                    if (isShow) View.VISIBLE else View.GONE
                dynamicMerchantEmptySecondaryTextTv2.visibility =
                    if (isShow) View.VISIBLE else View.GONE
                dynamicMerchantBackBtn2.visibility = if (isShow) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Asks for the next page with the current sort; the products observer appends it.
     */
    override fun onLoadMore() {
        viewModel.doLoadMoreMerchantProducts(mMerchantId, mSortBy, mSortDir)
    }

    override fun onLoadMoreMerchantProducts() {}

    /**
     * Collect taps in the featured product module go through the same add/remove path as the
     * product list.
     */
    override fun onMainProductModuleAddToCollectBtnClicked(
        product: ProductList,
        isCollect: Boolean
    ) {
        onAddCollectBtnClicked(product, isCollect)
    }

    /**
     * Featured-module product clicks open the item page with the module's own ref unchanged and
     * log no analytics, unlike onProductClicked.
     */
    override fun onMainProductModuleProductClicked(
        position: Int,
        productId: String?,
        refTmp: String?,
        hasBestPrice: Boolean,
        hasEffectBox: Boolean
    ) {
        context?.let {
            KTActivityNavigator.launchXProjItemActivity(it, productId, refTmp, true)
        }
    }

    override fun onTabLayoutModuleTabSelected(selectedPosition: Int) {
    }

    /**
     * Product list clicks arrive here; null id or ref become empty strings before
     * onProductClicked.
     */
    override fun onClick(
        position: Int,
        productId: String?,
        refTmp: String?,
        hasBestPrice: Boolean,
        hasEffectBox: Boolean
    ) {
        onProductClicked(position, productId ?: "", refTmp ?: "", hasBestPrice, hasEffectBox)
    }

    /**
     * A null product is ignored.
     */
    override fun onClick(product: ProductList?, isCollect: Boolean) {
        product ?: return
        onAddCollectBtnClicked(product, isCollect)
    }

    private fun onProductClicked(
        position: Int,
        productId: String,
        refTmp: String,
        hasBestPrice: Boolean,
        hasEffectBox: Boolean
    ) {
        // Positions are made 1-based for tracking, so adapter position 4 is reported as 5.
        val positionPrefix: Int = position + 1
        // A non-empty ref gets the position appended, e.g. "a_store_all_" becomes "a_store_all_5";
        // an empty ref stays empty.
        val refPrefix: String = when {
            !FormCheckUtil.checkEmptyNull(refTmp) -> refTmp + positionPrefix
            else -> refTmp
        }

        // A ref holding "a_store_all_" logs "store_page_all_product_click"; anything else, an
        // empty ref included, logs the featured-product event.
        val eventName: String = when {
            refPrefix.contains("a_store_all_") -> "store_page_all_product_click"
            else -> "store_page_featured_product_click"
        }

        FirebaseAnalyticsManager.getInstance().logEvent(
            eventName,
            positionPrefix,
            hasBestPrice,
            hasEffectBox
        )

        AnalyticsControl.onMerchantProductListProductItemClicked(
            "商店頁",
            mSortBy,
            position
        )
        AnalyticsControl.onMerchantCategoriedProductClicked(positionPrefix)

        // Only the price sort adds its direction, e.g. "a_store_listpriceasc_5" versus
        // "a_store_listsale_5"; this string, not refPrefix, is sent to the item page.
        val performanceTracking: String = when {
            mSortBy == "price" -> "a_store_list" + mSortBy + mSortDir + "_" + positionPrefix
            else -> "a_store_list" + mSortBy + "_" + positionPrefix
        }

        context?.let {
            KTActivityNavigator.launchXProjItemActivity(it, productId, performanceTracking, true)
        }

    }

    /**
     * Adding shows a toast only when a user id exists, since addProductToFavoriteList stops
     * without one; removing always shows its toast.
     */
    private fun onAddCollectBtnClicked(product: ProductList, isCollect: Boolean) {

        context?.let {
            if (isCollect) {
                addProductToFavoriteList(product)
                if (!ProjectXInitializedManager.xCookieManager?.getUId().isNullOrBlank())
                    ToastUtil.showSuccessToast(it, R.string.label_add_to_favorite)
            } else {
                removeFavoriteList(it, product.display_id)
                ToastUtil.showSuccessToast(it, R.string.label_remove_from_favorite)
            }
        }
    }

    /**
     * Needs a non-blank user id; it then calls the add-favourite request with empty callbacks,
     * logs the wish-list events, saves a local favour record and calls the collection API.
     */
    private fun addProductToFavoriteList(product: ProductList?) {
        // Any exception is caught and printed, so a failure partway leaves the earlier steps done
        // and the user is not told.
        try {
            product?.apply {
                val uId: String? = ProjectXInitializedManager.xCookieManager?.getUId()
                if (uId.isNullOrBlank()) return
                DejavuAPIRequest.doAddFavorite(
                    requireContext(),
                    display_id,
                    "",
                    Response.Listener<JSONObject> { _ -> },
                    Response.ErrorListener { _ -> })
                FirebaseAnalyticsManager.getInstance().addToWishList(
                    this.category,
                    this.name,
                    this.display_id
                )

                FacebookEventLogger.getInstance().addToWishList(
                    this.display_id,
                    this.name
                )
                // The local record stores the current time in milliseconds as a string.
                viewModel.addToFavour(
                    XProjFavour(
                        null, uId, display_id, System.currentTimeMillis().toString()
                    ),
                    true
                )
                callAddFavoriteListAPI(this)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Skips a null id or a logged-out user; otherwise it removes the local record first, then
     * sends the delete request with its result ignored.
     */
    private fun removeFavoriteList(context: Context, displayId: String?) {
        if (displayId == null) return
        if (!PineCone.getInstance(context).userLogin) return
        val uId: String? = ProjectXInitializedManager.xCookieManager?.getUId()
        viewModel.removeFavoriteProductBy(uId, displayId)
        val postData = HashMap<String, String>()
        // The form key addresses the first element of a products array, so one request removes
        // exactly one product.
        postData["products[0][product_id]"] = displayId
        APIRequest.doDeleteCollection(
            context,
            postData, { _ ->
                // Do nothing on success
            },
            null
        )
    }

    /**
     * Sends only when the product has an id, a context exists and the user is logged in; the added
     * time comes from TimeUtil and the response is ignored.
     */
    private fun callAddFavoriteListAPI(
        product: ProductList?
    ) {
        val context: Context? = context
        if (product?.display_id != null && context != null) {
            if (!PineCone.getInstance(context).userLogin) return
            val postData = HashMap<String, String>()
            postData["products[0][product_id]"] = product.display_id
            postData["products[0][added_at]"] = TimeUtil.getTodayDateTimeString()
            APIRequest.doAddCollection(
                requireContext(),
                postData,
                { _ -> /* Do nothing on success */ },
                null
            )
        }
    }

    /**
     * Called by the module adapter once all modules are bound; hides the main loading layout shown
     * in onActivityCreated.
     */
    override fun onAllModuleBindFinish() {
        binding.dynamicMerchantLoadingLayout2.visibility = View.GONE
    }

    /**
     * A coupon call-to-action opens its link through DeeplinkHandler and a blank link is ignored;
     * the usage-rules button shows the rules in a dialog.
     */
    override fun onItemViewAction(itemViewAction: ItemViewAction) {
        if (itemViewAction is ItemViewAction.OnMerchantCouponCtaClicked) {
            XLog.i(tag, "onItemViewAction, OnMerchantCouponCtaClicked, ctaLink=${itemViewAction.ctaLink}")

            if (itemViewAction.ctaLink.isNullOrBlank()) {
                return
            } else {
                DeeplinkHandler.goHandleDeeplink(requireContext(), itemViewAction.ctaLink, "")
            }
        } else if (itemViewAction is ItemViewAction.OnMerchantCouponUserRuleBtnClicked) {
            XLog.i(tag, "onItemViewAction, OnMerchantCouponUserRuleBtnClicked")

            // Starts with a newline before rule 1, writes each rule as "n. text\n" with a hanging
            // indent, and adds a blank line between rules, so ["A", "B"] becomes "\n1. A\n\n2.
            // B\n"; a null list leaves the message empty.
            val desc: CharSequence = SpannableStringBuilder().let { builder ->
                itemViewAction.usageRules?.let { list ->
                    list.forEachIndexed { ruleIndex, s ->

                        if (ruleIndex == 0) {
                            builder.append("\n")
                        }

                        val spanText = SpannableString(s)
                        val spanStart = builder.length
                        builder.append("${(ruleIndex + 1)}. ")
                        builder.append("$spanText\n")
                        val spanEnd = builder.length
                        // Hanging indent so wrapped lines align after the rule number
                        builder.setSpan(
                            LeadingMarginSpan.Standard(0, 66),
                            spanStart,
                            spanEnd,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        if (ruleIndex < list.size - 1) {
                            builder.append("\n")
                        }
                    }
                }
                builder
            }

            XLog.i(tag, "onItemViewAction22, OnMerchantCouponUserRuleBtnClicked, desc=${desc}")

            // The dialog closes when its positive button is pressed.
            val builderWindow: AlertDialog.Builder = AlertDialog.Builder(
                requireContext(), R.style.AlertDialogTheme
            )
                .setTitle("折價券使用規範")
                .setMessage(desc)
                .setPositiveButton("好的") { dialog: DialogInterface, id: Int ->
                    dialog.dismiss()
                }
                .setNegativeButton(null) { dialog: DialogInterface, id: Int ->
                    dialog.dismiss()
                }
            val dialog: AlertDialog = builderWindow.create()
            dialog.show()
        }
    }

    /**
     * Callbacks the host activity must implement, so it can react when a sort tab is chosen or the
     * move-to-top button is pressed.
     */
    interface DynamicModuleFragmentInteractionListener {
        fun onSortTabLayoutSelected()
        fun onMoveToTopFabClicked()
    }
}
