/*
 * Shows autocomplete suggestions in a RecyclerView, where each entry is either a Links row or an
 * AutoCompleteDataKeyword row, and reports taps through a callback. setAutoCompleteData or update
 * diffs the new list against the current one with AutoCompleteDiffCallback, swaps it into
 * moduleList and dispatches the changes. onBindViewHolder then restyles the shared row layout
 * according to each entry's type. Click handlers read moduleList at tap time, so they always see
 * the latest list.
 */
package com.dradadex.projectx.search.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowAutoCompleteItemBinding
import com.dradadex.projectx.model.AutoCompleteDataKeyword
import com.dradadex.projectx.model.Links
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone

import org.jetbrains.anko.setTextColorResource

/**
 * Click handling relies on the given scope; with a null scope the rows are shown but never
 * clickable.
 */
class XAutoCompleteModuleAdapter(val lifecycleScope: LifecycleCoroutineScope?) :
    RecyclerView.Adapter<XAutoCompleteModuleAdapter.SuggestionPageModuleKeywordViewHolder>() {
    class SuggestionPageModuleKeywordViewHolder(val binding: RowAutoCompleteItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Notified of taps; a null listener makes taps do nothing.
     */
    var listener: XAutoCompleteModuleAdapterCallback? = null

    private var ctx: Context? = null
    private var storeId: String? = null

    private var searchBarText: String? = null
    private var moduleList: List<Any> = listOf()

    /**
     * The text is stored before update runs, so it is already set when rows are rebound.
     */
    fun setAutoCompleteData(searchBarText: String?, autoCompleteList: List<Any>) {
        this.searchBarText = searchBarText
        update(autoCompleteList)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SuggestionPageModuleKeywordViewHolder {
        ctx = parent.context
        val binding = RowAutoCompleteItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SuggestionPageModuleKeywordViewHolder(binding).apply {
            // Holders are reused, so the listener is attached once per holder here rather than on
            // every bind.
            lifecycleScope?.let { scope ->
                itemView.setOnClickListener(object : OnSingleClickListener(scope) {
                    override fun onSingleClick(v: View) {
                        // The position is read at tap time so that it matches the row after diff
                        // moves; an unbound holder gives -1, getOrNull returns null and no branch
                        // runs.
                        val itemPosition = bindingAdapterPosition
                        val item = moduleList.getOrNull(itemPosition)

                        // A link with a null URL is reported as an empty string; entries of any
                        // other type are ignored.
                        when (item) {
                            is Links -> listener?.onAutoCompleteLinkClicked(
                                item.link ?: "",
                                bindingAdapterPosition
                            )
                            is AutoCompleteDataKeyword -> {
                                // A keyword entry with a null keyword produces no callback.
                                item.keyword?.let {
                                    listener?.onAutoCompleteKeywordClicked(
                                        it,
                                        position
                                    )
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onBindViewHolder(holder: SuggestionPageModuleKeywordViewHolder, position: Int) {
        XLog.d(
            "AutoCompleteModuleAdapter",
            "AutoCompleteTextAdapter, onBindViewHolder: position=$position, holder.itemViewType=${holder.itemViewType}"
        )
        // Both row types share one layout and one holder type, so each branch resets line count,
        // ellipsizing, colour, size and typeface that the other branch may have left on a recycled
        // view.
        when (moduleList.getOrNull(position)) {
            is Links -> {
                (moduleList[position] as Links)
                    .apply {
                        holder.binding.rowAutoCompleteItemKeywordTextView.apply {
                            text = title
                            maxLines = 1
                            ellipsize = TextUtils.TruncateAt.END
                        }
                        XLog.d("AutoCompleteModuleAdapter", "links: $this")
                        holder.binding.rowAutoCompleteItemCountTextView.apply {
                            text = cta
                            setTextColorResource(R.color.color_red_FF2C2C)
                            textSize = 14f
                            typeface = Typeface.DEFAULT_BOLD
                        }
                    }
            }
            is AutoCompleteDataKeyword -> {
                XLog.e(
                    "AutoCompleteModuleAdapter",
                    "SuggestionPageModuleKeywordViewHolder, onBindViewHolder: itemCount=${itemCount} ,position=$position"
                )
                @Suppress("KotlinConstantConditions")
                (moduleList[position] as AutoCompleteDataKeyword)
                    .apply {
                        holder.binding.rowAutoCompleteItemKeywordTextView.apply {
                            text = keyword
                            maxLines = Int.MAX_VALUE // Unlimited lines
                            setEllipsize(null) // Disable ellipsizing
                        }
                        holder.binding.rowAutoCompleteItemCountTextView.apply {
                            // For example, a commoditiesCount of 12 is shown as "12件".
                            text = "${commoditiesCount}件"
                            setTextColorResource(R.color.color_black_3b)
                            textSize = 14f
                            typeface = Typeface.DEFAULT
                        }
                        // The divider is hidden only on the last row: with itemCount 3, position 2
                        // fails 2 < 2 and becomes gone.
                        holder.binding.rowAutoCompleteItemBottomDivider
                            .setVisibleOrGone(position < itemCount - 1)
                    }
            }
        }
    }

    /**
     * The diff is computed against the old list, then moduleList is replaced before dispatching,
     * so any rebinds triggered by the dispatch read the new list.
     */
    fun update(newList: List<Any>) {
        val result = DiffUtil.calculateDiff(AutoCompleteDiffCallback(moduleList, newList))
        moduleList = newList
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = moduleList.size


    /**
     * Diffs the mixed lists by entry type, with no item ever matching one of the other type.
     */
    class AutoCompleteDiffCallback(
        private val oldList: List<Any>,
        private val newList: List<Any>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        /**
         * Identity is the title for links and the keyword text for keywords, so an entry whose
         * other fields change is treated as changed rather than removed and re-added.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldLinks = oldList.getOrNull(oldItemPosition) as? Links
            val newLinks = newList.getOrNull(newItemPosition) as? Links
            val oldKeyword = oldList.getOrNull(oldItemPosition) as? AutoCompleteDataKeyword
            val newKeyword = newList.getOrNull(newItemPosition) as? AutoCompleteDataKeyword
            return oldLinks != null && newLinks != null && oldLinks.title == newLinks.title ||
                    oldKeyword != null && newKeyword != null && oldKeyword.keyword == newKeyword.keyword
        }

        /**
         * Besides equality, an entry must keep its last-row status. For example, going from [a, b]
         * to [a, b, c] marks b as changed, so it is rebound and its divider is shown.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldLinks = oldList.getOrNull(oldItemPosition) as? Links
            val newLinks = newList.getOrNull(newItemPosition) as? Links
            val oldKeyword = oldList.getOrNull(oldItemPosition) as? AutoCompleteDataKeyword
            val newKeyword = newList.getOrNull(newItemPosition) as? AutoCompleteDataKeyword
            return (oldLinks != null && oldLinks == newLinks ||
                    oldKeyword != null && oldKeyword == newKeyword) &&
                    (oldItemPosition == oldList.size - 1) == (newItemPosition == newList.size - 1)
        }
    }

    /**
     * The index passed is the row's adapter position at the time of the tap.
     */
    interface XAutoCompleteModuleAdapterCallback {
        fun onAutoCompleteKeywordClicked(keyword: String, index: Int)
        fun onAutoCompleteLinkClicked(url: String, index: Int)
    }
}
