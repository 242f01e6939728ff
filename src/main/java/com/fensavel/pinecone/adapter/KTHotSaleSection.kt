/*
 * Groupie item that hosts a nested single-row horizontal RecyclerView driven by the given carousel
 * adapter, with a white background and with focus and nested scrolling turned off.
 */
package com.fensavel.pinecone.adapter

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensavel.pinecone.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class KTHotSaleSection(private val carouselAdapter: GroupAdapter<GroupieViewHolder>) : Item() {

    override fun getLayout(): Int = R.layout.item_rv_section

    override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder, position: Int) {
        val recyclerView = viewHolder.itemView.findViewById(R.id.recyclerView) as RecyclerView

        // A span count of 1 with HORIZONTAL orientation lays all items out in one row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 1, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = carouselAdapter
        recyclerView.isFocusable = false
        recyclerView.isFocusableInTouchMode = false
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.setBackgroundResource(android.R.color.white)

        // bind can run again on the same recycled view; checking the count stops the right-top
        // offset decoration from being added twice, which would double the spacing.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(ItemOffsetDecoration(recyclerView.context, R.dimen.generic_margin, ItemOffsetDecoration.MODE_RIGHT_TOP))
        }
    }

}
