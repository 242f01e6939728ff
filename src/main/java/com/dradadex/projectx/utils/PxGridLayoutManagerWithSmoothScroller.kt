/*
 * A GridLayoutManager that smooth-scrolls a target to the top edge, can have vertical scrolling
 * switched off, and reports a vertical scroll offset built from item heights it caches.
 * onLayoutCompleted fills childSizesMap after every layout. computeVerticalScrollOffset,
 * getFirstChildHeight and getSpecificChildHeight only read that map, so their results depend on
 * which positions have been laid out so far.
 */
package com.dradadex.projectx.utils

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedHashMap

class PxGridLayoutManagerWithSmoothScroller : GridLayoutManager {

    private val TAG = javaClass.simpleName

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)

    constructor(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
            super(context, spanCount, orientation, reverseLayout)

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Takes its scroll direction from the enclosing layout manager and snaps with SNAP_TO_START,
     * so a smooth scroll stops with the target's top aligned to the list's top.
     */
    private inner class TopSnappedSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@PxGridLayoutManagerWithSmoothScroller
                .computeScrollVectorForPosition(targetPosition)
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val scroller = TopSnappedSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        // 佈局時若發生 IndexOutOfBoundsException 僅印出，不讓程式崩潰
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    /**
     * Read only by canScrollVertically, so setting it false makes the manager report no vertical
     * scrolling even when the grid is vertical.
     */
    private var isScrollEnabled = true

    override fun canScrollVertically(): Boolean {
        return isScrollEnabled && super.canScrollVertically()
    }

    fun setScrollEnabled(flag: Boolean) {
        isScrollEnabled = flag
    }

    /**
     * Maps adapter position to the last measured height; entries are overwritten on later layouts
     * but never removed, so heights of positions no longer attached remain.
     */
    private val childSizesMap = LinkedHashMap<Int, Int>()

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // 模擬快取每個 Child View 的大小（注意：這不考慮一行多個項目的網格佈局）
        // 這假設你是一行只有一個項目，或者寬度相等。
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)!!
            childSizesMap[getPosition(child)] = child.height
        }
    }

    // 以快取的子 View 高度模擬算出垂直捲動的總位移量
    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount === 0) {
            return 0
        }

        // 先算好第 0 個 child 的 y 位移量，再加上它之前各項目的快取高度
        val child = getChildAt(0)!!
        val lastChildPosition = getPosition(child)
        // Example: the first attached child is position 3 at y = -40, and cached heights for 0, 1
        // and 2 are 100, 120 and 80, so the offset is 40 + 300 = 340; uncached positions add 0.
        var offset = -child.y.toInt()
        for (i in 0 until lastChildPosition) {
            offset += childSizesMap.get(i) ?: 0
        }
        return offset
    }

    /**
     * 取得第一個子View的高度
     */
    fun getFirstChildHeight(): Int {
        return if (childSizesMap.isNotEmpty()) childSizesMap.get(0) ?: 0 else 0
    }

    /**
     * 根據position取得對應的子View的高度
     */
    fun getSpecificChildHeight(index: Int): Int {
        // Returns 0 when the map holds index or fewer entries, or when that position was never
        // cached.
        return if (childSizesMap.size > index) childSizesMap.get(index) ?: 0 else 0
    }
}
