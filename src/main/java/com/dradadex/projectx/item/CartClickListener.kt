/*
 * Sends a debounced tap on the cart control to the fragment's cart navigation, passing false and
 * the view-cart tracking tag.
 */
package com.dradadex.projectx.item

import android.view.View

import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

class CartClickListener(scope: CoroutineScope, private val fragment: ItemFragment)
    : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        fragment.goToCart(false, "a_item_viewCart")
    }
}
