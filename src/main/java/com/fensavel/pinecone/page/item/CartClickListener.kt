/*
 * Sends a click straight to the fragment's cart navigation, with isBuy false and the view-cart
 * tag, and ignores the clicked view.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class CartClickListener(
    coroutineScope: CoroutineScope,
    private val fragment: PconeItemFragment
) : OnSingleClickListener(coroutineScope) {
    override fun onSingleClick(v: View) {
        fragment.goToCart(isBuy = false, atpos = "a_item_viewCart")
    }
}
