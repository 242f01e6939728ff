/*
 * On click, a logged-in user triggers the fragment's incentive popup request for the point header,
 * and otherwise the login page opens through DeeplinkHandler with the point-header login flag.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class PointHeaderClickListener(
    coroutineScope: CoroutineScope,
    private val fragment: PconeItemFragment
) : OnSingleClickListener(coroutineScope) {
    override fun onSingleClick(v: View) {
        if (fragment.isLogin()) {
            fragment.getIncentivePopupInfo("point_header", "", "item", "a_item_pointHeader")
        } else {
            // requireContext throws unless the fragment is attached when the click arrives.
            DeeplinkHandler.openLoginPage(
                fragment.requireContext(),
                Constants.FLAG_POINT_HEADER_LOGIN
            )
        }
    }
}
