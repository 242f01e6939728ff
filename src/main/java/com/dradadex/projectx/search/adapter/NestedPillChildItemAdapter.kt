/*
 * Shows the child items of one nested-pill filter section as pills that can be switched on and off
 * in a RecyclerView. Items, column count and key are read from newSearchFilter on every access.
 * userInputValue maps filter keys to comma-separated selected titles and decides which pills bind
 * as activated. A click flips the pill, reports an OnNestedPilledChildItemClicked action carrying
 * the section, nested-pill and item positions to the listener, and hides the soft keyboard.
 */
package com.dradadex.projectx.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowSearchFilterSectionPillBinding
import com.dradadex.projectx.model.V2SearchFilterItem
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.hideSoftKeyboard
import com.dradadex.projectx.utils.setVisibleOrGone

/**
 * sectionPosition and nestedPillPosition play no part in layout; they are only passed back in each
 * click action so the listener can locate the item.
 */
class NestedPillChildItemAdapter constructor(
        private val sectionPosition: Int,
        private val nestedPillPosition: Int,
        val lifecycleScope: LifecycleCoroutineScope,
        private var newSearchFilter: V2SearchFilterItem? = null,
        private val listener: V2SearchFilterItemListener? = null,
        private val userInputValue: ArrayMap<String, String>? = null,
) : RecyclerView.Adapter<NestedPillChildItemAdapter.NestedPillChildItemViewHolder>() {

        private val tag: String = this::class.java.simpleName

        var isExpanded: Boolean? = null
        private val dataset: List<V2SearchFilterItem>?
                get() = newSearchFilter?.items
        /**
         * Falls back to one column when the filter or its columns value is null. The margin rule
         * below takes a remainder by this value, so it must be nonzero.
         */
        private val columnCount: Int
                get() = newSearchFilter?.columns ?: 1
        private val lp = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        private var ctx: Context? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NestedPillChildItemViewHolder {
                ctx = parent.context
                val binding = RowSearchFilterSectionPillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return NestedPillChildItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: NestedPillChildItemViewHolder, position: Int) {
                XLog.i(tag, "onBindViewHolder: position=$position, isExpanded=$isExpanded")
                // The last item in each row gets a right margin of 0. For example, with 3 columns,
                // position 2 gives (2+1) rem 3 = 0, while position 0 gives 1 and gets 12dp.
                lp.setMargins(
                        0,
                        Utils.dpToPx(6),
                        if ((position.plus(1)).rem(columnCount) == 0) 0 else Utils.dpToPx(12),
                        Utils.dpToPx(6)
                )
                holder.itemView.layoutParams = lp

                // The title and subtitle views are hidden when their text is null or blank, and a
                // missing item at this position counts as blank.
                val title = dataset?.getOrNull(position)?.title
                if (!title.isNullOrBlank()) {
                        setVisibleOrGone(holder.binding.searchFilterPillTitleTv, true)
                        holder.binding.searchFilterPillTitleTv.text = title
                } else setVisibleOrGone(holder.binding.searchFilterPillTitleTv, false)

                var subtitle = dataset?.getOrNull(position)?.subtitle
                if (!subtitle.isNullOrBlank()) {
                        setVisibleOrGone(holder.binding.searchFilterPillSubtitleTv, true)
                        holder.binding.searchFilterPillSubtitleTv.text = subtitle
                } else setVisibleOrGone(holder.binding.searchFilterPillSubtitleTv, false)

                var mKey = dataset?.getOrNull(position)?.key
                XLog.d(tag, "onBindViewHolder, isUserInputValueContains=${isUserInputValueContains(mKey, title)}")
                // Activation is looked up with the parent filter's key and this item's title, so a
                // pill binds active when its title is among the values stored under that key.
                holder.itemView.isActivated = isUserInputValueContains(newSearchFilter?.key, dataset?.getOrNull(position)?.title)

                holder.itemView.setOnClickListener {
                        // The view state flips here before the listener is called, and the action
                        // does not carry the new activated value.
                        holder.itemView.isActivated = !holder.itemView.isActivated

                        // position is the value captured when this holder was last bound.
                        listener?.onSearchFilterBottomSheetAction(
                                FilterItemAction.OnNestedPilledChildItemClicked(
                                        sectionPosition = sectionPosition,
                                        nestedPillPosition = nestedPillPosition,
                                        itemPosition = position,
                                        type = V2SearchFilterItemAdapter.SearchFilterType.nested_pill,
                                        changedKey = newSearchFilter?.key,
                                        barGroupKey = newSearchFilter?.barGroupKey,
                                        clickedTitle = dataset?.getOrNull(position)?.title,
                                        trackingKey = newSearchFilter?.trackingKey
                                )
                        )
                        holder.itemView.context?.hideSoftKeyboard(holder.itemView.applicationWindowToken)
                }
        }

        private fun isUserInputValueContains(mKey: String?, mValue: String?): Boolean {
                XLog.e(tag, "isUserInputValueContains, mKey=$mKey, mValue=$mValue, userInputValue=$userInputValue")

                // Both key and value must be non-blank. The result is false otherwise, and also
                // when the map is null or lacks the key.
                if (mKey.isNullOrBlank().not() && mValue.isNullOrBlank().not()) {
                        userInputValue?.let {
                                if (it.containsKey(mKey)) {
                                        val valueString = it[mKey]
                                        // Stored values are split on commas and compared token by
                                        // token exactly. For "Red,Blue", "Blue" matches but "Bl"
                                        // does not, and a space after a comma stays part of the
                                        // next token.
                                        val valueStringList = valueString?.split(",")
                                        return valueStringList?.contains(mValue) ?: false
                                }
                        }
                }

                return false
        }

        override fun getItemCount() = dataset?.size ?: 0
        override fun getItemId(position: Int) = position.toLong()

        class NestedPillChildItemViewHolder(
                val binding: RowSearchFilterSectionPillBinding,
        ) : RecyclerView.ViewHolder(binding.root)
}
