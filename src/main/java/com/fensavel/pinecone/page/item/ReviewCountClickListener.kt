/*
 * Logs a click on the review count and asks the adapter's listener to handle a review item click,
 * as the average rating click does.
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
class ReviewCountClickListener(
    scope: CoroutineScope,
    private val adapter: PconeItemMainAdapter,
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        XLog.i(adapter.TAG, "tvCommodityRattingCount, onSingleClick")
        // A null listener on the adapter drops the action, so only the log line remains.
        adapter.itemViewActionListener?.onItemViewAction(ItemViewAction.ReviewItemClick)
    }
}
