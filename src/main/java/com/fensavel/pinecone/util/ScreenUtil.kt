/*
 * Reads display metrics to convert between dp and pixels and to report the screen size in pixels
 * and the physical diagonal in inches. It also measures the default display's width through the
 * WindowManager.
 */
package com.fensavel.pinecone.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.WindowManager
import kotlin.math.sqrt

class ScreenUtil {
    companion object {

        /**
         * Returns the display metrics from the context's resources; the size and diagonal helpers
         * below read their values from here.
         */
        @JvmStatic
        fun monitorSize(context: Context): DisplayMetrics {
            return context.getResources().getDisplayMetrics()
        }

        /**
         * Converts a given value from dp to its equivalent in pixels
         */
        @JvmStatic
        fun convertDpToPixel(dp: Float, context: Context): Float {
            val resources: Resources = context.getResources()
            val metrics: DisplayMetrics = resources.getDisplayMetrics()
            // The scale is densityDpi divided by the 160 dpi baseline. At 480 dpi, 10 dp gives 10
            // × 3 = 30 px.
            return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }

        /**
         * Converts a given value from pixels to its equivalent in dp
         */
        fun convertPixelsToDp(px: Float, context: Context): Float {
            val resources: Resources = context.getResources()
            val metrics: DisplayMetrics = resources.getDisplayMetrics()
            // Inverse of convertDpToPixel: at 480 dpi, 30 px gives 10 dp.
            return px / (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }

        fun getScreenWInPx(context: Context): Int {
            return monitorSize(context).widthPixels
        }

        fun getScreenHInPx(context: Context): Int {
            return monitorSize(context).heightPixels
        }

        /**
         * Computes the diagonal with Pythagoras from width/xdpi and height/ydpi. For example, 1080
         * px at 400 dpi is 2.7 in and 1920 px at 400 dpi is 4.8 in, so the result is sqrt(7.29 +
         * 23.04) ≈ 5.51 in.
         */
        fun getScreenSizeInInch(context: Context): Double {
            val x =
                (Math.pow((getScreenWInPx(context) / monitorSize(context).xdpi).toDouble(), 2.0)).toFloat()
            val y = (Math.pow(
                (getScreenHInPx(context) / monitorSize(context).ydpi).toDouble(),
                2.0
            )).toFloat()
            val screenInches = (sqrt((x + y).toDouble())).toFloat()
            Log.d("ScreenUtil", "getScreenSizeInInch: x=$x ,y=$y ,screenInches=$screenInches")
            return screenInches.toDouble()
        }


    }

    /**
     * Unlike the helpers above, this is an instance member and needs a ScreenUtil object. It
     * returns the width in pixels of the default display's rectangle.
     */
    fun getDeviceWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.getDefaultDisplay()
        var rect = Rect()
        display.getRectSize(rect)
        return rect.width()
    }

}
