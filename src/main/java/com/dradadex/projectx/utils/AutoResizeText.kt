/*
 * Text view that rescales the size from the android:textSize attribute by a system scaling ratio.
 * The XML constructors read the attribute in init and pass it through the overridden setTextSize,
 * which converts pixels to dp and divides by the ratio.
 */
package com.dradadex.projectx.utils

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.dradadex.projectx.R

open class AutoResizeText : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    /**
     * Holds the last computed size and is reused whenever the ratio reads zero.
     */
    var newSize: Float? = null
    var tempDpi: Float = 0F

    fun init(context: Context, attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.AutoResizeText).also {
            // Falls back to the current text size when the attribute is absent.
            val textSize = it.getDimension(R.styleable.AutoResizeText_android_textSize, this.textSize)
            setTextSize(textSize)
            it.recycle()
        }
    }

    /**
     * Example: if the conversion of size gives 20 and the ratio is 1.25, newSize becomes 16 and is
     * passed to super. With a zero ratio and no earlier value, size is passed through unchanged.
     */
    override fun setTextSize(size: Float) {
        val dpi = Utils.getSystemScalingRatio()
        // newSize is recomputed whenever the ratio is nonzero. Otherwise the
        // last computed value is used.
        if (dpi!=0F) {
            tempDpi = dpi
            newSize = Utils.convertPixelsToDp(size, ProjectXInitializedManager.applicationContext) / dpi
        }
        newSize?.also {
            super.setTextSize(it)
        } ?: run {
            super.setTextSize(size)
        }
    }
}
