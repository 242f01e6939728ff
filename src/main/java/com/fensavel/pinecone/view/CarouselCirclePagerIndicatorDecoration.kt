package com.fensavel.pinecone.view

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.XLog
import kotlin.math.max

/**
 * Draws indicatorCount dots over the bottom of the RecyclerView. The dot count is fixed here,
 * independent of the adapter size.
 */
class CarouselCirclePagerIndicatorDecoration(private var indicatorCount: Int) : RecyclerView.ItemDecoration() {

    private val colorActive = -0x2108BDD1
    private val colorInactive = -0x66000001

    /**
     * Height of the space the indicator takes up at the bottom of the view.
     */
    private val mIndicatorHeight = (DP * 16).toInt()

    /**
     * Indicator stroke width.
     */
    private val mIndicatorStrokeWidth = DP * 4.0f

    /**
     * Indicator width.
     */
    private val mIndicatorItemLength = DP * 4.0f
    /**
     * Padding between indicators.
     */
    private val mIndicatorItemPadding = DP * 8.0f

    /**
     * Some more natural animation interpolation.
     */
    private val mInterpolator: Interpolator = AccelerateDecelerateInterpolator()

    private val mPaint: Paint = Paint()

    init {
        mPaint.strokeWidth = mIndicatorStrokeWidth
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val adapter = parent.adapter ?: return

        // Bottom of the view
        val viewHeight = parent.height

        // Width of the indicator
        val length = (indicatorCount * mIndicatorItemLength
                + max(0.0, (indicatorCount - 1).toDouble()) * mIndicatorItemPadding).toFloat()

        // Left edge of the carousel view.
        // We should start painting values here.
        val indicatorStartX = (parent.width - length) / 2.0f

        // Center Y position of our indicator dots.
        val indicatorPosY = viewHeight - mIndicatorHeight / 2f

        // Draw inactive dots.
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, indicatorCount)

        var layoutManager: LinearLayoutManager? = null

        try {
            // The cast throws for any manager that is not a LinearLayoutManager. The error is
            // logged and drawing stops after the inactive dots.
            layoutManager = parent.layoutManager as LinearLayoutManager?
        } catch (e: Exception) {
            XLog.e("IndicatorDecoration", "onDrawOver: e=$e")
        }

        layoutManager ?: return

        // Which page is selected?
        val activePosition = layoutManager.findFirstVisibleItemPosition()
        // NO_POSITION means no item is visible, so there is nothing to highlight.
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // Find the view of that page.
        val currentView = layoutManager.findViewByPosition(activePosition)!!

        // Swipe progress of the current page
        currentView.let{
            // Progress is the fraction of the first visible page scrolled off to the left, before
            // interpolation. For example, left = −300 with width 1000 gives 0.3.
            var progress = mInterpolator.getInterpolation(
                    (0 - it.left) * 1f / it.width
            )

            // The modulo maps an adapter position onto a dot. For example, position 7 with 3 dots
            // highlights dot 1.
            drawHighlights(c, indicatorStartX, indicatorPosY, activePosition % indicatorCount, progress)
        }
    }

    private fun drawInactiveIndicators(c: Canvas, indicatorStartX: Float,
                                       indicatorPosY: Float, itemCount: Int) {
        mPaint.color = colorInactive

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

        var start = indicatorStartX
        for (i in 0 until itemCount) {
            // draw the line for every item
            c.drawCircle(start, indicatorPosY,
                    mIndicatorItemLength / 2f, mPaint)
            start += itemWidth
        }
    }

    private fun drawHighlights(c: Canvas, indicatorStartX: Float,
                               indicatorPosY: Float, highlightPosition: Int,
                               progress: Float) {

        mPaint.color = colorActive

        // Width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

        if (progress == 0f) {
            // No swipe, still in the same place.
            val highlightStart = indicatorStartX + itemWidth * highlightPosition

            c.drawCircle(highlightStart, indicatorPosY,
                    mIndicatorItemLength / 2f, mPaint)
        } else {
            // While swiping, the highlight slides toward the next dot by progress × itemWidth.
            val highlightStart = (indicatorStartX
                    + itemWidth * highlightPosition
                    + itemWidth * progress)

            // While swiping away from the last dot, no highlight is drawn.
            if (highlightPosition != indicatorCount - 1)
                c.drawCircle(highlightStart, indicatorPosY, mIndicatorItemLength / 2f, mPaint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The negative bottom inset reserves no space for the indicator, so the dots are drawn
        // over the items.
        outRect.bottom = mIndicatorHeight * (-1)
    }

    companion object {
        /* Screen density.*/
        private val DP = Resources.getSystem().displayMetrics.density
    }
}
