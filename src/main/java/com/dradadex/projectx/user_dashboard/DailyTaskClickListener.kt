/*
 * On a single click, reports a floating-bar click to the tracking manager, logs where the
 * DAILY_TASK_LIST module sits, and smooth-scrolls the fragment's dashboard RecyclerView to that
 * module.
 */
package com.dradadex.projectx.user_dashboard

import android.view.View

import com.dradadex.projectx.tracking.XUserDashBoardTrackingManager
import com.dradadex.projectx.user_dashboard.XUserDashBoardAdapter.Companion.Module
import com.dradadex.projectx.user_dashboard.XUserDashBoardAdapter.Companion.modulePosition
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog

import kotlinx.coroutines.CoroutineScope

private class DailyTaskClickListener(scope: CoroutineScope, private val fragment: XUserDashBoardFragment) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        XUserDashBoardTrackingManager.sendClickFloatingBar()
        XLog.e(fragment.TAG, "onSingleClick, DAILY_TASK_LIST position=${modulePosition(Module.DAILY_TASK_LIST)}")
        // modulePosition is looked up again here rather than reused from the log call, and the
        // list animates to it instead of jumping.
        fragment.binding.xDashboardRv.smoothScrollToPosition(modulePosition(Module.DAILY_TASK_LIST))
    }
}
