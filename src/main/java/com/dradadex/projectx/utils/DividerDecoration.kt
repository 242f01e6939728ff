package com.dradadex.projectx.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a gap of spaceDp between neighbouring items, along the list's direction. The first item
 * gets no gap before it.
 */
class DividerDecoration(context: Context, spaceDp: Int) : RecyclerView.ItemDecoration() {

    private val spacePx = (spaceDp * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) <= 0) return
        val isHorizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (isHorizontal) {
            outRect.left = spacePx
        } else {
            outRect.top = spacePx
        }
    }
}
