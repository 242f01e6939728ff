/*
 * Feeds a RecyclerView with at most one row, which shows either the search history or the hot
 * keywords as tag views in a flex box inside a MotionLayout that can fold and unfold. Callers push
 * data through setModuleData, which inserts or replaces that single entry. onBindViewHolder then
 * rebuilds the tags and waits for a pre-draw pass to count the laid-out flex lines. From that
 * count it decides the folded height cap and whether the expand arrow shows. Taps on tags, the
 * clear button and the handle reach the listener only when a lifecycleScope was given, and while
 * attached a scroll listener reports how far the first row has scrolled off the top.
 */
package com.dradadex.projectx.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowAutoCompletePageBinding
import com.dradadex.projectx.model.HotKeywordData
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.FlexBoxTagCustomView
import kotlin.math.abs

/**
 * 點選搜尋框顯示的版面
 *
 * 包含：搜尋紀錄、熱門關鍵字
 *
 * 1. 搜尋紀錄：超過 2 行才摺疊，並顯示 "更多紀錄"
 * 2. 熱門關鍵字：超過 3 行才摺疊，並顯示 "查看更多"
 */
class XDefaultModuleAdapter(
    val lifecycleScope: LifecycleCoroutineScope?
) : RecyclerView.Adapter<XDefaultModuleAdapter.DefaultModuleViewHolder>() {

    /**
     * Holds zero or one entry, because setModuleData appends only when the list is empty and
     * otherwise overwrites index 0.
     */
    private var moduleList = ArrayList<DefaultModule>()
    /**
     * Receives every click and scroll ratio from this adapter; each call goes through ?., so while
     * this is null those events are simply dropped.
     */
    var listener: XDefaultModuleAdapterCallback? = null
    /**
     * Captured from the parent in onCreateViewHolder, which runs before any bind of that holder,
     * so the ctx?.let blocks in onBindViewHolder can build tags; while it is null no tags are
     * created.
     */
    private var ctx: Context? = null

    /**
     * Content of the single row: the layout mode to use plus the keywords to show, since both
     * modes read their tags from hotKeywordData.hotKeywords.
     */
    data class DefaultModule(
        val moduleType: ModuleType,
        val hotKeywordData: HotKeywordData?
    )

    /**
     * Declaration order matters because getViewType uses each constant's position, so
     * SEARCH_HISTORY maps to 0 and HOT_SEARCH_KEYWORDS maps to 1.
     */
    enum class ModuleType {
        SEARCH_HISTORY,
        HOT_SEARCH_KEYWORDS
    }

    /**
     * Returns the constant's index in values(); onCreateViewHolder ignores this value and inflates
     * the same binding for both types.
     */
    private fun getViewType(moduleType: ModuleType): Int {
        return ModuleType.values().indexOf(moduleType)
    }

    @Synchronized
    fun setModuleData(moduleType: ModuleType, hotKeywordData: HotKeywordData?) {
        XLog.i(TAG, "setModuleData, hotKeywordData.hotKeywords.size=${hotKeywordData?.hotKeywords}, moduleList.size=${moduleList.size}")
        if (moduleList.isEmpty()) {
            moduleList.add(DefaultModule(moduleType, hotKeywordData))
            notifyItemInserted(itemCount - 1)
        } else {
            moduleList[0] = DefaultModule(moduleType, hotKeywordData)
            notifyItemChanged(0)
        }
        XLog.d(TAG, "setModuleData, moduleList=$moduleList")
    }

    /**
     * Maps the module at position to its enum index; position must lie within moduleList.
     */
    override fun getItemViewType(position: Int): Int {
        return getViewType(moduleList[position].moduleType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultModuleViewHolder {
        ctx = parent.context
        // attachToParent is false because the RecyclerView adds the row to the parent itself.
        val binding = RowAutoCompletePageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DefaultModuleViewHolder(binding)
    }

    /**
     * Rebuilds the whole row on every bind. Title, clear button, tags, transition listener and
     * click handlers are all set again here, because a recycled holder may last have shown the
     * other module type.
     */
    override fun onBindViewHolder(holder: DefaultModuleViewHolder, position: Int) {
        XLog.i(TAG0, "AutoCompleteTextAdapter, onBindViewHolder: position=$position")
        val currentModule = moduleList.getOrNull(position)

        // A position past the end of moduleList binds nothing and leaves the holder as it was.
        if (currentModule == null) {
            return
        }

        // Sets the row to GONE when the keyword list is null or empty; binding still continues
        // below in that case.
        holder.itemView.setVisibleOrGone(!currentModule.hotKeywordData?.hotKeywords.isNullOrEmpty())

        // Counts every keyword entry, blank ones included, so a tag's view id and reported index
        // match its position in hotKeywords; for ["a", "", "c"] the tag for "c" gets 2.
        var tagCount = 0
        when (currentModule.moduleType) {
            ModuleType.SEARCH_HISTORY -> {
                // 操作整塊版面
                holder.binding.expandArrowTextView.setVisibleOrGone(true)
                holder.binding.expandArrowImageView.setVisibleOrGone(true)

                val moreLabel = "更多紀錄"
                val backToStart = "收合"
                // Caps the content height of the start (folded) state at 87 dp before anything is
                // measured; the pre-draw pass below later clears or reapplies this cap once the
                // line count is known.
                val constraint = holder.binding.autoSuggestKeywordExpandLayout.getConstraintSet(R.id.autoSuggestKeywordExpandLayoutStart).getConstraint(R.id.contentLayout)
                constraint?.layout?.heightMax = Utils.dpToPx(87)

                // Keeps the arrow in step with the state reached: the start state shows moreLabel
                // with the arrow at 0°, and the end state shows the fold label with the arrow
                // turned to -180°. Setting it again on each bind replaces the listener left by an
                // earlier bind.
                holder.binding.autoSuggestKeywordExpandLayout.setTransitionListener(object : MotionLayout.TransitionListener {
                    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}

                    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}

                    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                        if (currentId == R.id.autoSuggestKeywordExpandLayoutStart) {
                            holder.binding.expandArrowTextView.text = moreLabel
                            holder.binding.expandArrowImageView.rotation = 0f
                        } else {
                            holder.binding.expandArrowTextView.text = backToStart
                            holder.binding.expandArrowImageView.rotation = -180f
                        }
                    }

                    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
                })

                // 操作標題 UI
                holder.binding.rowAutoSuggestionTitleTextView.text = "搜尋紀錄"

                // 操作清除搜尋紀錄按鈕 UI
                holder.binding.rowAutoSuggestionClearButton.setVisibleOrGone(true)
                // Without a lifecycleScope no click listener is attached, so the clear button is
                // visible but reports nothing.
                lifecycleScope?.let { lifecycleScope ->
                    holder.binding.rowAutoSuggestionClearButton.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                        override fun onSingleClick(view: View?) {
                            listener?.onClearHistoryClicked()
                        }
                    })
                }

                // 操作搜尋紀錄 UI
                ctx?.let {
                    currentModule.hotKeywordData?.run {
                        // Clears tags from a previous bind of this recycled holder; without it,
                        // tags would pile up on every rebind.
                        holder.binding.rowAutoSuggestionKeywordFlexBox.removeAllViews()
                        hotKeywords?.forEach { hotKeyword ->
                            val index = tagCount++
                            XLog.d(TAG0, "0 element=$hotKeyword")

                            // Null or blank texts get no tag, but they have already used up an
                            // index.
                            if (!hotKeyword?.text.isNullOrBlank()) {
                                val tagViewButton = FlexBoxTagCustomView(it).apply {
                                    // The view id is the keyword's index, so ids start at 0 and
                                    // can skip numbers where blank entries were dropped.
                                    id = index
                                    setTagText(hotKeyword?.text)
                                    setTagStyle(FlexBoxTagCustomView.TagStyle.SEARCH_HISTORY)
                                    lifecycleScope?.let { lifecycleScope ->
                                        setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                                            override fun onSingleClick(view: View?) {
                                                listener?.onSearchHistoryClicked(hotKeyword?.text.orEmpty(), index)
                                            }
                                        })
                                    }
                                }
                                holder.binding.rowAutoSuggestionKeywordFlexBox.addView(tagViewButton)
                            }
                        }

                        // flexLines is only filled after the flex box has laid out its children,
                        // so the line count is read just before the next draw. The listener
                        // removes itself after one run, so each bind is evaluated once, and it
                        // returns true so that frame still draws.
                        holder.binding.rowAutoSuggestionKeywordFlexBox.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                val size = holder.binding.rowAutoSuggestionKeywordFlexBox.flexLines.size
                                XLog.d("XDefaultModuleAdapter0002", "onPreDraw, flexLines.size=$size")

                                // One or two lines fit unfolded: the cap is reset to -1, the unset
                                // value, and the arrow is hidden. Any other count restores the 87
                                // dp cap, moves to the start state so the row appears folded, and
                                // shows the arrow.
                                when (size) {
                                    1 -> {
                                        XLog.e("XDefaultModuleAdapter0002", "目前 1 行")

                                        val constraint = holder.binding.autoSuggestKeywordExpandLayout.getConstraintSet(R.id.autoSuggestKeywordExpandLayoutStart).getConstraint(R.id.contentLayout)
                                        constraint?.layout?.heightMax = -1

                                        // 空間足夠就藏起來
                                        holder.binding.expandArrowTextView.setVisibleOrGone(false)
                                        holder.binding.expandArrowImageView.setVisibleOrGone(false)
                                    }

                                    2 -> {
                                        XLog.e("XDefaultModuleAdapter0002", "目前 2 行")

                                        val constraint = holder.binding.autoSuggestKeywordExpandLayout.getConstraintSet(R.id.autoSuggestKeywordExpandLayoutStart).getConstraint(R.id.contentLayout)
                                        constraint?.layout?.heightMax = -1

                                        // 空間足夠就藏起來
                                        holder.binding.expandArrowTextView.setVisibleOrGone(false)
                                        holder.binding.expandArrowImageView.setVisibleOrGone(false)
                                    }

                                    else -> {
                                        XLog.e("XDefaultModuleAdapter0002", "超過 2 行的")

                                        val constraint = holder.binding.autoSuggestKeywordExpandLayout.getConstraintSet(R.id.autoSuggestKeywordExpandLayoutStart).getConstraint(R.id.contentLayout)
                                        constraint?.layout?.heightMax = Utils.dpToPx(87)

                                        // 控制收合後的高度
                                        holder.binding.autoSuggestKeywordExpandLayout.transitionToStart()

                                        holder.binding.expandArrowTextView.setVisibleOrGone(true)
                                        holder.binding.expandArrowImageView.setVisibleOrGone(true)
                                    }
                                }

                                holder.binding.rowAutoSuggestionKeywordFlexBox.viewTreeObserver.removeOnPreDrawListener(this)
                                return true
                            }

                        })

                        // 操作收合 UI
                        lifecycleScope?.let { lifecycleScope ->
                            holder.binding.handleLayout.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                                override fun onSingleClick(view: View?) {
                                    // Moves from the start state to the end state; from any other
                                    // state, the end included, it moves back to the start.
                                    if (holder.binding.autoSuggestKeywordExpandLayout.currentState == R.id.autoSuggestKeywordExpandLayoutStart) {
                                        holder.binding.autoSuggestKeywordExpandLayout.transitionToEnd()
                                    } else {
                                        holder.binding.autoSuggestKeywordExpandLayout.transitionToStart()
                                    }
                                }
                            })
                        }
                    }
                }
            }

            ModuleType.HOT_SEARCH_KEYWORDS -> {
                // Unlike the history branch, hot keywords begin from the unfolded end state; the
                // pre-draw check below folds back to the start only when the line count falls
                // outside 1..3.
                holder.binding.autoSuggestKeywordExpandLayout.transitionToEnd()
                // 操作整塊版面
                holder.binding.expandArrowTextView.setVisibleOrGone(true)
                holder.binding.expandArrowImageView.setVisibleOrGone(true)

                val moreLabel = "查看更多"
                val backToStart = "收合"
                val constraint = holder.binding.autoSuggestKeywordExpandLayout.getConstraintSet(R.id.autoSuggestKeywordExpandLayoutStart).getConstraint(R.id.contentLayout)
                // Same initial 87 dp cap as the history branch; the pre-draw pass replaces it with
                // 127 dp when it folds the row.
                constraint?.layout?.heightMax = Utils.dpToPx(87)

                // Same label and arrow handling as the history branch, but the start state uses
                // this branch's moreLabel.
                holder.binding.autoSuggestKeywordExpandLayout.setTransitionListener(object : MotionLayout.TransitionListener {
                    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}

                    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}

                    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                        if (currentId == R.id.autoSuggestKeywordExpandLayoutStart) {
                            holder.binding.expandArrowTextView.text = moreLabel
                            holder.binding.expandArrowImageView.rotation = 0f
                        } else {
                            holder.binding.expandArrowTextView.text = backToStart
                            holder.binding.expandArrowImageView.rotation = -180f
                        }
                    }

                    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
                })

                // 操作標題 UI
                holder.binding.rowAutoSuggestionTitleTextView.text = "熱門關鍵字"

                // 操作清除搜尋紀錄按鈕 UI
                holder.binding.rowAutoSuggestionClearButton.setVisibleOrGone(false)

                // 操作熱搜關鍵字 UI
                ctx?.let {
                    currentModule.hotKeywordData?.run {
                        // Same reset of recycled tags as in the history branch, so switching
                        // module types does not mix the two tag styles.
                        holder.binding.rowAutoSuggestionKeywordFlexBox.removeAllViews()
                        hotKeywords?.forEach { hotKeyword ->
                            val index = tagCount++

                            if (!hotKeyword?.text.isNullOrBlank()) {
                                val tagViewButton = FlexBoxTagCustomView(it).apply {
                                    id = index
                                    setTagText(hotKeyword?.text)
                                    setTagStyle(FlexBoxTagCustomView.TagStyle.SEARCH_HOT_KEYWORD)
                                    // Hands the keyword's imageUrl to the tag view; history tags
                                    // are given no image.
                                    setCompoundDrawablesWithIntrinsicBounds(hotKeyword?.imageUrl)

                                    lifecycleScope?.let { lifecycleScope ->
                                        setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                                            override fun onSingleClick(view: View?) {
                                                // The keyword is the tag's text, and index is the
                                                // position in hotKeywords.
                                                listener?.onPopularKeywordClicked(hotKeyword?.text.orEmpty(), index)
                                            }
                                        })
                                    }
                                }
                                holder.binding.rowAutoSuggestionKeywordFlexBox.addView(tagViewButton)
                            }
                        }

                        // Same one-shot line count as the history branch. Here one to three lines
                        // stay unfolded with no cap, while any other count sets a 127 dp cap,
                        // folds to the start state and shows the arrow.
                        holder.binding.rowAutoSuggestionKeywordFlexBox.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                val size = holder.binding.rowAutoSuggestionKeywordFlexBox.flexLines.size
                                XLog.d("XDefaultModuleAdapter0003", "onPreDraw, flexLines.size=$size")

                                when (size) {
                                    in 1..3 -> {
                                        XLog.e("XDefaultModuleAdapter0003", "目前 1~3 行")

                                        val constraint = holder.binding.autoSuggestKeywordExpandLayout.getConstraintSet(R.id.autoSuggestKeywordExpandLayoutStart).getConstraint(R.id.contentLayout)
                                        constraint?.layout?.heightMax = -1

                                        // 空間足夠就藏起來
                                        holder.binding.expandArrowTextView.setVisibleOrGone(false)
                                        holder.binding.expandArrowImageView.setVisibleOrGone(false)
                                    }

                                    else -> {
                                        XLog.e("XDefaultModuleAdapter0003", "超過 3 行的")

                                        val constraint = holder.binding.autoSuggestKeywordExpandLayout.getConstraintSet(R.id.autoSuggestKeywordExpandLayoutStart).getConstraint(R.id.contentLayout)
                                        constraint?.layout?.heightMax = Utils.dpToPx(127)

                                        // 控制收合後的高度
                                        holder.binding.autoSuggestKeywordExpandLayout.transitionToStart()

                                        holder.binding.expandArrowTextView.setVisibleOrGone(true)
                                        holder.binding.expandArrowImageView.setVisibleOrGone(true)
                                    }
                                }

                                holder.binding.rowAutoSuggestionKeywordFlexBox.viewTreeObserver.removeOnPreDrawListener(this)
                                return true
                            }

                        })

                        // 操作收合 UI
                        lifecycleScope?.let { lifecycleScope ->
                            holder.binding.handleLayout.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                                override fun onSingleClick(view: View?) {
                                    // Same toggle as the history handle: the start state moves to
                                    // the end, and any other state moves back to the start.
                                    if (holder.binding.autoSuggestKeywordExpandLayout.currentState == R.id.autoSuggestKeywordExpandLayoutStart) {
                                        holder.binding.autoSuggestKeywordExpandLayout.transitionToEnd()
                                    } else {
                                        holder.binding.autoSuggestKeywordExpandLayout.transitionToStart()
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Always 0 or 1, because moduleList never holds more than one entry.
     */
    override fun getItemCount() = moduleList.size

    /**
     * Reports how much of row 0 has scrolled past the top. This works only with a
     * LinearLayoutManager while row 0 is the first visible item: its top offset divided by its
     * measured height gives the ratio. For example, a 200 px row with its top at -50 yields
     * abs(-50 / 200) = 0.25. Once row 0 is no longer first visible, or with another layout
     * manager, no callback is made.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as? LinearLayoutManager)?.run {
                    val itemPosition = findFirstVisibleItemPosition()
                    if (itemPosition == 0) {
                        findViewByPosition(itemPosition)?.let {
                            val offset = it.top.toFloat()
                            XLog.e("addOnScrollListener999", "offset=$offset, it.measuredHeight.toFloat=${it.measuredHeight.toFloat()}")
                            listener?.onFirstItemScrolled(abs(offset / it.measuredHeight))
                        }
                    }
                }
            }
    }

    /**
     * Registers the shared scrollListener instance; onDetachedFromRecyclerView removes that same
     * instance, so callbacks stop once the adapter is detached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
    }

    /**
     * Events raised by this adapter. The index in the two keyword methods counts blank entries
     * too, and percent is the ratio computed in scrollListener.
     */
    interface XDefaultModuleAdapterCallback {
        fun onClearHistoryClicked()
        fun onPopularKeywordClicked(keyword: String, index: Int)
        fun onSearchHistoryClicked(keyword: String, index: Int)
        fun onFirstItemScrolled(percent: Float)
    }

    /**
     * Holds the one row binding that serves both module types; every view the adapter changes is
     * reached through it.
     */
    class DefaultModuleViewHolder(val binding : RowAutoCompletePageBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Log tags only; they are passed to XLog and play no part in the logic.
     */
    companion object {
        private const val TAG = "XDefaultModuleAdapter99"
        private const val TAG0 = "XProjDefaultModuleAdapter"
    }
}
