/*
 * Handles a click on the main fragment's point header: logged-in users trigger the incentive popup
 * info request, and all others are sent to the login page with the point-header flag.
 */
package com.dradadex.projectx.home

import android.view.View
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class PointHeaderClickListener(
    scope: CoroutineScope,
    private val fragment: XMainFragment,
) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View) {
        if (fragment.isLogin()) {
            // Passes fixed identifiers for this entry point, with the second one left empty.
            fragment.getIncentivePopupInfo(
                "point_header",
                "",
                "main",
                "a_main_pointHeader"
            )
        } else {
            DeeplinkHandler.openLoginPage(
                fragment.requireContext(),
                Constants.FLAG_POINT_HEADER_LOGIN
            )
        }
    }
}
