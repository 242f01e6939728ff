/*
 * Routes a click to one of the fragment's two preselect bottom sheets, chosen by the commodity's
 * preselect mode, passing the add-to-cart arguments.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class AddToCartClickListener(
    coroutineScope: CoroutineScope,
    private val fragment: PconeItemFragment
) : OnSingleClickListener(coroutineScope) {
    override fun onSingleClick(v: View) {
        // Null data fails this comparison, so it falls to the regular sheet.
        if (fragment.commodityData?.commodity?.preselectMode == "attribute_first") {
            fragment.openOverseaPreselectBottomSheet(0, 0, "a_item_addToCart")
        } else {
            fragment.openPreSelectBottomSheet(0, 0, "a_item_addToCart")
        }
    }
}
