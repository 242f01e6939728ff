/*
 * Shows the signed-in user's favorite products in a two-column grid, loaded page by page from the
 * server and also written to a local database through the view model. onAttach stores the contexts
 * and the host listener, and onViewCreated builds the views, starts the view model observers and
 * requests page 1. The fragment is its own Volley listener, so onResponse and onErrorResponse add
 * pages to mFavoriteList and pass the list to the adapter. Load-more puts a null placeholder row
 * at the end of the list, and the next response or error removes it. Unfavorite toggles are
 * recorded in mFavCheckMap, and onPause removes the products still left unchecked.
 */
package com.fensavel.pinecone.page.collections

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Response
import com.android.volley.VolleyError
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.tracking.CriteoS2SRequest
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.databinding.FragmentKtFavoritesListBinding
import com.fensavel.pinecone.listener.OnLoadMoreListener
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.FavoriteModel
import com.fensavel.pinecone.page.general.KTBaseFragment
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.viewmodel.KTFavoriteViewModel
import com.fensavel.pinecone.widget.WrapGridLayoutManager
import org.json.JSONObject

/**
 * The host activity must implement OnInteractionListener, or onAttach throws. The fragment handles
 * adapter callbacks, load-more, Volley results and swipe-to-refresh itself.
 */
class KTFavoritesListFragment : KTBaseFragment(), FavoriteListAdapter.OnAdapterInteractionListener,
    OnLoadMoreListener, Response.Listener<JSONObject>, Response.ErrorListener,
    SwipeRefreshLayout.OnRefreshListener {

    private val TAG: String = KTFavoritesListFragment::class.java.name

    /**
     * Callbacks to the host activity for opening a product and for the empty view's back button.
     */
    interface OnInteractionListener {
        fun onClickProduct(position: Int, productId: String?, ref: String?)
        fun onBack(url: String?)
    }

    /**
     * Set in onAttach and cleared in onDetach. Calls made through ?. are skipped while it is null.
     */
    private var listener: OnInteractionListener? = null

    private lateinit var binding: FragmentKtFavoritesListBinding

    /**
     * True whenever the list is not resting at position 0. While it is true, enablePullDownRefresh
     * keeps pull-to-refresh off and hideMoveTop leaves the button as it is.
     */
    private var isRecyclerViewScroll = false
    /**
     * A null entry at the end is the load-more placeholder row. onResponse and onErrorResponse
     * remove it.
     */
    private var mFavoriteList: ArrayList<FavoriteModel?> = ArrayList()
    /**
     * Page numbers start at 1. Refresh and retry reset this to 1, and onErrorResponse steps it
     * back after a failed load-more.
     */
    private var mCurrentPage = 1
    /**
     * Stays -1 until a response carries info, and onLoadMore does nothing while it is -1. With
     * total_pages 3, load-more fetches pages 2 and 3 and then stops.
     */
    private var mMaxPage = -1
    private var mAdapter: FavoriteListAdapter? = null
    private var mRecyclerViewHeader: View? = null
    private var mLocalRecyclerViewHeader: View? = null
    private var mCollectionCountTextView: TextView? = null
    private var mLocalCollectionCountTextView: TextView? = null
    private lateinit var mContext: Context
    private lateinit var mAppContext: Context
    private var mGridLayoutManager: WrapGridLayoutManager? = null
    private var mLocalGridLayoutManager: WrapGridLayoutManager? = null
    /**
     * Maps a product id to its last favorite toggle: true means added, false means removed.
     */
    private var mFavCheckMap: MutableMap<String, Boolean> = HashMap()
    /**
     * Each of the next two flags is cleared after its event is first sent, so the event is sent
     * once per fragment instance.
     */
    private var isFirstLogAdWordRemarketingTag = true
    private var isFirstLogCriteoTag = true
    /**
     * Both fields record the product last opened through onInteraction.
     */
    private var mCurrentPosition = -1
    private var mCurrentProductId = ""
    private var mIsVisibleForUser = false
    /**
     * Taken from info.total_items. It decides between the empty view and the count header,
     * regardless of how many rows are loaded.
     */
    private var mTotalCount = 0
    private var mIsAdultEnable = false
    private var isFirstLogCollectionCount = true // 是否補發過第一次的collection數量事件

    /**
     * Created lazily on first use. It needs requireActivity, so it must not be touched before the
     * fragment is attached.
     */
    private val mViewModel: KTFavoriteViewModel by viewModels {
        KTFavoriteViewModel.KTFavoriteViewModelFactory(
            PersistentDbRepository.favourRepo,
            requireActivity().application
        )
    }

    /**
     * Filled only by the database observer in setupViewModels, and only while the user is logged
     * in.
     */
    private val mLocalFavoriteList: ArrayList<XProjFavour?> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentKtFavoritesListBinding.inflate(inflater, container, false)
        // The binding is lateinit, so every method that touches views requires onCreateView to
        // have run first.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before setupViews so the adapter starts with the stored value. The observer in
        // setupViewModels pushes later changes.
        mIsAdultEnable = PconePersistentDbRepository.getAdultEnable()
        // mContext is assigned in onAttach, which always runs before this.
        val inflater = LayoutInflater.from(mContext)
        setupViews(inflater, view)
        setupViewModels()
        // The request goes out only after the views and adapter exist, because onResponse writes
        // to both.
        doGetFavoriteListFromServer(mCurrentPage)
    }


    override fun onResume() {
        super.onResume()
        // Logs one of two page-view events, depending on network status at resume time.
        if (NetworkUtil.checkNetworkStatus(mAppContext)) {
            FirebaseAnalyticsManager.getInstance().logEvent("collection_page_view")
        } else {
            FirebaseAnalyticsManager.getInstance()
                .logEvent("collection_page_view_no_internet")
        }
    }

    override fun onPause() {
        super.onPause()
        val uncheckProductList = ArrayList<String>()

        // Keys are collected first and removed in a second loop, so the map is not walked while
        // removal runs. Only products whose last toggle was "unchecked" are removed, and dropped
        // from the map so a later re-add is not removed again.
        for ((key, value) in mFavCheckMap) {
            if (!value) uncheckProductList.add(key)
        }

        for (i in uncheckProductList.indices) {
            mFavCheckMap.remove(uncheckProductList[i])
            removeFavorite(uncheckProductList[i])
        }
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun setupViewModels() {

        mViewModel.getIsAdultEnable(PconePersistentDbRepository.getSharedPref(mAppContext))
            ?.observe(viewLifecycleOwner) {
                // The adapter is only told when the value differs from the one it already has.
                if (it != mIsAdultEnable) {
                    mIsAdultEnable = it
                    if (mAdapter != null) {
                        mAdapter?.setIsAdult(mIsAdultEnable)
                    }
                }
            }

        // Observes the current user's favorites in the database. Both this observer and onResponse
        // call showEmptyView, so whichever runs last decides what the empty view shows.
        mViewModel.getCollectionsLiveDataFromDB(PineCone.getInstance(context).userID)
            ?.observe(viewLifecycleOwner) {
                XLog.d(
                    TAG, "getCollectionsLiveDataFromDB, mIsUserLogin="
                            + PineCone.getInstance(mAppContext).userLogin + ", favList=" + it
                )
                if (PineCone.getInstance(mAppContext).userLogin) {
                    mLocalFavoriteList.clear()
                    mLocalFavoriteList.addAll(it)
                    showEmptyView(it.isEmpty(), false)
                } else {
                    mLocalFavoriteList.clear()
                    showEmptyView(true, false)
                }
            }
    }

    private fun setupViews(inflater: LayoutInflater, rootView: View) {

        binding.favoriteSwipeLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.favoriteSwipeLayout.setOnRefreshListener(this)

        ResUtil.loadImageFromRes(binding.favoriteEmptyView.emptyIcon, R.drawable.ic_empty_collection_list)

        // Two headers are inflated from the same layout, but only mRecyclerViewHeader is added to
        // the list. The local header and its text view are kept in fields only.
        mRecyclerViewHeader = inflater.inflate(R.layout.item_header_collection_list, null)
        mCollectionCountTextView = mRecyclerViewHeader?.findViewById(R.id.collectCount)

        mLocalRecyclerViewHeader = inflater.inflate(R.layout.item_header_collection_list, null)
        mLocalCollectionCountTextView = mLocalRecyclerViewHeader?.findViewById(R.id.collectCount)

        // Both managers use two columns. Only mGridLayoutManager is attached to the list.
        mGridLayoutManager = WrapGridLayoutManager(mContext, 2)
        mLocalGridLayoutManager = WrapGridLayoutManager(mContext, 2)
        binding.favoriteRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.favoriteRecyclerView.layoutManager = mGridLayoutManager
        // The fragment is both the item interaction listener and the load-more listener for this
        // adapter.
        mAdapter = FavoriteListAdapter(
            mContext, binding.favoriteRecyclerView, this, true
        ).also {
            it.setOnLoadMoreListener(this)
        }
        mAdapter?.setIsAdult(mIsAdultEnable)
        binding.favoriteRecyclerView.setIAdapter(mAdapter)
        binding.favoriteRecyclerView.addHeaderView(mRecyclerViewHeader)

        mCurrentPage = 1
        binding.favoriteRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When scrolling stops, only a first completely visible position of exactly 0
                    // counts as the top. Any other result turns refresh off, for example -1 when
                    // no item is fully visible, or null when the manager is not a
                    // GridLayoutManager.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager =
                            recyclerView.layoutManager as GridLayoutManager?
                        val firstVisibleItem = layoutManager?.findFirstCompletelyVisibleItemPosition()
                        if (firstVisibleItem != 0) {
                            isRecyclerViewScroll = true
                            enablePullDownRefresh(false)
                        } else {
                            isRecyclerViewScroll = false
                            enablePullDownRefresh(true)
                            hideMoveTop()
                        }
                    } else {
                        isRecyclerViewScroll = true
                        enablePullDownRefresh(false)
                    }
                }
            })


        // The move-to-top button starts hidden, and a tap hides it again after starting the smooth
        // scroll.
        binding.favoriteMoveTop.visibility = View.INVISIBLE
        binding.favoriteMoveTop.setOnClickListener { v: View? ->
            scrollToTop()
            binding.favoriteMoveTop.visibility = View.INVISIBLE
        }
    }

    /**
     * Removes the product from the local database when a user id is present, and from the server
     * only when the user is logged in. The request body names a single product at index 0.
     */
    private fun removeFavorite(displayId: String) {
        val userId = PineCone.getInstance(context).userID
        if (!userId.isBlank()) mViewModel.dbRemoveFavourCommodity(
            userId,
            displayId
        )
        val map = HashMap<String, String>()
        map["products[0][product_id]"] = displayId
        if (PineCone.getInstance(mAppContext).userLogin) {
            // The success callback is empty and no error listener is passed, so the result of the
            // delete does not change the UI.
            APIRequest.doDeleteCollection(mAppContext, map, {}, null)
        }
    }

    /**
     * Page 1 clears the list first, so a refresh replaces the rows instead of adding to them. When
     * doGetCollectionList returns false, the empty view is shown with whatever message the network
     * state selects.
     */
    private fun doGetFavoriteListFromServer(page: Int) {
        if (page == 1) {
            mFavoriteList.clear()
        }
        if (!APIRequest.doGetCollectionList(mAppContext, page, this, this)) {
            showEmptyView(true, false)
        }
        // The spinner is stopped as soon as the request is issued. onResponse stops it again.
        setRefreshing(false)
    }

    /**
     * uiFlag is "1" for a top favorite and "2" otherwise, and the position is logged 1-based. The
     * toggle is recorded even when the fragment is not added. The toasts and database work run
     * only when it is added.
     */
    override fun onClickFavorite(
        position: Int, productId: String, contractId: String,
        isCheck: Boolean, isTopFav: Boolean
    ) {
        Log.d(TAG, "onClickFavorite: position=$position, isCheck=$isCheck")
        val uiFlag: String = if (isTopFav) "1" else "2"
        FirebaseAnalyticsManager.getInstance().logEvent(
            "collection_ulike_product_click", uiFlag, position + 1
        )
        mFavCheckMap[productId] = isCheck
        if (isAdded) {
            // Adding a favorite writes to the database and calls the add API. Removing a favorite
            // goes through removeFavorite, which deletes from the database and, when logged in,
            // from the server, and then deletes from the database again.
            if (isCheck) {
                ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite)
                mViewModel.dbAddFavourCommodity(
                    PineCone.getInstance(context).userID,
                    productId
                )
                mViewModel.callAddFavoriteListAPI(mContext, productId)
            } else {
                ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite)
                removeFavorite(productId)
                mViewModel.dbRemoveFavourCommodity(
                    PineCone.getInstance(context).userID,
                    productId
                )
            }
        }
    }

    /**
     * The network state is checked first, so an offline device always gets the no-network screen
     * with Retry, even when isServerError is true. Online, isServerError chooses between the
     * server-error screen, which has no button, and the empty-list screen, which has a back
     * button.
     */
    private fun showEmptyView(isShow: Boolean, isServerError: Boolean) {
        if (NetworkUtil.checkNetworkStatus(mAppContext)) {
            if (isServerError) {
                ResUtil.loadImageFromRes(binding.favoriteEmptyView.emptyIcon, R.drawable.ic_server_error)
                binding.favoriteEmptyView.emptyPrimaryText.setText(R.string.label_temporarily_out)
                binding.favoriteEmptyView.emptySecondaryText
                    .setText(R.string.description_server_problem_try_again_later)
                binding.favoriteEmptyView.backBtn.visibility = View.GONE
            } else {
                ResUtil.loadImageFromRes(binding.favoriteEmptyView.emptyIcon, R.drawable.ic_empty_collection_list)
                binding.favoriteEmptyView.emptyPrimaryText.setText(R.string.label_no_favorite_list)
                binding.favoriteEmptyView.emptySecondaryText
                    .setText(R.string.description_no_favorite_list)
                binding.favoriteEmptyView.backBtn.visibility = View.VISIBLE
                binding.favoriteEmptyView.backBtn.setText(R.string.label_cont_fav_shopping)
                // The back button asks the host to navigate, passing the constant link tag.
                binding.favoriteEmptyView.backBtn.setOnClickListener { v: View? ->
                    listener?.onBack(
                        Constant.TAG_TODAY_HOT_DEAL_DAILY_LINK_FROM_COLLECT
                    )
                }
            }
        } else {
            ResUtil.loadImageFromRes(binding.favoriteEmptyView.emptyIcon, R.drawable.ic_no_network)
            binding.favoriteEmptyView.emptyPrimaryText.setText(R.string.label_no_network)
            binding.favoriteEmptyView.emptySecondaryText
                .setText(R.string.description_check_network_and_try_again)
            binding.favoriteEmptyView.backBtn.visibility = View.VISIBLE
            binding.favoriteEmptyView.backBtn.setText(R.string.label_retry)
            binding.favoriteEmptyView.backBtn.setOnClickListener { v: View? ->
                binding.loadingLayout.root.visibility = View.VISIBLE
                // Retry shows the loading layout and reloads from page 1.
                mCurrentPage = 1
                doGetFavoriteListFromServer(mCurrentPage)
            }
        }
        // The loading layout is hidden only when the empty view is shown. Passing false hides only
        // the empty view.
        if (isShow) {
            binding.loadingLayout.root.visibility = View.GONE
        }
        binding.favoriteEmptyView.root.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun scrollToTop() {
        binding.favoriteRecyclerView.smoothScrollToPosition(0)
    }

    private fun setRefreshing(isRefresh: Boolean) {
        binding.favoriteSwipeLayout.isRefreshing = isRefresh
    }

    /**
     * Does nothing while the list is away from the top.
     */
    private fun hideMoveTop() {
        if (!isRecyclerViewScroll) binding.favoriteMoveTop.visibility = View.INVISIBLE
    }

    /**
     * Both conditions must hold. A call with true while isRecyclerViewScroll is still true leaves
     * refresh off, so callers set the flag before calling this.
     */
    private fun enablePullDownRefresh(isEnabled: Boolean) {
        binding.favoriteSwipeLayout.isEnabled = isEnabled && !isRecyclerViewScroll
    }

    override fun onErrorResponse(error: VolleyError) {
        // A failed load-more page drops its placeholder row and page step, and allows load-more again.
        if (mFavoriteList.size > 0 && mFavoriteList[mFavoriteList.size - 1] == null) {
            mFavoriteList.removeAt(mFavoriteList.size - 1)
            // After removeAt, size equals the removed index. For example, 11 rows with the
            // placeholder at index 10 become 10 rows, and index 10 is notified.
            mAdapter?.notifyItemRemoved(mFavoriteList.size)
            mCurrentPage--
        }
        // setLoaded lets the adapter trigger load-more again.
        mAdapter?.setLoaded()
        if (isAdded) {
            DialogUtil.hideProgressDialog(fragmentManager)
            // The server-error screen is shown even when earlier pages are already loaded.
            showEmptyView(true, true)
            setRefreshing(false)
        }
    }

    /**
     * The checks run in this order: logged-out, then server failure, then parsing. The first two
     * each stop with an empty view and update nothing else.
     */
    override fun onResponse(response: JSONObject) {
        setRefreshing(false)
        XLog.d(
            TAG, "onResponse, mIsUserLogin="
                    + PineCone.getInstance(mAppContext).userLogin + ", response=" + response
        )
        if (!PineCone.getInstance(context).userLogin) {
            if (isAdded) {
                DialogUtil.hideProgressDialog(fragmentManager)
                showEmptyView(true, false)
                setRefreshing(false)
            }
            return
        }
        if (!JsonParserUtil.isSuccess(response)) {
            if (isAdded) {
                DialogUtil.hideProgressDialog(fragmentManager)
                showEmptyView(true, true)
                setRefreshing(false)
            }
            return
        }
        // Without info in the response, nothing below runs and the list stays as it was.
        val info = response.optJSONObject("info")
        if (info != null) {
            // optInt gives 0 when a key is missing. A total_items of 0 then leads to the
            // empty-list screen.
            mMaxPage = info.optInt("total_pages")
            mTotalCount = info.optInt("total_items")
            // Drop the trailing load-more placeholder
            if (mFavoriteList.size > 0) {
                val size = mFavoriteList.size - 1
                // Same placeholder removal as in onErrorResponse, but without stepping the page
                // back.
                if (mFavoriteList[size] == null) {
                    mFavoriteList.removeAt(mFavoriteList.size - 1)
                    mAdapter?.notifyItemRemoved(mFavoriteList.size)
                }
            }

            // 從response取得collection list
            mFavoriteList.addAll(JsonParserUtil.parseFavorites(response))

            if (mFavoriteList.size > 0) {
                // Sent once, using the first row, and only when that row is non-null.
                if (isFirstLogAdWordRemarketingTag) {
                    mFavoriteList[0]?.let {
                        AnalyticsControl.logAdWordEvent(
                            mAppContext,
                            "cart",
                            it.display_id,
                            "" + it.lowest_price
                        )
                        isFirstLogAdWordRemarketingTag = false
                    }
                }

                if (isFirstLogCriteoTag) {
                    // === Criteo
                    isFirstLogCriteoTag = false
                    // Collects up to three non-blank display ids, in list order. Null placeholder
                    // rows are skipped.
                    val cripList = ArrayList<String>()
                    for (item in mFavoriteList) {
                        if (cripList.size >= 3) break
                        item?.let {
                            if (item.display_id?.isNotBlank() == true) {
                                cripList.add(it.display_id)
                            }
                        }
                    }
                    CriteoS2SRequest.sendCriteoViewListing(cripList)
                    // === Criteo
                }
            }

            //補發第一次的collection數量事件
            if (isFirstLogCollectionCount && mIsVisibleForUser && isResumed) {
                isFirstLogCollectionCount = false
                FirebaseAnalyticsManager.getInstance()
                    .logEvent("collection_number", mTotalCount)
            }

            //先暫時把收到的collection list存到本地db
            val data = response.optJSONArray("products") ?: return
            // Each product object is passed to the view model with the current user id to be
            // stored locally.
            for (i in 0 until data.length()) {
                mViewModel.parseAndAddFavourCommodity(
                    PineCone.getInstance(context).userID,
                    data.optJSONObject(i)
                )
            }

            // The adapter receives the whole accumulated list, not only the new page.
            mAdapter?.setData(mFavoriteList)
            mAdapter?.setLoaded()
            if (mTotalCount == 0) showEmptyView(true, false) else showEmptyView(
                false,
                false
            )
            setRefreshing(false)
            binding.loadingLayout.root.visibility = View.GONE
            if (isAdded) {
                DialogUtil.hideProgressDialog(fragmentManager)
            }
            // The count header is shown only when total_items is positive. Its text is left empty
            // when the fragment is not added, because getString needs an attached fragment.
            if (mTotalCount > 0) {
                mRecyclerViewHeader?.visibility = View.VISIBLE
                binding.favoriteMoveTop.visibility = View.INVISIBLE
                mCollectionCountTextView?.text = if (isAdded) String.format(
                    getString(R.string.label_recently_favorite),
                    mTotalCount.toString()
                ) else ""
            } else {
                mRecyclerViewHeader?.visibility = View.GONE
                binding.favoriteMoveTop.visibility = View.GONE
            }
        }
    }

    /**
     * Example: with mMaxPage 3 and mCurrentPage 1, the page becomes 2, a null placeholder row is
     * inserted at the end, and page 2 is requested 300 ms later. Handler() posts to the looper of
     * the thread that calls this method.
     */
    override fun onLoadMore() {
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            mCurrentPage++
            mFavoriteList.add(null)
            mAdapter?.notifyItemInserted(mFavoriteList.size - 1)
            Handler().postDelayed(
                { this.doGetFavoriteListFromServer(mCurrentPage) },
                300
            )
        }
    }

    /**
     * Only isBuyable == 1 opens the product through the host. Any other value shows a warning
     * toast. The click is logged either way, with a 1-based position.
     */
    override fun onInteraction(
        isBuyable: Int,
        position: Int,
        productId: String,
        ref: String,
        hasBestPrice: Boolean,
        hasEffectBox: Boolean
    ) {
        FirebaseAnalyticsManager.getInstance().logEvent(
            "collection_product_click",
            position + 1,
            hasBestPrice,
            hasEffectBox
        )
        if (isBuyable == 1) {
            mCurrentPosition = position
            mCurrentProductId = productId
            listener?.onClickProduct(position, productId, ref)
        } else {
            ToastUtil.showWarningToast(
                mContext, R.string.warming_favorite_not_available
            )
        }
    }

    /**
     * Logs the click and hands the link and ref to the app's deeplink manager.
     */
    override fun onFallback(link: String, ref: String) {
        FirebaseAnalyticsManager.getInstance().logEvent("collection_alike_button_click")
        val deeplinkManager = PineCone.deeplinkManager
        deeplinkManager.handleDeeplink(mContext, link, ref)
    }

    /**
     * Swipe-to-refresh reloads from page 1, which clears the list before the request.
     */
    override fun onRefresh() {
        mCurrentPage = 1
        doGetFavoriteListFromServer(mCurrentPage)
    }

    /**
     * Both onAttach overloads assign the same fields and make the same listener check, so
     * whichever one runs leaves the fragment in the same state.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        mContext = context
        mAppContext = context.applicationContext

        listener = if (context is OnInteractionListener) {
            context
        } else {
            throw RuntimeException("$context must implement OnInteractionListener")
        }
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        mContext = activity
        mAppContext = activity.applicationContext

        listener = if (activity is OnInteractionListener) {
            activity
        } else {
            throw RuntimeException("$activity must implement OnInteractionListener")
        }
    }

    /**
     * Clears the host reference so callbacks after detach do nothing.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): KTFavoritesListFragment = KTFavoritesListFragment().apply {
            arguments = Bundle()
        }
    }
}
