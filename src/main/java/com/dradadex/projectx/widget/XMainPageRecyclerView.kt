/*
 * A RecyclerView that stops intercepting a touch gesture once it has moved more horizontally than
 * vertically, so children that scroll sideways receive those moves. Travel totals for each axis
 * reset on ACTION_DOWN and add up over the ACTION_MOVE events.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.XLog
import kotlin.math.abs

class XMainPageRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var xDistance = 0f
    private var yDistance = 0f
    private var xLast = 0f
    private var yLast = 0f

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        when(e?.action) {
            MotionEvent.ACTION_DOWN -> {
                xDistance = 0f
                yDistance = 0f
                xLast = e.x
                yLast = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = e.x
                val curY = e.y
                xDistance += (abs(curX - xLast))
                yDistance += (abs(curY - yLast))
                xLast = curX
                yLast = curY
                // Ties go to vertical. Example: moves of (5, 2) then (1, 6) give totals of 6 and
                // 8, so the second move goes to RecyclerView's own intercept logic.
                return if (xDistance > yDistance) {
                    XLog.d("XMainPageRecyclerView", "onInterceptTouchEvent, 水平捲動")
                    false
                } else {
                    XLog.d("XMainPageRecyclerView", "onInterceptTouchEvent, 鉛直捲動")
                    super.onInterceptTouchEvent(e)
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
