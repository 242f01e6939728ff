/*
 * Opens the cart screen for a result from the main fragment's host activity when the bound view is
 * clicked, tagging the launch with a fixed reference string.
 */
package com.dradadex.projectx.home

import android.view.View
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class CartClickListener(
    scope: CoroutineScope,
    private val fragment: XMainFragment,
) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View) {
        // The second parameter is left at its default value
        IntentUtils.intentToCartForResult(
            fragment.requireActivity(),
            ref = "a_main_viewCart"
        )
    }
}
