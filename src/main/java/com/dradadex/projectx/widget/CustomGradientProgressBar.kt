package com.dradadex.projectx.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dradadex.projectx.databinding.CustomGradientProgressbarBinding

/**
 * The sale progress bar of a flash-sale commodity: a stroke-coloured frame around a gradient (or
 * plain colour) bar, a mask over the part not yet sold and the progress wording on top.
 */
class CustomGradientProgressBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = CustomGradientProgressbarBinding.inflate(LayoutInflater.from(context), this, true)

    private var animator: ValueAnimator? = null

    fun setProgressBarText(text: String?) {
        binding.progressBarText.text = text
    }

    /**
     * The frame colour shows around the bar and also fills the part that the mask covers.
     */
    fun setProgressBarStrokeColor(colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        binding.progressBarOuterFrame.setCardBackgroundColor(color)
        binding.progressBarCover.maskColor = color
    }

    /**
     * A drawable or a colour resource for the bar itself.
     */
    fun setProgressDrawable(res: Int) {
        binding.progressBarBgImageView.setImageResource(res)
    }

    /**
     * progress runs from 0 to 100. With isAnimate the mask slides from 0 to the value.
     */
    fun setProgressValue(progress: Int, isAnimate: Boolean) {
        animator?.cancel()
        if (isAnimate) {
            animator = ValueAnimator.ofInt(0, progress).apply {
                addUpdateListener { binding.progressBarCover.progress = it.animatedValue as Int }
                start()
            }
        } else {
            binding.progressBarCover.progress = progress
        }
    }
}
