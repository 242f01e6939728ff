/*
 * Turns a debounced tap on the add-to-cart control into opening the fragment's pre-select bottom
 * sheet, passing two zeros and the add-to-cart tracking tag.
 */
package com.dradadex.projectx.item

import android.view.View

import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

class AddToCartClickListener(scope: CoroutineScope, private val fragment: ItemFragment)
    : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        fragment.openPreSelectBottomSheet(
            0,
            0,
            "a_item_addToCart"
        )
    }
}
