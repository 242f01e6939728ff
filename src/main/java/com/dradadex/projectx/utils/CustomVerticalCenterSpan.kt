package com.dradadex.projectx.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan

/**
 * Draws its text at fontSizeDp, centred vertically on the line, in textColor when one is given
 * (else in the line's own colour).
 */
class CustomVerticalCenterSpan(
    private val fontSizeDp: Int,
    private val textColor: Int? = null
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return getCustomTextPaint(paint).measureText(text, start, end).toInt()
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
        val textPaint = getCustomTextPaint(paint)
        val fontMetricsInt = textPaint.fontMetricsInt
        // Moves the baseline so the middle of the text meets the middle of the line.
        val baseline = (top + bottom) / 2f - (fontMetricsInt.descent + fontMetricsInt.ascent) / 2f
        canvas.drawText(text, start, end, x, baseline, textPaint)
    }

    private fun getCustomTextPaint(srcPaint: Paint): TextPaint {
        val textPaint = TextPaint(srcPaint)
        textPaint.textSize = Utils.dpToPx(fontSizeDp.toFloat())
        textColor?.let { textPaint.color = it }
        return textPaint
    }
}
