package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Covers the part of the gradient bar that the progress has not reached yet: from the progress
 * point to the right edge. progress runs from 0 to 100.
 */
class GradientProgressBarMaskLayer(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    var maskColor: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = width * progress / 100f
        canvas.drawRect(left, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
