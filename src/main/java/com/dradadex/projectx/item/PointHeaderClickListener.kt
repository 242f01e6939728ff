/*
 * Handles a debounced tap on the point header. Logged-in users trigger a request for incentive
 * popup info, and everyone else is sent to login.
 */
package com.dradadex.projectx.item

import android.view.View

import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

class PointHeaderClickListener(scope: CoroutineScope, private val fragment: ItemFragment)
    : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        // Login is checked at tap time. The popup request passes fixed strings, including an empty
        // second argument. The logged-out path opens login through DeeplinkHandler with the
        // point-header flag, not through the fragment.
        if (fragment.isLogin())
            fragment.getIncentivePopupInfo("point_header", "", "item", "a_item_pointHeader")
        else
            DeeplinkHandler.openLoginPage(fragment.requireContext(), Constants.FLAG_POINT_HEADER_LOGIN)
    }
}
