/*
 * Forwards a tap on the second main entrance to the adapter's action listener as
 * MainEntranceClickAction with index 1 and the entrance's link, which is null when the entrance is
 * null.
 */
package com.dradadex.projectx.user_dashboard

import android.view.View

import com.dradadex.projectx.model.UserDashBoardEntrance
import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

class MainEntranceSecondClickListener(
    scope: CoroutineScope,
    private val adapter: XUserDashBoardAdapter,
    private val mainEntrance: UserDashBoardEntrance?
) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View) {
        adapter.userDashBoardActionListener?.onUserDashBoardAction(
            UserDashBoardClickAction.MainEntranceClickAction(mainEntrance?.link, 1)
        )
    }
}
