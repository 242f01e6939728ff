/*
 * Styles a text view as a rounded tag chip for use inside a FlexboxLayout: 14sp centered gray text
 * on a gray background, with default padding and margins in dp. Setters change margins, padding,
 * colors and an optional end-side clear icon, and passing null to the color setters restores the
 * defaults.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.flexbox.FlexboxLayout
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.Utils

class FlexBoxTag(context: Context) : AppCompatTextView(context) {
    private val defaultHorizontalPadding: Int = 8

    private val defaultVerticalPadding: Int = 4

    private val defaultHorizontalMargin: Int = 5

    private val defaultTopMargin: Int = 10

    val defaultBgRes = R.drawable.bg_search_history_tag_gray

    val defaultTextColorRes = R.color.color_gray_808080

    private var defaultBottomMargin = 0

    init {
        // Without a unit argument, setTextSize takes scaled pixels.
        setTextSize(14f)
        gravity = Gravity.CENTER
        includeFontPadding = false
        setBackgroundResource(defaultBgRes)
        setTextColor(ContextCompat.getColorStateList(context, defaultTextColorRes))
        setTagPadding(
            defaultHorizontalPadding,
            defaultVerticalPadding,
            defaultHorizontalPadding,
            defaultVerticalPadding
        )
        setTagMargin(
            defaultHorizontalMargin,
            defaultTopMargin,
            defaultHorizontalMargin,
            defaultBottomMargin
        )
    }

    /**
     * Replaces layoutParams with fresh wrap-content FlexboxLayout params on every call, so other
     * flex settings made earlier are lost. All four values are in dp.
     */
    fun setTagMargin(left: Int, top: Int, right: Int, bottom: Int) {
        layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                Utils.dpToPx(left),
                Utils.dpToPx(top),
                Utils.dpToPx(right),
                Utils.dpToPx(bottom)
            )
        }
    }

    fun setTagPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Relative padding makes left and right act as start and end in right-to-left layouts.
        ViewCompat.setPaddingRelative(
            this,
            Utils.dpToPx(left),
            Utils.dpToPx(top),
            Utils.dpToPx(right),
            Utils.dpToPx(bottom)
        )
    }

    fun setTagTextColor(colorRes: Int?) {
        setTextColor(ContextCompat.getColorStateList(context, colorRes ?: defaultTextColorRes))
    }

    fun setTagBackgroundResource(bgColorRes: Int?) {
        setBackgroundResource(bgColorRes ?: defaultBgRes)
    }

    /**
     * Places the icon on the end side; a resource ID of 0 removes it.
     */
    fun setShowClearIcon(show: Boolean) {
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (show) R.drawable.ic_cancel_with_padding else 0,
            0
        )
    }
}
