/*
 * Binds a list of center gallery row items into a RecyclerView, logging each bind. Empty lists and
 * out-of-range positions return without binding. Each valid row gets the callback, the coroutine
 * scope and a flag comparing its position with selectedIndex.
 */
package com.dradadex.projectx.generic_adapter

import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.generic_adapter.row_item.XGalleryCenterImageRowItem
import com.dradadex.projectx.utils.XLog

class GalleryCenterImageAdapter(dataset: ArrayList<XGalleryCenterImageRowItem>,
                                private var callback: GenericRowItemInterface.Callback? = null,
                                private var lifecycleScope: LifecycleCoroutineScope? = null) : GenericAdapter<String, XGalleryCenterImageRowItem>(dataset) {

    private val tag = this.javaClass.simpleName

    private var selectedIndex = -1

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {

        XLog.i(tag, "onBindViewHolder, super.dataset.size=${super.dataset.size}, position=$position")

        if (super.dataset.isEmpty()) {
            return
        }

        // A position outside 0 until size returns without binding, so that view keeps its earlier
        // content.
        if (position < 0 || position >= super.dataset.size) {
            return
        }

        val grii = dataset[position]
        grii.bind(holder.itemView, position, callback, lifecycleScope, selectedIndex == position)
    }
}
