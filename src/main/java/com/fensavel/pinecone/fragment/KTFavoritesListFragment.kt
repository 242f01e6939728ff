/*
 * Shows the user's favorite products in a two-column grid, backed either by the server's paged
 * collection list for logged-in users or by the local Realm Favorite table for guests. On view
 * creation it opens a Realm, reads local favorites newest first, then either uploads unsynced
 * local entries and fetches page 1 from the server, or binds the local list and asks the view
 * model to sync once. Server pages come back through this fragment's own onResponse and
 * onErrorResponse, while onLoadMore appends a null placeholder row as the next page loads. Adapter
 * toggles are recorded in mFavCheckMap, and entries still unchecked are removed when the fragment
 * pauses. A self-removing Realm change listener sets isChange, so onResume reloads after favorites
 * change elsewhere.
 */
package com.fensavel.pinecone.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Response
import com.android.volley.VolleyError
import com.dradadex.projectx.tracking.CriteoS2SRequest
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.FavoriteListAdapter
import com.fensavel.pinecone.adapter.FavoriteLocalListAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.listener.OnLoadMoreListener
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.Favorite
import com.fensavel.pinecone.model.FavoriteModel
import com.fensavel.pinecone.model.History
import com.fensavel.pinecone.model.KTFavDao
import com.fensavel.pinecone.model.KTFavoriteViewModel
import com.fensavel.pinecone.util.ActionUtil
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.widget.WrapGridLayoutManager
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import io.realm.exceptions.RealmMigrationNeededException
import kotlinx.android.synthetic.main.fragment_kt_favorites_list.*
import org.json.JSONObject

/**
 * A simple [Fragment] subclass.
 * Activities that contain this fragment must implement the
 * [KTFavoritesListFragment.OnInteractionListener] interface
 * to handle interaction events.
 * Use the [KTFavoritesListFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class KTFavoritesListFragment : KTBaseFragment(), FavoriteListAdapter.OnAdapterInteractionListener, FavoriteLocalListAdapter.OnAdapterInteractionListener, OnLoadMoreListener, Response.Listener<JSONObject>, Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onAttach, so it must not be read before the fragment is attached; mAppContext is
     * the application context taken from the same host.
     */
    private lateinit var mContext: Context
    private lateinit var mAppContext: Context
    private val TAG = FavoritesListFragment::class.java.name
    /**
     * Set to the host in onAttach and cleared in onDetach, so callbacks fired while detached reach
     * no one.
     */
    private var listener: OnInteractionListener? = null

    /**
     * Only one adapter is created in setupViews, chosen by mIsUserLogin, and the other stays null
     * so calls on it through ?. do nothing.
     */
    private var mAdapter: FavoriteListAdapter? = null
    private var mLocalAdapter: FavoriteLocalListAdapter? = null
    /**
     * Each adapter gets its own header, both inflated from the same layout and each with its own
     * count TextView.
     */
    private var mRecyclerViewHeader: View? = null
    private var mLocalRecyclerViewHeader: View? = null
    private var mCollectionCountTextView: TextView? = null
    private var mLocalCollectionCountTextView: TextView? = null
    private var mGridLayoutManager: WrapGridLayoutManager? = null
    private var mLocalGridLayoutManager: WrapGridLayoutManager? = null

    /**
     * Rows of the server-backed list; a trailing null is the loading-more row that onLoadMore adds
     * and onResponse or onErrorResponse removes.
     */
    private var mFavoriteList: ArrayList<FavoriteModel?>? = ArrayList()
    /**
     * Refilled from mFavoritesResult by doGetFavoriteFromDB, newest added_at first; the guest
     * adapter, the upload payload and the skip check in setFavoriteAdapter all read it.
     */
    private val mLocalFavoriteList = RealmList<Favorite>()
    /**
     * total_items from the latest successful server response; it decides the header text and
     * whether the empty view shows.
     */
    private var mTotalCount: Int = 0
    private var mIsUserLogin: Boolean = false
    /**
     * Stays true until setLocalAdapter first sees a non-empty local list, so doSyncWithServer is
     * requested at most once per fragment instance.
     */
    private var mSyncWithServer: Boolean = true
    /**
     * True unless the list is idle with its first position fully visible; it gates pull-to-refresh
     * and hiding of the move-top button.
     */
    private var isRecyclerViewScroll: Boolean = false

    /**
     * 1-based page of the server list; mMaxPage stays -1 until a response carries total_pages, and
     * onLoadMore does nothing until then.
     */
    private var mCurrentPage = 1
    private var mMaxPage = -1
    /**
     * Product id to its last check state from onClickFavorite; false entries are removed in
     * onPause, and setFavoriteAdapter clears the whole map.
     */
    private var mFavCheckMap: MutableMap<String, Boolean>? = HashMap()
    /**
     * One-shot flags: each analytics tag is sent at most once per fragment instance.
     */
    private var isFirstLogAdWordRemarketingTag: Boolean = true
    private var isFirstLogCriteoTag: Boolean = true

    /**
     * Set by the Realm change listener from doGetFavoriteFromDB and consumed in onResume.
     */
    private var isChange: Boolean = false
    private var isFirstLogCollectionCount: Boolean = true
    private var mIsVisibleForUser: Boolean = false

    /**
     * Remembered in onInteraction when a product is opened, then used once in onResume to refresh
     * that row and reset to -1 and "".
     */
    private var mCurrentPosition: Int = -1
    private var mCurrentProductId: String = ""

    private var mDBCount: Int = 0

    // realm
    private var mRealm: Realm? = null
    private var mFavDao: KTFavDao? = null
    /**
     * Holds the live query results, so the change listener added in doGetFavoriteFromDB stays
     * attached to them.
     */
    private var mFavoritesResult: RealmResults<Favorite>? = null
    private var mIsAdultEnable: Boolean = false

    /**
     * Created on first use and scoped to this fragment.
     */
    private val mViewModel: KTFavoriteViewModel by lazy {
        ViewModelProvider(this).get(KTFavoriteViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_kt_favorites_list, container, false)
    }

    /**
     * Order matters: the login and adult flags are read first because setupViews picks the adapter
     * from them, the Realm is opened before the DAO and the database read use it, and observers
     * are registered before the first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mIsUserLogin = PineCone.getInstance(mAppContext).userLogin
        mIsAdultEnable = PineCone.getInstance(mAppContext).adultEnable

        openRealm()
        mFavDao = KTFavDao(mRealm!!)
        val inflater = LayoutInflater.from(mContext)
        setupViews(inflater, view)
        setupViewModels()
        doGetFavoriteFromDB()
        checkIfNeedToSync(false)
    }

    override fun onResume() {
        super.onResume()
        // Coming back from a product opened from this list: re-check whether it is still a
        // favorite and update that row once.
        if (mCurrentPosition != -1 && mCurrentProductId.isNotEmpty()) {
            updateItemStatus(mCurrentProductId, mCurrentPosition)
            mCurrentPosition = -1
            mCurrentProductId = ""
        }
        // Favorites were inserted or deleted while away: reload from Realm and sync, this time
        // allowing the loading dialog.
        if (isChange) {
            isChange = false
            doGetFavoriteFromDB()
            checkIfNeedToSync(true)
        }
        // A separate event name is logged when there is no network.
        if (NetworkUtil.checkNetworkStatus(mAppContext)) {
            FirebaseAnalyticsManager.getInstance().logEvent("collection_page_view")
        }
        else {
            FirebaseAnalyticsManager.getInstance().logEvent("collection_page_view_no_internet")
        }
    }

    override fun onPause() {
        super.onPause()
        // 重組 remove map
        val removeMap = ArrayList<String>()
        // Every product whose last toggle in this view was an uncheck is removed when the
        // fragment pauses and dropped from the map. Checked entries stay in the map.
        mFavCheckMap?.forEach { (key, value) ->
            if (value == false){
                removeMap.add(key)
            }
        }
        // to remove items
        removeMap.forEach { it ->
            mFavCheckMap?.remove(it)
            // removeFavorite deletes the product from Realm and, for logged-in users, also calls
            // the delete API.
            removeFavorite(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The Realm lives only as long as the view; onViewCreated opens a new one.
        closeRealm()
    }

    private fun setupViewModels() {
        // The adapters are only updated when the observed value differs from the one read in
        // onViewCreated.
        mViewModel.getIsAdultEnable(mAppContext.getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE))
            .observe(viewLifecycleOwner, Observer {
            if (it != mIsAdultEnable) {
                mIsAdultEnable = it
                mAdapter?.setIsAdult(mIsAdultEnable)
                mLocalAdapter?.setIsAdult(mIsAdultEnable)
            }
        })

        // A true signal from the view model reloads from Realm and syncs without the loading
        // dialog.
        mViewModel.getUpdateSection().observe(viewLifecycleOwner, Observer {
            if (it) {
                doGetFavoriteFromDB()
                checkIfNeedToSync(false)
            }
        })
    }

    private fun setupViews(inflater: LayoutInflater, rootView: View) {
        favoriteSwipeLayout?.setColorSchemeResources(R.color.colorPrimary)
        favoriteSwipeLayout?.setOnRefreshListener(this)

        ResUtil.loadImageFromRes(emptyIcon, R.drawable.ic_empty_collection_list)

        // view header
        mRecyclerViewHeader = inflater.inflate(R.layout.item_header_collection_list, null)
        mCollectionCountTextView = mRecyclerViewHeader?.findViewById(R.id.collectionCountTextView)
        mLocalRecyclerViewHeader = inflater.inflate(R.layout.item_header_collection_list, null)
        mLocalCollectionCountTextView = mLocalRecyclerViewHeader?.findViewById(R.id.collectionCountTextView)

        // Both managers use two columns; only the one matching the login state is attached.
        mGridLayoutManager = WrapGridLayoutManager(mContext, 2)
        mLocalGridLayoutManager = WrapGridLayoutManager(mContext, 2)
        favoriteRecyclerView?.itemAnimator = DefaultItemAnimator()

        // Logged-in users get the paging adapter with this fragment as load-more listener; the
        // guest adapter shows the whole local list and does not page.
        if (mIsUserLogin) {
            favoriteRecyclerView?.layoutManager = mGridLayoutManager
            mAdapter = FavoriteListAdapter(mContext, favoriteRecyclerView as RecyclerView, this, true).apply {
                setOnLoadMoreListener(this@KTFavoritesListFragment)
            }
            mAdapter?.setIsAdult(mIsAdultEnable)
            favoriteRecyclerView?.iAdapter = mAdapter
            favoriteRecyclerView?.addHeaderView(mRecyclerViewHeader)
        }
        else {
            favoriteRecyclerView?.layoutManager = mLocalGridLayoutManager
            mLocalAdapter = FavoriteLocalListAdapter(mContext, favoriteRecyclerView as RecyclerView, this, true).apply {
                setIsAdult(mIsAdultEnable)
            }
            favoriteRecyclerView?.iAdapter = mLocalAdapter
            favoriteRecyclerView?.addHeaderView(mLocalRecyclerViewHeader)
        }

        // A fresh view always starts paging from the first page.
        mCurrentPage = 1
        // Pull-to-refresh is allowed only while idle with the first position fully visible; any
        // drag or settle, or an idle state lower in the list, disables it.
        favoriteRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_IDLE = 0
                // SCROLL_STATE_SETTLING = 2,
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // SCROLL_STATE_IDLE
                    val layoutManager: GridLayoutManager? = recyclerView.layoutManager as GridLayoutManager?
                    val top = layoutManager?.findFirstCompletelyVisibleItemPosition()
                    // The top is completely visible
                    if (top == 0) {
                        isRecyclerViewScroll = false
                        // The pull-down refresh function is enabled
                        enablePullDownRefresh(true)
                        hideMoveTop()
                    }
                    else {
                        isRecyclerViewScroll = true
                        // Disable the pull-down refresh function
                        enablePullDownRefresh(false)
                    }
                }
                else {
                    // scrolling
                    isRecyclerViewScroll = true
                    // Disable the pull-down refresh function
                    enablePullDownRefresh(false)
                }
            }
        })
        // The move-top button starts hidden; a click scrolls smoothly to position 0 and hides it
        // again.
        favoriteMoveTop?.visibility = View.INVISIBLE
        favoriteMoveTop?.setOnClickListener {
            scrollToTop()
            favoriteMoveTop?.visibility = View.INVISIBLE
        }
    }

    /**
     * The number of products unchecked but not yet removed is passed on, so a logged-in refresh is
     * not skipped while removals are pending.
     */
    private fun checkIfNeedToSync(isNeedShowLoading: Boolean) {
        // 重組 remove map
        val removeMap = ArrayList<String>()
        mFavCheckMap?.forEach { (key, value) ->
            if (value == false){
                removeMap.add(key)
            }
        }
        if (mIsUserLogin) {
            setFavoriteAdapter(isNeedShowLoading, removeMap.size)
        }
        else {
            // Guests log the ad event for the newest local favorite on every call, unlike the
            // one-shot server-side tag in onResponse.
            if (mLocalFavoriteList.size>0){
                val item = mLocalFavoriteList.first()
                if (item != null){
                    AnalyticsControl.logAdWordEvent(mAppContext,"cart",item.display_id,item.lowest_price.toString())
                }
            }
            setLocalAdapter()
        } 
    }

    /**
     * Example: 3 local favorites give a visible header formatted with "3", a hidden empty view
     * and, on the first such call, a sync request; 0 hides the header and the move-top button and
     * shows the empty view.
     */
    private fun setLocalAdapter() {
        // set the real products
        mDBCount = mLocalFavoriteList.size
        mLocalAdapter?.setData(mLocalFavoriteList)
        // The count is logged only once and only while the fragment is visible to the user and
        // resumed.
        if (isFirstLogCollectionCount && mIsVisibleForUser && isResumed) {
            isFirstLogCollectionCount = false
            FirebaseAnalyticsManager.getInstance().logEvent("collection_number", mDBCount)
        }

        if (mDBCount > 0) {
            mLocalRecyclerViewHeader?.visibility = View.VISIBLE
            favoriteMoveTop?.visibility = View.INVISIBLE

            val headerString = getString(R.string.label_recently_favorite)
            val collectionCountString = headerString.format(mDBCount.toString())
            mLocalCollectionCountTextView?.text = collectionCountString

            showEmptyView(false, false)
        }
        else {
            // hide move top view
            mLocalRecyclerViewHeader?.visibility = View.GONE
            favoriteMoveTop?.visibility = View.GONE
            showEmptyView(true, false)
        }

        setRefreshing(false)
        loadingLayout?.visibility = View.GONE
        // Sync is skipped while the local list is empty and is not retried after it has run once.
        if (mSyncWithServer && mDBCount > 0) {
            mSyncWithServer = false
            mViewModel.doSyncWithServer()
        }
    }

    /**
     * Pushes unsynced local favorites to the server, then reloads page 1 of the server list.
     */
    private fun setFavoriteAdapter(isNeedShowLoading: Boolean, rmListSize: Int) {
        // return to empty view
        if (!NetworkUtil.checkNetworkStatus(mAppContext)) {
            mRecyclerViewHeader?.visibility = View.GONE
            showEmptyView(true, false)
            setRefreshing(false)
            return
        }
        // Skips the reload when the server list is non-empty, matches the local list in size and
        // no removals are pending; for example 5 and 5 with one unchecked item still reloads.
        if (mFavoriteList?.size != 0 && mLocalFavoriteList.size == mFavoriteList?.size && rmListSize == 0) {
            setRefreshing(false)
            return
        }
        // loading
        if (loadingLayout != null&& loadingLayout.visibility == View.GONE && isAdded && mIsUserLogin && isNeedShowLoading) {
            DialogUtil.showProgressDialog(mContext, fragmentManager, "", getString(R.string.label_loading))
        }
        // sync added ids to server
        mFavCheckMap?.clear()
        // Keys use each item's index in the local list and skip synced items, so indices can have
        // gaps; unsynced items at 0 and 2 give products[0][...] and products[2][...].
        val additions = HashMap<String, String>()
        for (i in 0 until mLocalFavoriteList.size) {
            val localItem = mLocalFavoriteList[i]
            if (localItem == null || localItem.sync) {
                continue
            }
            additions["products[$i][product_id]"] = localItem.display_id
            // contract_id is sent only when FormCheckUtil reports it as non-empty.
            if (!FormCheckUtil.checkEmptyNull(localItem.contract_id)) {
                additions["products[$i][contract_id]"] = localItem.contract_id
            }
            additions["products[$i][added_at]"] = localItem.added_at
        }
        mCurrentPage = 1
        if (!additions.isEmpty()) {
            // Page 1 is fetched whether the upload succeeds, fails or errors; only success marks
            // the local rows as synced through the view model.
            val isConnect = APIRequest.doAddCollection(mAppContext, additions, Response.Listener { response ->
                if (JsonParserUtil.isSuccess(response)) {
                    mViewModel.markLocalFavoriteSync()
                } else {
                    showEmptyView(true, true)
                    setRefreshing(false)
                }
                doGetFavoriteListFromServer(mCurrentPage)
            }, Response.ErrorListener {
                doGetFavoriteListFromServer(mCurrentPage)
            })
            // A false return from doAddCollection is handled like a failed request: the empty view
            // shows and refreshing stops.
            if (!isConnect) {
                showEmptyView(true, false)
                setRefreshing(false)
            }
        }
        else {
            doGetFavoriteListFromServer(mCurrentPage)
        }
    }

    /**
     * The Realm row is deleted for guests too; the delete API is called only when logged in, and
     * its response is ignored with no error listener.
     */
    private fun removeFavorite(displayId: String) {
        // remove from db
        mViewModel.removeFavoriteFromDB(displayId)
        val userId = PineCone.getInstance(context).getUserID()
        // The per-user removal in the view model runs only when a user id is present.
        if (!userId.isNullOrBlank()) {
            mViewModel.dbRemoveFavourCommodity(userId, displayId)
        }
        // call api
        val removeIds = HashMap<String, String>()
        removeIds["products[0][product_id]"] = displayId
        if (mIsUserLogin) {
            APIRequest.doDeleteCollection(mAppContext, removeIds, Response.Listener {
            }, null)
        }
    }

    /**
     * Page 1 replaces the list, while later pages are appended by onResponse.
     */
    private fun doGetFavoriteListFromServer(currentPage: Int) {
        if (currentPage == 1){
            mFavoriteList?.clear()
        }
        // A false return from doGetCollectionList leaves the empty view showing instead of waiting
        // for a response.
        if (!APIRequest.doGetCollectionList(mAppContext, currentPage, this, this)) {
            showEmptyView(true, false)
            setRefreshing(false)
        }
    }

    /**
     * Any query exception is swallowed, leaving whatever the list held at that point, which is
     * empty if the failure came after the clear.
     */
    private fun doGetFavoriteFromDB() {
        try {
            // Newest added_at first.
            mFavoritesResult = mRealm?.where(Favorite::class.java)?.findAll()?.sort ("added_at", Sort.DESCENDING)
            mLocalFavoriteList.clear()
            mFavoritesResult?.let { mLocalFavoriteList.addAll(it) }
        }
        catch (ignored: Exception) {
        }
        finally {
            val collection = mFavoritesResult
            // Each call attaches a listener to the fresh results; it fires once on the first
            // insertion or deletion, sets isChange and removes itself, while changes to existing
            // rows alone are ignored.
            collection?.addChangeListener(object : OrderedRealmCollectionChangeListener<RealmResults<Favorite>> {
                override fun onChange(favorites: RealmResults<Favorite>?, changeSet: OrderedCollectionChangeSet) {
                    if ((changeSet.insertionRanges.size + changeSet.deletionRanges.size) > 0) {
                        isChange = true
                        collection.removeChangeListener(this)
                    }
                }
            })
        }
    }

    /**
     * Records the toggle, mirrors it onto History rows, and adds or removes the favorite right
     * away.
     */
    override fun onClickFavorite(position: Int, productId: String, contractId: String, isCheck: Boolean, isTopFav: Boolean) {
        Log.d(TAG, "onClickFavorite: position=$position, isCheck=$isCheck")
        if (mFavCheckMap == null) {
            mFavCheckMap = HashMap<String, Boolean>()
        }
        // The position is logged 1-based; isTopFav maps to "1", otherwise "2".
        FirebaseAnalyticsManager.getInstance().logEvent("collection_ulike_product_click", if (isTopFav) "1" else "2", position + 1)

        mFavCheckMap?.put(productId, isCheck)

        // Every History row with the same display_id gets the new check state in one transaction
        // on the fragment's Realm.
        val hisResult = mRealm?.where(History::class.java)?.equalTo("display_id", productId)?.findAll()
        if (hisResult != null) {
            mRealm?.beginTransaction()
            for (item in hisResult) {
                item.isCheck = isCheck
            }
            mRealm?.commitTransaction()
        }

        // The toast and the add or remove run only while attached, though the map and History are
        // updated regardless.
        if (isAdded) {
            if (isCheck) {
                ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite)
                mViewModel.dbAddFavourCommodity(PineCone.getInstance(context).getUserID(), productId)
                addFavoriteList(mContext, productId, mRealm)
            }
            else {
                ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite)
                // The map entry stays false, so onPause calls removeFavorite for this id again
                // unless a sync clears the map first.
                removeFavorite(productId)
                mViewModel.dbRemoveFavourCommodity(PineCone.getInstance(context).getUserID(), productId)
            }
        }
    }

    /**
     * open realm
     */
    private fun openRealm() {
        // auto-refresh is set once the new instance is assigned
        mRealm = try {
            // If the default instance cannot be opened, including when a migration is needed, the
            // Realm is opened with the configuration from Constant instead.
            Realm.getDefaultInstance()
        }
        catch (e: RealmMigrationNeededException) {
            Realm.getInstance(Constant.getDefaultRealmConfig())
        }
        catch (e: Exception) {
            Realm.getInstance(Constant.getDefaultRealmConfig())
        }
        // Auto-refresh lets query results and change listeners see writes made elsewhere.
        mRealm?.setAutoRefresh(true)
    }

    /**
     * close realm
     */
    private fun closeRealm() {
        // The guard allows repeated calls, and nulling the field makes later ?. calls on mRealm do
        // nothing.
        if (mRealm != null && !mRealm!!.isClosed) {
            mRealm?.close()
            mRealm = null
        }
    }

    /**
     * Re-reads Realm and checks whether the product at the remembered position is still a
     * favorite.
     */
    private fun updateItemStatus(productId: String, position: Int) {
        doGetFavoriteFromDB()
        var item: Favorite? = null

        try {
            item = mRealm?.where(Favorite::class.java)?.equalTo("display_id", productId)?.findFirst()
        }
        catch (ignored: Exception) {
        }
        finally {
            if (mIsUserLogin) {
                val adapterItemCount = mAdapter?.itemCount ?: 0
                // Logged in: a product no longer in Realm only gets its row unchecked and redrawn;
                // the row stays in the list.
                if (adapterItemCount > position && (mFavoriteList?.size ?: 0) > position && item == null) {
                    val localItem = mFavoriteList?.get(position)
                    localItem?.is_check = false
                    mAdapter?.notifyItemChanged(position)
                }
            }
            else {
                // Guest: the list is rebound and the row is redrawn if the product is still a
                // favorite, otherwise removed with animation; for example unfavoriting the product
                // at position 3 removes row 3.
                if ((mLocalAdapter?.itemCount ?: 0) > position) {
                    mLocalAdapter?.setData(mLocalFavoriteList)
                    if (item != null) {
                        mLocalAdapter?.notifyItemChanged(position)
                    }
                    else {
                        mLocalAdapter?.notifyItemRemoved(position)
                    }
                }
            }
        }
    }

    /**
     * Fills the empty view for one of three states chosen by network status and isServerError;
     * with isShow false the texts are still set, but the view is hidden.
     */
    private fun showEmptyView(isShow: Boolean, isServerError: Boolean) {
        val isNetworkConnected = NetworkUtil.checkNetworkStatus(mAppContext)
        // Connected with a server error shows no button; connected with no data shows a button
        // that sends the host back through onBack.
        if (isNetworkConnected){
            if (isServerError) {
                // has network, but server ERROR
                ResUtil.loadImageFromRes(emptyIcon, R.drawable.ic_server_error)
                emptyPrimaryText?.setText(R.string.label_temporarily_out)
                emptySecondaryText?.setText(R.string.description_server_problem_try_again_later)
                backBtn?.visibility = View.GONE
            }
            else{
                // has network, data = 0
                ResUtil.loadImageFromRes(emptyIcon, R.drawable.ic_empty_collection_list)
                emptyPrimaryText?.setText(R.string.label_no_favorite_list)
                emptySecondaryText?.setText(R.string.description_no_favorite_list)
                backBtn?.visibility = View.VISIBLE
                backBtn?.setText(R.string.label_cont_fav_shopping)
                backBtn?.setOnClickListener {
                    listener?.onBack(Constant.TAG_TODAY_HOT_DEAL_DAILY_LINK_FROM_COLLECT)
                }
            }
        }
        else {
            // no network
            ResUtil.loadImageFromRes(emptyIcon, R.drawable.ic_no_network)
            emptyPrimaryText?.setText(R.string.label_no_network)
            emptySecondaryText?.setText(R.string.description_check_network_and_try_again)
            backBtn?.visibility = View.VISIBLE
            backBtn?.setText(R.string.label_retry)
            // Retry restarts from page 1 and runs the same reload as pull-to-refresh.
            backBtn?.setOnClickListener {
                loadingLayout?.visibility = View.VISIBLE
                // do new request
                mCurrentPage = 1
                doGetFavoriteFromDB()
                checkIfNeedToSync(false)

            }
        }

        // Only showing the empty view hides the loading layout; hiding it leaves loading as it
        // was.
        if (isShow) {
            loadingLayout?.visibility = View.GONE
        }
        favoriteEmptyView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun scrollToTop() {
        favoriteRecyclerView?.smoothScrollToPosition(0)
    }

    private fun setRefreshing(isRefresh: Boolean) {
        // The synthetic view is null when no view exists, so calls after onDestroyView do nothing.
        if(favoriteSwipeLayout != null) {
            favoriteSwipeLayout?.isRefreshing = isRefresh
        }
    }

    private fun hideMoveTop() {
        // Hides the button only when the list is not being scrolled.
        if (!isRecyclerViewScroll) {
            if(favoriteMoveTop != null) {
                favoriteMoveTop?.visibility = View.INVISIBLE
            }
        }
    }


    private fun enablePullDownRefresh(isEnabled: Boolean) {
        if(favoriteSwipeLayout != null) {
            // Enabling still fails while isRecyclerViewScroll is true, so a scrolling list never
            // turns refresh on.
            favoriteSwipeLayout?.isEnabled = isEnabled && !isRecyclerViewScroll
        }
    }

    // get favorite list
    // * Response.Listener<JSONObject>
    override fun onResponse(response: JSONObject) {
        // Handles every page of the server list, appending rows and updating the header, counts
        // and one-shot analytics.
        setRefreshing(false)
        // A failed response while attached shows the server-error view; while detached it is
        // ignored.
        if (!JsonParserUtil.isSuccess(response)) {
            if (isAdded) {
                DialogUtil.hideProgressDialog(fragmentManager)
                showEmptyView(true, true)
                setRefreshing(false)
                return
            }

        }
        else {
            // Without an info object the response is ignored after the refresh indicator stops.
            val result = response.optJSONObject("info") ?: return
            mMaxPage = result.optInt("total_pages")
            mTotalCount = result.optInt("total_items")

            val favoriteListSize = mFavoriteList?.size ?: 0
            // The loading-more placeholder from onLoadMore is removed before the new page is
            // appended.
            if (favoriteListSize>0 && mFavoriteList?.get(favoriteListSize-1) == null) {
                mFavoriteList?.removeAt(mFavoriteList!!.size - 1)
                val scrollPosition: Int = mFavoriteList!!.size
                mAdapter?.notifyItemRemoved(scrollPosition)
            }
            if (null == mFavoriteList) {
                mFavoriteList = ArrayList()
            }
            mFavoriteList?.addAll(JsonParserUtil.parseFavorites(response))

            // for Adgw Remarketing Tag
            if (null != mFavoriteList && mFavoriteList?.size!! > 0 && isFirstLogAdWordRemarketingTag) {
                val item = mFavoriteList?.get(0)
                if(item != null){
                    AnalyticsControl.logAdWordEvent(mAppContext,"cart",item.display_id,item.lowest_price.toString())
                    isFirstLogAdWordRemarketingTag = false
                }
            }

            // for Criteo Tag
            if (null != mFavoriteList && mFavoriteList?.size!! > 0 && isFirstLogCriteoTag) {
                isFirstLogCriteoTag = false
                val dataList = ArrayList<String>()
                if (mFavoriteList != null) {
                    for (item in mFavoriteList!!) {
                        if (dataList.size >= 3){
                            break
                        }
                        if (item != null){
                            val displayId = item.display_id
                            if (displayId != null && !displayId.isNullOrBlank())
                                dataList.add(displayId)
                        }
                    }
                }
                CriteoS2SRequest.sendCriteoViewListing(dataList)
            }

            // The count logged here is total_items from the server, not the loaded row count.
            if (isFirstLogCollectionCount && mIsVisibleForUser && isResumed) {
                isFirstLogCollectionCount = false
                FirebaseAnalyticsManager.getInstance().logEvent("collection_number", mTotalCount)
            }

            // The server rows are also written to the fragment's Realm through JsonParserUtil.
            JsonParserUtil.addFavoritesToDB(response, mRealm)
            mAdapter?.setData(mFavoriteList)
            mAdapter?.setLoaded();

            // The empty view depends on total_items, not on how many rows are loaded.
            if (mTotalCount != 0) {
                showEmptyView(false, false)
            } else {
                showEmptyView(true, false)
            }

            setRefreshing(false)
            loadingLayout?.visibility = View.GONE
            if(isAdded) {
                DialogUtil.hideProgressDialog(fragmentManager)
            }

            if (mTotalCount > 0) {
                mRecyclerViewHeader?.visibility = View.VISIBLE
                favoriteMoveTop?.visibility = View.INVISIBLE

                // getString needs an attached fragment, so the header text is left empty when
                // detached.
                val collectionCountString = if (isAdded) {
                    val headerString = getString(R.string.label_recently_favorite)
                    headerString.format(mTotalCount.toString())
                } else ""
                mCollectionCountTextView?.text = collectionCountString
            } else {
                // hide move top view
                mRecyclerViewHeader?.visibility = View.GONE
                favoriteMoveTop?.visibility = View.GONE
            }
        }
    }

    /**
     * Example: with mMaxPage 3 and page 1 loaded, the page becomes 2, a null placeholder row
     * appears, and page 2 is fetched 300 ms later on the current thread's looper.
     */
    override fun onLoadMore() {
        if (mMaxPage != -1) {
            if (mCurrentPage < mMaxPage) {
                mCurrentPage++
                mFavoriteList?.add(null)
                mAdapter?.notifyItemInserted((mFavoriteList?.size ?: 0) - 1)
                Handler().postDelayed(
                    {
                        doGetFavoriteListFromServer(mCurrentPage)
                    },
                    300
                )
            }
        }
    }

    // Response.ErrorListener
    override fun onErrorResponse(error: VolleyError) {
        // A failed load-more removes its placeholder and steps the page back, so the next
        // load-more asks for the same page again.
        val listSize = mFavoriteList?.size ?: 0
        if (listSize > 0 && mFavoriteList?.get(listSize - 1) == null) {
            mFavoriteList?.removeAt(listSize - 1)
            mAdapter?.notifyItemRemoved(listSize - 1)
            mCurrentPage--
        }
        // setLoaded is called on every error as well as after each successful page.
        mAdapter?.setLoaded()
        if (isAdded) {
            DialogUtil.hideProgressDialog(fragmentManager)
            showEmptyView(true, true)
            setRefreshing(false)
        }
    }

    // FavoriteListAdapter.OnAdapterInteractionListener
    override fun onInteraction(isBuyable: Int, position: Int, productId: String, ref: String, hasBestPrice: Boolean, hasEffectBox: Boolean) {
        // The position is logged 1-based along with the price and effect flags.
        FirebaseAnalyticsManager.getInstance().logEvent("collection_product_click", position + 1, hasBestPrice, hasEffectBox)
        // Only isBuyable 1 opens the product, and the position and id are kept so onResume can
        // update that row afterwards.
        if (isBuyable == 1) {
            mCurrentPosition = position
            mCurrentProductId = productId
            listener?.onClickProduct(position, productId, ref)
        }
        else {
            ToastUtil.showWarningToast(mContext, R.string.warming_favorite_not_available)
        }
    }

    // FavoriteListAdapter.OnAdapterInteractionListener
    override fun onFallback(link: String, ref: String) {
        FirebaseAnalyticsManager.getInstance().logEvent("collection_alike_button_click")
        // Opens the link through ActionUtil, passing ref along with the numeric arguments as
        // given.
        ActionUtil.processDeepLink(mContext, link, 4, 6, ref)
    }

    // SwipeRefreshLayout.OnRefreshListener
    override fun onRefresh() {
        // Pull-to-refresh restarts from page 1, rereads Realm and syncs without the loading
        // dialog.
        mCurrentPage = 1
        // do a new request
        doGetFavoriteFromDB()
        checkIfNeedToSync(false)
    }

    /**
     * Both attach overloads set the contexts and throw unless the host implements
     * OnInteractionListener.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mContext = activity
        mAppContext = activity.applicationContext
        if (activity !is OnInteractionListener) {
            throw RuntimeException(
                "$activity must implement " +
                        OnInteractionListener::class.java.simpleName
            )
        }
        listener = activity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mAppContext = context.applicationContext
        if (context !is OnInteractionListener) {
            throw RuntimeException(
                "$context must implement " +
                        OnInteractionListener::class.java.simpleName
            )
        }
        listener = context
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnInteractionListener {
        /**
         * showEmptyView calls this with a tag from Constant when the user chooses to keep
         * shopping.
         */
        fun onBack(url: String)

        /**
         * Called from onInteraction only for buyable products, with the row position, product id
         * and ref.
         */
        fun onClickProduct(position: Int, productId: String, ref: String)
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment KTFavoritesListFragment.
         */
        @JvmStatic
        fun newInstance() =
            KTFavoritesListFragment().apply {
                // No arguments are put into the bundle; the fragment reads its state from PineCone
                // and the view model instead.
                arguments = Bundle().apply {
                }
            }
    }

}
