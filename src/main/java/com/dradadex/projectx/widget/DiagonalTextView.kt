package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dradadex.projectx.utils.Utils

/**
 * A text view crossed out by a line from its bottom-left to its top-right corner, e.g. the
 * original price beside a discounted one. The line takes the text colour until
 * setDiagonalColor is called.
 */
class DiagonalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val diagonalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = Utils.dpToPx(1f)
    }
    private var diagonalColor: Int? = null

    fun setDiagonalColor(color: Int) {
        diagonalColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        diagonalPaint.color = diagonalColor ?: currentTextColor
        canvas.drawLine(
            paddingLeft.toFloat(), (height - paddingBottom).toFloat(),
            (width - paddingRight).toFloat(), paddingTop.toFloat(),
            diagonalPaint
        )
    }
}
