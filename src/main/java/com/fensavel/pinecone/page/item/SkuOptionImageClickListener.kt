package com.fensavel.pinecone.page.item

import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.item.ItemViewAction

/**
 * Updates the option-name label with `optionName` and forwards the click to the main adapter's
 * listener. The holder is expected to be an [OverseaImageViewerViewHolder].
 */
class SkuOptionImageClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: PconeItemMainAdapter,
) : (Int, String?) -> Unit {

    /**
     * The cast throws for any other holder type. A null name clears the label before the click is
     * forwarded.
     */
    override fun invoke(position: Int, optionName: String?) {
        (holder as OverseaImageViewerViewHolder).binding.optionNameTextView.text = optionName ?: ""
        adapter.itemViewActionListener?.onItemViewAction(ItemViewAction.OnSkuOptionImageClicked(position))
    }
}
