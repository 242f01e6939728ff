/*
 * Draws a centered row of dots near the bottom of a horizontally scrolling RecyclerView and
 * highlights the dot for the first visible page, sliding the highlight toward the next dot as the
 * page moves. onDrawOver paints every dot in the inactive color first. It then asks the
 * LinearLayoutManager for the first visible child and how far that child has scrolled off, eased
 * by an interpolator, to place the active dot. The dot count is fixed at construction, and adapter
 * positions wrap modulo that count.
 */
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

class OnBoardingPagerIndicatorDecoration(count: Int) : RecyclerView.ItemDecoration() {

    private val colorActive: Int = 0xDEF7422F.toInt()
    private val colorInactive: Int = 0x33F7422F

    companion object {
        /**
         * System display density turns the dp sizes below into pixels and is shared by every
         * instance.
         */
        private val DP = Resources.getSystem().displayMetrics.density
    }

    private val mIndicatorHeight: Int = (DP * 20).toInt()
    private val mIndicatorStrokeWidth: Float = DP * 4
    private val mIndicatorItemLength: Float = DP * 4
    private val mIndicatorItemPadding: Float = DP * 9
    private val mInterpolator: Interpolator = AccelerateDecelerateInterpolator()
    private var indicatorCount: Int = count
    private val mPaint: Paint

    init {
        mPaint = Paint()
        mPaint.strokeWidth = mIndicatorStrokeWidth
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        parent.adapter ?: return

        val itemCount: Int = indicatorCount
        // Example with DP 2 and 3 dots: length 8 each, so 24, plus two gaps of 18, giving 60. On a
        // 1080 px parent the first dot's center lands at (1080 - 60) / 2 = 510, and the next ones
        // step by 26.
        val totalLength: Float = mIndicatorItemLength * itemCount
        val paddingBetweenItems: Float = (itemCount - 1).coerceAtLeast(0) * mIndicatorItemPadding
        val indicatorTotalWidth: Float = totalLength + paddingBetweenItems
        val indicatorStartX: Float = (parent.width - indicatorTotalWidth) / 2.0f
        // The row sits half the indicator height above the parent's bottom edge, e.g. 20 px up
        // when DP is 2.
        val indicatorPosY: Float = parent.height - mIndicatorHeight / 2.0f
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

        // A failed cast is logged and treated as null, so only the inactive dots are drawn.
        val lm = try {
            parent.layoutManager as LinearLayoutManager?
        } catch (e: Exception) {
            XLog.e("IndicatorDecoration", "onDrawOver: e=$e")
            null
        } ?: return

        val activePosition: Int = lm.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        val activeChild = lm.findViewByPosition(activePosition)
        val left = activeChild!!.left
        val width = activeChild.width
        val right = activeChild.right
        // As the page scrolls left, left goes negative and the ratio rises from 0 toward 1. For
        // example, left -270 with width 1080 gives 0.25, which the accelerate-decelerate curve
        // eases to about 0.146.
        val progress: Float = mInterpolator.getInterpolation(
            left * -1 / width.toFloat()
        )
        // The modulo maps positions beyond the dot count back onto the available dots.
        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition % indicatorCount, progress)
    }

    private fun drawInactiveIndicators(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int
    ) {
        mPaint.color = colorInactive
        val itemWidth: Float = mIndicatorItemLength + mIndicatorItemPadding
        var start: Float = indicatorStartX
        for (i in 0 until itemCount) {
            c.drawCircle(start, indicatorPosY, mIndicatorItemLength / 2, mPaint)
            start += itemWidth
        }
    }

    private fun drawHighlights(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        highlightPosition: Int,
        progress: Float
    ) {
        mPaint.color = colorActive
        val itemWidth: Float = mIndicatorItemLength + mIndicatorItemPadding
        // At rest the highlight sits on its own dot. In motion it is shifted by progress times one
        // dot-plus-gap, e.g. 0.5 times 26 = 13 px, halfway to the next dot.
        if (progress == 0f) {
            val highlightStart: Float = indicatorStartX + itemWidth * highlightPosition
            c.drawCircle(
                highlightStart,
                indicatorPosY,
                mIndicatorItemLength / 2,
                mPaint
            )
        } else {
            var highlightStart: Float = indicatorStartX + itemWidth * highlightPosition
            val partialLength: Float = mIndicatorItemLength * progress + mIndicatorItemPadding * progress
            // While the last dot is in motion, no highlight is drawn.
            if (highlightPosition != indicatorCount - 1) {
                c.drawCircle(
                    highlightStart + partialLength,
                    indicatorPosY,
                    mIndicatorItemLength / 2,
                    mPaint
                )
            }
        }
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Each item gets a negative bottom offset equal to the indicator height.
        outRect.bottom = mIndicatorHeight * -1
    }


}
