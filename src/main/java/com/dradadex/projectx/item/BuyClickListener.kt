/*
 * Handles a debounced tap on the buy control by opening the same pre-select bottom sheet as
 * add-to-cart, but passing two ones and the buy tracking tag.
 */
package com.dradadex.projectx.item

import android.view.View

import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

class BuyClickListener(scope: CoroutineScope, private val fragment: ItemFragment)
    : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        fragment.openPreSelectBottomSheet(
            1,
            1,
            "a_item_buy"
        )
    }
}
