/*
 * Draws a horizontal scroll indicator over a RecyclerView and sets spacing around its items.
 * onDrawOver turns the parent's horizontal scroll offset, extent and range into a fraction from 0
 * to 1. It then draws a fixed-length base line centered near the bottom and a half-length colored
 * segment that slides along it. Both lines share one Paint whose color is reset before each line,
 * and color resource ids are resolved on every draw, so the color setters take effect on the next
 * redraw.
 */
package com.dradadex.projectx.widget

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils

class LinePagerIndicatorDecoration(
    private val hasIndexBar : Boolean?,
    private val itemCount: Int?
) : RecyclerView.ItemDecoration() {

    private val TAG = "LinePagerIndicatorDecoration"
    /**
     * The default highlight color depends on the ProjectXInitializedManager flag as read when the
     * decoration is constructed.
     */
    private var colorActive = if (ProjectXInitializedManager.isFromBuy123){ R.color.color_orange_f6b } else { R.color.color_red_f7422f }
    private var colorInactive = R.color.color_gray_f0f0
    /**
     * This is 21dp converted to pixels with the system density; the lines are drawn half of this
     * height above the parent's bottom edge.
     */
    private val mIndicatorHeight = (DP * 21).toInt()
    private val mIndicatorStrokeWidth = Utils.dpToPx(3).toFloat()
    private val mIndicatorItemLength = Utils.dpToPx(40)
    /**
     * The highlight covers half the base line, so it can slide exactly one half-length from the
     * left end to the right end.
     */
    private val mIndicatorHighlightLength = mIndicatorItemLength / 2
    private var mIndicatorItemPadding = 0f

    private val mPaint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = mIndicatorStrokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Centers the base line horizontally: for a 400px-wide parent and a 120px line, the line
        // starts at 140px.
        val indicatorStartX = (parent.width / 2.0f) - mIndicatorItemLength / 2
        val indicatorPosY = parent.height - mIndicatorHeight / 2.0f

        // Despite its name, this holds the horizontal scroll offset in pixels, not a number of
        // items.
        val itemCount = parent.computeHorizontalScrollOffset()
        val totalLength = parent.computeHorizontalScrollExtent()

        // The offset divided by the scrollable distance is 0 at the left end and 1 at the right;
        // offset 300, range 1000 and extent 400 give 300/600 = 0.5. When the content exactly fits,
        // 0/0 yields NaN and nothing is drawn.
        val scrollPosition = itemCount / (parent.computeHorizontalScrollRange() - totalLength).toFloat()

        if(scrollPosition.isNaN()){
            return
        }

        // The base line is drawn first so that the highlight is painted on top of it.
        if(hasIndexBar == true){
            drawInactiveIndicators(c, indicatorStartX, indicatorPosY)
            drawHighlights(c, indicatorStartX, indicatorPosY, scrollPosition)
        }


    }

    private fun drawInactiveIndicators(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float
    ) {
        //底層線
        mPaint!!.color = ContextCompat.getColor(ProjectXInitializedManager.applicationContext!!,colorInactive)

        val indicatorEndX = indicatorStartX + mIndicatorItemLength
        c.drawLine(indicatorStartX, indicatorPosY, indicatorEndX, indicatorPosY, mPaint)
    }

    private fun drawHighlights(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        scrollPosition: Float
    ) {
        //上層高亮線
        mPaint!!.color = ContextCompat.getColor(ProjectXInitializedManager.applicationContext!!,colorActive)

        // At fraction 0.5 with a 120px base line, the 60px highlight spans from 30px to 90px past
        // the start.
        val highlightStart = mIndicatorHighlightLength * scrollPosition
        val highlightEnd = mIndicatorHighlightLength * (scrollPosition+1)

        c.drawLine(indicatorStartX+highlightStart, indicatorPosY, indicatorStartX+highlightEnd, indicatorPosY, mPaint)
    }

    fun setColorActiveRes(@ColorRes res: Int) {
        colorActive = res
    }

    fun setColorInactiveRes(@ColorRes res: Int) {
        colorInactive = res
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Reserves 12dp under every item, which leaves room for the indicator when it is shown.
        if(hasIndexBar == true){
            outRect.bottom = Utils.dpToPx(12)
        }

        val itemPosition = parent.getChildAdapterPosition(view)

        // Staggered grids give 12dp of right spacing to the last two adapter positions,
        // GridLayoutManager zeroes every side of the last item, and other managers give 12dp of
        // right spacing to the last item only. outRect.set replaces all four sides, including the
        // bottom set above, and a null itemCount leaves the offsets unchanged.
        if(parent.layoutManager is StaggeredGridLayoutManager){
            if (itemCount != null) {
                if (itemPosition == itemCount - 1 || itemPosition == itemCount - 2) {
                    outRect.set(0, 0, Utils.dpToPx(12), 0)
                }
            }
        }else if(parent.layoutManager is GridLayoutManager){
            if (itemCount != null) {
                if (itemPosition == itemCount - 1 ) {
                    outRect.set(0, 0, 0, 0)
                }
            }
        }
        else {
            if (itemCount != null) {
                if (itemPosition == itemCount - 1) {
                    outRect.set(0, 0, Utils.dpToPx(12), 0)
                }
            }
        }
    }

    // Equals to density
    companion object {
        private val DP = Resources.getSystem().displayMetrics.density
    }
}
