package com.dradadex.projectx.widget

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View.MeasureSpec
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text view that shrinks its text until it fits the width its parent allows, never
 * below 8sp, and grows it back up to its own text size when the text gets shorter.
 */
class AutoResizeTextViewPx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var maxTextSize = 0f
    private val minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, resources.displayMetrics)
    private val measurePaint = TextPaint()

    init {
        maxTextSize = textSize
        maxLines = 1
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var size = maxTextSize
        val content = text?.toString().orEmpty()
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && content.isNotEmpty()) {
            val availableWidth = MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight
            measurePaint.set(paint)
            measurePaint.textSize = size
            while (size > minTextSize && measurePaint.measureText(content) > availableWidth) {
                size = (size - 1f).coerceAtLeast(minTextSize)
                measurePaint.textSize = size
            }
        }
        if (size != textSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
