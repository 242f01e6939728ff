/*
 * Handles a click on the main fragment's notification entry by either opening the notification
 * page or sending the user to the login page first.
 */
package com.dradadex.projectx.home

import android.view.View
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import kotlinx.coroutines.CoroutineScope

class NotificationClickListener(
    scope: CoroutineScope,
    private val fragment: XMainFragment,
) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View) {
        // Either condition alone is enough to skip the login step.
        if (ProjectXInitializedManager.isFromBuy123() || fragment.isLogin()) {
            DeeplinkHandler.openNotificationPage(fragment.requireContext(), true, "a_main_notification")
            // Resets the badge count to zero once the notification page has been opened.
            fragment.setBadgeNum(0)
        } else {
            DeeplinkHandler.openLoginPage(
                fragment.requireContext(),
                Constants.FLAG_NOTIFICATION_LOGIN
            )
        }
    }
}
