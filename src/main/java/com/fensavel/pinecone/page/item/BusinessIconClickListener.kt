/*
 * Opens the product type bottom sheet when the business icon is tapped, logging the tap under the
 * adapter's tag first and sending a click-business tracking event once the sheet is shown.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dradadex.projectx.order.ProductTypeBottomSheetDialog
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope

class BusinessIconClickListener(
    scope: CoroutineScope,
    private val adapter: PconeItemMainAdapter,
    private val holder: CommodityInfoViewHolder
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        XLog.i(adapter.TAG, "ivBusinessIcon, onSingleClick")

        val bottomSheetDialog = ProductTypeBottomSheetDialog()
        bottomSheetDialog.screenHeightScale = 0.6f
        // showNow commits the fragment at once, and the cast throws ClassCastException if the item
        // view's context is not an AppCompatActivity.
        bottomSheetDialog.showNow((holder.itemView.context as AppCompatActivity).supportFragmentManager, "")
        ItemTrackingManager.sendClickBusiness()
    }
}
