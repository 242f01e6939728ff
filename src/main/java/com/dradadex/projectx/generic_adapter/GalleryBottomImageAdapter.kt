/*
 * Binds a list of bottom gallery row items into a RecyclerView and tracks one selected position.
 * Each bind passes the row a flag that is true only when its position equals selectedIndex.
 * updateRowItem moves the selection: it clears isInitSelected on the old item, sets it on the new
 * one, and asks for both positions to be rebound.
 */
package com.dradadex.projectx.generic_adapter

import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.generic_adapter.row_item.XGalleryBottomImageRowItem
import com.dradadex.projectx.utils.XLog

class GalleryBottomImageAdapter(dataset: ArrayList<XGalleryBottomImageRowItem>,
                                private var callback: GenericRowItemInterface.Callback? = null,
                                private var lifecycleScope: LifecycleCoroutineScope? = null) : GenericAdapter<String, XGalleryBottomImageRowItem>(dataset) {

    private val tag = this.javaClass.simpleName

    /**
     * -1 means no row is selected; getOrNull returns null for it, so the first updateRowItem has
     * nothing to clear.
     */
    private var selectedIndex = -1

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {

        XLog.i(tag, "onBindViewHolder, super.dataset.size=${super.dataset.size}, position=$position")

        if (super.dataset.isEmpty()) {
            return
        }

        if (position < 0 || position >= super.dataset.size) {
            return
        }

        val grii = dataset[position]
        grii.bind(holder.itemView, position, callback, lifecycleScope, selectedIndex == position)
    }

    fun updateRowItem(selectedIndex: Int) {
        if (dataset.isEmpty()) {
            return
        }

        // For example, moving from 2 to 5 clears item 2 and rebinds it with false, then rebinds 5
        // with true.
        this.dataset.getOrNull(this.selectedIndex)?.also {
            it.isInitSelected = false
            notifyItemChanged(this.selectedIndex)
        }

        this.selectedIndex = selectedIndex

        this.dataset.getOrNull(this.selectedIndex)?.also {
            it.isInitSelected = true
        }
        notifyItemChanged(selectedIndex)
    }
}
