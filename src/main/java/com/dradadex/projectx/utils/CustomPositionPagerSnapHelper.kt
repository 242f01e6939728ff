/*
 * Replaces PagerSnapHelper's one-page fling with a jump of pagerItemQuantity items, counted from
 * the item that findSnapView picks. Backward flings stop at 0, and forward targets are not limited
 * here. If the layout scrolls both ways, the vertical result replaces the horizontal one.
 */
package com.dradadex.projectx.utils

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class CustomPositionPagerSnapHelper(private val pagerItemQuantity: Int) : PagerSnapHelper() {
    private val TAG: String = javaClass.getSimpleName()

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int,
    ): Int {
        if (layoutManager == null) return RecyclerView.NO_POSITION

        val centerView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        val position = layoutManager.getPosition(centerView)

        var targetPosition = RecyclerView.NO_POSITION
        if (layoutManager.canScrollHorizontally()) {
            // For example, with quantity 3 at position 7, a negative velocity gives 4 and any
            // other gives 10; at position 1, 1 − 3 clamps to 0.
            targetPosition = if (velocityX < 0) {
                (position - pagerItemQuantity).coerceAtLeast(0)
            } else {
                pagerItemQuantity + position
            }
        }

        if (layoutManager.canScrollVertically()) {
            targetPosition = if (velocityY < 0) {
                (position - pagerItemQuantity).coerceAtLeast(0)
            } else {
                position + pagerItemQuantity
            }
        }
        return targetPosition
    }
}
