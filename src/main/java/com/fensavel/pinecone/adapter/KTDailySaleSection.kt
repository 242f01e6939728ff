/*
 * Hosts a horizontally scrolling carousel of the given adapter inside one row of an outer list.
 * Each bind gives the row's RecyclerView a single-row horizontal grid layout manager, the adapter,
 * an item animator and a white background. It also turns off focus and nested scrolling.
 */
package com.fensavel.pinecone.adapter

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.fensavel.pinecone.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_rv_section.view.*

class KTDailySaleSection(
    private val carouselAdapter: GroupAdapter<GroupieViewHolder>,
) : Item() {

    override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder, position: Int) {
        val recyclerView = viewHolder.itemView.recyclerView
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context,1, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = carouselAdapter
        recyclerView.isFocusable = false
        recyclerView.isFocusableInTouchMode = false
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.setBackgroundResource(android.R.color.white)
        // Bind can run again on the same RecyclerView, so the offset decoration is added only when
        // none exists. Adding it on every bind would stack the offsets.
        if(recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(ItemOffsetDecoration(recyclerView.context, R.dimen.generic_margin, ItemOffsetDecoration.MODE_RIGHT_TOP_BOTTOM))
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_rv_section
    }
}
