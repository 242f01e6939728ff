/*
 * Click handler that sends a back press to the fragment's host activity.
 */
package com.dradadex.projectx.limited_campaign

import android.view.View

import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

class BackClickListener(
    scope: CoroutineScope,
    private val fragment: FlashSaleFragment,
) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View?) {
        // The safe call makes the click do nothing while rootActivity is null.
        fragment.rootActivity?.onBackPressed()
    }
}
