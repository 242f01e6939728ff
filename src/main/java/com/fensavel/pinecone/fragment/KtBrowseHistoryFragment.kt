/*
 * Shows the signed-in user's browse history as a two-column grid split into date sections, with
 * pull-to-refresh, a move-to-top button and a clear-all action. Data moves in two steps. Raw
 * records from the browse-history LiveData are passed to the view model for parsing, and the
 * history-list LiveData supplies the parsed date groups kept in mHistoryMaps. The favourite-list
 * LiveData separately supplies the commodity ids used to mark favourited items. Each of these
 * updates ends in updateHistorySection, which rebuilds every section from the current mHistoryMaps
 * and mCommodityIdList.
 */
package com.fensavel.pinecone.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.dradadex.projectx.utils.PersistentDbRepository
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.HistoryDateSection
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.History
import com.fensavel.pinecone.model.KTHistoryMap
import com.fensavel.pinecone.model.KTHistoryViewModel
import com.fensavel.pinecone.util.ActionUtil
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.TimeUtil
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.widget.WrapGridLayoutManager
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.util.ArrayList
import kotlinx.android.synthetic.main.fragment_kt_browse_history.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

/**
 * The host activity must implement OnInteractionListener, and onAttach throws otherwise; the
 * fragment is its own click, dialog and refresh listener.
 */
class KtBrowseHistoryFragment : KTBaseFragment(), HistoryDateSection.OnItemSelectListener, View.OnClickListener,
    DialogInterface.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private val TAG = KtBrowseHistoryFragment::class.java.name
    private var listener: KtBrowseHistoryFragment.OnInteractionListener? = null
    private var mIsAdultEnable = false
    private var mIsUserLogin = false
    /**
     * Scoped to this fragment, so the same view model survives view recreation while the fragment
     * instance lives.
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(KTHistoryViewModel::class.java) }
    /**
     * Records the last check state per product id, written only in onClickFavorite.
     */
    private val mFavCheckMap = HashMap<String, Boolean>()
    private var mAdapter: SectionedRecyclerViewAdapter? = null
    private var mLocalGridLayoutManager: WrapGridLayoutManager? = null
    /**
     * Together with isRecyclerViewScroll, tracks whether the list is away from its top;
     * pull-to-refresh is allowed only when both flags are false.
     */
    private var isAppBarScroll = false
    private var isRecyclerViewScroll = false

    lateinit var mAppContext: Context
    /**
     * Commodity ids from the favourite list, handed to every HistoryDateSection when sections are
     * rebuilt.
     */
    var mCommodityIdList: ArrayList<String> = ArrayList()
    /**
     * Parsed date groups; stays null until the first history-list emission, and until then
     * updateHistorySection does nothing.
     */
    var mHistoryMaps: ArrayList<KTHistoryMap>? = null
    private var historyDateSection: HistoryDateSection? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_kt_browse_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mAppContext is already set here because onAttach runs before the view is created.
        mIsUserLogin = PineCone.getInstance(mAppContext).userLogin
        mIsAdultEnable = PineCone.getInstance(mAppContext).adultEnable
        setupViews()
        setupViewModels()
    }

    override fun onResume() {
        super.onResume()
        // Logs a different page-view event depending on connectivity at each resume.
        if (NetworkUtil.checkNetworkStatus(mAppContext)) {
            FirebaseAnalyticsManager.getInstance().logEvent("history_page_view")
        } else {
            FirebaseAnalyticsManager.getInstance().logEvent("history_page_view_no_internet")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each time the view is torn down, the view model is asked to drop entries older than 30
        // days.
        clearHistoryOver30Days()
        ktHistorySwipeLayout?.setOnRefreshListener(null)
    }

    private fun setupViews() {
        ResUtil.loadImageFromRes(emptyIcon, R.drawable.ic_empty_history_list)
        (ktHistoryAppbarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            behavior = AppBarLayout.Behavior().apply {
                setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return true
                    }
                })
            }
        }
        // An offset of 0 means the app bar is fully expanded, and a negative offset means it is
        // partly collapsed, which shows the move-to-top button and blocks refresh.
        ktHistoryAppbarLayout?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset >= 0) {
                isAppBarScroll = false
                hideMoveTop()
                enablePullDownRefresh(true)
            } else {
                isAppBarScroll = true
                ktHistoryMoveTop?.visibility = View.VISIBLE
                enablePullDownRefresh(false)
            }
        }
        mLocalGridLayoutManager = WrapGridLayoutManager(mAppContext, 2)
        ktHistoryRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only an idle list with item 0 fully visible counts as being at the top. Any
                    // active scroll, or a null position, marks the list as scrolled.
                    val firstPosition = (recyclerView.layoutManager as? GridLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                    if (firstPosition != null && firstPosition == 0) {
                        isRecyclerViewScroll = false
                        enablePullDownRefresh(true)
                        hideMoveTop()
                    } else {
                        isRecyclerViewScroll = true
                        ktHistoryMoveTop?.visibility = View.VISIBLE
                        enablePullDownRefresh(false)
                    }
                } else {
                    isRecyclerViewScroll = true
                    enablePullDownRefresh(false)
                }
            }
        })
        mAdapter = SectionedRecyclerViewAdapter()
        // Header rows span both columns and items take one. For example, a header at position 0
        // fills the first row, then items at 1 and 2 share the second row.
        mLocalGridLayoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val sectionType = mAdapter?.getSectionItemViewType(position)
                return if (sectionType == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) 2 else 1
            }
        }
        ktHistorySwipeLayout?.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener(this@KtBrowseHistoryFragment)
        }
        ktHistoryRecyclerView?.apply {
            itemAnimator = DefaultItemAnimator()
            layoutManager = mLocalGridLayoutManager
            adapter = mAdapter
        }
        ktHistoryMoveTop?.apply {
            visibility = View.INVISIBLE
            setOnClickListener {
                scrollToTop()
                visibility = View.INVISIBLE
            }
        }
        clearBtn?.apply {
            visibility = View.VISIBLE
            // The tag is what onClick(View) matches on, so it must stay equal to the id used in
            // that when branch.
            setTag(R.id.clearBtn)
            setOnClickListener(this@KtBrowseHistoryFragment)
        }
    }

    /**
     * Passing true only re-enables refresh if neither the app bar nor the list is scrolled, so one
     * listener cannot override the other's state.
     */
    private fun enablePullDownRefresh(isEnabled: Boolean) {
        ktHistorySwipeLayout?.isEnabled = isEnabled && !isAppBarScroll && !isRecyclerViewScroll
    }

    private fun setupViewModels() {
        // Only the adult flag is updated here; it takes effect the next time sections are rebuilt,
        // since nothing is redrawn on change.
        mViewModel.getIsAdultEnable(mAppContext.getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)).observe(viewLifecycleOwner, { isEnable ->
            Log.i(TAG, "setupViewModels: updateHistorySection, mIsAdultEnable=$mIsAdultEnable" + " ,isEnable=$isEnable")
            if (mIsAdultEnable != isEnable) {
                mIsAdultEnable = isEnable
            }
        })
        // launch on Dispatchers.Main queues work rather than running inline, so the rebuild
        // requested here runs after mHistoryMaps is assigned below.
        mViewModel.getHistoryList().observe(viewLifecycleOwner,  { list ->
            lifecycleScope.launch(Dispatchers.Main) {
                // Copies the emitted list so later changes to the emitted collection do not affect
                // mHistoryMaps.
                val historyMap = ArrayList(list)
                updateHistorySection(mCommodityIdList)
                loadingLayout?.visibility = View.GONE
                showEmptyView(historyMap.isEmpty())
                mHistoryMaps = historyMap
            }
        })
        // Raw records drive the count label and app bar visibility right away; the grid itself is
        // filled later via the parsed history list.
        mViewModel.getBrowseHistoryFromRoomDBLiveData()?.observe(viewLifecycleOwner, { xProjBrowseHistories ->
            lifecycleScope.launch(Dispatchers.Main) {
                loadingLayout?.visibility = View.VISIBLE
                // A null emission is treated like an empty one, which hides the app bar and shows
                // the empty view.
                val historySize = xProjBrowseHistories?.size ?: 0
                if (historySize > 0) {
                    val collectCountStr = String.format(getString(R.string.label_recently_history), historySize.toString())
                    collectCount?.text = collectCountStr
                    ktHistoryAppbarLayout?.visibility = View.VISIBLE
                    showEmptyView(false)
                } else {
                    ktHistoryAppbarLayout?.visibility = View.GONE
                    loadingLayout?.visibility = View.GONE
                    showEmptyView(true)
                }

                // Parsing is keyed by the current user id and runs even when the list is empty.
                mViewModel.parseBrowseHistoryCommodityJsonStr(getUserID(mAppContext), xProjBrowseHistories)
            }
        })
        // Every change to the user's favourites replaces the id list and redraws sections, so
        // favourite marks follow the stored data.
        PersistentDbRepository.favourRepo.getFavourListLiveData(getUserID(mAppContext)).observe(viewLifecycleOwner, { favours ->
            lifecycleScope.launch(Dispatchers.Main) {
                val commodityIdList = ArrayList<String>()
                favours?.forEach {
                    commodityIdList.add(it.commodityId)
                }
                mCommodityIdList = commodityIdList
                updateHistorySection(mCommodityIdList)
            }
        })
    }

    private fun setRefreshing(isRefresh: Boolean) {
        ktHistorySwipeLayout?.isRefreshing = isRefresh
    }
    
    /**
     * Both calls are posted so they run after any pending layout. Expanding the app bar triggers
     * the offset listener, which re-enables refresh.
     */
    private fun scrollToTop() {
        ktHistoryRecyclerView?.apply {
            post { ktHistoryRecyclerView?.scrollToPosition(0) }
        }
        ktHistoryAppbarLayout?.apply {
            post { ktHistoryAppbarLayout?.setExpanded(true, true) }
        }
    }

    /**
     * The button hides only when neither the app bar nor the list is scrolled.
     */
    private fun hideMoveTop() {
        if (!isRecyclerViewScroll && !isAppBarScroll) {
            ktHistoryMoveTop?.visibility = View.INVISIBLE
        }
    }

    private fun clearHistoryOver30Days() {
        mViewModel.clearBrowseHistoryOver30Days()
    }

    /**
     * The content is chosen by connectivity at call time even when hiding the view. Offline, the
     * button becomes a retry that shows loading and reloads from the database.
     */
    internal fun showEmptyView(isShow: Boolean) {
        if (NetworkUtil.checkNetworkStatus(mAppContext)) {
            ResUtil.loadImageFromRes(emptyIcon, R.drawable.ic_empty_history_list)
            emptyPrimaryText?.setText(R.string.label_no_history_list)
            emptySecondaryText?.setText(R.string.description_no_history_list)
            backBtn?.setText(R.string.label_cont_fav_shopping)
            // Sends the host back with a fixed link tag.
            backBtn?.setOnClickListener {
                listener?.onBack(Constant.TAG_TODAY_HOT_DEAL_DAILY_LINK_FROM_HISTORY)
            }
        } else {//Network Error
            ResUtil.loadImageFromRes(emptyIcon, R.drawable.ic_no_network)
            emptyPrimaryText?.setText(R.string.label_no_network)
            emptySecondaryText?.setText(R.string.description_check_network_and_try_again)
            backBtn?.setText(R.string.label_retry)
            backBtn?.setOnClickListener {
                loadingLayout?.visibility = View.VISIBLE
                onRefresh()
            }
        }
        // Only this line depends on isShow; the texts, icon and button set above are refreshed on
        // every call.
        emptyView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Runs in a queued main-thread coroutine, so callers never rebuild synchronously.
     */
    internal fun updateHistorySection(commodityIdList: ArrayList<String>) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Nothing is drawn before the first parsed history arrives, even if favourites arrive
            // first.
            if (mHistoryMaps == null) return@launch
            val historyMaps = mHistoryMaps
            val commodityIdListTmp = commodityIdList
            mAdapter?.removeAllSections()
            historyMaps?.forEach { historyMap ->
                val date = when(historyMap.date) {
                    TimeUtil.getTodayDateString() -> getString(R.string.label_today)
                    TimeUtil.getYesterdayDateString() -> getString(R.string.label_yesterday)
                    else -> historyMap.date
                }
                // Each section gets the favourite ids, the adult flag as they are at rebuild time,
                // and a fixed prefix.
                historyDateSection = HistoryDateSection(mAppContext, date, historyMap.history, commodityIdListTmp, this@KtBrowseHistoryFragment, mIsAdultEnable, true, "a_history_")
                historyDateSection?.let { section ->
                    mAdapter?.addSection(date, section)
                }
            }
            setRefreshing(false)
            notifyDataSetChanged()
        }
    }

    private fun notifyDataSetChanged() {
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * productId and history must be non-null, since both are force-unwrapped and would throw
     * otherwise.
     */
    override fun onClickFavorite(position: Int, history: History?, productId: String?, contractId: String?, isCheck: Boolean) {
        // The logged position is one-based, for example adapter position 0 is logged as 1.
        FirebaseAnalyticsManager.getInstance().logEvent("history_product_collect_click", "", position.inc())

        // The check state is recorded before the isAdded check, so it is kept even when the
        // fragment is detached and no view model call is made.
        mFavCheckMap[productId!!] = isCheck
        if (isAdded) {
            if (isCheck) {
                mViewModel.addToCollect(history!!, productId)
                ToastUtil.showSuccessToast(mAppContext, R.string.label_add_to_favorite)
            } else {
                mViewModel.removeFromCollect(history!!, productId)
                ToastUtil.showSuccessToast(mAppContext, R.string.label_remove_from_favorite)
            }
        }
    }

    /**
     * Logs a one-based position; only items with buyable equal to 1 open the product, and others
     * show a warning toast.
     */
    override fun onItemSelect(buyable: Int, position: Int, productId: String?, ref: String, hasBestPrice: Boolean, hasEffectBox: Boolean) {
        FirebaseAnalyticsManager.getInstance().logEvent("history_product_click", position.inc(), hasBestPrice, hasEffectBox)

        // productId must be non-null here, as it is force-unwrapped.
        if (buyable == 1)
            listener?.onClickProduct(position, productId!!, ref)
        else
            ToastUtil.showWarningToast(mAppContext, R.string.warming_favorite_not_available)
    }

    override fun onFallback(link: String?, ref: String) {
        FirebaseAnalyticsManager.getInstance().logEvent("history_alike_button_click")

        // Deep-link handling receives the application context and two fixed numeric arguments.
        ActionUtil.processDeepLink(mAppContext, link, 4, 6, ref)
    }

    override fun onClick(v: View?) {
        v ?: return
        // Only views tagged with R.id.clearBtn react; any other tag returns without effect.
        when(v.getTag()) {
            R.id.clearBtn -> {
                if (isAdded)
                    // This fragment is passed as the listener next to the confirm label, and null
                    // next to the cancel label.
                    DialogUtil.showCustomAlertDialog(fragmentManager, "", getString(R.string.warming_clear_history), getString(R.string.action_confirm), this, getString(R.string.action_cancel), null)
            }
            else -> return
        }
    }

    /**
     * Clears all browse history on every invocation, whichever button index is reported.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        FirebaseAnalyticsManager.getInstance().logEvent("history_delete_click")

        mViewModel.clearBrowseHistory()
    }

    /**
     * Reloads from the database for the current user; the refresh spinner stops when
     * updateHistorySection finishes a rebuild.
     */
    override fun onRefresh() {
        mViewModel.getBrowseHistoryFromRoomDbInXProj(getUserID(mAppContext))
    }

    /**
     * Stores the application context rather than the activity, so it stays valid after detach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mAppContext = context.applicationContext
        listener = if (context is KtBrowseHistoryFragment.OnInteractionListener) context else throw RuntimeException("$context must implement OnInteractionListener")
    }

    /**
     * Same checks as the Context overload, for the deprecated Activity callback; both set the same
     * fields.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mAppContext = activity.applicationContext
        listener = if (activity is KtBrowseHistoryFragment.OnInteractionListener) activity else throw RuntimeException("$activity must implement OnInteractionListener")
    }

    /**
     * Clearing the listener stops callbacks after detach; listener calls elsewhere use safe calls
     * and skip when it is null.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnInteractionListener {
        fun onBack(url: String)
        fun onClickProduct(position: Int, productId: String, ref: String)
    }

    companion object {
        @JvmStatic
        fun newInstance(): KtBrowseHistoryFragment {
            return KtBrowseHistoryFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
