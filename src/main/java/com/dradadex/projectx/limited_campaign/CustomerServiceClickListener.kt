/*
 * Click handler that starts customer service through DeeplinkHandler with a null argument, keeping
 * no reference to the fragment or other state.
 */
package com.dradadex.projectx.limited_campaign

import android.view.View

import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

class CustomerServiceClickListener(scope: CoroutineScope) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View?) {
        DeeplinkHandler.startCustomerService(null)
    }
}
