/*
 * A ViewPager that ignores user swipes until setSwipePagingEnabled(true) is called, because
 * swiping starts disabled.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPagerPx(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var swipeEnabled : Boolean = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    /**
     * Returning false without calling super means the pager never intercepts touches, so they
     * still reach its child pages.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    fun setSwipePagingEnabled(swipeEnabled: Boolean) {
        this.swipeEnabled = swipeEnabled
    }

}
