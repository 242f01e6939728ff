/*
 * Turns a tap on the coupon highlight layout into a DiscountItemClick action for the adapter's
 * itemViewActionListener and a coupon-activity tracking event.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope

class CouponHighlightClickListener(
    scope: CoroutineScope,
    private val adapter: PconeItemMainAdapter,
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        XLog.i(adapter.TAG, "layoutCouponHighlight, onSingleClick")

        adapter.itemViewActionListener?.onItemViewAction(ItemViewAction.DiscountItemClick)
        // Tracking is sent even when the listener is null, since the safe call above only skips
        // the action.
        ItemTrackingManager.sendClickCouponActivity()
    }
}
