/*
 * Gives every RecyclerView item the same fixed offsets on all four sides, as set at construction.
 */
package com.dradadex.projectx.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 設定間距
 * @param leftMargin 左邊間距
 * @param topMargin 上方間距
 * @param rightMargin 右邊間距
 * @param bottomMargin 下方間距
 */
class RowMarginItemDecoration(
    private val leftMargin: Int? = 0,
    private val topMargin: Int? = 0,
    private val rightMargin: Int? = 0,
    private val bottomMargin: Int? = 0
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect , view: View , parent: RecyclerView , state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Null margins count as 0; the values go straight into the offset Rect as pixels, and in a
        // vertical list one item's bottom and the next item's top add up.
        outRect.left = leftMargin ?: 0
        outRect.top = topMargin ?: 0
        outRect.right = rightMargin ?: 0
        outRect.bottom = bottomMargin ?: 0

    }
}
