/*
 * Applies a fade fraction to the fragment's anchors layout by setting its alpha, and hides the
 * layout completely at zero.
 */
package com.dradadex.projectx.item

import android.view.View

internal class ImageViewerInvisiblePercentageUpdater(private var percent: Float, private val fragment: ItemFragment) {
    fun update() {
        // Values at or above 0.9 snap to fully opaque, so 0.92 becomes 1. A value of 0 or below
        // makes the layout GONE.
        if (percent >= 0.9f) percent = 1f
        fragment.binding.anchorsLayout.alpha = percent
        fragment.binding.anchorsLayout.visibility = if (percent > 0f) View.VISIBLE else View.GONE
    }
}
