/*
 * On a single click, opens the notification page and zeroes the fragment's badge, or, when the
 * login check fails, opens the login page instead and stops.
 */
package com.dradadex.projectx.user_dashboard

import android.view.View

import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager

import kotlinx.coroutines.CoroutineScope

private class NotificationClickListener(scope: CoroutineScope, private val fragment: XUserDashBoardFragment) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View) {
        // Login is checked only when isFromBuy123 is false; a null xCookieManager counts as logged
        // out.
        if (!ProjectXInitializedManager.isFromBuy123()
            && ProjectXInitializedManager.xCookieManager?.isLogin() != true
        ) {
            DeeplinkHandler.openLoginPage(
                fragment.requireContext(),
                615,
                "a_usercenter_login"
            )
            return
        }
        DeeplinkHandler.openNotification(
            fragment.requireContext(),
            true,
            "a_usercenter_notification"
        )
        // Skipped on the login branch.
        fragment.setBadgeNum(0)
    }
}
