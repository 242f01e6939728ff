/*
 * BubbleShowCaseBuilder.show constructs this class and calls show, which builds a full-window
 * overlay, puts a clickable area over the target's window position, adds the bubble from
 * createBubble and attaches the overlay to the activity's decor view. dismiss detaches that same
 * overlay and then runs the builder's onDismiss, which is how a BubbleShowCaseSequence moves on.
 * The isShown flag ties the two together so that one shown overlay is removed at most once.
 */
package com.dradadex.projectx.widget.showCaseView

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dradadex.projectx.utils.Utils

/**
 * A dimmed layer over the whole activity with a bubble next to the target view: below it when the
 * target sits in the upper half of the window, above it otherwise. The bubble holds the title, a
 * close icon, the description and the bottom button; each part, the target and the dimmed
 * background report their clicks to the builder's listener.
 */
class BubbleShowCase internal constructor(private val builder: BubbleShowCaseBuilder) {

    private val activity = builder.activity
    /**
     * The decor view is the window's top view, so an overlay added to it covers all of the
     * activity's content.
     */
    private val rootView = activity.window.decorView as ViewGroup
    private val overlay = FrameLayout(activity)
    private var isShown = false

    internal fun show() {
        val listener = builder.listener
        overlay.setBackgroundColor(DIM_COLOR)
        overlay.setOnClickListener { listener?.onBackgroundDimClick(this) }

        // With no target the rectangle stays empty at (0,0). Its centre then counts as the upper
        // half, and the bubble goes at the top, one margin down.
        val targetRect = Rect()
        builder.targetView?.let { target ->
            val location = IntArray(2)
            target.getLocationInWindow(location)
            targetRect.set(location[0], location[1], location[0] + target.width, location[1] + target.height)
            // A blank view over the target takes the taps there, which would otherwise reach the
            // dim overlay's listener.
            val targetArea = View(activity)
            targetArea.setOnClickListener { listener?.onTargetClick(this) }
            overlay.addView(targetArea, FrameLayout.LayoutParams(target.width, target.height).apply {
                leftMargin = targetRect.left
                topMargin = targetRect.top
            })
        }

        val margin = Utils.dpToPx(8)
        // Example with a 2000 px window and margin m: a target from 300 to 400 has its centre at
        // 350, above half the window, so the bubble hangs from 400 + m. A target from 1500 to 1600
        // gets a bottom margin of 2000 − 1500 + m, which puts the bubble's bottom m above the
        // target.
        val isBelowTarget = targetRect.centerY() < rootView.height / 2
        overlay.addView(createBubble(), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = margin
            rightMargin = margin
            if (isBelowTarget) {
                gravity = Gravity.TOP
                topMargin = targetRect.bottom + margin
            } else {
                gravity = Gravity.BOTTOM
                bottomMargin = rootView.height - targetRect.top + margin
            }
        })
        // Added last, the overlay is drawn over every existing child of the decor view.
        rootView.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        isShown = true
    }

    /**
     * Removes the bubble; a sequence then shows its next one. Dismissing again does nothing.
     */
    fun dismiss() {
        // Keeps onDismiss from running twice for one bubble.
        if (!isShown) return
        isShown = false
        rootView.removeView(overlay)
        builder.onDismiss?.invoke()
    }

    private fun createBubble(): View {
        val listener = builder.listener
        val padding = Utils.dpToPx(16)
        val bubble = LinearLayout(activity)
        bubble.orientation = LinearLayout.VERTICAL
        bubble.setPadding(padding, padding, padding, padding)
        bubble.setBackgroundColor(builder.backgroundColorResId?.let { ContextCompat.getColor(activity, it) } ?: Color.WHITE)
        // Consumes taps on the bubble body so they don't fall through to the dim overlay.
        bubble.setOnClickListener { listener?.onBubbleClick(this) }

        val header = LinearLayout(activity)
        header.orientation = LinearLayout.HORIZONTAL
        header.gravity = Gravity.CENTER_VERTICAL
        val titleView = TextView(activity)
        titleView.text = builder.title
        titleView.textSize = 16f
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        builder.titleTextColor?.let { titleView.setTextColor(it) }
        // Zero width with weight 1 gives the title all the width the 24dp close icon leaves.
        header.addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val closeView = ImageView(activity)
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        closeView.setOnClickListener { listener?.onCloseActionImageClick(this) }
        header.addView(closeView, LinearLayout.LayoutParams(Utils.dpToPx(24), Utils.dpToPx(24)))
        bubble.addView(header)

        val descriptionView = TextView(activity)
        descriptionView.text = builder.description
        descriptionView.textSize = 14f
        bubble.addView(descriptionView)

        if (!builder.buttonText.isNullOrBlank()) {
            val buttonView = TextView(activity)
            buttonView.text = builder.buttonText
            buttonView.gravity = Gravity.END
            buttonView.setPadding(0, padding / 2, 0, 0)
            buttonView.setOnClickListener {
                // The listener's default onBottomCtaClicked also dismisses; a listener that
                // overrides it decides for itself.
                if (listener != null) listener.onBottomCtaClicked(this) else dismiss()
            }
            bubble.addView(buttonView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return bubble
    }

    companion object {
        /**
         * Black with alpha 0x99 of 0xFF. The literal is a Long in Kotlin, hence toInt.
         */
        private const val DIM_COLOR = 0x99000000.toInt()
    }
}
