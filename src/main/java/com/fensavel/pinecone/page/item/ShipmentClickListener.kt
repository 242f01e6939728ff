/*
 * Passes a tap on the shipment item to the adapter's itemViewActionListener as ShipmentItemClick,
 * looked up at tap time; when no listener is set nothing happens.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class ShipmentClickListener(
    scope: CoroutineScope,
    private val adapter: PconeItemMainAdapter,
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        adapter.itemViewActionListener?.onItemViewAction(ItemViewAction.ShipmentItemClick)
    }
}
