package com.dradadex.projectx.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.Utils

/**
 * Puts 8dp between the theme rows; the first row gets no gap above it.
 */
class ThemesListItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = Utils.dpToPx(_value = 8)
        }
    }
}
