/*
 * Shows a layered header built from an inflated binding: a tinted header image, a canvas view
 * filled with a background color, and a campaign image on top. Every constructor calls init, so
 * the binding exists before setData can run. setData parses both color strings and falls back to
 * the theme color or to transparent. It then loads the campaign image with Glide, showing nothing
 * while the image loads and transparent if the load fails.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.OverlayBackgroundImageviewBinding
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor

class OverlayBackgroundImageView : RelativeLayout {

    private val tag = "OverlayBackgroundImageView"
    /**
     * This field is filled in init; setData does nothing while it is null.
     */
    private var overlayBgImageBinding: OverlayBackgroundImageviewBinding? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    fun setData(bgColorString: String?, navigationColor: String?, campaignImgUrl: String?) {
        overlayBgImageBinding?.let{
            // 系列底色
            var color: Int? = null
            // Any exception from parsing, such as one thrown for a malformed color string, leaves
            // color null so the theme color is used instead.
            try {
                color = Color.parseColor(navigationColor)
            } catch (e: Exception) {}
            if (color == null) {
                ImageViewCompat.setImageTintList(it.mainHeaderImage, ColorStateList.valueOf(context.getThemeColor()))
            } else {
                ImageViewCompat.setImageTintList(it.mainHeaderImage, ColorStateList.valueOf(color))
            }

            // 底圖
            var bgColor: Int? = null
            try {
                bgColor = Color.parseColor(bgColorString)
            } catch (e: Exception) {}
            // A missing or invalid background color makes the canvas paint transparent, so only
            // the layers above it show.
            if (bgColor == null) {
                it.canvasView.setPaintColor(ContextCompat.getColor(context, R.color.transparent))
            } else {
                it.canvasView.setPaintColor(bgColor)

            }

            // overlay圖
            Glide.with(context)
                .load(campaignImgUrl)
                .placeholder(null)
                .error(R.color.transparent)
                .into(it.mainCampaignImage)
        }

    }

    private fun init(context: Context) {
        XLog.e(tag, "init")
        // The inflated layout is attached to this view as its child.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        overlayBgImageBinding = OverlayBackgroundImageviewBinding.inflate(inflater, this, true)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

}
