/*
 * On a single click, opens the settings page through DeeplinkHandler, passing the fragment's
 * context and a fixed string; the OnSingleClickListener base class receives the coroutine scope.
 */
package com.dradadex.projectx.user_dashboard

import android.view.View

import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

private class SettingsClickListener(scope: CoroutineScope, private val fragment: XUserDashBoardFragment) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View) {
        DeeplinkHandler.openSettingsPage(fragment.requireContext(), "a_usercenter_accountsetting")
    }
}
