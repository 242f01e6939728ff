/*
 * Logs a tap on the commodity rating star and forwards it to the adapter's itemViewActionListener
 * as ReviewItemClick, with no tracking event; a null listener drops the action but the log still
 * runs.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope

class RattingStarClickListener(
    scope: CoroutineScope,
    private val adapter: PconeItemMainAdapter,
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        XLog.i(adapter.TAG, "ivCommodityRattingStar, onSingleClick")

        adapter.itemViewActionListener?.onItemViewAction(ItemViewAction.ReviewItemClick)
    }
}
