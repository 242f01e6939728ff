package com.fensavel.pinecone.widget

import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out in pages of rows x columns cells, each page the size of the list, filled row by
 * row. The pages follow each other sideways (HORIZONTAL) or downwards (VERTICAL), and the list
 * scrolls that way; GridPagerSnapHelper makes it stop on whole pages. For example 2 rows of 4
 * put items 0 to 7 on the first page and item 8 at the top left of the second.
 */
class PagerGridLayoutManager(
    private val rows: Int,
    private val columns: Int,
    private val orientation: Int
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    interface PageListener {
        /**
         * pageSize is the number of pages.
         */
        fun onPageSizeChanged(pageSize: Int)

        fun onPageSelect(pageIndex: Int)
    }

    private val onePageSize = rows * columns
    private var offsetX = 0
    private var offsetY = 0
    private var pageListener: PageListener? = null
    private var changeSelectInScrolling = false
    private var lastPageCount = -1
    private var lastPageIndex = -1

    fun setPageListener(pageListener: PageListener?) {
        this.pageListener = pageListener
    }

    /**
     * With true, the selected page is reported while scrolling; by default only when the list
     * comes to rest.
     */
    fun setChangeSelectInScrolling(changeSelectInScrolling: Boolean) {
        this.changeSelectInScrolling = changeSelectInScrolling
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun canScrollHorizontally(): Boolean = orientation == HORIZONTAL

    override fun canScrollVertically(): Boolean = orientation == VERTICAL

    private val pageWidth: Int get() = width - paddingLeft - paddingRight

    private val pageHeight: Int get() = height - paddingTop - paddingBottom

    private val pageCount: Int get() = (itemCount + onePageSize - 1) / onePageSize

    private val pageLength: Int get() = if (orientation == HORIZONTAL) pageWidth else pageHeight

    private val scrollOffset: Int get() = if (orientation == HORIZONTAL) offsetX else offsetY

    /**
     * The page whose start is nearest to the current scroll position.
     */
    internal val currentPageIndex: Int
        get() = if (pageLength <= 0) 0 else ((scrollOffset + pageLength / 2) / pageLength).coerceIn(0, maxOf(pageCount - 1, 0))

    internal fun getPageIndex(position: Int): Int = position / onePageSize

    /**
     * How far the list must scroll, in x and y, for the page of this position to start at the
     * list's start.
     */
    internal fun getSnapOffset(position: Int): IntArray {
        val pageStart = getPageIndex(position) * pageLength
        return if (orientation == HORIZONTAL) intArrayOf(pageStart - offsetX, 0) else intArrayOf(0, pageStart - offsetY)
    }

    internal fun getPageFirstPosition(pageIndex: Int): Int = pageIndex.coerceIn(0, maxOf(pageCount - 1, 0)) * onePageSize

    private fun getItemRect(position: Int): Rect {
        val itemWidth = pageWidth / columns
        val itemHeight = pageHeight / rows
        val page = position / onePageSize
        val indexInPage = position % onePageSize
        var left = (indexInPage % columns) * itemWidth
        var top = (indexInPage / columns) * itemHeight
        if (orientation == HORIZONTAL) left += page * pageWidth else top += page * pageHeight
        return Rect(left, top, left + itemWidth, top + itemHeight)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.isPreLayout) return
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            offsetX = 0
            offsetY = 0
            dispatchPageSize()
            return
        }
        val maxOffset = maxOf(pageCount - 1, 0) * pageLength
        if (orientation == HORIZONTAL) offsetX = offsetX.coerceIn(0, maxOffset) else offsetY = offsetY.coerceIn(0, maxOffset)
        fill(recycler)
        dispatchPageSize()
        dispatchPageSelect()
    }

    /**
     * Lays out the items whose cells are on screen at the current offset and recycles the rest.
     */
    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val visibleRect = Rect(offsetX, offsetY, offsetX + pageWidth, offsetY + pageHeight)
        val insets = Rect()
        for (position in 0 until itemCount) {
            val itemRect = getItemRect(position)
            if (!Rect.intersects(visibleRect, itemRect)) continue
            val view = recycler.getViewForPosition(position)
            addView(view)
            calculateItemDecorationsForChild(view, insets)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(maxOf(itemRect.width() - insets.left - insets.right, 0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxOf(itemRect.height() - insets.top - insets.bottom, 0), View.MeasureSpec.EXACTLY)
            )
            layoutDecorated(
                view,
                itemRect.left - offsetX + paddingLeft,
                itemRect.top - offsetY + paddingTop,
                itemRect.right - offsetX + paddingLeft,
                itemRect.bottom - offsetY + paddingTop
            )
        }
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val maxOffset = maxOf(pageCount - 1, 0) * pageWidth
        val newOffset = (offsetX + dx).coerceIn(0, maxOffset)
        val consumed = newOffset - offsetX
        offsetX = newOffset
        fill(recycler)
        if (changeSelectInScrolling) dispatchPageSelect()
        return consumed
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val maxOffset = maxOf(pageCount - 1, 0) * pageHeight
        val newOffset = (offsetY + dy).coerceIn(0, maxOffset)
        val consumed = newOffset - offsetY
        offsetY = newOffset
        fill(recycler)
        if (changeSelectInScrolling) dispatchPageSelect()
        return consumed
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) dispatchPageSelect()
    }

    override fun scrollToPosition(position: Int) {
        val pageStart = getPageIndex(position) * pageLength
        if (orientation == HORIZONTAL) offsetX = pageStart else offsetY = pageStart
        requestLayout()
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF {
        val direction = getSnapOffset(targetPosition)
        return PointF(Integer.signum(direction[0]).toFloat(), Integer.signum(direction[1]).toFloat())
    }

    private fun dispatchPageSize() {
        if (pageCount != lastPageCount) {
            lastPageCount = pageCount
            pageListener?.onPageSizeChanged(pageCount)
        }
    }

    private fun dispatchPageSelect() {
        if (itemCount == 0) return
        val pageIndex = currentPageIndex
        if (pageIndex != lastPageIndex) {
            lastPageIndex = pageIndex
            pageListener?.onPageSelect(pageIndex)
        }
    }

    companion object {
        const val VERTICAL = 0
        const val HORIZONTAL = 1
    }
}
