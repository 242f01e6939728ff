/*
 * Shows paged commodity search results in a RecyclerView: getItemViewType picks a hint banner, one
 * of two grid row styles or a list row, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it from the PagingDataAdapter item. Favourite icons are drawn from a list
 * of display ids that the host replaces through updateLikedReviewList, and tapping a row opens a
 * deeplink built from a string-resource prefix plus the item's displayId. A scroll listener,
 * installed in onAttachedToRecyclerView and removed on detach, collapses or expands the search bar
 * through the listener and sends view tracking once scrolling stops. The hint and layout flags
 * live in this adapter, and updateIsHintTextShow does not notify, so rows only change type when
 * they are next rebound.
 */
package com.dradadex.projectx.search.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowGridCommodityViewBuy123ContainerBinding
import com.dradadex.projectx.databinding.RowGridCommodityViewPconeContainerBinding
import com.dradadex.projectx.databinding.RowSearchPageHintTextBinding
import com.dradadex.projectx.databinding.RowSearchPageItemNewTypeListBinding
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.tracking.FunctionalByPageTracking
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.widget.BaseGridCommodityRowView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.collections.slice
import kotlin.text.isNullOrBlank

/**
 * searchBarKeyword is shown in the hint banner and sent with view tracking, and originalRef is
 * sent only with that tracking.
 */
class XSearchResultAdapter(
    val lifecycleScope: LifecycleCoroutineScope,
    isFromBuy123: Boolean,
    private val adapterListener: XSearchResultAdapterListener? = null,
    private val favorClickListener: BaseGridCommodityRowView.FavorClickListener? = null,
    private val searchBarKeyword: String,
    private val originalRef: String
) : PagingDataAdapter<XProjSearchResultDataCommodity, RecyclerView.ViewHolder>(
    SearchedCommoditiesDiffCallback()
) {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; the code only relies on them being distinct.
     */
    companion object{
        const val VIEW_TYPE_HINT_TEXT = 0
        const val VIEW_TYPE_GRID_BUY123 = 1
        const val VIEW_TYPE_GRID_PCONE = 2
        const val VIEW_TYPE_LIST_NEW = 3
    }

    /**
     * Set by a row's favourite callback to that row's position, so updateLikedReviewList can
     * rebind just that row; it starts at 0.
     */
    private var clickedPosition = 0
    /**
     * When true, adapter position 0 is drawn as the hint banner instead of a commodity.
     */
    var isHintTextShow = false
    /**
     * Chooses grid rows (true) or list rows (false); changed through updateRowItemLayoutType,
     * which also rebinds every row.
     */
    var displayInGridLayoutType = false
    /**
     * Cached from the parent in onCreateViewHolder; click handlers do nothing while it is still
     * null.
     */
    private var context: Context? = null
    /**
     * Read from ProjectXInitializedManager; it chooses between the two grid view types and between
     * the two deeplink prefixes.
     */
    private val isFromBuy123: Boolean = ProjectXInitializedManager.isFromBuy123()
    // Uses the constructor argument, not the value read from ProjectXInitializedManager
    private var errImageRes: Int =
        if (isFromBuy123) {
            R.drawable.ic_imageview_error_state_buy123
        } else {
            R.drawable.ic_imageview_error_state_pcone
        }
    /**
     * Display ids of the user's favourites; a row shows a filled favourite icon when its displayId
     * is in this list.
     */
    private val favourCommodityIdList = arrayListOf<String>()
    /**
     * Kept so the same listener can be removed on detach or before a new one is added.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * One builder shared by every hint-row bind; each bind clears it before rebuilding the text.
     */
    private val spb by lazy { SpannableStringBuilder() }
    private val hint1 by lazy { "查無完全符合「" }
    private val hint2 by lazy { "」的商品，以下是相似商品/熱門商品的推薦，或請您試試其他關鍵字" }

    /**
     * Replaces the whole favourite list, and a null or empty argument leaves it empty; only the
     * row at clickedPosition is rebound, so other visible rows keep their icons until they are
     * bound again.
     */
    fun updateLikedReviewList(likedReviewList: ArrayList<String>?) {
        favourCommodityIdList.clear()
        if (!likedReviewList.isNullOrEmpty()) {
            favourCommodityIdList.addAll(likedReviewList)
        }
        notifyItemChanged(clickedPosition)
    }

    /**
     * Only stores the flag; the caller has to refresh the adapter for existing rows to change view
     * type.
     */
    fun updateIsHintTextShow(isHintTextShow: Boolean) {
        this.isHintTextShow = isHintTextShow
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with the hint shown, position 0 gives 0; in grid mode with isFromBuy123
        // true, position 3 gives 1; in list mode any other position gives 3.
        return if (isHintTextShow && position == 0) {
            VIEW_TYPE_HINT_TEXT
        }
        else {
            if (displayInGridLayoutType) {
                if (isFromBuy123) {
                    VIEW_TYPE_GRID_BUY123
                } else {
                    VIEW_TYPE_GRID_PCONE
                }
            } else {
                VIEW_TYPE_LIST_NEW
            }
        }
    }

    /**
     * Stores the parent's context for the click handlers before inflating; every layout is
     * inflated without attaching it to the parent, as RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewType) {
            VIEW_TYPE_HINT_TEXT -> {
                val binding = RowSearchPageHintTextBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                HintTextViewHolder(binding)
            }
            VIEW_TYPE_LIST_NEW -> {
                val binding = RowSearchPageItemNewTypeListBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                XSearchResultNewTypeListViewHolder(binding)
            }
            else -> {
                // Both grid view types land here, and the binding is chosen by isFromBuy123, the
                // same flag getItemViewType used, so the holder matches the cast made in
                // onBindViewHolder.
                if (isFromBuy123) {
                    val binding = RowGridCommodityViewBuy123ContainerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    XSearchResultBuy123GridViewHolder(binding)
                } else {
                    val binding = RowGridCommodityViewPconeContainerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    XSearchResultPconeGridViewHolder(binding)
                }
            }
        }
    }

    /**
     * Each branch checks the holder's type with a safe cast and returns early instead of throwing
     * when the type or item does not match.
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        XLog.i("SearchResultMonitor", "XSearchResultAdapter, itemCount=$itemCount, position=$position")
        when (vh.itemViewType) {
            VIEW_TYPE_HINT_TEXT -> {
                val hintTextVH = vh as? HintTextViewHolder
                hintTextVH?.run {
                    // The hint is built from hint1, the keyword and hint2, with only the keyword
                    // coloured by the theme colour.
                    spb.clear()
                    spb.append(hint1).append(searchBarKeyword)
                    // With hint1 seven characters long and keyword "abc", the span covers 7 to 10;
                    // its exclusive end keeps hint2, appended next, out of the colour.
                    spb.setSpan(
                        ForegroundColorSpan(
                            (vh as HintTextViewHolder).binding.root.context.getThemeColor()
                        ),
                        hint1.length,
                        (hint1 + searchBarKeyword).length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spb.append(hint2)
                    binding.hintTextView.text = spb
                }
            }
            VIEW_TYPE_GRID_BUY123 -> {
                XLog.d("XSearchResultAdapter22", "VIEW_TYPE_GRID_BUY123, position=$position, itemCount=$itemCount, isGridLayoutType=$displayInGridLayoutType, getItem(position)=${getItem(position)}")
                // getItem returns null for a placeholder that is not loaded yet, and the row is
                // then left unbound.
                val searchedCommodity = getItem(position) ?: return
                val commodityViewVH = vh as? XSearchResultBuy123GridViewHolder ?: return
                // The row's favourite callback records the tapped position before forwarding, and
                // passes on the commodity captured at bind time rather than the one the row
                // reports.
                commodityViewVH.binding.gridCommodityRowView.setData(searchedCommodity, position, object :BaseGridCommodityRowView.FavorClickListener{
                    override fun onFavorClicked(commodity: BaseListCommodityData, needDoAddFavor: Boolean, commodityPosition: Int) {
                        clickedPosition = commodityPosition
                        favorClickListener?.onFavorClicked(searchedCommodity, needDoAddFavor, commodityPosition)
                    }
                })
                // Favourite state comes from membership of displayId in favourCommodityIdList, so
                // updateLikedReviewList controls the icon.
                commodityViewVH.binding.gridCommodityRowView.setFavorIcon(favourCommodityIdList.contains(searchedCommodity.displayId))
                val gridRowItemContainer = commodityViewVH.itemView
                // The listener is replaced on every bind, so a recycled holder opens the commodity
                // it was last bound to.
                gridRowItemContainer.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(v: View) {
                        context?.let { context ->
                            val url = if (isFromBuy123) {
                                context.getString(R.string.deeplink_buy123_prefix) + searchedCommodity.displayId
                            } else {
                                context.getString(R.string.deeplink_pcone_prefix) + searchedCommodity.displayId
                            }
                            // The ref records the bind position, e.g. position 5 gives
                            // "a_search_product_5".
                            val ref = "a_search_product_${position}"
                            DeeplinkHandler.goHandleDeeplink(context, url, ref)
                        }
                    }
                })
            }

            // Same steps as the Buy123 grid branch, using the Pcone grid binding.
            VIEW_TYPE_GRID_PCONE -> {
                XLog.d("XSearchResultAdapter22", "VIEW_TYPE_GRID_PCONE, position=$position, itemCount=$itemCount, isGridLayoutType=$displayInGridLayoutType, getItem(position)=${getItem(position)}")
                val searchedCommodity = getItem(position) ?: return
                val commodityViewVH = vh as? XSearchResultPconeGridViewHolder ?: return
                commodityViewVH.binding.gridCommodityRowView.setData(searchedCommodity, position, object :BaseGridCommodityRowView.FavorClickListener{
                    override fun onFavorClicked(commodity: BaseListCommodityData, needDoAddFavor: Boolean, commodityPosition: Int) {
                        clickedPosition = commodityPosition
                        favorClickListener?.onFavorClicked(searchedCommodity, needDoAddFavor, commodityPosition)
                    }
                })
                commodityViewVH.binding.gridCommodityRowView.setFavorIcon(favourCommodityIdList.contains(searchedCommodity.displayId))
                val gridRowItemContainer = commodityViewVH.itemView
                gridRowItemContainer.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(v: View) {
                        context?.let { context ->
                            val url = if (isFromBuy123) {
                                context.getString(R.string.deeplink_buy123_prefix) + searchedCommodity.displayId
                            } else {
                                context.getString(R.string.deeplink_pcone_prefix) + searchedCommodity.displayId
                            }
                            val ref = "a_search_product_${position}"
                            DeeplinkHandler.goHandleDeeplink(context, url, ref)
                        }
                    }
                })
            }

            // Same steps as the grid branches, using the list-row binding; its row view is also
            // named gridCommodityRowView.
            VIEW_TYPE_LIST_NEW -> {
                XLog.d("XSearchResultAdapter22", "VIEW_TYPE_LIST_NEW, position=$position, itemCount=$itemCount, displayInGridLayoutType=$displayInGridLayoutType, getItem(position)=${getItem(position)}")
                val searchedCommodity = getItem(position) ?: return
                val commodityViewVH = vh as? XSearchResultNewTypeListViewHolder ?: return
                commodityViewVH.binding.gridCommodityRowView.setData(searchedCommodity, position, object :BaseGridCommodityRowView.FavorClickListener{
                    override fun onFavorClicked(commodity: BaseListCommodityData, needDoAddFavor: Boolean, commodityPosition: Int) {
                        clickedPosition = commodityPosition
                        favorClickListener?.onFavorClicked(searchedCommodity, needDoAddFavor, commodityPosition)
                    }
                })
                commodityViewVH.binding.gridCommodityRowView.setFavorIcon(favourCommodityIdList.contains(searchedCommodity.displayId))
                val gridRowItemContainer = commodityViewVH.itemView
                gridRowItemContainer.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(v: View) {
                        context?.let { context ->
                            val url = if (isFromBuy123) {
                                context.getString(R.string.deeplink_buy123_prefix) + searchedCommodity.displayId
                            } else {
                                context.getString(R.string.deeplink_pcone_prefix) + searchedCommodity.displayId
                            }
                            val ref = "a_search_product_${position}"
                            DeeplinkHandler.goHandleDeeplink(context, url, ref)
                        }
                    }
                })
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Shared by both callbacks of this listener, it holds the scroll state seen at the
        // previous onScrolled call.
        var oldState = RecyclerView.SCROLL_STATE_IDLE
        // Drops any listener from an earlier attach so scroll events are not handled twice.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll callback launches its own Main coroutine, which reads the layout
                // manager and scroll state when it runs; a layout manager that is not a
                // LinearLayoutManager is ignored.
                lifecycleScope.launch(Dispatchers.Main) {
                    (recyclerView.layoutManager as? LinearLayoutManager)?.let { llm ->
                        with(llm.findFirstVisibleItemPosition()) {
                            // Only toggle the search bar while the user is dragging the list
                            if (oldState == RecyclerView.SCROLL_STATE_DRAGGING && recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                                when {
                                    // Thresholds differ by direction: dy 35 collapses the bar, dy
                                    // -35 changes nothing, and dy -45 expands it.
                                    dy > 0 && kotlin.math.abs(dy) > 30 -> adapterListener?.doExpandSearchBar(expand = false)
                                    dy < 0 && kotlin.math.abs(dy) > 40 -> adapterListener?.doExpandSearchBar(expand = true)
                                }
                            }
                            // Updated after the check, so the next callback compares against the
                            // state seen here.
                            oldState = recyclerView.scrollState
                            // The first visible position is passed on, and can be
                            // RecyclerView.NO_POSITION when no row is visible.
                            adapterListener?.onSearchResultRvScrolled(this)
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Tracking fires once per settle, covering the rows visible when the list stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sendViewRecommendedItems(recyclerView.layoutManager as? LinearLayoutManager)
                }
            }
        }.also { recyclerView.addOnScrollListener(it) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cleared so the next onAttachedToRecyclerView starts without an old listener.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = null
    }

    fun sendViewRecommendedItems(layoutManager: LinearLayoutManager?) {
        // A null layout manager makes both ends 0, so only the first snapshot item is reported.
        val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: 0
        with(snapshot().items) {
            XLog.w("registerAdapterDataObserver", "sendViewRecommendedItems, startIndex=$firstVisible, endIndex=$lastVisible, snapshot().items.size=${snapshot().items.size}")
            // Both ends must exist in the loaded snapshot, otherwise nothing is sent; for example,
            // NO_POSITION (-1) returns here.
            getOrNull(firstVisible) ?: return
            getOrNull(lastVisible) ?: return
            // Visible items' tracking ids are joined with commas, skipping items without one: ids
            // "t1", none, "t3" give "t1,t3", and no ids give an empty string.
            slice(firstVisible..lastVisible)
                .fold("") { referer, commodity ->
                    commodity.tracking?.trackingId?.let { trackingId ->
                        if (referer.isNullOrBlank()) {
                            trackingId
                        } else {
                            referer + "," + trackingId
                        }
                    } ?: referer
                }.let { referer -> FunctionalByPageTracking.sendViewRecommendedItems("search", "", referer,"", null, searchBarKeyword, originalRef)}
        }
    }

    /**
     * A null argument means list layout; every row is then rebound so getItemViewType is asked
     * again. The log above prints the value before this change.
     */
    fun updateRowItemLayoutType(isGridType: Boolean?) {
        XLog.e("XSearchResultAdapter", "updateRowItemLayoutType, displayInGridLayoutType=$displayInGridLayoutType, itemCount=$itemCount")
        displayInGridLayoutType = isGridType ?: false
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Each holder keeps its view binding so onBindViewHolder can reach the row views after the
     * safe cast.
     */
    inner class HintTextViewHolder(val binding: RowSearchPageHintTextBinding):
        RecyclerView.ViewHolder(binding.root)

    inner class XSearchResultPconeGridViewHolder(val binding: RowGridCommodityViewPconeContainerBinding):
        RecyclerView.ViewHolder(binding.root)

    inner class XSearchResultBuy123GridViewHolder(val binding: RowGridCommodityViewBuy123ContainerBinding):
        RecyclerView.ViewHolder(binding.root)

    inner class XSearchResultNewTypeListViewHolder(val binding: RowSearchPageItemNewTypeListBinding):
        RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the host; the scroll listener calls doExpandSearchBar and
     * onSearchResultRvScrolled from the Main coroutine.
     */
    interface XSearchResultAdapterListener {
        /**
         * @param expand: 是否「展開」搜尋條 true=展開，false=縮合
         * */
        fun doExpandSearchBar(expand: Boolean)
        fun onFirstItemScrolled(percentage: Float)
        /**
         * @params firstVisibleItemPosition: 搜尋結果 RecyclerView 第一個顯示位置 index
         * */
        fun onSearchResultRvScrolled(firstVisibleItemPosition: Int)
    }
}
