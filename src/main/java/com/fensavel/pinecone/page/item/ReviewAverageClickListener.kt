/*
 * Logs a click on the average rating and, through the adapter's listener, raises the same review
 * action that the review count click raises.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope

/**
 * Notifies the parent of an item view action.
 */
class ReviewAverageClickListener(
    scope: CoroutineScope,
    private val adapter: PconeItemMainAdapter,
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        XLog.i(adapter.TAG, "tvCommodityRattingAvg, onSingleClick")
        // Skipped without error when the adapter's listener is null.
        adapter.itemViewActionListener?.onItemViewAction(ItemViewAction.ReviewItemClick)
    }
}
