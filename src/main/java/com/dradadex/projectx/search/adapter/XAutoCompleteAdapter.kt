/*
 * Shows a list of autocomplete suggestions that mixes two row kinds, Links and
 * XAutoCompleteRowData, in a single row layout and passes taps to a callback. New lists arrive
 * through setAutoCompleteData or update. update diffs the new list against the current one with
 * AutoCompleteDiffCallback, then swaps it in and dispatches the changes. moduleList is the one
 * piece of state that binding, click handling and the item count all read. Because both kinds
 * share one view type, each bind resets the styling the other kind may have left on a recycled
 * holder. Entries of any other type, including null, are still counted, but they are left unbound
 * and ignore clicks.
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
import com.dradadex.projectx.model.Links
import com.dradadex.projectx.model.XAutoCompleteRowData
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import org.jetbrains.anko.setTextColorResource

class XAutoCompleteAdapter(val lifecycleScope: LifecycleCoroutineScope) : RecyclerView.Adapter<XAutoCompleteAdapter.AutoCompleteKeywordsViewHolder>() {

    /**
     * While this is null, taps on rows are dropped.
     */
    var listener: XAutoCompleteModuleCallback? = null
    private var ctx: Context? = null
    private var searchBarText: String? = null
    /**
     * Entries are Links, XAutoCompleteRowData or anything else. The list starts empty, so the item
     * count is 0 until the first update.
     */
    private var moduleList: List<Any?> = emptyList() // 存放關鍵字列表

    /**
     * Goes through update, so rows change by diff rather than by a full refresh.
     */
    fun setAutoCompleteData(searchBarText: String?, autoCompleteList: List<Any?>) {
        this.searchBarText = searchBarText
        update(autoCompleteList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoCompleteKeywordsViewHolder {
        ctx = parent.context
        val binding = RowAutoCompleteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val holder = AutoCompleteKeywordsViewHolder(binding)

        // The listener is attached once per holder at creation, not per bind, so it looks up the
        // row's position only when the tap happens.
        holder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View?) {
                // bindingAdapterPosition is NO_POSITION (-1) while a row is being removed or is
                // not yet laid out. getOrNull then returns null and the tap is ignored.
                val data = moduleList.getOrNull(holder.bindingAdapterPosition)
                if (data is Links) {
                    // A null link is passed to the listener as an empty string.
                    listener?.onAutoCompleteLinkClicked(data.link.orEmpty(), holder.bindingAdapterPosition)
                } else if (data is XAutoCompleteRowData) {
                    listener?.onAutoCompleteKeywordClicked(data.prefixText, holder.bindingAdapterPosition, data.storeId)
                }
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: AutoCompleteKeywordsViewHolder, position: Int) {
        XLog.d("AutoCompleteModuleAdapter", "AutoCompleteTextAdapter, onBindViewHolder: position=$position, holder.itemViewType=${holder.itemViewType}")
        val data = moduleList.getOrNull(position)
        if (data is Links) {
            // Links rows show the title on one ellipsized line and the cta in red bold.
            val links = moduleList[position] as? Links ?: return
            // 為TextView設置文字
            holder.binding.rowAutoCompleteItemKeywordTextView.run {
                text = links.title
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            XLog.d("AutoCompleteModuleAdapter", "links: $links")
            holder.binding.rowAutoCompleteItemCountTextView.run {
                text = links.cta
                setTextColorResource(R.color.color_red_FF2C2C)
                textSize = 14f
                typeface = Typeface.DEFAULT_BOLD
            }
        } else if (data is XAutoCompleteRowData) {
            XLog.e("AutoCompleteModuleAdapter", "SuggestionPageModuleKeywordViewHolder, onBindViewHolder: itemCount=$itemCount ,position=$position")
            // 為TextView設置文字
            holder.binding.rowAutoCompleteItemKeywordTextView.run {
                text = data.prefixText
                // Undoes the single-line limit and ellipsis a recycled Links row may have set.
                maxLines = Int.MAX_VALUE
                ellipsize = null
                // Layout defaults are restored first and then overridden. A non-null
                // prefixTextColor gives the parsed color plus bold, while null keeps the layout's
                // color and typeface.
                setTextColor(holder.defaultKeywordColors)
                typeface = holder.defaultKeywordTypeface
                data.prefixTextColor?.let { setTextColor(Utils.parseColor(it)); setTypeface(null, Typeface.BOLD) }
            }

            holder.binding.rowAutoCompleteItemCountTextView.run {
                text = data.suffixText // 商品數量字串
                // The count view's color, size and typeface are set in both branches, so none of
                // the Links styling carries over. A suffixTextColor, if present, replaces the
                // default black.
                setTextColorResource(R.color.color_black_3b)
                textSize = 14f
                typeface = Typeface.DEFAULT
                data.suffixTextColor?.let { setTextColor(Utils.parseColor(it)) }
            }

            // 最後一項不顯示其 bottom divider
            holder.binding.rowAutoCompleteItemBottomDivider.setVisibleOrGone(position < itemCount - 1)
        }
    }

    fun update(newList: List<Any?>) {
        // The diff compares the old list with the new one before the field is replaced.
        val diffResult = DiffUtil.calculateDiff(AutoCompleteDiffCallback(moduleList, newList))
        // The swap must come before dispatch, so getItemCount already returns the new size when
        // the change notifications arrive.
        this.moduleList = newList
        diffResult.dispatchUpdatesTo(this)
    }

    class AutoCompleteKeywordsViewHolder(val binding: RowAutoCompleteItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // The keyword text view's layout color and typeface, kept so each bind can restore them.
        val defaultKeywordColors = binding.rowAutoCompleteItemKeywordTextView.textColors
        val defaultKeywordTypeface: Typeface? = binding.rowAutoCompleteItemKeywordTextView.typeface
    }

    override fun getItemCount(): Int {
        return moduleList.size
    }

    interface XAutoCompleteModuleCallback {
        /**
         * index is the row's adapter position at the moment of the tap.
         */
        fun onAutoCompleteKeywordClicked(keyword: String, index: Int, storeId: String?)
        fun onAutoCompleteLinkClicked(url: String, index: Int)
    }

    class AutoCompleteDiffCallback(private val oldList: List<Any?>, private val newList: List<Any?>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Rows match only when both are Links with equal titles or both are row data with equal
         * prefixText. Mixed kinds or nulls never match and show up as a removal plus an insertion;
         * for example, a Links titled "A" against row data with prefix "A" gives false.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList.getOrNull(oldItemPosition) as? Links
            val newItem = newList.getOrNull(newItemPosition) as? Links
            val oldItemI = oldList.getOrNull(oldItemPosition) as? XAutoCompleteRowData
            val newItemI = newList.getOrNull(newItemPosition) as? XAutoCompleteRowData
            return oldItem != null && newItem != null && oldItem.title == newItem.title ||
                    oldItemI != null && newItemI != null && oldItemI.prefixText == newItemI.prefixText
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList.getOrNull(oldItemPosition) as? Links
            val newItem = newList.getOrNull(newItemPosition) as? Links
            val oldItemI = oldList.getOrNull(oldItemPosition) as? XAutoCompleteRowData
            val newItemI = newList.getOrNull(newItemPosition) as? XAutoCompleteRowData
            // Relies on the models' equals. A null entry is never treated as unchanged.
            // A row that becomes or stops being the last one is rebound so its divider updates.
            if ((oldItemPosition == oldList.size - 1) != (newItemPosition == newList.size - 1)) return false
            return oldItem != null && oldItem == newItem || oldItemI != null && oldItemI == newItemI
        }
    }
}
