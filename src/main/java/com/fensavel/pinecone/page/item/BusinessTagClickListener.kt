/*
 * Handles taps on the business tag image by logging them, then opening the product type bottom
 * sheet and sending a click-business tracking event, as the business icon does, but only when the
 * commodity check below passes.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dradadex.projectx.order.ProductTypeBottomSheetDialog
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope

class BusinessTagClickListener(
    scope: CoroutineScope,
    private val adapter: PconeItemMainAdapter,
    private val holder: CommodityInfoViewHolder
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        XLog.i(adapter.TAG, "ivBusinessTagImage, onSingleClick")

        // The product type sheet is shown unless the commodity is known to be oversea
        if (adapter.commodityData?.commodity?.isOversea != true) {
            val bottomSheetDialog = ProductTypeBottomSheetDialog()
            bottomSheetDialog.screenHeightScale = 0.6f
            bottomSheetDialog.showNow((holder.itemView.context as AppCompatActivity).supportFragmentManager, "")
            ItemTrackingManager.sendClickBusiness()
        }
    }
}
