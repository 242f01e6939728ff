/*
 * Hosts a nested RecyclerView inside one Groupie row and gives it a separate GroupAdapter, so that
 * adapter's items are laid out as a grid within the outer list.
 */
package com.fensavel.pinecone.adapter

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.fensavel.pinecone.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_rv_section.view.*

class KTAdvertCategorySection (private val groupAdapter: GroupAdapter<GroupieViewHolder>):
    Item() {

    override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder, position: Int) {
        val recyclerView = viewHolder.itemView.recyclerView
        val layoutManager = GridLayoutManager(recyclerView.context, groupAdapter.spanCount)
        // Sharing the adapter's span count and lookup lets each item's getSpanSize decide how many
        // columns it covers, such as half or a quarter of the row for category tiles.
        layoutManager.spanSizeLookup = groupAdapter.spanSizeLookup
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = groupAdapter
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusable = false
        recyclerView.isFocusableInTouchMode = false
        recyclerView.setBackgroundResource(android.R.color.transparent)

        // bind can run again on a recycled row, and every added decoration stacks its offsets, so
        // this one is added only while none is present.
        if(recyclerView.itemDecorationCount == 0){
            recyclerView.addItemDecoration(
                ItemOffsetDecoration(
                    recyclerView.context,
                    R.dimen.generic_margin_xxsmall
                )
            )
        }

        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    override fun getLayout() = R.layout.item_rv_section
}
