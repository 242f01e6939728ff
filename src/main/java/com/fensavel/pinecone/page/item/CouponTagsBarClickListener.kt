/*
 * Turns a tap on the coupon tags bar into the same DiscountItemClick action as the coupon
 * highlight, but records it with the main-discount tracking event instead.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope

class CouponTagsBarClickListener(
    scope: CoroutineScope,
    private val adapter: PconeItemMainAdapter,
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        XLog.i(adapter.TAG, "clCouponTagsBar, onSingleClick")

        adapter.itemViewActionListener?.onItemViewAction(ItemViewAction.DiscountItemClick)
        // Sent whether or not a listener is attached.
        ItemTrackingManager.sendClickMainDiscount()
    }
}
