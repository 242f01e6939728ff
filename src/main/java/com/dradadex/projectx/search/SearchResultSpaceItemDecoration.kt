/*
 * Supplies per-item insets for the search result RecyclerView, choosing between two-column grid
 * spacing and single-column list spacing. On every offset request it reads the adapter's
 * isHintTextShow flag. When that flag is true, adapter position 0 is a hint row with its own
 * insets, and the column parity of the following items shifts by one. Columns are picked from the
 * adapter position modulo 2, so outer edges get 12dp and each side of the central gutter gets 4dp.
 */
package com.dradadex.projectx.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.search.adapter.XSearchResultAdapter
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog

class SearchResultSpaceItemDecoration(
    val displayInGridLayout: Boolean? = true,
) :
    RecyclerView.ItemDecoration() {
    /**
     * Top inset for the first row only, so results start 12dp below the RecyclerView's top edge.
     */
    private val firstItemTopPadding = Utils.dpToPx(12)
    /**
     * Top inset for every later row; it starts at 0 and is not reassigned in this class.
     */
    private var topPadding = 0
    /**
     * Left and right column paddings pair up so the gap between columns is 4dp + 4dp = 8dp, while
     * each outer edge keeps 12dp.
     */
    private val leftSideItemLeftPadding = Utils.dpToPx(12)
    private val leftSideItemRightPadding = Utils.dpToPx(4)
    private val rightSideItemLeftPadding = Utils.dpToPx(4)
    private val rightSideItemRightPadding = Utils.dpToPx(12)
    private val bottomPadding = Utils.dpToPx(8)
    private val listTypeBottomPadding = Utils.dpToPx(10)

    /**
     * Cached copy of the adapter's flag, refreshed on each getItemOffsets call.
     */
    private var isHintTextShow = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        XLog.e("SearchResultSpaceItemDecoration", "getItemOffsets, isHintTextShow=${(parent.adapter as? XSearchResultAdapter)?.isHintTextShow}")
        // Re-read on each call so a change of the adapter's flag applies to the next layout pass;
        // any other adapter type counts as no hint.
        isHintTextShow = (parent.adapter as? XSearchResultAdapter)?.isHintTextShow ?: false

        if (isHintTextShow) {
            // The hint text occupies position 0; grid items follow it.
            if (parent.getChildAdapterPosition(view) == 0) {
                // The hint row spans the width with its own insets instead of column padding.
                outRect.left = Utils.dpToPx(15)
                outRect.right = Utils.dpToPx(16)
                outRect.bottom = Utils.dpToPx(14)
                outRect.top = Utils.dpToPx(16)
                return
            }

            // With the hint at position 0, odd positions form the left column: positions 1 and 3
            // take left-side paddings, while 2 and 4 take right-side paddings.
            when (parent.getChildAdapterPosition(view) % 2) {
                0 -> {
                    outRect.left = rightSideItemLeftPadding
                    outRect.right = rightSideItemRightPadding
                    outRect.bottom = bottomPadding
                    if (parent.getChildAdapterPosition(view) == 1) {
                        outRect.top = firstItemTopPadding
                    } else {
                        outRect.top = topPadding
                    }
                }

                else -> {
                    outRect.left = leftSideItemLeftPadding
                    outRect.right = leftSideItemRightPadding
                    outRect.bottom = bottomPadding
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = firstItemTopPadding
                    } else {
                        outRect.top = topPadding
                    }
                }
            }
        } else {
            // A null value falls through to list layout, the same as false.
            if (displayInGridLayout == true) {
                // Without the hint, even positions are the left column; positions 0 and 1 form the
                // first row.
                when (parent.getChildAdapterPosition(view) % 2) {
                    0 -> {
                        outRect.left = leftSideItemLeftPadding
                        outRect.right = leftSideItemRightPadding
                        outRect.bottom = bottomPadding
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.top = firstItemTopPadding
                        } else {
                            outRect.top = topPadding
                        }
                    }

                    else -> {
                        outRect.left = rightSideItemLeftPadding
                        outRect.right = rightSideItemRightPadding
                        outRect.bottom = bottomPadding
                        if (parent.getChildAdapterPosition(view) == 1) {
                            outRect.top = firstItemTopPadding
                        } else {
                            outRect.top = topPadding
                        }
                    }
                }
            } else {
                // List mode uses one full-width column with 12dp on both sides and a 10dp bottom
                // gap.
                outRect.left = leftSideItemLeftPadding
                outRect.right = rightSideItemRightPadding
                outRect.bottom = listTypeBottomPadding
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = firstItemTopPadding
                } else {
                    outRect.top = topPadding
                }
            }
        }

    }
}
