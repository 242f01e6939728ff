/*
 * Adds a fixed pixel gap around each RecyclerView item, on the sides chosen by a mode constant.
 * The gap size is fixed when the object is built, either as raw pixels or from a dimension
 * resource. defaultMode can be changed at any time and is read again on each getItemOffsets call.
 */
package com.fensavel.pinecone.itemdecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemDecoration allows the application to add a special drawing and layout offset
 * to specific item views from the adapter's data set. This can be useful for drawing dividers
 * between items, highlights, visual grouping boundaries, etc.
 */
class ItemOffsetDecoration : RecyclerView.ItemDecoration {

    private var mItemOffset: Int = 0
    /**
     * Public and mutable. Any value that is not one of the listed modes falls through to the same
     * all-sides offset as MODE_DEFAULT.
     */
    var defaultMode = MODE_DEFAULT

    companion object{
        const val MODE_DEFAULT = 0
        const val MODE_TOP = 1
        const val MODE_BOTTOM = 2
        const val MODE_LEFT = 3
        const val MODE_RIGHT = 4
        const val MODE_RIGHT_TOP = 5
        const val MODE_RIGHT_BOTTOM = 6
        const val MODE_RIGHT_TOP_BOTTOM = 7
    }

    constructor(itemOffset: Int) {
        mItemOffset = itemOffset
    }

    /**
     * Dimension resources become whole pixels through getDimensionPixelSize, so 8dp at density 2.0
     * gives a 16px offset.
     */
    constructor(context: Context, @DimenRes itemOffsetId: Int) : this(context.resources.getDimensionPixelSize(itemOffsetId))

    constructor(context: Context, @DimenRes itemOffsetId: Int, _mode: Int) : this(context.resources.getDimensionPixelSize(itemOffsetId)){
        defaultMode = _mode
    }

    /**
     * Every item gets the same offset whatever its position. With a 16px offset, MODE_TOP leaves
     * 16px between vertical neighbours, while MODE_DEFAULT leaves 32px, 16 from each side.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (defaultMode == MODE_TOP)
            outRect.set(0, mItemOffset, 0, 0)
        else if (defaultMode == MODE_BOTTOM)
            outRect.set(0, 0, 0, mItemOffset)
        else if (defaultMode == MODE_LEFT)
            outRect.set(mItemOffset, 0, 0, 0)
        else if (defaultMode == MODE_RIGHT)
            outRect.set(0, 0, mItemOffset, 0)

        else if (defaultMode == MODE_RIGHT_TOP)
            outRect.set(0, mItemOffset, mItemOffset, 0)

        else if (defaultMode == MODE_RIGHT_BOTTOM)
            outRect.set(0, 0, mItemOffset, mItemOffset)

        else if (defaultMode == MODE_RIGHT_TOP_BOTTOM)
            outRect.set(0, mItemOffset, mItemOffset, mItemOffset)

        else
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset)
    }
}
