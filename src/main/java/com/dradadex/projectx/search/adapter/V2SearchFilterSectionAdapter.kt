/*
 * Shows the search filter as a list of sections, where each row holds a title, a subtitle, a
 * nested grid of filter items and an optional show-more toggle. setData replaces the section list
 * and drops every cached child adapter. onBindViewHolder then fetches or creates one
 * V2SearchFilterItemAdapter per position from adapterMap and refreshes its user input; only after
 * that does it pick a GridLayoutManager and the initial row limit from the section type. A section
 * starts expanded according to the child adapter's stored state; when there is none, it starts
 * expanded only if some selected item lies beyond the rows shown at first. Show-more clicks and
 * taps on the row are reported to the listener, and taps and drag scrolling also hide the soft
 * keyboard.
 */
package com.dradadex.projectx.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.util.forEach
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowSearchFilterSectionBinding
import com.dradadex.projectx.model.V2SearchFilterSection
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.hideSoftKeyboard
import com.dradadex.projectx.utils.setVisibleOrGone
import kotlin.math.ceil

/**
 * The listener may be null; clicks then still update the view but report nothing. lifecycleScope
 * is only passed on to each child adapter.
 */
class V2SearchFilterSectionAdapter(
    val lifecycleScope: LifecycleCoroutineScope,
    private val listener: V2SearchFilterItemListener? = null
) : RecyclerView.Adapter<V2SearchFilterSectionAdapter.V2SearchFilterSectionViewHolder>() {

    private val tag = javaClass.simpleName

    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row is
     * created; the grid layout managers and keyboard hiding both use it.
     */
    private var ctx: Context? = null

    /**
     * Entries may be null; a null section binds with its title and subtitle hidden and matches no
     * type branch.
     */
    private var dataset = ArrayList<V2SearchFilterSection?>()

    /**
     * Keyed by section position so that a child adapter, and the expanded state it holds, survives
     * rebinding and view recycling of the same row.
     */
    private var adapterMap = ArrayMap<Int, V2SearchFilterItemAdapter>()

    // show more 初次呈現的行數
    private val pillInitVisibleRowCount = 2
    /**
     * These limits count rows, not items; getInitVisibleCount multiplies them by the grid's span
     * count.
     */
    private val nestedPillInitVisibleCount = 4
    private val imagePillInitVisibleCount = 1
    private val toggleInitVisibleCount = 4
    private var isDragScrolling = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V2SearchFilterSectionViewHolder {
        ctx = parent.context
        val binding = RowSearchFilterSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return V2SearchFilterSectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: V2SearchFilterSectionViewHolder, position: Int) {
        XLog.i(tag, "onBindViewHolder: position=$position")

        // getOrNull makes an out-of-range position give a null section instead of throwing.
        val it: V2SearchFilterSection? = dataset.getOrNull(position)

        // 若 sectionTitle 有值的話才要顯示
        holder.binding.rowHeaderIconIv.setVisibleOrGone(!it?.sectionTitle.isNullOrBlank())
        holder.binding.rowSectionTitleTv.setVisibleOrGone(!it?.sectionTitle.isNullOrBlank())
        holder.binding.rowSectionTitleTv.text = it?.sectionTitle

        holder.binding.rowSectionSubtitleTv.setVisibleOrGone(!it?.sectionSubtitle.isNullOrBlank())
        holder.binding.rowSectionSubtitleTv.text = it?.sectionSubtitle
        holder.binding.rowSectionSubtitleTv.setTextColor(
            Utils.parseColor(
                it?.subtitleColor
            )
        )

        // Must be set before the type branches, because setInitVisibleCount, setShowMoreExpanded
        // and getIsExpandedValue all reach the child adapter through this RecyclerView.
        holder.binding.searchFilterItemRv.adapter = getSearchFilterItemAdapterBy(position)

        XLog.v(
            tag,
            "onBindViewHolder, position=$position, type=${it?.type}, columns=${it?.columns}"
        )
        // A null or unlisted type matches no branch, so the nested list's layout manager and the
        // show-more row keep whatever they already had.
        when (it?.type) {
            "range" -> {
                // range 不顯示 ShowMore
                val spanCount = it.columns ?: 1
                // The span count falls back to 1 when columns is null.
                holder.binding.searchFilterItemRv.layoutManager =
                    GridLayoutManager(ctx, spanCount)
                holder.binding.showMoreLayout.setVisibleOrGone(false)
            }

            "nested_pill" -> {
                val spanCount = it.columns ?: 1

                val v: ArrayMap<String, String>? = getUserInputValueBy(position)
                // Read before the new GridLayoutManager is assigned below, so it uses the span
                // count of the layout manager already attached; the value is only logged.
                val initVisibleCount = holder.binding.searchFilterItemRv.getInitVisibleCount(nestedPillInitVisibleCount)
                XLog.v(
                    tag,
                    "onBindViewHolder, nested_pill, spanCount=$spanCount, getUserInputValueBy($position)=$v, getInitVisibleCount(nestedPillInitVisibleCount)=$initVisibleCount"
                )

                // The layout manager is replaced first because setInitVisibleCount derives the
                // item limit from its span count; for example, 3 columns times 4 rows gives 12
                // items.
                with(holder.binding.searchFilterItemRv) {
                    layoutManager = GridLayoutManager(ctx, spanCount)
                    setInitVisibleCount(nestedPillInitVisibleCount)
                    val isExpandedValue = holder.getIsExpandedValue(it)
                    setShowMoreExpanded(isExpandedValue)
                    holder.updateShowMoreText(position, isExpandedValue)
                }

                // Shown only when the items need more rows than the initial limit: 10 items in 2
                // columns take ceil(5.0) = 5 rows, which is over 4.
                holder.binding.showMoreLayout.setVisibleOrGone(
                    ceil((it.items?.size ?: 0).toDouble() / spanCount) > nestedPillInitVisibleCount
                )
            }

            "pill" -> {
                val spanCount = it.columns ?: 1

                with(holder.binding.searchFilterItemRv) {
                    layoutManager = GridLayoutManager(ctx, spanCount)
                    setInitVisibleCount(pillInitVisibleRowCount)
                    val isExpandedValue = holder.getIsExpandedValue(it)
                    setShowMoreExpanded(isExpandedValue)
                    holder.updateShowMoreText(position, isExpandedValue)
                }

                // Example: 9 items in 4 columns take ceil(2.25) = 3 rows, more than the 2 shown at
                // first, so the toggle appears.
                holder.binding.showMoreLayout.setVisibleOrGone(
                    ceil((it.items?.size ?: 0).toDouble() / spanCount) > pillInitVisibleRowCount
                )
            }

            "image_pill" -> {
                with(holder.binding.searchFilterItemRv) {
                    // Image pills always use 4 columns whatever the section's columns value, so
                    // one row of 4 items shows at first.
                    layoutManager = GridLayoutManager(ctx, 4)
                    setInitVisibleCount(imagePillInitVisibleCount)
                    val isExpandedValue = holder.getIsExpandedValue(it)
                    setShowMoreExpanded(isExpandedValue)
                    holder.updateShowMoreText(position, isExpandedValue)
                }

                // The toggle therefore appears only with 5 or more items.
                holder.binding.showMoreLayout.setVisibleOrGone(
                    ceil((it.items?.size ?: 0).toDouble() / 4) > 1
                )
            }

            "toggle" -> {
                val spanCount = it.columns ?: 1

                with(holder.binding.searchFilterItemRv) {
                    layoutManager = GridLayoutManager(ctx, spanCount)
                    setInitVisibleCount(toggleInitVisibleCount)
                    val isExpandedValue = holder.getIsExpandedValue(it)
                    setShowMoreExpanded(isExpandedValue)
                    holder.updateShowMoreText(position, isExpandedValue)
                }

                // The literal 4 equals toggleInitVisibleCount and is compared in rows of spanCount
                // items.
                holder.binding.showMoreLayout.setVisibleOrGone(
                    ceil((it.items?.size ?: 0).toDouble() / spanCount) > 4
                )
            }
        }

        // ShowMore 的展開或縮回
        holder.binding.showMoreLayout.setOnClickListener { v ->
            (holder.binding.searchFilterItemRv.adapter as? V2SearchFilterItemAdapter)?.let { adapter ->
                adapter.setFilterModuleExpandOrCollapse()

                // Reads the state after setFilterModuleExpandOrCollapse so that the label and
                // arrow follow the new value.
                holder.updateShowMoreText(position, isExpanded = adapter.isShowMoreExpanded)

                // position and it are captured when the row is bound, so the report uses the
                // position from that bind; a null expanded state is reported as false.
                listener?.onSearchFilterBottomSheetAction(
                    FilterItemAction.OnSectionShowMoreClicked(
                        position,
                        it?.getLowerCamelStyleFilterType(),
                        adapter.isShowMoreExpanded ?: false
                    )
                )
            }
        }

        // Tapping the row background, the title or the subtitle runs the same action: ask the
        // listener to search with the current filters, then close the keyboard.
        holder.itemView.setOnClickListener { v ->
            listener?.onSearchFilterBottomSheetAction(FilterItemAction.DoFilterSearch)
            this@V2SearchFilterSectionAdapter.ctx?.hideSoftKeyboard(v.applicationWindowToken)
        }

        holder.binding.rowSectionTitleTv.setOnClickListener { v ->
            listener?.onSearchFilterBottomSheetAction(FilterItemAction.DoFilterSearch)
            this@V2SearchFilterSectionAdapter.ctx?.hideSoftKeyboard(v.applicationWindowToken)
        }

        holder.binding.rowSectionSubtitleTv.setOnClickListener { v ->
            listener?.onSearchFilterBottomSheetAction(FilterItemAction.DoFilterSearch)
            this@V2SearchFilterSectionAdapter.ctx?.hideSoftKeyboard(v.applicationWindowToken)
        }
    }

    /**
     * Creates a child adapter for a position only when none is cached, handing it the section as
     * it is at that moment. Later binds reuse the cached adapter, which is why setData clears the
     * map when the sections change.
     */
    private fun getSearchFilterItemAdapterBy(position: Int): V2SearchFilterItemAdapter? {
        val v: ArrayMap<String, String>? = getUserInputValueBy(position)

        if (!adapterMap.containsKey(position) || adapterMap[position] == null) {
            adapterMap[position] = V2SearchFilterItemAdapter(
                position,
                lifecycleScope,
                dataset.getOrNull(position),
                listener
            )
        }

        // Refreshed on every bind, even for a cached adapter, so the child sees the section's
        // current selections; it becomes null when the section has none.
        adapterMap[position]?.userInputValue = v

        XLog.e(tag, "getSearchFilterItemAdapterBy, adapterMap[$position]=${adapterMap[position]}")

        return adapterMap[position]
    }

    // 設定初始可見 row 數量
    private fun RecyclerView?.setInitVisibleCount(countOfShowRow: Int) {
        (this?.adapter as? V2SearchFilterItemAdapter)?.setDefaultDisplayRowCount(this.getInitVisibleCount(countOfShowRow))
    }

    /**
     * A null state is stored as false. After the first bind the child adapter therefore holds a
     * non-null value, and getIsExpandedValue stops deriving the state from the selections.
     */
    private fun RecyclerView?.setShowMoreExpanded(isShowMoreExpanded: Boolean?) {
        (this?.adapter as? V2SearchFilterItemAdapter)?.isShowMoreExpanded = isShowMoreExpanded ?: false
    }

    // GridLayoutManager spanCount * row Count
    private fun RecyclerView?.getInitVisibleCount(countOfShowRow: Int) =
        ((this?.layoutManager as? GridLayoutManager)?.spanCount ?: 1) * countOfShowRow

    /*
       判斷當前被點擊的項目的位置是否超過初始的range
    */
    private fun ArrayMap<String, String>?.selectedPositionOverInitVisibleIndex(
        initVisibleCount: Int,
        data: V2SearchFilterSection?
    ): Boolean {
        // Walks from the list size down to 0 and returns at the first selected item found, so the
        // result depends on the highest-indexed selection. The first index checked equals the
        // size, which getOrNull turns into null.
        if (data?.type == "nested_pill") {
            var selectedPosition = data.items?.size ?: 0
            while (-1 < selectedPosition) {
                // For nested pills the selections live in each item's subSelections, and the map
                // receiver is not consulted; any true entry marks the item as selected.
                data.items?.getOrNull(selectedPosition)?.subSelections?.forEach { _, isSelected ->
                    if (isSelected) {
                        XLog.e(
                            tag,
                            "selectedPositionOverInitVisibleIndex33,1 selectedPosition=$selectedPosition, initVisibleCount=$initVisibleCount"
                        )
                        return selectedPosition >= initVisibleCount
                    }
                }
                selectedPosition -= 1
            }
        } else {
            var selectedPosition = data?.items?.size ?: 0
            while (-1 < selectedPosition) {
                // Other types read a comma-separated list of selected titles stored under the
                // section's key. Example: a pill section with 3 columns and 2 rows shows 6 items;
                // with value "A,G" and G at index 6, the scan reaches index 6 first, returns 6 >=
                // 6, and the section starts expanded.
                val s = this?.get(data?.key)?.split(",")

                data?.items?.getOrNull(selectedPosition)?.title?.let {
                    // Blank titles are skipped, and each split piece is compared whole: "A, G"
                    // yields " G", which does not equal "G".
                    if (it.isNotBlank() && s?.contains(it) == true) {
                        return selectedPosition >= initVisibleCount
                    }
                }
                selectedPosition -= 1
            }
        }

        // Reached when nothing is selected; for any positive limit this is false, so the section
        // starts collapsed.
        return -1 >= initVisibleCount
    }

    override fun getItemCount() = dataset.size

    /**
     * Declared inner so it can use the adapter's row limits, tag and getUserInputValueBy.
     */
    inner class V2SearchFilterSectionViewHolder(val binding: RowSearchFilterSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun updateShowMoreText(position: Int, isExpanded: Boolean?) {
            XLog.e(tag, "updateShowMoreText, position=$position, isExpanded=$isExpanded")
            // A null state shows the collapsed label "看更多" with the arrow at 0 degrees; the
            // expanded state shows "收合" with the arrow turned 180 degrees.
            if (isExpanded == true) {
                binding.expandArrowTextView.text = "收合"
                binding.expandArrowImageView.rotation = 180f
            } else {
                binding.expandArrowTextView.text = "看更多"
                binding.expandArrowImageView.rotation = 0f
            }
        }

        /**
         * For the four collapsible types, returns the child adapter's stored state when it has
         * one; otherwise it checks whether a selection lies beyond that type's initial limit. A
         * section without user input, an unknown type or a null result all give false.
         */
        fun getIsExpandedValue(sectionData: V2SearchFilterSection?): Boolean {
            XLog.e(tag, "getIsExpandedValue, sectionData=$sectionData")

            return when (sectionData?.type) {
                "nested_pill" -> {
                    // The position here comes from absoluteAdapterPosition, not from the position
                    // passed to onBindViewHolder.
                    if ((binding.searchFilterItemRv.adapter as? V2SearchFilterItemAdapter)?.isShowMoreExpanded == null) {
                        getUserInputValueBy(absoluteAdapterPosition)?.selectedPositionOverInitVisibleIndex(
                            binding.searchFilterItemRv.getInitVisibleCount(nestedPillInitVisibleCount),
                            sectionData
                        )
                    } else {
                        (binding.searchFilterItemRv.adapter as? V2SearchFilterItemAdapter)?.isShowMoreExpanded
                    }
                }

                "pill" -> {
                    if ((binding.searchFilterItemRv.adapter as? V2SearchFilterItemAdapter)?.isShowMoreExpanded == null) {
                        getUserInputValueBy(absoluteAdapterPosition)?.selectedPositionOverInitVisibleIndex(
                            binding.searchFilterItemRv.getInitVisibleCount(pillInitVisibleRowCount),
                            sectionData
                        )
                    } else {
                        (binding.searchFilterItemRv.adapter as? V2SearchFilterItemAdapter)?.isShowMoreExpanded
                    }
                }

                "image_pill" -> {
                    if ((binding.searchFilterItemRv.adapter as? V2SearchFilterItemAdapter)?.isShowMoreExpanded == null) {
                        getUserInputValueBy(absoluteAdapterPosition)?.selectedPositionOverInitVisibleIndex(
                            binding.searchFilterItemRv.getInitVisibleCount(imagePillInitVisibleCount),
                            sectionData
                        )
                    } else {
                        (binding.searchFilterItemRv.adapter as? V2SearchFilterItemAdapter)?.isShowMoreExpanded
                    }
                }

                "toggle" -> {
                    if ((binding.searchFilterItemRv.adapter as? V2SearchFilterItemAdapter)?.isShowMoreExpanded == null) {
                        getUserInputValueBy(absoluteAdapterPosition)?.selectedPositionOverInitVisibleIndex(
                            binding.searchFilterItemRv.getInitVisibleCount(toggleInitVisibleCount),
                            sectionData
                        )
                    } else {
                        (binding.searchFilterItemRv.adapter as? V2SearchFilterItemAdapter)?.isShowMoreExpanded
                    }
                }

                else -> false
            } ?: false
        }
    }

    /*
       設定首次資料
    */
    fun setData(_dataset: List<V2SearchFilterSection>?) {
        XLog.i(tag, "setData, _dataset.size=${_dataset?.size}")

        // The size is read before clearing so that the removal notice covers every old row.
        val previousSize = dataset.size
        dataset.clear()
        adapterMap.clear()
        // Removing all rows and then inserting the new ones, instead of diffing per item, rebinds
        // every section against freshly created child adapters.
        notifyItemRangeRemoved(0, previousSize)

        // Null or empty input leaves the list empty, and the insert notice then covers zero rows.
        if (!_dataset.isNullOrEmpty()) dataset.addAll(_dataset)
        notifyItemRangeInserted(0, itemCount)

        XLog.d(tag, "setData, this.dataset=$dataset")
    }

    /*
        取得 onBind section 資料進行畫面刷新時所需要的使用者圈選 ArrayMap
     */
    private fun getUserInputValueBy(sectionPosition: Int): ArrayMap<String, String>? =
        if (dataset.getOrNull(sectionPosition)?.userInputValue != null) {
            dataset.getOrNull(sectionPosition)?.userInputValue
        } else {
            null
        }


    /*
        判斷是否為使用者的手動觸發滑動事件
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A new listener is added on each attach; the drag flag lives in this listener, not in the
        // adapter.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var isUserScrolling: Boolean = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                XLog.w(tag, "onAttachedToRecyclerView222, onScrollStateChanged, newState=$newState")
                // True only while a finger drags the list; any other state, such as settling after
                // a fling, sets it back to false.
                isUserScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolls that happen while the list is not being dragged never hide the keyboard.
                if (isUserScrolling) {
                    // 僅當用戶手動觸發Scroll事件時的onScroll事件才執行以下code
                    XLog.i(tag, "onAttachedToRecyclerView222, onScrolled, 使用者手動觸發的 onScroll 事件在這裡進行相應的處理")
                    // Does nothing while ctx is still null.
                    ctx?.hideSoftKeyboard(recyclerView.applicationWindowToken)
                } else {
                    XLog.i(tag, "onAttachedToRecyclerView222, onScrolled, 非使用者手動觸發的 onScroll 事件在這裡進行相應的處理")
                }
            }
        })
    }
}
