/*
 * Shows the items of one search-filter section and sends the user's choices to a listener as
 * FilterItemAction values. onCreateViewHolder picks one row layout for every row from the
 * section's type string, and each holder finds its item in the section's items by its own adapter
 * position. Every holder reads the shared userInputValue map to show the stored state: a toggle's
 * key, "lower~upper" text for a range, or comma-separated titles for pills. getItemCount caps the
 * rows at visibleCount until show-more is expanded, and the two public setters change that cap and
 * send the matching notifications. Each nested-pill row gets a child adapter that is cached by
 * position and reused across binds.
 */
package com.dradadex.projectx.search.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowSearchFilterSectionImagepillBinding
import com.dradadex.projectx.databinding.RowSearchFilterSectionNestedPillBinding
import com.dradadex.projectx.databinding.RowSearchFilterSectionPillBinding
import com.dradadex.projectx.databinding.RowSearchFilterSectionRangeBinding
import com.dradadex.projectx.databinding.RowSearchFilterSectionToggleBinding
import com.dradadex.projectx.model.V2SearchFilterItem
import com.dradadex.projectx.model.V2SearchFilterSection
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getScreenPixelsSize
import com.dradadex.projectx.utils.hideSoftKeyboard
import com.dradadex.projectx.utils.setColorStateList
import com.dradadex.projectx.utils.setCornerRadius
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone

class V2SearchFilterItemAdapter(
    val sectionPosition: Int,
    val lifecycleScope: LifecycleCoroutineScope,
    private var v2SearchFilterSection: V2SearchFilterSection?,
    private val listener: V2SearchFilterItemListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onCreateViewHolder and read later by the image-pill width code and the nested-pill
     * GridLayoutManager, so it stays null until the first holder has been created.
     */
    private var ctx: Context? = null
    private val tag: String = javaClass.simpleName
    /**
     * Read again on every bind, so a change to this map shows on screen only when the rows are
     * bound again. No code here writes to it; clicks only send actions.
     */
    var userInputValue: ArrayMap<String, String>? = null
    /**
     * Rows shown while collapsed. It only counts when it lies in 1..items.size; see getItemCount.
     */
    private var visibleCount: Int = 2
    /**
     * null counts as collapsed. Assigning it directly changes getItemCount but sends no
     * notification, unlike setFilterModuleExpandOrCollapse.
     */
    var isShowMoreExpanded: Boolean? = null
    /**
     * Keyed by item position alone. An entry stays for the adapter's lifetime, so a nested row's
     * expanded state survives recycling.
     */
    private var nestedPillAdapterMap = ArrayMap<Int, NestedPillChildItemAdapter?>()

    /**
     * The constant names are lowercase so that .name can be compared directly with the section's
     * type string in onCreateViewHolder.
     */
    enum class SearchFilterType {
        toggle,
        range,
        pill,
        image_pill,
        nested_pill
    }

    /**
     * viewType is not used to choose the layout: the choice depends only on the section type, so
     * every row in one adapter uses the same layout. The context is also saved in ctx here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        ctx = parent.context
        XLog.i(tag, "onCreateViewHolder: newSearchFilter?.items?.size=${v2SearchFilterSection?.items?.size}, viewType=${viewType}")
        when (v2SearchFilterSection?.type) {
            SearchFilterType.nested_pill.name -> {
                val binding = RowSearchFilterSectionNestedPillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return NewSearchFilterNestedPillViewHolder(binding)
            }

            SearchFilterType.image_pill.name -> {
                val binding = RowSearchFilterSectionImagepillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return NewSearchFilterImagePillViewHolder(binding)
            }

            SearchFilterType.toggle.name -> {
                val binding = RowSearchFilterSectionToggleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return NewSearchFilterToggleViewHolder(binding)
            }

            SearchFilterType.pill.name -> {
                val binding = RowSearchFilterSectionPillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return NewSearchFilterPillViewHolder(binding)
            }

            SearchFilterType.range.name -> {
                val binding = RowSearchFilterSectionRangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return NewSearchFilterRangeViewHolder(binding)
            }

            else -> {
                // A null or unknown section type gives a bare View with no binding, and
                // onBindViewHolder has no branch for it, so such rows stay blank.
                val v= View(parent.context)
                return EmptyViewHolder(v)
            }
        }
    }

    /**
     * Only the holder is passed on. Each bindView looks up its item through
     * absoluteAdapterPosition instead of using position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewSearchFilterToggleViewHolder -> {
                holder.bindView(lifecycleScope, listener)
            }

            is NewSearchFilterRangeViewHolder -> {
                holder.bindView(lifecycleScope, listener)
            }

            is NewSearchFilterPillViewHolder -> {
                holder.bindView(lifecycleScope, listener)
            }

            is NewSearchFilterNestedPillViewHolder -> {
                holder.bindView(lifecycleScope, listener)
            }

            is NewSearchFilterImagePillViewHolder -> {
                holder.bindView(lifecycleScope, listener)
            }
        }
    }

    /**
     * One switch row. The item's title and subtitle are shown only when they are not empty.
     */
    inner class NewSearchFilterToggleViewHolder(val binding: RowSearchFilterSectionToggleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(mLifecycleScope: LifecycleCoroutineScope, listener: V2SearchFilterItemListener?) {
            // Captured once per bind. The listeners set below report this position even if the row
            // moves later without being rebound.
            val mPosition = absoluteAdapterPosition
            val newSearchFilter = v2SearchFilterSection
            val item = newSearchFilter?.items?.getOrNull(mPosition)

            binding.titleTv.apply {
                text = item?.title
                setVisibleOrGone(this, !item?.title.isNullOrEmpty())
            }
            binding.subTitleTv.apply {
                text = item?.subtitle
                setVisibleOrGone(this, !item?.subtitle.isNullOrEmpty())
            }

            XLog.d(tag, "NewSearchFilterToggleViewHolder, item.key=${item?.key}, userInputValue=${userInputValue}")
            binding.toggleSw.apply {
                // The last bind's listener is taken off first, so setting the state reports nothing.
                setOnCheckedChangeListener(null)
                // Only the presence of the item's key matters, not the stored value. For example,
                // any entry under "k" turns the switch on for the item whose key is "k".
                isChecked = userInputValue?.containsKey(item?.key) ?: false
                // The callback sends the toggle action and hides the keyboard; userInputValue
                // itself is left unchanged.
                setOnCheckedChangeListener { compoundButton, bool ->
                    listener?.onSearchFilterBottomSheetAction(
                        FilterItemAction.OnToggleItemClicked(
                            sectionPosition, mPosition, SearchFilterType.toggle,
                            item?.key, newSearchFilter?.barGroupKey,
                            item?.title,
                            item?.trackingKey
                        )
                    )
                    hideSoftKeyboard(compoundButton.context, compoundButton.applicationWindowToken)
                }
            }
            // Flipping the switch fires the checked-change listener above, so a tap on the title
            // area sends the same toggle action as a tap on the switch.
            binding.sectionTitleLayout.setOnClickListener {
                binding.toggleSw.isChecked = !binding.toggleSw.isChecked
            }
            // A tap on the row outside the switch and the title area starts a filter search
            // instead.
            itemView.setOnClickListener {
                XLog.d(tag, "NewSearchFilterToggleViewHolder, mPosition=${mPosition}, itemView.setOnClickListener")
                listener?.onSearchFilterBottomSheetAction(FilterItemAction.DoFilterSearch)
                hideSoftKeyboard(it.context, it.applicationWindowToken)
            }
        }

    }

    /**
     * Two text fields, lower and upper, for one range item. The text is restored from
     * userInputValue, and edits, focus changes and keyboard actions are reported to the listener.
     */
    inner class NewSearchFilterRangeViewHolder(val binding: RowSearchFilterSectionRangeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The watchers added by the last bind, taken off before the next bind sets the text.
        private var lowerWatcher: TextWatcher? = null
        private var upperWatcher: TextWatcher? = null

        // Range input is stored as "lower~upper"
        private fun getLowerEditTextValue(userInput: ArrayMap<String, String>?, key: String?): String {
            // A blank key gives "". A missing key or a null value is treated as "", and splitting
            // "" yields [""], so the result is "". Example: "100~500" gives "100", "100" gives
            // "100", and "~500" gives "".
            var rangeUserInputValue: String = ""
            var rangeLowerEditText: String = ""
            if (!key.isNullOrBlank()) {
                rangeUserInputValue = if (userInput?.containsKey(key) == true) userInput[key].orEmpty() else ""
                val rangeValues = rangeUserInputValue.split("~")
                if (rangeValues.isNotEmpty()) rangeLowerEditText = rangeValues[0]
                XLog.d("NewSearchFilterRangeViewHolder", "getLowerEditTextValue, rangeUserInputValue=${rangeUserInputValue}, rangeLowerEditText=${rangeLowerEditText}")
            }
            return rangeLowerEditText
        }

        /**
         * Same lookup as the lower side, but it takes the part after the first "~". Example:
         * "100~500" gives "500", while "100" has no second part and gives "".
         */
        private fun getUpperEditTextValue(userInput: ArrayMap<String, String>?, key: String?): String {
            var rangeUserInputValue: String = ""
            var rangeUpperEditText: String = ""
            if (!key.isNullOrBlank()) {
                rangeUserInputValue = if (userInput?.containsKey(key) == true) userInput[key].orEmpty() else ""
                val rangeValues = rangeUserInputValue.split("~")
                // Any text after a second "~" is dropped. For example, "1~2~3" gives "2".
                if (rangeValues.size > 1) rangeUpperEditText = rangeValues[1]
                XLog.d("NewSearchFilterRangeViewHolder", "getUpperEditTextValue, rangeUserInputValue=${rangeUserInputValue}, rangeUpperEditText=${rangeUpperEditText}")
            }
            return rangeUpperEditText
        }

        fun bindView(mLifecycleScope: LifecycleCoroutineScope, listener: V2SearchFilterItemListener?) {
            val mPosition = absoluteAdapterPosition
            val newSearchFilter = v2SearchFilterSection
            val item = newSearchFilter?.items?.getOrNull(mPosition)
            val key = item?.key
            val barGroupKey = item?.barGroupKey
            XLog.v("NewSearchFilterRangeViewHolder", "bindView, userInputValue=${userInputValue}")
            binding.searchFilterRangeEditTextLower.apply {
                lowerWatcher?.let { removeTextChangedListener(it) }
                hint = item?.minPlaceholder
                // When userInputValue is null, setText(null) empties the field, so a recycled row
                // does not keep the previous item's text.
                setText(userInputValue?.let { getLowerEditTextValue(it, key) })
                // This runs before this bind's focus listener is set, so if the field had focus,
                // the loss of focus is reported through the listener from the previous bind, if
                // there is one.
                clearFocus()
                setOnFocusChangeListener { view, hasFocus ->
                    XLog.i(
                        "NewSearchFilterRangeViewHolder",
                        "setOnFocusChangeListener, Lower, hasFocus=${hasFocus}, 輸入下限值後的結果=${this@apply.text}"
                    )
                    // Gaining focus reports which side was tapped (true for lower, false for
                    // upper); losing focus starts a filter search.
                    if (hasFocus) {
                        listener?.onSearchFilterBottomSheetAction(FilterItemAction.OnRangeEditTextClicked(sectionPosition, true))
                    } else {
                        listener?.onSearchFilterBottomSheetAction(FilterItemAction.DoFilterSearch)
                    }

                }
                // Added after setText, so only later changes report. The action carries the
                // current text of both fields, so the receiver always gets the full pair whichever
                // side changed.
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                        listener?.apply {
                            onSearchFilterBottomSheetAction(
                                FilterItemAction.OnRangeTextChanged(
                                    sectionPosition,
                                    mPosition,
                                    SearchFilterType.range,
                                    key,
                                    barGroupKey,
                                    binding.searchFilterRangeEditTextLower.text?.toString(),
                                    binding.searchFilterRangeEditTextUpper.text?.toString(),
                                    item?.trackingKey
                                )
                            )
                        }
                    }

                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                }.also { lowerWatcher = it })
                // The lower field's keyboard action only clears focus, and that fires the focus
                // listener above, which sends DoFilterSearch.
                setOnEditorActionListener { tv, actionId, event ->
                    XLog.e(
                        "NewSearchFilterRangeViewHolder",
                        "setOnEditorActionListener,0 actionId=${actionId} , event=${event?.action}"
                    )
                    tv.clearFocus()
                    // Returning false leaves the keyboard action unconsumed, so the platform's
                    // default handling for that action still runs.
                    false
                }
            }
            binding.searchFilterRangeEditTextUpper.apply {
                upperWatcher?.let { removeTextChangedListener(it) }
                hint = item?.maxPlaceholder
                setText(userInputValue?.let { getUpperEditTextValue(it, key) })
                clearFocus()
                setOnFocusChangeListener { view, hasFocus ->
                    XLog.i(
                        "NewSearchFilterRangeViewHolder",
                        "setOnFocusChangeListener, Upper, hasFocus=${hasFocus}, 輸入上限值後的結果=${this@apply.text}"
                    )
                    if (hasFocus) {
                        listener?.onSearchFilterBottomSheetAction(FilterItemAction.OnRangeEditTextClicked(sectionPosition, false))
                    } else {
                        listener?.onSearchFilterBottomSheetAction(FilterItemAction.DoFilterSearch)
                    }
                }
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                        listener?.apply {
                            onSearchFilterBottomSheetAction(
                                FilterItemAction.OnRangeTextChanged(
                                    sectionPosition,
                                    mPosition,
                                    SearchFilterType.range,
                                    key,
                                    barGroupKey,
                                    binding.searchFilterRangeEditTextLower.text?.toString(),
                                    binding.searchFilterRangeEditTextUpper.text?.toString(),
                                    item?.trackingKey
                                )
                            )
                        }
                    }

                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                }.also { upperWatcher = it })
                setOnEditorActionListener { tv, actionId, event ->
                    XLog.e(
                        "NewSearchFilterRangeViewHolder",
                        "setOnEditorActionListener,1 actionId=${actionId} , event=${event?.action}"
                    )

                    // Unlike the lower field, the upper field's keyboard action sends
                    // OnRangeKeyboardButtonClicked with the text view itself, before clearing
                    // focus triggers DoFilterSearch.
                    listener?.onSearchFilterBottomSheetAction(
                        FilterItemAction.OnRangeKeyboardButtonClicked(
                            sectionPosition,
                            mPosition,
                            key,
                            tv,
                            true
                        )
                    )
                    tv.clearFocus()
                    false
                }
            }
            itemView.setOnClickListener {
                XLog.d(tag, "NewSearchFilterRangeViewHolder, mPosition=${mPosition}, itemView.setOnClickListener")
                listener?.onSearchFilterBottomSheetAction(FilterItemAction.DoFilterSearch)
                hideSoftKeyboard(it.context, it.applicationWindowToken)
            }
        }
    }

    /**
     * A selectable pill whose selected state comes from the section key's comma-separated list of
     * titles. Its margins depend on the section's column count.
     */
    inner class NewSearchFilterPillViewHolder(val binding: RowSearchFilterSectionPillBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * One LayoutParams object per holder, reused and changed in place on every bind. A column
         * count other than 1 to 3 leaves the margins from the previous bind, or zero.
         */
        private val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        fun bindView(mLifecycleScope: LifecycleCoroutineScope, listener: V2SearchFilterItemListener? = null) {
            val mPosition = absoluteAdapterPosition
            val newSearchFilter = v2SearchFilterSection
            val item = newSearchFilter?.items?.getOrNull(mPosition)

            val title = item?.title
            val subtitle = item?.subtitle
            binding.searchFilterPillTitleTv.apply {
                text = title
            }
            binding.searchFilterPillSubtitleTv.apply {
                text = subtitle
            }

            setVisibleOrGone(binding.searchFilterPillTitleTv, !title.isNullOrEmpty())
            setVisibleOrGone(binding.searchFilterPillSubtitleTv, !subtitle.isNullOrEmpty())

            // Only the right margin varies between column counts; top and bottom are always 6dp.
            when (newSearchFilter?.columns) {
                1 -> {
                    lp.setMargins(0, Utils.dpToPx(6), 0, Utils.dpToPx(6))
                }
                2 -> {
                    // With two columns, positions 0, 2, 4 get a 12dp right margin and odd
                    // positions get none.
                    lp.setMargins(0, Utils.dpToPx(6), if (mPosition % 2 == 0) Utils.dpToPx(12) else 0, Utils.dpToPx(6))
                }
                3 -> {
                    XLog.d(tag, "NewSearchFilterPillViewHolder, mPosition=${mPosition}, title=$title")
                    // With three columns, positions 2, 5, 8 (the third of each group) get no right
                    // margin and all others get 12dp.
                    if ((mPosition + 1) % 3 == 0) {
                        lp.setMargins(0, Utils.dpToPx(6), 0, Utils.dpToPx(6))
                    } else {
                        lp.setMargins(0, Utils.dpToPx(6), Utils.dpToPx(12), Utils.dpToPx(6))
                    }
                }
                else -> {

                }
            }

            itemView.layoutParams = lp
            itemView.setColorStateList(newSearchFilter?.bgColor, "#FEECEA")
            binding.searchFilterPillTitleTv.setColorStateList(newSearchFilter?.titleColor, "#3B3B3B")
            binding.searchFilterPillSubtitleTv.setColorStateList(newSearchFilter?.subtitleColor, "#CEA553")


            XLog.d(tag, "NewSearchFilterPillViewHolder, userInputValue=${userInputValue}, title=${title}, key=${newSearchFilter?.key}")
            // This uses the section's key, not the item's. The row is activated when the stored
            // value, split on ",", contains this exact title. Example: "A,B" activates "B" but not
            // "AB". A blank title is never activated.
            itemView.isActivated = if (userInputValue?.containsKey(newSearchFilter?.key) == true) {
                if (title.isNullOrBlank()) {
                    false
                } else {
                    userInputValue?.get(newSearchFilter?.key)?.split(",")?.contains(title) ?: false
                }
            } else {
                false
            }
            itemView.setOnClickListener {
                listener?.onSearchFilterBottomSheetAction(
                    FilterItemAction.OnPillItemClicked(
                        sectionPosition, mPosition, SearchFilterType.pill, newSearchFilter?.key, newSearchFilter?.barGroupKey,
                        item?.title, newSearchFilter?.trackingKey
                    )
                )
                // The action is sent first, then the highlight is flipped locally, so the row
                // shows the new state without waiting for a rebind.
                itemView.isActivated = !itemView.isActivated
                itemView.context?.let { hideSoftKeyboard(it, itemView.applicationWindowToken) }
            }
        }

    }

    /**
     * An image pill laid out four per row. Its width is computed from the screen width, and its
     * selection is read the same way as a plain pill's.
     */
    inner class NewSearchFilterImagePillViewHolder(val binding: RowSearchFilterSectionImagepillBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(mLifecycleScope: LifecycleCoroutineScope, listener: V2SearchFilterItemListener?) {
            val mPosition = absoluteAdapterPosition
            val newSearchFilter = v2SearchFilterSection
            val item = newSearchFilter?.items?.getOrNull(mPosition)
            val imgUrl = item?.imageUrl
            if (!imgUrl.isNullOrBlank()) {
                binding.searchFilterPillImageIv.setCornerRadius(8, 8, 8, 8)
                binding.searchFilterPillImageIv.setPath(item?.imageUrl, binding.searchFilterPillImageIv.context)
            }
            binding.searchFilterPillTitleTv.apply {
                // Text is assigned only when it is not blank. A blank title or subtitle keeps the
                // old text but is hidden by the visibility calls below.
                if (!item?.title.isNullOrBlank()) {
                    text = item?.title
                }
            }
            binding.searchFilterPillSubtitleTv.apply {
                if (!item?.subtitle.isNullOrBlank()) {
                    text = item?.subtitle
                }
            }

            setVisibleOrGone(binding.searchFilterPillImageIv, !imgUrl.isNullOrBlank())
            setVisibleOrGone(binding.searchFilterPillTitleTv, !item?.title.isNullOrBlank())
            setVisibleOrGone(binding.searchFilterPillSubtitleTv, !item?.subtitle.isNullOrBlank())

            // Four image pills per row
            val screenSize = getScreenPixelsSize(ctx)
            // 63dp is the three 21dp right margins in a row of four. Example: if dpToPx(32) is 96
            // and dpToPx(63) is 189, a width of 1080 gives (1080 - 96 - 189) / 4 = 198 pixels.
            // With no "Width" entry, the width falls back to MATCH_PARENT.
            val width = screenSize.get("Width")?.toInt()?.minus(Utils.dpToPx(32))?.minus(Utils.dpToPx(63))?.div(4)
                ?: ViewGroup.LayoutParams.MATCH_PARENT
            val recyclerView = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Positions 3, 7, 11 (the fourth of each row) get no right margin; all others get
            // 21dp.
            if ((mPosition + 1) % 4 == 0) {
                recyclerView.setMargins(0, Utils.dpToPx(6), 0, Utils.dpToPx(6))
            } else {
                recyclerView.setMargins(0, Utils.dpToPx(6), Utils.dpToPx(21), Utils.dpToPx(6))
            }
            itemView.layoutParams = recyclerView
            itemView.isActivated = if (userInputValue?.containsKey(newSearchFilter?.key) == true) {
                if (item?.title.isNullOrBlank()) {
                    false
                } else {
                    userInputValue?.get(newSearchFilter?.key)?.split(",")?.contains(item?.title) ?: false
                }
            } else {
                false
            }
            // Unlike the plain pill, the highlight is flipped before the action is sent.
            // userInputValue is not changed here either.
            itemView.setOnClickListener {
                itemView.isActivated = !itemView.isActivated
                listener?.onSearchFilterBottomSheetAction(
                    FilterItemAction.OnImagePillItemClicked(
                        sectionPosition, mPosition, SearchFilterType.image_pill, newSearchFilter?.key, newSearchFilter?.barGroupKey,
                        item?.title, newSearchFilter?.trackingKey
                    )
                )
                hideSoftKeyboard(it.context, it.applicationWindowToken)
            }
        }

    }

    /**
     * A collapsible header with a grid of child pills. Its expanded state is kept on the cached
     * child adapter, not on the holder.
     */
    inner class NewSearchFilterNestedPillViewHolder(val binding: RowSearchFilterSectionNestedPillBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(mLifecycleScope: LifecycleCoroutineScope, listener: V2SearchFilterItemListener?) {
            val mPosition = absoluteAdapterPosition
            val newSearchFilter = v2SearchFilterSection
            val item = newSearchFilter?.items?.getOrNull(mPosition)
            binding.searchFilterNestedPillTitleTv.apply {
                text = item?.title
            }
            XLog.v(tag, "NewSearchFilterNestedPillViewHolder, userInputValue=${userInputValue}")
            // The current userInputValue and listener reach the child adapter only when it is
            // first created for this position; a cached adapter keeps what it was given.
            val adapter = getNestedPillAdapterMapBy(sectionPosition, mPosition, userInputValue, listener)
            binding.searchFilterNestedPillRv.apply {
                // A new GridLayoutManager is set on every bind, with the item's columns (1 when
                // null). It uses ctx from onCreateViewHolder.
                layoutManager = GridLayoutManager(ctx, item?.columns ?: 1)
                this.adapter = adapter
            }
            // Only a newly created adapter has a null state. It opens when any child title is
            // already selected; after that, its own state survives rebinds.
            if (adapter?.isExpanded == null) {
                adapter?.isExpanded = if (userInputValue != null) isContainsNestedChildTitle(userInputValue, item, mLifecycleScope) else false
            }
            setVisibleOrGone(binding.searchFilterNestedPillRv, adapter?.isExpanded ?: false)
            binding.searchFilterNestedPillIconIv.rotation = if (adapter?.isExpanded == true) 180f else 0f

            // A header tap flips the cached state, turns the arrow to 180 degrees when open, shows
            // or hides the grid, and then reports the header click.
            itemView.setOnClickListener {
                adapter?.isExpanded = !(adapter?.isExpanded ?: false)
                binding.searchFilterNestedPillIconIv.rotation = if (adapter?.isExpanded == true) 180f else 0f
                setVisibleOrGone(binding.searchFilterNestedPillRv, adapter?.isExpanded ?: false)
                listener?.onSearchFilterBottomSheetAction(
                    FilterItemAction.OnNestedPilledHeaderClicked(
                        sectionPosition, mPosition, SearchFilterType.nested_pill
                    )
                )
            }
        }

        /**
         * True when any child has a non-blank title found in the comma-separated value stored
         * under the nested item's key. Example: key "area" with "North,East" and children "East"
         * and "West" gives true. A null map or null children gives false.
         */
        private fun isContainsNestedChildTitle(userInput: ArrayMap<String, String>?, nestedPillItem: V2SearchFilterItem?, mLifecycleScope: LifecycleCoroutineScope? = null): Boolean {
            var isContains = false
            nestedPillItem?.items?.forEach {
                val title = it.title
                if (!title.isNullOrBlank()) {
                    if (userInput?.containsKey(nestedPillItem.key) == true) {
                        if (userInput[nestedPillItem.key]?.split(",")?.contains(title) == true) {
                            isContains = true
                        }
                    }
                }
            }
            return isContains
        }
    }

    /**
     * Used for unknown section types; nothing is bound into it.
     */
    inner class EmptyViewHolder(val v: View) : RecyclerView.ViewHolder(v) {

    }

    /**
     * Example with 5 items and visibleCount 2: collapsed gives 2 and expanded gives 5. A
     * visibleCount of 0 or 7 lies outside 1..5, so the result is 5. With no items, 1..0 is empty
     * and the result is 0.
     */
    override fun getItemCount(): Int {
        val datasetSize = v2SearchFilterSection?.items?.size ?: 0
        val result =
            if (isShowMoreExpanded ?: false || (1..datasetSize).contains(visibleCount).not()
            ) datasetSize else visibleCount
        return result
    }


    /**
     * Example with 5 items, collapsed, going from 2 to 4: rows 2 and 3 are inserted and rows 0 and
     * 1 are refreshed. When expanded, the count stays at 5, so the removal has a count of 0.
     */
    fun setDefaultDisplayRowCount(defaultDisplayRowCount: Int) {
        val oldCount = itemCount
        this.visibleCount = defaultDisplayRowCount
        val datasetSize = v2SearchFilterSection?.items?.size ?: 0
        XLog.d(tag, "setDefaultDisplayRowCount, defaultDisplayRowCount=$defaultDisplayRowCount, itemCount=${itemCount}, datasetCount=${datasetSize}")
        // The rows between the old and the new count come or go; the rows shown both before and
        // after are refreshed.
        if (itemCount > oldCount) notifyItemRangeInserted(oldCount, itemCount - oldCount)
        else notifyItemRangeRemoved(itemCount, oldCount - itemCount)
        notifyItemRangeChanged(0, minOf(oldCount, itemCount))
    }

    /**
     * Example with 5 items and visibleCount 2: expanding inserts 3 rows at position 2, and
     * collapsing removes those 3. If visibleCount lies outside 1..size, both states give the full
     * size and the removal count is 0.
     */
    fun setFilterModuleExpandOrCollapse() {
        XLog.d(tag, "setFilterModuleExpandOrCollapse, isExpanded=${isShowMoreExpanded}, visibleDataset.size=${v2SearchFilterSection?.items?.size}")
        val oldCount = itemCount
        isShowMoreExpanded = !(isShowMoreExpanded ?: false)
        // The rows past the collapsed count, hidden while collapsed, come or go.
        if (itemCount > oldCount) notifyItemRangeInserted(oldCount, itemCount - oldCount)
        else notifyItemRangeRemoved(itemCount, oldCount - itemCount)
    }

    /**
     * Reuses the adapter cached for this position and creates one only when the entry is missing
     * or null. The cache key ignores sectionPosition, which is only passed on to the new child
     * adapter.
     */
    private fun getNestedPillAdapterMapBy(
        sectionPosition: Int, nestedPillPosition: Int, userInputValue: ArrayMap<String, String>?=null, listener: V2SearchFilterItemListener?
    ): NestedPillChildItemAdapter? {
        if (!nestedPillAdapterMap.containsKey(nestedPillPosition) || nestedPillAdapterMap[nestedPillPosition] == null) {
            val nestedPillItem = v2SearchFilterSection?.items?.getOrNull(nestedPillPosition)
            nestedPillAdapterMap[nestedPillPosition] = NestedPillChildItemAdapter(
                sectionPosition, nestedPillPosition, this@V2SearchFilterItemAdapter.lifecycleScope, nestedPillItem,
                listener, userInputValue
            )
        }
        return nestedPillAdapterMap[nestedPillPosition]
    }
}
