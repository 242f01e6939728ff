/*
 * Logs a click on the package see-more control, asks the adapter's listener to scroll to the
 * package info, then records the click for tracking.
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
class GmcSeeMorePackageClickListener(
    scope: CoroutineScope,
    private val adapter: PconeItemMainAdapter,
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        XLog.i(adapter.TAG, "tvSeeMorePackageGmc, onSingleClick")
        // If the adapter has no listener, nothing scrolls, but the click is still tracked.
        adapter.itemViewActionListener?.onItemViewAction(ItemViewAction.ScrollToPackageInfo)
        ItemTrackingManager.sendClickSeeMorePackage()
    }
}
