/*
 * Groupie item that holds a nested horizontal RecyclerView, showing the given GroupAdapter as a
 * carousel that snaps one page at a time. Every bind configures the inner list again, so each step
 * has to work when repeated on a recycled view.
 */
package com.fensavel.pinecone.adapter

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.fensavel.pinecone.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_rv_section.view.*

class KTStarStoreSection(
        private val carouselAdapter: GroupAdapter<GroupieViewHolder>
) : Item() {
    override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder, position: Int) {
        with(viewHolder.itemView.recyclerView) {
            // One span laid out horizontally gives a single row that scrolls sideways.
            layoutManager = GridLayoutManager(context,1, RecyclerView.HORIZONTAL, false)
            adapter = carouselAdapter
            isNestedScrollingEnabled = false
            isFocusable = false
            isFocusableInTouchMode = false
            // PagerSnapHelper.attachToRecyclerView throws if an OnFlingListener is already set,
            // and a rebind would find the previous helper's listener. Clearing it first lets the
            // new helper attach.
            onFlingListener = null

            setPadding(0, 0, 0, 0)
            setBackgroundResource(android.R.color.transparent)

            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)

            // This check stops a rebind from adding a second offset decoration.
            if (itemDecorationCount == 0) {
                addItemDecoration(ItemOffsetDecoration(context, R.dimen.generic_margin_large, ItemOffsetDecoration.MODE_RIGHT))
            }

            itemAnimator = DefaultItemAnimator()
        }
    }

    override fun getLayout(): Int = R.layout.item_rv_section
}
