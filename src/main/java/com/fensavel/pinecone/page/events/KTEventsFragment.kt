/*
 * Shows a list of events as the header of a paginated two-column product grid, and handles
 * favouriting and taps on the products. When the view is created, setupView builds the header and
 * the product adapter, then sends the events request and the page-1 product request. onResponse
 * appends each page and records total_pages; onLoadMore raises the page and requests it after a
 * delay, and onErrorResponse undoes that raise. The adult flag is read from the persistent
 * repository and also observed through shared preferences. The host must implement
 * TapBannerListener and OnEventInteractionListener, or attaching throws.
 */
package com.fensavel.pinecone.page.events

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.aspsine.irecyclerview.IRecyclerView
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.EventListAdapter
import com.fensavel.pinecone.adapter.ProductListAdapter
import com.fensavel.pinecone.analytics.FacebookEventLogger
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.connection.DejavuAPIRequest
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.listener.OnLoadMoreListener
import com.fensavel.pinecone.listener.TapBannerListener
import com.fensavel.pinecone.model.KTSPBooleanLiveData
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.page.general.BaseFragment
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.ToastUtil
import java.util.HashMap
import org.json.JSONObject

/**
 * The fragment itself is the Volley listener for the product-page requests only; the events
 * request uses its own lambdas, so its replies never reach onResponse.
 */
class KTEventsFragment : BaseFragment(), Response.Listener<JSONObject>, Response.ErrorListener,
    KTProductClickListener, KTCollectClickListener, EventListAdapter.OnAdapterInteractionListener, OnLoadMoreListener {

    private val tag = KTEventsFragment::class.java.simpleName
    private var tapBannerListener: TapBannerListener? = null

    private var tapEventListener: OnEventInteractionListener? = null

    private var mEventsRecyclerView: RecyclerView? = null

    private var mEventAdapter: EventListAdapter? = null

    private var mProductRecyclerView: IRecyclerView? = null

    private var mBannerLayout: View? = null

    private var mRecyclerViewHeader: View? = null

    private var mRecyclerViewFooterLoading: View? = null

    private var mProductAdapter: ProductListAdapter? = null

    private var mButtonGoToSee: View? = null

    /**
     * Holds the last known adult setting, so the observer can skip adapter updates when the value
     * has not changed.
     */
    private var mIsAdultEnable: Boolean = false

    // For load more
    private var mCurrentPage = 1
    /**
     * -1 means no successful product page has arrived yet, and onLoadMore does nothing until then.
     */
    private var mMaxPage = -1

    /**
     * Gathers the products of every loaded page in order; onResponse creates a new list if this is
     * null.
     */
    private var mSuggestProductsList: ArrayList<ProductList>? = arrayListOf()

    // Favour ViewModel
    private val fViewModel =
        EventsViewModel.EventsViewModelFactory(
            PersistentDbRepository.favourRepo
        ).create(EventsViewModel::class.java)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_events_coupons, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before setupView so the adapter is built with the current flag.
        mIsAdultEnable = PconePersistentDbRepository.getAdultEnable()

        setupView(view)

        // Runs after setupView because the observer updates mProductAdapter, and it needs
        // viewLifecycleOwner, which exists only once the view is created.
        initObservers()
    }

    override fun onStart() {
        super.onStart()
        // Read again on every start to pick up a change made while the fragment was stopped.
        mIsAdultEnable = PconePersistentDbRepository.getAdultEnable()
        mProductAdapter?.setIsAdult(mIsAdultEnable)
    }

    private fun initObservers() {
        val sp = PconePersistentDbRepository.getSharedPref(activity?.applicationContext)
        if (null != sp) {
            // Follows the "user_is_adult" preference, which is taken as false when missing.
            val definition = KTSPBooleanLiveData(sp, "user_is_adult", false)

            definition.observe(viewLifecycleOwner) { isAdult ->
                if (isAdult != mIsAdultEnable) {
                    // The stored field is read again from the repository, while the adapter gets
                    // the value the observer delivered.
                    mIsAdultEnable = PconePersistentDbRepository.getAdultEnable()
                    mProductAdapter?.setIsAdult(isAdult)
                }
            }
        }
    }

    private fun setupView(view: View) {
        val inflater = LayoutInflater.from(activity)
        // Inflated without a parent because IRecyclerView attaches it as a header.
        mRecyclerViewHeader = inflater.inflate(R.layout.item_events_recycler_view_header, null)
        mRecyclerViewFooterLoading = inflater.inflate(R.layout.item_progress, null)

        setupHeader(mRecyclerViewHeader)

        mProductRecyclerView = view.findViewById(R.id.iRecyclerView)

        mProductRecyclerView?.layoutManager = GridLayoutManager(activity, 2)

        mProductAdapter = ProductListAdapter(
            activity, mProductRecyclerView, this, this,
            true, false, true, false, "a_events"
        )

        mProductAdapter?.setIsAdult(mIsAdultEnable)

        mProductRecyclerView?.setIAdapter(mProductAdapter)

        mProductRecyclerView?.addHeaderView(mRecyclerViewHeader)
        mProductRecyclerView?.setLoadMoreFooterView(mRecyclerViewFooterLoading)

        val footer = mProductRecyclerView?.loadMoreFooterView
        // The load-more footer stays hidden until onLoadMore shows it for a pending page.
        footer?.visibility = View.GONE

        mProductAdapter?.setOnLoadMoreListener(this)

        // Both requests go out together, and either reply may come first.
        doGetEventList()

        // Paging starts again from page 1 each time the view is built.
        mCurrentPage = 1
        doGetSuggestFocusProducts(mCurrentPage)
    }

    private fun setupHeader(view: View?) {
        mBannerLayout = view?.findViewById(R.id.bannerLayout)
        mButtonGoToSee = view?.findViewById(R.id.go_to_see)

        mEventsRecyclerView = view?.findViewById(R.id.eventsRecyclerView)
        // Stays hidden until the events request ends, with either a reply or an error.
        mEventsRecyclerView?.visibility = View.GONE
        mEventsRecyclerView?.layoutManager = LinearLayoutManager(activity)
        mEventAdapter = EventListAdapter(
            this@KTEventsFragment.activity?.applicationContext, this, true
        )
        mEventsRecyclerView?.adapter = mEventAdapter

        // Does nothing after onDetach, because the listener is cleared there.
        mButtonGoToSee?.setOnClickListener {
            tapBannerListener?.onTapBanner()
        }
    }

    private fun doGetSuggestFocusProducts(page: Int) {
        // If the fragment has no activity, no request is sent and the page is not loaded.
        this.activity?.applicationContext?.let {
            APIRequest.doGetGuessYouLikeProductListNoLimit(
                it, getUserID(activity), page, this, this
            )
        }
    }

    private fun doGetEventList() {
        this.activity?.applicationContext?.let {
            val onResponseListener = Response.Listener<JSONObject> { response ->
                mEventsRecyclerView?.visibility = View.VISIBLE
                if (JsonParserUtil.isSuccess(response)) {
                    val events = JsonParserUtil.parseEventList(response)
                    mEventAdapter?.setData(events)
                }
            }

            val onErrorListener = Response.ErrorListener {
                mEventsRecyclerView?.visibility = View.VISIBLE
            }

            APIRequest.doGetEvents(it, onResponseListener, onErrorListener)
        }
    }

    override fun onResponse(response: JSONObject) {
        if (JsonParserUtil.isSuccess(response)) {
            mProductRecyclerView?.loadMoreFooterView?.visibility =
                View.GONE
            if (null == mSuggestProductsList) {
                mSuggestProductsList = ArrayList()
            }
            // Passes 20 to parseProductListWithLimit for the products of this page.
            val products = JsonParserUtil.parseProductListWithLimit(response, 20)
            mSuggestProductsList?.addAll(products)

            mProductAdapter?.let { productAdapter ->
                val curSize = (mSuggestProductsList?.size ?: 0) - products.size
                productAdapter.setItems(mSuggestProductsList)
                val totalSize = mSuggestProductsList?.size ?: 0
                if (totalSize > 0) {
                    val newSize = products.size
                    productAdapter.notifyItemRangeInserted(curSize, newSize)
                }
                // setLoaded is called on both the success path and the error path.
                productAdapter.setLoaded()
            }
            val infoObj = response.optJSONObject("info")
            if (null != infoObj) {
                // optInt gives 0 when total_pages is missing, and with mMaxPage at 0 onLoadMore
                // never moves forward.
                val query = infoObj.optInt("total_pages")
                mMaxPage = query
            }
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        mProductRecyclerView?.loadMoreFooterView?.visibility = View.GONE
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // the page never drops below 1.
        if (mCurrentPage > 1) {
            mCurrentPage--
        }
        mProductAdapter?.setLoaded()
    }

    interface OnEventInteractionListener {
        // For the fragment to communicate with activity.
        fun onClickEvent(position: Int, deepLink: String?, url: String?, title: String?)
    }

    companion object {
        fun newInstance(): KTEventsFragment {
            return KTEventsFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host lacks either interface, attaching fails with a RuntimeException.
        if (context is TapBannerListener) {
            tapBannerListener = context
        } else {
            throw RuntimeException(
                context
                    .toString() + " must implement OnFragmentInteractionListener"
            )
        }

        if (context is OnEventInteractionListener) {
            tapEventListener = context
        } else {
            throw RuntimeException(
                context
                    .toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    /**
     * Runs the same checks for activity hosts through the older Activity overload.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is TapBannerListener) {
            tapBannerListener = activity
        } else {
            throw RuntimeException(
                activity.toString() + " must implement OnListFragmentInteractionListener"
            )
        }

        if (activity is OnEventInteractionListener) {
            tapEventListener = activity
        } else {
            throw RuntimeException(
                activity.toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that later taps cannot reach a detached host.
        tapBannerListener = null
        tapEventListener = null
    }

    /**
     * Passes event-row taps from EventListAdapter on to the host activity.
     */
    override fun onClickEvents(position: Int, deepLink: String?, url: String?, title: String?) {
        tapEventListener?.onClickEvent(position, deepLink, url, title)
    }

    override fun onLoadMore() {
        // Example: with mMaxPage 3, page 2 becomes 3 and is fetched; at page 3 nothing more is
        // requested.
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            mCurrentPage++
            mProductRecyclerView?.loadMoreFooterView?.visibility = View.VISIBLE
            // Waits 300 ms before the request; Handler() posts on the looper of the calling
            // thread.
            Handler().postDelayed({ doGetSuggestFocusProducts(mCurrentPage) }, 300)
        }
    }

    /**
     * isCollect true adds the product and false removes it. The toast appears whether or not the
     * request later succeeds, but an add without a user id saves nothing and shows none.
     */
    override fun onClick(product: ProductList?, isCollect: Boolean) {
        // A null product is ignored.
        product ?: return
        if (isCollect) {
            addProductToFavoriteList(product)
            // The add toast appears only when a non-blank user id exists.
            if (!ProjectXInitializedManager.xCookieManager?.uId.isNullOrBlank()) activity?.let {
                ToastUtil.showSuccessToast(it, R.string.label_add_to_favorite)
            }
        } else {
            // The remove toast appears even when removeFavoriteList returns early for lack of a
            // user id.
            removeFavoriteList(product.display_id)
            activity?.let {
                ToastUtil.showSuccessToast(it, R.string.label_remove_from_favorite)
            }
        }
    }

    private fun addProductToFavoriteList(product: ProductList) {
        try {
            val onAddFavorite = Response.Listener<Any?> { response ->
            }

            val onAddFavoriteError = Response.ErrorListener {

            }

            // The server add is sent before the user-id check, with an empty third argument, and
            // both callbacks ignore the result.
            DejavuAPIRequest.doAddFavorite(
                requireContext(), product.display_id, "", onAddFavorite, onAddFavoriteError
            )

            FirebaseAnalyticsManager.getInstance().addToWishList(
                product.category,
                product.name,
                product.display_id
            )
            // Facebook SDK
            FacebookEventLogger.getInstance()
                .addToWishList(product.display_id, product.name)

            // The local save and the view-model sync need a non-blank user id; without one, only
            // the request and the analytics above run.
            val uAuthId = ProjectXInitializedManager.xCookieManager?.uId ?: return
            if (uAuthId.isBlank()) return
            val productId = product.display_id
            // The time in milliseconds is stored as a string.
            val timeStamp = "" + System.currentTimeMillis()
            val favour = XProjFavour(
                null,
                uAuthId,
                productId,
                timeStamp
            )

            // Saves the favourite locally before the view model's server call.
            fViewModel.addToFavour(favour, true)

            // Sync with server
            fViewModel.callAddFavoriteListAPI(requireContext(), product.display_id)
        } catch (e: Exception) {
            // Any exception is printed and swallowed, including the IllegalStateException that
            // requireContext throws when detached, and the remaining steps are skipped.
            e.printStackTrace()
        }
    }

    private fun removeFavoriteList(displayId: String) {
        // Remove from database
        val uAuthId = ProjectXInitializedManager.xCookieManager?.uId ?: return
        if (uAuthId.isBlank()) return
        // The local row is removed first, and then a delete request is sent to the server.
        fViewModel.removeFavoriteProductBy(uAuthId, displayId)
        // Sync with server
        callAddFavoriteListAPI(displayId)
    }

    /**
     * Despite the name, this sends a doDeleteCollection request for one product.
     */
    private fun callAddFavoriteListAPI(displayId: String?) {
        try {
            val context = requireContext()

            // Only a logged-in user triggers the server delete.
            if (!PineCone.getInstance(context).userLogin) return

            if (null == displayId) return

            val param: MutableMap<String, String> = HashMap()
            // The product is sent under an indexed form key as item 0.
            param["products[0][product_id]"] = displayId

            APIRequest.doDeleteCollection(context, param, { response ->
            }, null)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(
        position: Int, productId: String?, ref: String?,
        hasBestPrice: Boolean, hasEffectBox: Boolean
    ) {
        // position + 1 is logged, so analytics gets a 1-based position.
        FirebaseAnalyticsManager.getInstance()
            .logEvent("event_product_click", position + 1, hasBestPrice, hasEffectBox)
        mListener?.onInteraction(position, productId, ref)
    }

}
