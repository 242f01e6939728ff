/*
 * Routes a click to one of the fragment's two preselect bottom sheets by preselect mode, passing
 * the same buy arguments to either.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class BuyClickListener(
    coroutineScope: CoroutineScope,
    private val fragment: PconeItemFragment
) : OnSingleClickListener(coroutineScope) {
    override fun onSingleClick(v: View) {
        // Null data fails this comparison, so it falls to the regular sheet.
        if (fragment.commodityData?.commodity?.preselectMode == "attribute_first") {
            fragment.openOverseaPreselectBottomSheet(1, 1, "a_item_buy")
        } else {
            fragment.openPreSelectBottomSheet(1, 1, "a_item_buy")
        }
    }
}
