/*
 * Click handler that asks DeeplinkHandler to go back home; it keeps no fragment reference and
 * holds no state of its own.
 */
package com.dradadex.projectx.limited_campaign

import android.view.View

import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

class BackToHomeClickListener(scope: CoroutineScope) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View?) {
        DeeplinkHandler.backToHomeClicked("")
    }
}
