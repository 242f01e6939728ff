package com.dradadex.projectx.user_dashboard

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * More than eight entrances: two rows that scroll sideways, each entrance a quarter of the list's
 * width, so one screen shows eight and the indicator tracks the rest.
 */
class PconeEntrancesPagingLayoutManager(
    holder: XUserDashBoardAdapter.RowEntrancesViewHolder,
    context: Context
) : GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        lp?.width = width / 4
        return super.checkLayoutParams(lp)
    }
}
