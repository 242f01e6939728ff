/*
 * A ViewPager whose height follows one chosen page instead of the tallest one. measureCurrentView
 * stores that page and requests a layout. onMeasure then measures the page with unlimited height
 * and passes that height to the base pager as an exact spec. setEnableSwipe turns both touch hooks
 * off by making them return false.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class WrapContentHeightViewPagerPx : ViewPager {
    private val TAG = "WrapContentHeightViewPagerPx"
    private var enableSwipe = true
    private var mContext: Context? = null
    private var mCurrentView: View? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * While this is false, the pager neither intercepts touches from its pages nor handles drags
     * itself.
     */
    fun setEnableSwipe(isSwipe: Boolean) {
        enableSwipe = isSwipe
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return enableSwipe && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return enableSwipe && super.onTouchEvent(ev)
    }

    /**
     * The page the pager wraps to; the adapter passes it, for example from setPrimaryItem.
     */
    fun measureCurrentView(currentView: View?) {
        mCurrentView = currentView
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        adapter?.notifyDataSetChanged()
        // Until a page has been handed in, the pager measures with the caller's spec like a plain
        // ViewPager.
        if (null == mCurrentView) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        mCurrentView!!.measure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val height = mCurrentView!!.measuredHeight
        // A page of height 0 yields an exact height of 0, whereas the tallest-child pager keeps
        // the incoming spec in that case.
        super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(if (height > 0) height else 0, View.MeasureSpec.EXACTLY))
    }
}
