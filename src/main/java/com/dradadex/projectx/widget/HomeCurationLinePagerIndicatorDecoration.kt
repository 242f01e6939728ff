/*
 * Draws a horizontal scroll indicator centred near the bottom of a RecyclerView: a fixed grey
 * track with a shorter coloured segment that slides along it as the list scrolls. onDrawOver turns
 * the scroll offset into a progress value, then calls drawInactiveIndicators and drawHighlights,
 * which share one Paint and set its colour before each line. Nothing is drawn unless hasIndexBar
 * is true, and in that case getItemOffsets also adds space below each item.
 */
package com.dradadex.projectx.widget

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog

class HomeCurationLinePagerIndicatorDecoration(
    private val hasIndexBar: Boolean?,
    private val itemCount: Int?
) : RecyclerView.ItemDecoration() {

    private val TAG = this::class.java.simpleName

    @ColorRes
    private var colorActive: Int =
        if (ProjectXInitializedManager.isFromBuy123) R.color.color_orange_f6b else R.color.color_red_f7422f

    @ColorRes
    private var colorInactive: Int = R.color.color_gray_f0f0
    private val mIndicatorHeight: Int = DP.times(21).toInt()
    private val mIndicatorStrokeWidth: Float = Utils.dpToPx(3).toFloat()
    private val mIndicatorItemLength: Int = Utils.dpToPx(40)
    /**
     * The highlight is half the track, so a shift of its own length takes it to the track's end.
     */
    private val mIndicatorHighlightLength: Int = mIndicatorItemLength / 2
    private val mPaint: Paint
    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDrawOver(c, parent, state)
        val indicatorStartX: Float =
            parent.width / 2F - mIndicatorItemLength / 2
        val indicatorPosY: Float =
            parent.height - mIndicatorHeight / 2F
        val offset = parent.computeHorizontalScrollOffset()
        val extent = parent.computeHorizontalScrollExtent()
        // Assumes three items fill the visible extent. With extent 900 and 6 items, range =
        // 300*6-900 = 900, so offset 450 gives progress 0.5.
        val range = extent / 3.0 * (itemCount ?: 0) - extent
        val progress = offset / range.toFloat()
        XLog.e(TAG, "offset : $offset")
        XLog.e(TAG, "extent : $extent")
        // With offset 0 and range 0, for example exactly three items, the division gives NaN and
        // drawing is skipped.
        if (java.lang.Float.isNaN(progress)) {
            return
        }
        if (hasIndexBar == true) {
            drawInactiveIndicators(c, indicatorStartX, indicatorPosY)
            //slide progress
            drawHighlights(c, parent, indicatorStartX, indicatorPosY, progress)
        }
    }

    private fun drawInactiveIndicators(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float
    ) {
        //draw inactive line
        mPaint.color =
            ContextCompat.getColor(ProjectXInitializedManager.applicationContext!!, colorInactive)
        c.drawLine(
            indicatorStartX,
            indicatorPosY,
            indicatorStartX + mIndicatorItemLength,
            indicatorPosY,
            mPaint
        )
    }

    private fun drawHighlights(
        c: Canvas,
        parent: RecyclerView,
        indicatorStartX: Float,
        indicatorPosY: Float,
        progress: Float
    ) {
        mPaint.color =
            ContextCompat.getColor(ProjectXInitializedManager.applicationContext!!, colorActive)

        val floatActualProgress: Float =
            if (progress > 1) progress % 1 else progress
        val partialLength: Float =
            mIndicatorHighlightLength * floatActualProgress
        XLog.e(TAG, "partialLength : $partialLength , progress : $progress")

        // draw the highlight segment, shifted by the scroll progress
        c.drawLine(
            indicatorStartX + partialLength,
            indicatorPosY,
            indicatorStartX + mIndicatorHighlightLength + partialLength,
            indicatorPosY,
            mPaint
        )
    }

    fun setColorActiveRes(@ColorRes colorRes: Int) {
        colorActive = colorRes
    }

    fun setColorInactiveRes(@ColorRes colorRes: Int) {
        colorInactive = colorRes
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (hasIndexBar == true) {
            // Leaves room below each item for the line drawn near the bottom edge.
            outRect.bottom = Utils.dpToPx(12)
        }
    }

    companion object {
        private val DP: Float = Resources.getSystem().displayMetrics.density
    }

    /**
     * Runs after the property initializers above it, so mIndicatorStrokeWidth is already set here.
     */
    init {
        mPaint = Paint()
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = mIndicatorStrokeWidth
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
    }
}
