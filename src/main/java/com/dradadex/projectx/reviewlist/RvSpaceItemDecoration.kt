/*
 * Adds spacing around the items of a horizontal row of filter options: every item gets
 * verticalPadding above and below and horizontalPadding on its inner sides, while the first item
 * gets a wider left edge and the item at lastOptionIndex a wider right edge. No offsets are set
 * when the option count is zero or less.
 */
package com.dradadex.projectx.reviewlist

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.utils.Utils

class RvSpaceItemDecoration(private val filterOptionsCount: Int) : RecyclerView.ItemDecoration() {
    private val horizontalPadding = Utils.dpToPx(4)
    private val verticalPadding = Utils.dpToPx(12)

    /**
     * With one option this is 0, so the position-0 branch wins and the lone item gets the wide
     * left edge but only horizontalPadding on its right.
     */
    private val lastOptionIndex = if (filterOptionsCount > 0) {
        filterOptionsCount - 1
    } else {
        0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        if (filterOptionsCount <= 0) {
            return
        }

        outRect.top = verticalPadding
        outRect.bottom = verticalPadding

        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = Utils.dpToPx(16)
            outRect.right = horizontalPadding
        } else if (parent.getChildAdapterPosition(view) == lastOptionIndex) {
            outRect.left = horizontalPadding
            outRect.right = Utils.dpToPx(16)
        } else {
            outRect.left = horizontalPadding
            outRect.right = horizontalPadding
        }
    }

}
