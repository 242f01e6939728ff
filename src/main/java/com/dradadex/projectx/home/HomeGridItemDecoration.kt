/*
 * Sets the spacing around cells in a two-column grid. Cells spanning 2 get no spacing, and the two
 * cells right after mainAdapterItemCount get a 10 dp top gap. All other cells alternate sides by
 * position parity. Which parity is the left column flips with the parity of mainAdapterItemCount,
 * so the outer edges get 8 dp and the gap between columns gets 4 + 4 dp.
 */
package com.dradadex.projectx.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.Utils

class HomeGridItemDecoration(val mainAdapterItemCount: Int) : RecyclerView.ItemDecoration() {

    private val TAG = javaClass.simpleName

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The safe cast gives null when the view's params are not GridLayoutManager params, and
        // the span check is then skipped.
        val spanSize = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanSize
        // This can be NO_POSITION (-1); since -1 % 2 is -1, such a view takes the odd-position
        // branch.
        val position = parent.getChildAdapterPosition(view)

        //spanSize 2 不留間距
        if (spanSize != null && spanSize == 2) {
            outRect.set(0, 0, 0, 0)
        } else

        if (position == mainAdapterItemCount + 1) {
            outRect.set(
                Utils.dpToPx(_value = 8),
                Utils.dpToPx(_value = 10),
                Utils.dpToPx(_value = 4),
                Utils.dpToPx(_value = 8)
            )

        } else

        if (position == mainAdapterItemCount + 2) {
            outRect.set(
                Utils.dpToPx(_value = 4),
                Utils.dpToPx(_value = 10),
                Utils.dpToPx(_value = 8),
                Utils.dpToPx(_value = 8)
            )

        } else

        //偶數位置
        if (position % 2 == 0) {
            outRect.set(
                getLeftPaddingByMainAdapterItemCount(isEven = true),
                0,
                getRightPaddingByMainAdapterItemCount(isEven = true),
                Utils.dpToPx(_value = 8)
            )
        } else

        //奇數位置
        {
            outRect.set(
                getLeftPaddingByMainAdapterItemCount(isEven = false),
                0,
                getRightPaddingByMainAdapterItemCount(isEven = false),
                Utils.dpToPx(_value = 8)
            )
        }
    }


    /**
     * Example: with mainAdapterItemCount 3 (odd), position 6 (even) gets 8 dp left and 4 dp right
     * from these two helpers. That matches position 4, the mainAdapterItemCount + 1 cell, so both
     * sit in the left column.
     */
    private fun getLeftPaddingByMainAdapterItemCount(isEven: Boolean): Int {
        return if (isEven) {
            if (mainAdapterItemCount % 2 == 0) {
                Utils.dpToPx(_value = 4)
            } else Utils.dpToPx(_value = 8)
        } else {
            if (mainAdapterItemCount % 2 == 0) {
                Utils.dpToPx(_value = 8)
            } else Utils.dpToPx(_value = 4)
        }
    }

    private fun getRightPaddingByMainAdapterItemCount(isEven: Boolean): Int {
        return if (isEven) {
            if (mainAdapterItemCount % 2 == 0) {
                Utils.dpToPx(_value = 8)
            } else Utils.dpToPx(_value = 4)
        } else {
            if (mainAdapterItemCount % 2 == 0) {
                Utils.dpToPx(_value = 4)
            } else Utils.dpToPx(_value = 8)
        }
    }
}
