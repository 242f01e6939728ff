/*
 * A ViewPager that sets its height to that of its tallest attached page. Touch events reach the
 * base pager only while enableSwipe is true.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class WrapContentHeightViewPagerForOrderRatingPx : ViewPager {
    private val TAG = "WrapContentHeightViewPagerForOrderRatingPx"
    private var mContext: Context? = null
    private var enableSwipe = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    }

    fun setEnableSwipe(isSwipe: Boolean) {
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return enableSwipe && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return enableSwipe && super.onTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        var height = 0
        // Each child is measured at the pager's width with no height limit, so measuredHeight is
        // its natural height. Only pages the pager currently holds as children count: heights 120
        // and 300 give 300.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height) {
                height = h
            }
        }

        // With no children, or only zero-height ones, the incoming spec is kept rather than
        // forcing a height of 0.
        if (height != 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
