/*
 * Fills a backdrop in mColorInt: a full-width rectangle down to a fixed height, ending in a
 * half-oval at its bottom edge. setPaintColor changes the color and forces a redraw.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dradadex.projectx.utils.Utils

/**
 * Custom wall to draw
 * */
class BackgroundCanvasCustomView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    View(context!!, attrs, defStyle) {
    private val paint: Paint by lazy { Paint() }
    var mColorInt: Int = 0

    init {
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        drawRect(canvas)
    }

    private fun drawRect(canvas: Canvas) {
        paint.strokeWidth = 2F
        paint.style = Paint.Style.FILL
        paint.color = mColorInt
        paint.isAntiAlias = true
        canvas.drawRect(
            RectF(0F, 0F, width.toFloat(), Utils.dpToPx(1337F) - 99F), paint
        )
        // With H = dpToPx(1337), the oval spans H-200 to H. Sweeping 0 to 180 degrees fills its
        // lower half, from H-100 to H. That overlaps the rectangle, which ends at H-99, by one
        // pixel and leaves no gap.
        canvas.drawArc(
            RectF(
                0F, Utils.dpToPx(1337F) - 200F, width.toFloat(), Utils.dpToPx(1337F)
            ), 0f, 180f, false, paint
        )
    }

    fun setPaintColor(colorInt: Int) {
        mColorInt = colorInt
        invalidate()
    }
}
