/*
 * Slows RecyclerView smooth scrolls to a fixed time per inch, and on vertical lists stops with the
 * target item at the start.
 */
package com.dradadex.projectx.utils

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class CustomSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    // Milliseconds per pixel: 350 ms for each inch of screen
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // At 420 dpi each pixel takes 350 / 420 ≈ 0.83 ms.
        return 350.0f / displayMetrics.densityDpi
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
