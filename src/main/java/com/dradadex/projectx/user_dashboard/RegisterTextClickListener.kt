/*
 * Forwards a tap on the register text to the dashboard adapter's action listener as
 * RegisterTextClickAction; with no listener set, nothing happens.
 */
package com.dradadex.projectx.user_dashboard

import android.view.View

import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

class RegisterTextClickListener(scope: CoroutineScope, private val adapter: XUserDashBoardAdapter) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View) {
        adapter.userDashBoardActionListener?.onUserDashBoardAction(UserDashBoardClickAction.RegisterTextClickAction)
    }
}
