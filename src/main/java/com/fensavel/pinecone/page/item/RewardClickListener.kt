/*
 * Forwards a tap on the reward item to the adapter's itemViewActionListener as RewardItemClick;
 * nothing is logged or tracked, and a null listener ignores it.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class RewardClickListener(
    scope: CoroutineScope,
    private val adapter: PconeItemMainAdapter,
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        adapter.itemViewActionListener?.onItemViewAction(ItemViewAction.RewardItemClick)
    }
}
