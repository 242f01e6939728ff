package com.fensavel.pinecone.page.item

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Reports the visible item range and how much of the image viewer is scrolled out of view
 * to the adapter's listener.
 */
class ScrollStateReporter(
    private val recyclerView: RecyclerView,
    private val tabLayoutHeight: Float,
    private val adapter: PconeItemMainAdapter,
) {
    fun report() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val toolbarHeight = tabLayoutHeight
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // Returns early when the first visible view is not laid out, for example position -1 on an
        // empty list.
        val firstVisibleChildView: View = layoutManager.findViewByPosition(firstVisiblePosition)
            ?: return
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        var offset = firstVisibleChildView.top.toFloat()
        var height = firstVisibleChildView.measuredHeight.toFloat()
        // When the first item is mostly hidden behind the tab layout, treat the next one as first.
        if (abs(height) - abs(offset) <= toolbarHeight) {
            adapter.itemViewActionListener?.onRvMainScrolled(firstVisiblePosition + 1, lastVisiblePosition)
        } else {
            adapter.itemViewActionListener?.onRvMainScrolled(firstVisiblePosition, lastVisiblePosition)
        }

        if (firstVisiblePosition == adapter.SHOW_TAB_POSITION) {
            // This is the fraction of the first item scrolled above the top. For example, top -300
            // and height 1200 give 0.25.
            adapter.itemViewActionListener?.imageViewerInvisiblePercentage(abs(offset / firstVisibleChildView.measuredHeight))
        } else {
            // Before the tab position the viewer counts as fully visible (0). Past it, the viewer
            // counts as fully hidden (1).
            if (firstVisiblePosition < adapter.SHOW_TAB_POSITION) {
                adapter.itemViewActionListener?.imageViewerInvisiblePercentage(0.0f)
            } else {
                adapter.itemViewActionListener?.imageViewerInvisiblePercentage(1.0f)
            }
        }
    }
}
