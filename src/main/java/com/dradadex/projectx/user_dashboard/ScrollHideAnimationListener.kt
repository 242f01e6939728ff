/*
 * Hides the fragment's floating task layout as soon as a hide animation starts; the end and repeat
 * callbacks do nothing.
 */
package com.dradadex.projectx.user_dashboard

import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener

private class ScrollHideAnimationListener(private val fragment: XUserDashBoardFragment):
    AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        fragment.setFloatingTaskLayoutVisibility(false)
    }

    override fun onAnimationEnd(animation: Animation?) = Unit
    override fun onAnimationRepeat(animation: Animation?) = Unit
}
