/*
 * When a show animation starts, logs the adapter state and then sets the floating task layout's
 * visibility: it is always shown when isFromBuy123 is true, and otherwise only when
 * isPconeUserDashboardApiReady returns true.
 */
package com.dradadex.projectx.user_dashboard

import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener

import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

private class ScrollShowAnimationListener(private val fragment: XUserDashBoardFragment) :
    AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        // with(fragment) makes TAG, adapter and setFloatingTaskLayoutVisibility resolve on the
        // fragment.
        with(fragment) {
            XLog.d(
                TAG,
                "onAnimationStart adapter.isPconeUserDashboardApiReady=${adapter.isPconeUserDashboardApiReady()}"
            )
            if (ProjectXInitializedManager.isFromBuy123()) {
                setFloatingTaskLayoutVisibility(true)
            } else {
                setFloatingTaskLayoutVisibility(adapter.isPconeUserDashboardApiReady())
            }
        }
    }

    override fun onAnimationEnd(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
