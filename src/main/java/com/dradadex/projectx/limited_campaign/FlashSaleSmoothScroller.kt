/*
 * Smooth scroller for the flash sale list that moves at a fixed time per inch and stops the target
 * item below the countdown text and schedule tabs, plus a 20 dp gap.
 */
package com.dradadex.projectx.limited_campaign

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

import com.dradadex.projectx.utils.Utils

class FlashSaleSmoothScroller(
    private val fragment: FlashSaleFragment,
    context: Context,
) : LinearSmoothScroller(context) {

    private val SPEED = 25f // The time it should take to scroll 1 inch (25ms/Inch)

    // This changes the speed
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // At 440 dpi, 25 / 440 gives about 0.057 ms per pixel.
        return SPEED / displayMetrics.densityDpi
    }

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // snapPreference and both end bounds are ignored, and the two header heights are read from
        // their last measure pass.
        return (boxStart - viewStart) + (fragment.binding.tvCountDownText.measuredHeight + fragment.binding.tabScheduleHeader.measuredHeight + Utils.dpToPx(
            20
        ))
    }
}
