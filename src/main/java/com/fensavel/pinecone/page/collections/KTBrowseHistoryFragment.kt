/*
 * Shows the user's browse history as a two-column grid, grouped into one section per date, and
 * marks items that are already favourites. Room records arrive through a LiveData observer. That
 * observer updates the header count and the empty view, then hands the records to the view model
 * for parsing. The parsed KTHistoryMap list comes back through getHistoryList and is stored in
 * mHistoryMaps. updateHistorySection then rebuilds all sections from it, together with the
 * favourite commodity ids from a separate favourites observer. Pull-to-refresh is enabled only
 * while the app bar is expanded and the list is at its top. The host activity must implement
 * OnInteractionListener.
 */
package com.fensavel.pinecone.page.collections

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
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.setVisibleOrInvisible
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.HistoryDateSection
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.databinding.FragmentKtBrowseHistoryBinding
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.History
import com.fensavel.pinecone.model.KTHistoryMap
import com.fensavel.pinecone.page.general.KTBaseFragment
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.TimeUtil
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.viewmodel.KTHistoryViewModel
import com.fensavel.pinecone.widget.WrapGridLayoutManager
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//瀏覽紀錄清單Fragment
class KTBrowseHistoryFragment : KTBaseFragment(),
    HistoryDateSection.OnItemSelectListener,
    View.OnClickListener,
    DialogInterface.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Log tag taken from the runtime class's simple name.
     */
    private val TAG = javaClass.simpleName
    /**
     * Set in onAttach and cleared in onDetach; every call goes through ?. so nothing is forwarded
     * while it is null.
     */
    private var listener: OnInteractionListener? = null
    private lateinit var binding: FragmentKtBrowseHistoryBinding
    private lateinit var mAppContext: Context
    /**
     * Scoped to this fragment and created on first access, which happens in setupViewModels.
     */
    private val mViewModel: KTHistoryViewModel by lazy {
        ViewModelProvider(this).get(KTHistoryViewModel::class.java)
    }
    /**
     * Holds one section per history date; updateHistorySection removes and re-adds every section
     * on each rebuild.
     */
    private var mAdapter: SectionedRecyclerViewAdapter? = null
    private var historyDateSection: HistoryDateSection? = null
    private var mLocalGridLayoutManager: WrapGridLayoutManager? = null
    /**
     * onClickFavorite only overwrites entries whose key is already present.
     */
    private val mFavCheckMap = HashMap<String, Boolean>()
    /**
     * Last date-grouped list parsed by the view model; while it is null, updateHistorySection
     * builds nothing.
     */
    private var mHistoryMaps: ArrayList<KTHistoryMap>? = null
    /**
     * Commodity ids of the user's favourites, replaced on each favourites emission and passed to
     * every new section.
     */
    internal var mCommodityIdList = ArrayList<String>()
    /**
     * This flag and the next one together gate pull-to-refresh and the hiding of the move-top
     * button.
     */
    private var isAppBarScroll: Boolean = false
    private var isRecyclerViewScroll: Boolean = false
    /**
     * Read once when the view is created and not refreshed afterwards here.
     */
    private var mIsUserLogin: Boolean = false
    /**
     * Starts from the persisted flag, is updated by the view model's LiveData, and is read only
     * when sections are built.
     */
    private var mIsAdultEnable: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentKtBrowseHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mAppContext is assigned in onAttach, which runs before onViewCreated, so the lateinit is
        // initialized here.
        mIsUserLogin = PineCone.getInstance(mAppContext).userLogin
        mIsAdultEnable = PconePersistentDbRepository.getAdultEnable()
        // Views and the adapter must exist before the observers in setupViewModels start touching
        // them.
        setupViews()
        setupViewModels()
    }

    override fun onResume() {
        super.onResume()
        // Connectivity is checked on every resume, so the page-view event records whether the page
        // was opened offline.
        if(NetworkUtil.checkNetworkStatus(mAppContext)) {
            FirebaseAnalyticsManager.getInstance().logEvent("history_page_view")
        } else {
            FirebaseAnalyticsManager.getInstance().logEvent("history_page_view_no_internet")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // History pruning is requested each time the view is torn down, for example when the user
        // navigates away.
        clearHistoryOver30Days()
        // Drops the reference the swipe layout holds to this fragment.
        binding.ktHistorySwipeLayout.setOnRefreshListener(null)
    }

    private fun setupViews() {
        ResUtil.loadImageFromRes(binding.emptyView.emptyIcon, R.drawable.ic_empty_history_list)

        // The cast yields null if the app bar is not inside a CoordinatorLayout, and then the
        // custom behavior is not installed.
        val less = binding.ktHistoryAppbarLayout.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = AppBarLayout.Behavior()
        // Returning true lets the user drag the app bar directly, whatever the list's scroll
        // state.
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return true
            }
        })
        less?.behavior = behavior

        // An offset of 0 means fully expanded; any negative value, such as -40, means partly
        // collapsed and counts as scrolling.
        binding.ktHistoryAppbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset >= 0) {
                isAppBarScroll = false
                // Hides the button only if the list is also at its top; see hideMoveTop.
                hideMoveTop()
                enablePullDownRefresh(true)
            } else {
                isAppBarScroll = true
                enablePullDownRefresh(false)
            }
        })

        // Two spans: normal items take one column each and headers take both (see the span lookup
        // below).
        mLocalGridLayoutManager = WrapGridLayoutManager(mAppContext, 2)
        binding.ktHistoryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //newstate 有三種：SCROLL_STATE_IDLE(0 停止), SCROLL_STATE_DRAGGING(1 等於滑動中), SCROLL_STATE_SETTLING(2 手指抬起)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as? GridLayoutManager
                    // The result is null if the layout manager is not a GridLayoutManager, and -1
                    // (NO_POSITION) if no item is fully visible; both count as not at the top.
                    val firstPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()
                    if (firstPosition == 0) {
                        isRecyclerViewScroll = false
                        enablePullDownRefresh(true)
                        hideMoveTop()
                    } else {
                        isRecyclerViewScroll = true
                        enablePullDownRefresh(false)
                    }
                } else {
                    isRecyclerViewScroll = true
                    enablePullDownRefresh(false)
                }
            }
        })
        mAdapter = SectionedRecyclerViewAdapter()
        mLocalGridLayoutManager?.spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A header spans the full width; e.g. position 0 as a header gets 2, and items at
                // positions 1 and 2 share the next row.
                return when (mAdapter?.getSectionItemViewType(position)) {
                    SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER -> 2
                    else -> 1
                }
            }
        }

        binding.ktHistorySwipeLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.ktHistorySwipeLayout.setOnRefreshListener(this)

        binding.ktHistoryRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.ktHistoryRecyclerView.layoutManager = mLocalGridLayoutManager
        binding.ktHistoryRecyclerView.adapter = mAdapter


        // The button starts hidden; tapping it scrolls back to the top and hides it again.
        binding.ktHistoryMoveTop.setVisibleOrInvisible(false)
        binding.ktHistoryMoveTop.setOnClickListener {
            scrollToTop()
            binding.ktHistoryMoveTop.setVisibleOrInvisible(false)
        }


        binding.itemHeaderCollectionList.clearBtn.setVisibleOrGone(true)
        // onClick dispatches on the view's tag rather than its id, so the tag carries the id.
        binding.itemHeaderCollectionList.clearBtn.tag = R.id.clearBtn
        binding.itemHeaderCollectionList.clearBtn.setOnClickListener(this)
    }

    private fun enablePullDownRefresh(isEnable: Boolean) {
        // Both scroll flags must be false as well; e.g. with the app bar expanded (isEnable true)
        // but the list mid-scroll, refresh stays disabled.
        binding.ktHistorySwipeLayout.isEnabled = isEnable && !isAppBarScroll && !isRecyclerViewScroll
    }

    private fun setupViewModels() {
        // If the view model returns null, no observer is registered and the persisted value from
        // onViewCreated stays in use.
        mViewModel.getIsAdultEnable(PconePersistentDbRepository.getSharedPref(mAppContext))
            ?.observe(viewLifecycleOwner) { isEnable ->
                Log.i(
                    TAG,
                    "setupViewModels: updateHistorySection, mIsAdultEnable=$mIsAdultEnable ,isEnable=$isEnable"
                )
                // The new value takes effect the next time updateHistorySection builds sections.
                if (mIsAdultEnable != isEnable) {
                    mIsAdultEnable = isEnable
                }
            }
        //監聽瀏覽紀錄清單
        mViewModel.getHistoryList().observe(viewLifecycleOwner, { historyMaps ->
            lifecycleScope.launch(Dispatchers.Main) {
                // Shallow copy, so the stored list is independent of the list instance the
                // LiveData emitted.
                val copyList = ArrayList(historyMaps)
                // updateHistorySection queues its own coroutine on the main dispatcher instead of
                // running inline, so it reads mHistoryMaps after the assignment below.
                updateHistorySection(mCommodityIdList)
                binding.loadingLayout.root.setVisibleOrGone(false)
                showEmptyView(copyList.isEmpty())
                mHistoryMaps = copyList
            }
        })

        // 監聽room db瀏覽紀錄
        mViewModel.getBrowseHistoryFromRoomDBLiveData()?.observe(viewLifecycleOwner, {
            // The loading layout stays shown until the parsed list arrives in the getHistoryList
            // observer; it is hidden at once only when there are no records.
            binding.loadingLayout.root.setVisibleOrGone(true)
            // A null emission counts as 0; e.g. 12 records put "12" into the recent-history label
            // and show the app bar.
            val countStr = (if (it == null) 0 else it.size).toString()
            val count = it?.size ?: 0
            if (count > 0) {
                val label = String.format(getString(R.string.label_recently_history), countStr)
                binding.itemHeaderCollectionList.collectCount.text = label
                binding.ktHistoryAppbarLayout.setVisibleOrGone(true)
                showEmptyView(false)
            } else {
                binding.ktHistoryAppbarLayout.setVisibleOrGone(false)
                binding.loadingLayout.root.setVisibleOrGone(false)
                showEmptyView(true)
            }
            // The parsed, date-grouped result comes back through the getHistoryList observer
            // above.
            mViewModel.parseBrowseHistoryCommodityJsonStr(getUserID(mAppContext), it)
        })
        // Favourites are looked up by the current user id.
        PersistentDbRepository.favourRepo.getFavourListLiveData(getUserID(mAppContext))
            .observe(viewLifecycleOwner, {
                lifecycleScope.launch(Dispatchers.Main) {
                    val list = arrayListOf<String>()
                    it?.forEach { favour ->
                        list.add(favour.commodityId)
                    }

                    // The list is replaced rather than mutated, and the rebuild hands the new list
                    // to every section.
                    mCommodityIdList = list
                    updateHistorySection(mCommodityIdList)
                }
            })
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        binding.ktHistorySwipeLayout.isRefreshing = isRefreshing
    }

    private fun scrollToTop() {
        // Posting defers the scroll until after any pending layout pass.
        binding.ktHistoryRecyclerView.post {
            binding.ktHistoryRecyclerView.scrollToPosition(0)
        }
        binding.ktHistoryAppbarLayout.post {
            // Animated expansion drives the offset back to 0, which fires the offset listener and
            // re-evaluates refresh.
            binding.ktHistoryAppbarLayout.setExpanded(true, true)
        }
    }

    private fun hideMoveTop() {
        // The button is hidden only when neither the list nor the app bar is scrolled.
        if (!isRecyclerViewScroll && !isAppBarScroll)
            binding.ktHistoryMoveTop.visibility = View.INVISIBLE
    }

    private fun clearHistoryOver30Days() {
        mViewModel.clearBrowseHistoryOver30Days()
    }

    /**僅觀看紀錄無歷史紀錄時顯示的畫面*/
    internal fun showEmptyView(show: Boolean) {
        // The empty view's content is chosen by connectivity even when show is false, so it is
        // ready if later shown.
        if(NetworkUtil.checkNetworkStatus(mAppContext)) {
            ResUtil.loadImageFromRes(binding.emptyView.emptyIcon, R.drawable.ic_empty_history_list)
            binding.emptyView.emptyPrimaryText.setText(R.string.label_no_history_list)
            binding.emptyView.emptySecondaryText.setText(R.string.description_no_history_list)
            binding.emptyView.backBtn.setText(R.string.label_cont_fav_shopping)
            binding.emptyView.backBtn.setOnClickListener {
                // Sends the host a constant that identifies this page as the source of the back
                // action.
                listener?.onBack(Constant.TAG_TODAY_HOT_DEAL_DAILY_LINK_FROM_HISTORY)
            }
        } else {
            ResUtil.loadImageFromRes(binding.emptyView.emptyIcon, R.drawable.ic_no_network)
            binding.emptyView.emptyPrimaryText.setText(R.string.label_no_network)
            binding.emptyView.emptySecondaryText.setText(R.string.description_check_network_and_try_again)
            binding.emptyView.backBtn.setText(R.string.label_retry)
            binding.emptyView.backBtn.setOnClickListener {
                // Retry shows the loading layout and starts a new history load.
                binding.loadingLayout.root.setVisibleOrGone(true)
                onRefresh()
            }
        }
        binding.emptyView.root.setVisibleOrGone(show)
    }

    /**觀看紀錄清單顯示的商品內容*/
    internal fun updateHistorySection(commodityIdList: ArrayList<String>) {
        lifecycleScope.launch(Dispatchers.Main) {
            mHistoryMaps?.let { list ->
                mAdapter?.removeAllSections()
                list.forEach {
                    // The date string is replaced by a label when it matches today or yesterday;
                    // e.g. an entry dated yesterday shows the yesterday string, and older dates
                    // show the raw date.
                    val label = when (it.date) {
                        TimeUtil.getTodayDateString() -> {
                            getString(R.string.label_today)
                        }
                        TimeUtil.getYesterdayDateString() -> {
                            getString(R.string.label_yesterday)
                        }
                        else -> {
                            it.date
                        }
                    }
                    // This fragment is passed as the item listener, so clicks come back to the
                    // overrides below.
                    historyDateSection = HistoryDateSection(
                        mAppContext,
                        label,
                        it.history,
                        commodityIdList,
                        this@KTBrowseHistoryFragment,
                        mIsAdultEnable,
                        true,
                        "a_history_"
                    )
                    // The display label doubles as the section's tag in the adapter.
                    mAdapter?.addSection(label, historyDateSection)
                }
                // Stops any refresh spinner started by onRefresh once sections are rebuilt.
                setRefreshing(false)
                notifyDataSetChanged()
            }
        }
    }

    private fun notifyDataSetChanged() {
        mAdapter?.notifyDataSetChanged()
    }


    // ----------------------------------- HistoryDateSection.OnItemSelectListener -----------------------------------
    override fun onClickFavorite(
        position: Int,
        history: History?,
        productId: String?,
        contractId: String?,
        isCheck: Boolean
    ) {
        // The position is logged 1-based.
        FirebaseAnalyticsManager.getInstance()
            .logEvent("history_product_collect_click", "", position + 1)
        // The section passes "" for an item without a display id.
        val displayId = productId.orEmpty()
        // The map key is the same display id, with "" for a null productId.
        if (mFavCheckMap.containsKey(displayId)) {
            mFavCheckMap[displayId] = isCheck
        }
        // The view model call and the toast run only while the fragment is attached.
        if (isAdded) {
            if (isCheck) {
                mViewModel.addToCollect(history, displayId)
                ToastUtil.showSuccessToast(mAppContext, R.string.label_add_to_favorite)
            } else {
                mViewModel.removeFromCollect(history, displayId)
                ToastUtil.showSuccessToast(mAppContext, R.string.label_remove_from_favorite)
            }
        }
    }

    override fun onItemSelect(
        buyable: Int,
        position: Int,
        productId: String?,
        ref: String,
        hasBestPrice: Boolean,
        hasEffectBox: Boolean
    ) {
        FirebaseAnalyticsManager.getInstance()
            .logEvent("history_product_click", position + 1, hasBestPrice, hasEffectBox)
        // Only a buyable value of 1 opens the product; any other value shows a warning.
        if (buyable == 1) {
            listener?.onClickProduct(position, productId, ref)
        } else {
            ToastUtil.showWarningToast(mAppContext, R.string.warming_favorite_not_available)
        }
    }

    // 點選像這樣按鈕
    override fun onFallback(link: String?, ref: String) {
        FirebaseAnalyticsManager.getInstance().logEvent("history_alike_button_click")

        // The link and ref go unchanged to the app's deeplink manager.
        PineCone.deeplinkManager.handleDeeplink(mAppContext, link, ref)
    }
    // ------------------------------------------------- End -------------------------------------------------

    // ----------------------------------- View.OnClickListener -----------------------------------
    override fun onClick(v: View?) {
        // Clicks with no view or no tag are ignored.
        v ?: return
        val tag = v.tag ?: return

        when (tag) {
            R.id.clearBtn -> {
                // The dialog uses this fragment as its confirm listener and passes null for
                // cancel.
                if (isAdded) {
                    // clear all history
                    DialogUtil.showCustomAlertDialog(
                        fragmentManager,
                        "", getString(R.string.warming_clear_history),
                        getString(R.string.action_confirm),
                        this, getString(R.string.action_cancel), null
                    )
                }
            }
        }
    }
    // ------------------------------------------------- End -------------------------------------------------

    // ----------------------------------- DialogInterface.OnClickListener -----------------------------------
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Runs for the dialog's confirm action and clears all browse history through the view
        // model.
        FirebaseAnalyticsManager.getInstance().logEvent("history_delete_click")
        mViewModel.clearBrowseHistory()
    }
    // ------------------------------------------------- End -------------------------------------------------

    override fun onRefresh() {
        // Reloads by user id; the spinner is turned off in updateHistorySection once sections are
        // rebuilt.
        mViewModel.getBrowseHistoryFromRoomDbInXProj(getUserID(mAppContext))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is kept, so the fragment does not hold the activity itself.
        mAppContext = context.applicationContext
        if (context is OnInteractionListener) {
            this.listener = context
        } else {
            // Attaching to a host that lacks the interface fails immediately.
            throw RuntimeException("$context must implement OnInteractionListener")
        }
    }

    /**
     * AndroidX calls this overload from onAttach(Context) when there is a host activity, so both
     * overloads can run; they assign the same values.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mAppContext = activity.applicationContext
        if (activity is OnInteractionListener) {
            this.listener = activity
        } else {
            throw RuntimeException("$activity must implement OnInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so no callbacks reach the activity after detach.
        listener = null
    }


    /**
     * Implemented by the host activity; onBack receives a source constant from the empty view's
     * button.
     */
    interface OnInteractionListener {
        fun onClickProduct(position: Int, productId: String?, ref: String?)

        fun onBack(url: String?)
    }

    companion object {
        @JvmStatic
        fun newInstance(): KTBrowseHistoryFragment {
            return KTBrowseHistoryFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
