/*
 * Passes a tap on the shipping item to the adapter's itemViewActionListener as ShippingItemClick,
 * with no logging or tracking; a null listener makes the tap a no-op.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class ShippingClickListener(
    scope: CoroutineScope,
    private val adapter: PconeItemMainAdapter,
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        adapter.itemViewActionListener?.onItemViewAction(ItemViewAction.ShippingItemClick)
    }
}
