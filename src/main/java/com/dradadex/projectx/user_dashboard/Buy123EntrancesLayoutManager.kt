package com.dradadex.projectx.user_dashboard

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Five to eight entrances: a 4-column grid of at most two rows. It does not scroll itself, so
 * vertical drags go to the dashboard list.
 */
class Buy123EntrancesLayoutManager(
    holder: XUserDashBoardAdapter.RowEntrancesViewHolder,
    context: Context
) : GridLayoutManager(context, 4, RecyclerView.VERTICAL, false) {

    override fun canScrollVertically(): Boolean = false
}
