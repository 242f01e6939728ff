/*
 * Wraps a carousel adapter in one section row: a horizontal single-row RecyclerView with focus and
 * nested scrolling turned off. Each bind reattaches the layout manager, adapter, item animator and
 * background, but adds the pager indicator decoration only once.
 */
package com.fensavel.pinecone.adapter

import android.util.Log

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fensavel.pinecone.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class KTMustBuySection(private val carouselAdapter: GroupAdapter<GroupieViewHolder>) : Item() {

    override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Span count 1 in horizontal orientation gives a single row that scrolls sideways.
            layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
            adapter = carouselAdapter
            Log.i("MustBuyMonitor", "bind: adapter.itemCount=${adapter?.itemCount.toString()}")
            isFocusable = false
            isFocusableInTouchMode = false
            isNestedScrollingEnabled = false

            itemAnimator = DefaultItemAnimator()
            setBackgroundResource(R.color.colorCode_FAA435)
            // Decorations pile up on a reused RecyclerView, so the indicator is added only while
            // none is attached.
            if (itemDecorationCount == 0) {
                addItemDecoration(LinePagerIndicatorDecoration())
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_rv_section_without_bottom_padding
}
