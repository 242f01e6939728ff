/*
 * Dialog click handler that records a delete-confirm tracking event and then, in the background,
 * deletes the items pending in the fragment's view model.
 */
package com.fensavel.pinecone.page.cart

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeleteHintClickListener(private val fragment: CartFragmentPx) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Tracking gets the deleteDejavuList entries joined by commas, so [a, b] is sent as "a,b".
        CartTrackingManager.ConfirmDeleteItem(fragment.fViewModel.deleteDejavuList.joinToString(","))
        // Runs on lifecycleScope with Dispatchers.IO, so the delete is off the main thread and
        // ends with the fragment's lifecycle.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // Null entries are dropped from deleteList before the call.
            fragment.fViewModel.deleteItems(
                ProjectXInitializedManager.SITE,
                fragment.fViewModel.deleteList.filterNotNull()
            )
        }
    }
}
