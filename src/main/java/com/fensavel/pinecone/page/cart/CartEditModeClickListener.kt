/*
 * Handles a delete tap in cart edit mode. When deleteList is empty it shows a toast. Otherwise it
 * opens a confirmation dialog whose confirm button goes to DeleteHintClickListener and whose
 * cancel button goes to DismissClickListener.
 */
package com.fensavel.pinecone.page.cart

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class CartEditModeClickListener(scope: CoroutineScope, private val fragment:CartFragmentPx) : OnSingleClickListener(scope){
    override fun onSingleClick(view: View) {
        // Tracking runs before the empty check, so a tap with nothing selected is still recorded.
        CartTrackingManager.DeleteCartItem()
        if (fragment.fViewModel.deleteList.isEmpty()) {
            fragment.fViewModel.showToast("您尚未選擇要刪除的商品")
        } else {
            val builder: AlertDialog = AlertDialog.Builder(fragment.requireContext())
                .setTitle("刪除商品")
                .setMessage("是否要移除勾選商品")
                .setPositiveButton("確定", DeleteHintClickListener(fragment))
                .setNegativeButton("取消", DismissClickListener)
                .create()
            builder.show()
        }
    }
}
