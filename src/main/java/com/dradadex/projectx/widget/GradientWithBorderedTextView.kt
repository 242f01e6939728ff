/*
 * Draws text twice per frame on top of AutoResizeText's sizing: first as a solid outline in
 * strokeColor, then as a fill shaded by a diagonal gradient from startColor to endColor. All
 * colors start black with a 1dp stroke, and setContentColor changes them together before
 * redrawing. onMeasure and setText both add room so the outline is not clipped.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.TextView
import com.dradadex.projectx.utils.AutoResizeText
import com.dradadex.projectx.utils.Utils

class GradientWithBorderedTextView : AutoResizeText {

    private var startColor = Color.BLACK
    private var endColor = Color.BLACK
    private var strokeColor = Color.BLACK
    /**
     * Stored in pixels: the default is 1dp converted, while setContentColor stores its argument as
     * given.
     */
    private var strokeWidth = Utils.dpToPx(1)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        setTextColor(startColor)
    }

    /**
     * Widens the measured width by half the stroke, the part of the outline lying outside the
     * glyphs. Integer division means a 3px stroke adds 1px and a 1px stroke adds nothing.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth + strokeWidth / 2, measuredHeight)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // A leading space gives the outline room at the start, so getText returns the text with
        // that space. Null text is taken as empty.
        super.setText(" ${text ?: ""}", type)
    }

    /**
     * The paint's shader decides the drawn colors, so each pass swaps the shader before calling
     * super. The gradient runs from the top-left to the bottom-right of the view. The second pass
     * fills over the inner half of the stroke, leaving the outer half as the border. The paint
     * keeps the fill style and gradient afterward.
     */
    override fun onDraw(canvas: Canvas) {
        val textPaint: TextPaint = paint
        textPaint.style = Paint.Style.STROKE
        textPaint.strokeWidth = strokeWidth.toFloat()
        textPaint.color = strokeColor
        textPaint.shader = LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            strokeColor, strokeColor, Shader.TileMode.CLAMP
        )
        super.onDraw(canvas)

        textPaint.style = Paint.Style.FILL
        textPaint.shader = LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP
        )

        super.onDraw(canvas)
    }

    /**
     * strokeWidth is in pixels. setTextColor keeps the text color matched to startColor, though
     * the shaders in onDraw decide what is drawn. invalidate requests the redraw.
     */
    fun setContentColor(startColor: Int, endColor: Int, strokeColor: Int, strokeWidth: Int) {
        this.startColor = startColor
        this.endColor = endColor
        this.strokeColor = strokeColor
        this.strokeWidth = strokeWidth
        setTextColor(startColor)

        invalidate()
    }
}
