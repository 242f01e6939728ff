package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

/**
 * Notifies the parent of an item view action when the merchant header is tapped.
 */
class MerchantClickListener(
    scope: CoroutineScope,
    private val adapter: PconeItemMainAdapter,
) : OnSingleClickListener(scope) {
    /**
     * Unlike the sibling listeners, nothing is logged here. A null listener silently drops the
     * tap.
     */
    override fun onSingleClick(v: View) {
        adapter.itemViewActionListener?.onItemViewAction(ItemViewAction.MerchantClick)
    }
}
