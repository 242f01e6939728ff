/*
 * A text span that paints a rounded rectangle behind its characters and draws them in its own
 * color, optionally at a custom size. getSize reports the run's width to layout, and draw fills
 * the full line height with the background before drawing the text over it.
 */
package com.dradadex.projectx.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.style.ReplacementSpan

/**
 * 圓角底色的 SpannableString
 */
class RoundedBackgroundSpan: ReplacementSpan {

    private var backgroundColor: Int = 0
    private var textColor = 0
    /**
     * Used directly as pixels by the first constructor; the other constructors pass the given
     * radius through Utils.dpToPx.
     */
    private var CORNER_RADIUS = 8f
    private var fontSizeDp = -1f // 小於等於 -1 的話就不特別設定字級大小了

    constructor(context: Context?, backgroundColor: Int, textColor: Int) {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
    }

    constructor(context: Context?, backgroundColor: Int, textColor: Int, cornerRadius: Float) {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        CORNER_RADIUS = Utils.dpToPx(cornerRadius)
    }

    constructor(context: Context?, backgroundColor: Int, textColor: Int, cornerRadius: Float,
        fontSizeDp: Float) {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        CORNER_RADIUS = Utils.dpToPx(cornerRadius)
        this.fontSizeDp = fontSizeDp
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The background is as wide as the text measured with the incoming paint and spans the
        // whole line from top to bottom.
        val rect = RectF(x, top.toFloat(), x + measureText(paint, text, start, end), bottom.toFloat())
        paint.color = this.backgroundColor
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint)
        paint.color = this.textColor

        if (fontSizeDp > -1f) {
            // 以自訂字級的字型度量計算基線，讓文字在底色內垂直置中
            val customTextPaint = getCustomTextPaint(paint)
            val fontMetricsInt = customTextPaint.fontMetricsInt
            // With y 100, ascent -30, descent 10, top 60 and bottom 110, the text centers at 90
            // and the line at 85, so the baseline moves up to 95.
            val baseline =
                y - ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2f - (top + bottom) / 2f)
            // Drawn with the custom paint, so both the size and the baseline use fontSizeDp.
            canvas.drawText(text, start, end, x, baseline, customTextPaint)
        } else {
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Leaves fm unchanged, so the span does not alter the line height.
        return Math.round(paint.measureText(text, start, end))
    }

    private fun measureText(paint: Paint, text: CharSequence, start: Int, end: Int): Float {
        return paint.measureText(text, start, end)
    }


    private fun getCustomTextPaint(srcPaint: Paint) : TextPaint {
        val textPaint = TextPaint(srcPaint)
        textPaint.textSize = Utils.dpToPx(fontSizeDp)
        return textPaint
    }
}
