/*
 * Shows one merchant's products in a grid. Tabs change the sort, the list loads more pages as it
 * scrolls, a tap opens a product's details and a toggle adds or removes a favorite. On activity
 * creation it reads the merchant id, opens a Realm and requests page 1 from
 * MerchantProductsViewModel. It then wires the adapter, scroll, refresh and tab listeners, and
 * finally observes the view model's two LiveData streams. mSortBy and mSortDir hold the current
 * sort and go into every fetch, load-more and click reference, so tab handlers update them before
 * calling the view model. The host activity must implement
 * MerchantProductsFragmentInteractionListener, and the Realm opened here is closed in
 * onDestroyView.
 */
package com.fensavel.pinecone.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.ProductListAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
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
import com.fensavel.pinecone.viewmodel.MerchantProductsViewModel

import io.realm.Realm
import io.realm.exceptions.RealmMigrationNeededException

import kotlinx.android.synthetic.main.merchant_products_fragment.*

class MerchantProductsFragment : BaseFragment(), KTProductClickListener,
    KTCollectClickListener, OnLoadMoreListener {
    // Assigned in onActivityCreated; every fetch, load-more and sort change goes through it.
    private lateinit var viewModel : MerchantProductsViewModel
    // Read from the "merchant_id" argument that newInstance writes; a bundle without that key
    // gives an empty id.
    private lateinit var mMerchantId : String
    // Realm handle passed to the favorite toggles; null before openRealm and after closeRealm
    // closes it.
    private var mRealm : Realm? = null
    // Sort key sent to the view model: "default", "sale", "rating" or "price", chosen by tab
    // position in onTabSelected.
    private var mSortBy : String = "default"
    // Sort direction, "asc" or "desc". Selecting a tab sets "asc" only for the price tab, and
    // reselecting the price tab flips the value.
    private var mSortDir : String = "desc"
    // The host activity, captured in onAttach and cleared in onDetach.
    private var mInteractionListener: MerchantProductsFragmentInteractionListener? = null
    // The observers in setupViewModel use this adapter, so it must be built before setupViewModel
    // runs.
    private lateinit var mMerchantAdapter : ProductListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.merchant_products_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        this.arguments?.let {
            mMerchantId = it.getString("merchant_id", "")
        }

        // Scoped to this fragment, so the view model and its LiveData outlive view recreation.
        viewModel = ViewModelProvider(this).get(MerchantProductsViewModel::class.java)
        openRealm()

        // Stays visible until the products observer hides it.
        merchantProductPageLoadingLayout.visibility = View.VISIBLE
        // The request is made before any observer exists. LiveData hands its latest value to an
        // observer when it registers, so a result that arrives early still reaches the observers
        // set up at the end.
        viewModel.doGetMerchantProductsBySortType(mMerchantId, 1, mSortBy, mSortDir)

        // onClick checks the reference it receives for the same "a_store_all_" prefix to pick the
        // analytics event.
        mMerchantAdapter = ProductListAdapter(
            context,
            merchantProductFragRv,
            this,
            this,
            true,
            false,
            true,
            true,
            "a_store_all_"
        )
        mMerchantAdapter.hideYellowDiscountTag = true

        merchantProductFragRv.apply {
            adapter = mMerchantAdapter
            // Without an item animator, a replaced list shows no change animations.
            itemAnimator = null
        }
        // The adapter calls onLoadMore, which asks for the next page with the current sort.
        mMerchantAdapter.setOnLoadMoreListener(this)

        merchantProductFragMoveTopFab.setOnClickListener {
            merchantProductFragRv.scrollToPosition(top_position_of_product_list)
            mInteractionListener?.onMoveToTopFabClicked()
        }

        // Pull-to-refresh is allowed only when scrolling stops with item 0 fully visible. Stopping
        // with item 4 first gives false and disables the swipe; a null layout manager also
        // disables it.
        merchantProductFragRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstPosPointer = (recyclerView.layoutManager as GridLayoutManager?)?.findFirstCompletelyVisibleItemPosition()
                    enablePullDownRefresh((firstPosPointer != null) && (firstPosPointer == 0))
                }
            }
        })

        merchantProductSwipeRefresh?.setColorSchemeResources(R.color.colorPrimary)

        // Re-requests page 1 with the current sort and dismisses the spinner at once; new data
        // reaches the list only through the products observer.
        merchantProductSwipeRefresh?.setOnRefreshListener {
            viewModel.doGetMerchantProductsBySortType(mMerchantId, 1, mSortBy, mSortDir)
            merchantProductSwipeRefresh.isRefreshing = false
        }

        setupTabLayout()
        setupViewModel()
    }

    private fun enablePullDownRefresh(enable : Boolean) {
        merchantProductSwipeRefresh?.isEnabled = enable
    }

    // Tab 3 gets a custom view holding a text and an arrow drawable. Every tab handler captures
    // tv, so they all update that same arrow.
    private fun setupTabLayout() {
        val customTabView = LayoutInflater.from(context).inflate(R.layout.item_custom_tab_filter, null)
        val tv = customTabView.findViewById<View>(R.id.tabText) as TextView
        tv.setText(R.string.label_search_price_sorting)

        // Tab 3 is the price sorting tab
        merchantProductFragTabLayout?.getTabAt(3)?.customView = customTabView

        merchantProductFragTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab : TabLayout.Tab) {
                // Reselecting the price tab flips the direction: "asc" becomes "desc" with the
                // down arrow, and "desc" becomes "asc" with the up arrow. Any other value returns
                // without fetching.
                if (tab.position == 3) {
                    merchantProductPageLoadingLayout.visibility = View.VISIBLE
                    when (mSortDir) {
                        "asc" -> {
                            mSortDir = "desc"
                            tv.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up_down_down_red_24dp, null),
                                null
                            )
                        }
                        "desc" -> {
                            mSortDir = "asc"
                            tv.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up_down_up_red_24dp, null),
                                null
                            )
                        }
                        else -> return
                    }

                    mInteractionListener?.onSortTabLayoutSelected()
                    // Whenever the view model emits on clearProductsBeforeNewData, that observer
                    // empties the adapter.
                    viewModel.doClearBeforeGetMerchantProductsBySortType(mMerchantId, mSortBy, mSortDir)
                }
            }

            // Leaving the price tab resets its arrow to the neutral icon; other tabs have no
            // custom view to update.
            override fun onTabUnselected(tab : TabLayout.Tab) {
                when (tab.position) {
                    3 -> {
                        tv.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up_down_24dp, null),
                            null
                        )
                    }
                }
            }

            override fun onTabSelected(tab : TabLayout.Tab) {
                // Logged before mSortBy is reassigned, so it records the sort key of the previous
                // tab.
                AnalyticsControl.onMerchantProductsSortTabClicked("\u5546\u5e97\u5546\u54c1\u9801", mSortBy)

                // Example: tab 2 gives "rating" with "desc"; tab 3 gives "price" with "asc".
                mSortBy = when (tab.position) {
                    0 -> "default"
                    1 -> "sale"
                    2 -> "rating"
                    3 -> "price"
                    else -> "default"
                }

                mSortDir = when (tab.position) {
                    0 -> "desc"
                    1 -> "desc"
                    2 -> "desc"
                    3 -> "asc"
                    else -> "desc"
                }
                merchantProductPageLoadingLayout.visibility = View.VISIBLE
                // The up arrow matches the "asc" just set, so a reselect flips it to "desc" and
                // the down arrow.
                when (tab.position) {
                    3 -> {
                        tv.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up_down_up_red_24dp, null),
                            null
                        )
                    }
                }
                mInteractionListener?.onSortTabLayoutSelected()
                viewModel.doClearBeforeGetMerchantProductsBySortType(mMerchantId, mSortBy, mSortDir)
            }
        })
    }

    // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
    // Runs last in onActivityCreated, after the adapter exists.
    fun setupViewModel() {
        viewModel.merchantProductsLiveData.observe(
            viewLifecycleOwner,
            Observer<ArrayList<ProductList>> { products ->
                when {
                    // A null or empty list shows the empty view, but setItems still receives that
                    // same list. setLoaded follows every delivery.
                    products.isNullOrEmpty() -> showEmptyView(true, false)
                    else -> showEmptyView(false, false)
                }
                mMerchantAdapter.setItems(products)
                mMerchantAdapter.setLoaded()
                merchantProductPageLoadingLayout.visibility = View.GONE
            }
        )
        viewModel.clearProductsBeforeNewData.observe(
            viewLifecycleOwner,
            Observer<Boolean> {
                val emptyPs : ArrayList<ProductList> = ArrayList()
                mMerchantAdapter.setItems(emptyPs)
                mMerchantAdapter.setLoaded()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.onMerchantPageShowed("\u5546\u5e97\u5546\u54c1\u9801", true)
    }

    override fun onDestroyView() {
        // The Realm is closed with the view, so a recreated view opens a new one in
        // onActivityCreated.
        closeRealm()
        super.onDestroyView()
    }

    private fun openRealm() {
        // Any failure to get the default instance, migration or otherwise, falls back to
        // Constant.getDefaultRealmConfig(). An exception from that fallback propagates once
        // finally has run.
        try {
            mRealm = Realm.getDefaultInstance()
        } catch (ex : RealmMigrationNeededException) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig())
        } catch (ex : Exception) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig())
        } finally {
            // Applied to whichever instance was obtained; skipped when mRealm is still null.
            mRealm?.autoRefresh = true
        }
    }

    private fun closeRealm() {
        // The field is cleared only when this call closes the instance; an instance that is
        // already closed stays referenced.
        mRealm?.let {
            if (!it.isClosed) {
                it.close()
                mRealm = null
            }
        }
    }

    override fun onLoadMore() {
        viewModel.doLoadMoreMerchantProducts(mMerchantId, mSortBy, mSortDir)
    }

    // Example: position 4 with refTmp "a_store_all_" gives adapterCallPosition 5, localRefTmp
    // "a_store_all_5" and the event "store_page_all_product_click". With "price" and "asc" the
    // detail reference is "a_store-product_listpriceasc_5"; with "sale" it is
    // "a_store-product_listsale_5".
    override fun onClick(position : Int, productId : String, refTmp : String, hasBestPrice : Boolean, hasEffectBox : Boolean) {
        var localRefTmp : String = refTmp
        val adapterCallPosition : Int = position + 1

        // The one-based position is appended only when FormCheckUtil reports the reference as
        // non-empty. localRefTmp is used only to choose the event.
        if (FormCheckUtil.checkEmptyNull(localRefTmp).not()) {
            localRefTmp += adapterCallPosition
        }

        var event: String = ""

        when (localRefTmp.contains("a_store_all_")) {
            true -> event = "store_page_all_product_click"
            else -> event = "store_page_featured_product_click"

        }

        FirebaseAnalyticsManager.getInstance()
            .logEvent(event, adapterCallPosition, hasBestPrice, hasEffectBox)


        // Gets the zero-based position, while the other analytics calls get the one-based one.
        AnalyticsControl.onMerchantProductListProductItemClicked(
            "\u5546\u5e97\u5546\u54c1\u9801", mSortBy, position
        )

        AnalyticsControl.onMerchantCategoriedProductClicked(adapterCallPosition)

        var refSortTmp : String = "a_store-product_list${mSortBy}_${adapterCallPosition}"
        if (mSortBy == "price") {
            refSortTmp = "a_store-product_list${mSortBy}${mSortDir}_${adapterCallPosition}"
        }

        // Nothing is launched when the fragment has no context.
        context?.let {
            IntentUtil.launchProductDetailActivity(
                it,
                productId,
                refSortTmp,
                true,
                7,
                10
            )
        }
    }

    override fun onClick(product : ProductList, isCollect : Boolean) {
        val ctx = context
        // isCollect chooses between adding and removing the favorite. The removal is keyed by
        // display_id, and the toast needs a non-null context.
        if (isCollect) {
            addCollectToDB(ctx, mRealm, product)
            ToastUtil.showSuccessToast(ctx!!, R.string.label_add_to_favorite)
        } else {
            removeCollectFromDB(ctx, mRealm, product.display_id)
            ToastUtil.showSuccessToast(ctx!!, R.string.label_remove_from_favorite)
        }
    }


    // The network state picks the message. When connected, it shows the no-products text and a
    // button that opens another store listing; when offline, it shows the no-network text with a
    // retry label.
    private fun showEmptyView(show : Boolean, isError : Boolean) {
        context?.let {
            when (NetworkUtil.checkNetworkStatus(it.applicationContext)) {
                true -> {
                    ResUtil.loadImageFromRes(merchantProductPageEmptyIconIv, R.drawable.merchant_product_search_empty)
                    merchantProductPageEmptyPrimaryTextTv.setText(R.string.label_no_product_in_this_store)
                    merchantProductPageEmptySecondaryTextTv.setText(R.string.description_merchant_page_secondary_empty_text)
                    merchantProductPageBackBtn.visibility = View.VISIBLE
                    merchantProductPageBackBtn.setText(R.string.label_cont_other_store)
                    merchantProductPageBackBtn.setOnClickListener { view ->
                        IntentUtil.launchAdvertActivity(
                            it,
                            Constant.TAG_DAILY_HOT_LINK,
                            "",
                            true,
                            2,
                            0,
                            0
                        )
                    }
                }
                else -> {
                    ResUtil.loadImageFromRes(merchantProductPageEmptyIconIv, R.drawable.ic_no_network)
                    merchantProductPageEmptyPrimaryTextTv.setText(R.string.label_no_network)
                    merchantProductPageEmptySecondaryTextTv.setText(R.string.description_check_network_and_try_again)
                    merchantProductPageBackBtn.visibility = View.VISIBLE
                    merchantProductPageBackBtn.setText(R.string.label_retry)
                    merchantProductPageBackBtn.setOnClickListener { view ->

                    }
                }
            }

            // The loading layout is hidden only when the empty view is shown.
            if (show) {
                merchantProductPageLoadingLayout.visibility = View.GONE
            }
            merchantProductPageEmptyView?.visibility = if (show) View.VISIBLE else View.GONE
            merchantProductPageEmptyIconIv.visibility = if (show) View.VISIBLE else View.GONE
            merchantProductPageEmptyPrimaryTextTv.visibility = if (show) View.VISIBLE else View.GONE
            merchantProductPageEmptySecondaryTextTv.visibility = if (show) View.VISIBLE else View.GONE
            // With show false, the button is hidden even though both branches above made it
            // visible.
            merchantProductPageBackBtn.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun onAttach(context : Context) {
        super.onAttach(context)
        // Fails fast at attach time, so mInteractionListener is non-null while the fragment is
        // attached.
        if (context is MerchantProductsFragmentInteractionListener) {
            mInteractionListener = context
        } else {
            throw ClassCastException("$context must implement MerchantProductsFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the activity so later calls go through null-safe checks.
        mInteractionListener = null
    }

    // Implemented by the host activity: it is told about the scroll-to-top button and about each
    // sort tab change.
    interface MerchantProductsFragmentInteractionListener {
        fun onMoveToTopFabClicked()
        fun onSortTabLayoutSelected()
    }

    companion object {
        /**
         * Stores the id under "merchant_id", the key onActivityCreated reads.
         */
        fun newInstance(merchantId : String) : MerchantProductsFragment =
            MerchantProductsFragment().apply {
                arguments = bundleOf("merchant_id" to merchantId)
            }

        /**
         * Adapter position the floating button scrolls to.
         */
        const val top_position_of_product_list = 0
    }
}
