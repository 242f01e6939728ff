package com.fensavel.pinecone.page.cart

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.Utils

/**
 * Puts space (in dp) between the price detail groups of the checkout detail list; the first group
 * gets no offset.
 */
class CartCheckoutDetailListSpaceItemDecoration(space: Int) : RecyclerView.ItemDecoration() {
    private val spacePx = Utils.dpToPx(space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = spacePx
        }
    }
}
