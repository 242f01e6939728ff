/*
 * Shows a horizontal progress bar whose filled part grows over one second to the finished share of
 * a task total. The view inflates its layout into itself on construction. updateProgress defers
 * its work until the background has had a chance to be laid out. It then scales the background's
 * width by the finished share, and animateProgress drives the fill view's layout width up from
 * zero.
 */
package com.dradadex.projectx.user_dashboard

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.dradadex.projectx.databinding.ViewUserDashboardTaskProgressBinding
import com.dradadex.projectx.utils.Utils

class TaskProgressView : RelativeLayout {

    private val TAG: String = this.javaClass.simpleName

    /**
     * Null until init runs; every access goes through safe calls.
     */
    private var viewUserDashboardTaskProgressBinding: ViewUserDashboardTaskProgressBinding? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()

    }

    private fun init() {

        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        viewUserDashboardTaskProgressBinding = ViewUserDashboardTaskProgressBinding.inflate(inflater, this, true)
    }

    fun updateProgress(finishCount: Int, totalCount: Int) {
        // Posting runs the work on the UI thread after pending layout, when the background usually
        // has a measured width.
        viewUserDashboardTaskProgressBinding?.progressBg?.post {
            if (finishCount == 0) {
                viewUserDashboardTaskProgressBinding?.progress?.visibility = GONE
                return@post
            }

            viewUserDashboardTaskProgressBinding?.progress?.visibility = VISIBLE
            // Example: 3 of 4 tasks with a 400px background gives 0.75 and a 300px fill.
            val percent = finishCount.toFloat() / totalCount

            // Falls back to 128dp when the background has not been laid out
            animateProgress(percent * (viewUserDashboardTaskProgressBinding?.progressBg?.width
                    ?: Utils.dpToPx(128)))
        }
    }

    private fun animateProgress(newWidth: Float) {
        // Always animates from zero, so repeated calls restart the fill from empty.
        val valueAnimator = ValueAnimator.ofInt(0, newWidth.toInt())
        valueAnimator.duration = 1000
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue
            if (value is Int) {
                viewUserDashboardTaskProgressBinding?.progress?.layoutParams?.width = value
                viewUserDashboardTaskProgressBinding?.progress?.requestLayout()
            }
        }
        valueAnimator.start()
    }
}
