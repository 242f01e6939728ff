package com.fensavel.pinecone.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Makes a list laid out by PagerGridLayoutManager stop on whole pages: a fling moves one page in
 * its direction, and a drag settles on the nearest page.
 */
class GridPagerSnapHelper : SnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val pagerLayoutManager = layoutManager as? PagerGridLayoutManager ?: return intArrayOf(0, 0)
        return pagerLayoutManager.getSnapOffset(layoutManager.getPosition(targetView))
    }

    /**
     * Any shown item of the nearest page; its page gives the distance to snap.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val pagerLayoutManager = layoutManager as? PagerGridLayoutManager ?: return null
        val pageIndex = pagerLayoutManager.currentPageIndex
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            if (pagerLayoutManager.getPageIndex(layoutManager.getPosition(child)) == pageIndex) return child
        }
        return null
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val pagerLayoutManager = layoutManager as? PagerGridLayoutManager ?: return RecyclerView.NO_POSITION
        val velocity = if (layoutManager.canScrollHorizontally()) velocityX else velocityY
        if (velocity == 0) return RecyclerView.NO_POSITION
        val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val snapOffset = calculateDistanceToFinalSnap(layoutManager, snapView)
        // The nearest page, unless the list already lies past it in the fling's direction.
        var pageIndex = pagerLayoutManager.getPageIndex(layoutManager.getPosition(snapView))
        val distance = if (layoutManager.canScrollHorizontally()) snapOffset[0] else snapOffset[1]
        if (velocity > 0 && distance <= 0) pageIndex++
        if (velocity < 0 && distance >= 0) pageIndex--
        return pagerLayoutManager.getPageFirstPosition(pageIndex)
    }
}
