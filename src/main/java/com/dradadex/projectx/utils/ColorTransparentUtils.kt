package com.dradadex.projectx.utils

import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

object ColorTransparentUtils {

    /**
     * The colour resource at the given opacity percent (0 to 100) as "#AARRGGBB" text, e.g. a
     * #3B3B3B colour at 10 gives "#1A3B3B3B". Without an application context the colour is black.
     */
    fun transparentColor(colorRes: Int, percent: Int): String {
        val color = ProjectXInitializedManager.applicationContext
            ?.let { ContextCompat.getColor(it, colorRes) } ?: 0
        val alpha = (percent.coerceIn(0, 100) * 255 / 100f).roundToInt()
        return String.format("#%02X%06X", alpha, color and 0xFFFFFF)
    }
}
