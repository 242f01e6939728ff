/*
 * Confirm handler for a delete prompt: it first reports the pending contract ids to tracking, then
 * deletes the selected items off the main thread.
 */
package com.dradadex.projectx.cart

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteHintDialogConfirmListener(private val fragment: CartFragmentPx) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The ids go out as one comma-joined string, so [a, b] becomes "a,b".
        CartTrackingManager.ConfirmDeleteItem(fragment.fViewModel.deleteDejavuList.joinToString(","))
        // Launched in the fragment's lifecycle scope on the IO dispatcher, so the delete is
        // cancelled if that lifecycle is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            fragment.fViewModel.deleteItems(ProjectXInitializedManager.SITE, fragment.fViewModel.deleteList as List<String>)
        }
    }
}
