/*
 * Does what the Gmc see-more package listener does, but logs under a different view name: it
 * scrolls to the package info through the adapter's listener and tracks the click.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope

/**
 * Notifies the parent of an item view action and tracks "see more package" click.
 */
class SeeMorePackageClickListener(
    scope: CoroutineScope,
    private val adapter: PconeItemMainAdapter,
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        XLog.i(adapter.TAG, "tvSeeMorePackage, onSingleClick")
        adapter.itemViewActionListener?.onItemViewAction(ItemViewAction.ScrollToPackageInfo)
        // Runs after the scroll request, whether or not a listener exists.
        ItemTrackingManager.sendClickSeeMorePackage()
    }
}
