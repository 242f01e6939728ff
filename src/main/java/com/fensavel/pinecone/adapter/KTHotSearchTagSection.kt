/*
 * Hosts a horizontal carousel inside a Groupie list. Binding shows the section layout and attaches
 * the adapter passed in at construction to its inner RecyclerView. Because that same adapter
 * object is reattached on every bind, its items carry across rebinds.
 */
package com.fensavel.pinecone.adapter

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensavel.pinecone.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_hot_search_tag.view.*

class KTHotSearchTagSection(private val carouselAdapter: GroupAdapter<GroupieViewHolder>): Item() {



    override fun getLayout(): Int {
        return R.layout.item_hot_search_tag
    }

    override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder, position: Int) {
        viewHolder.itemView.hotSearchLayout.visibility = View.VISIBLE
        val rv = viewHolder.itemView.hotSearchRecyclerView
        // One span with HORIZONTAL orientation gives a single row that scrolls sideways.
        rv.layoutManager = GridLayoutManager(rv.context, 1, GridLayoutManager.HORIZONTAL, false)
        rv.adapter = carouselAdapter
        // Nested scrolling is turned off and focus is refused, so the inner strip does not take
        // scroll or focus away from the outer list.
        rv.isNestedScrollingEnabled = false
        rv.isFocusable = false
        rv.isFocusableInTouchMode = false
        // This guard stops a rebind from stacking another offset decoration on top, which would
        // widen the gaps each time.
        if (rv.itemDecorationCount == 0) {
            val itemDecoration: RecyclerView.ItemDecoration = ItemOffsetDecoration(rv.context, R.dimen.generic_margin, ItemOffsetDecoration.MODE_RIGHT_BOTTOM)
            rv.addItemDecoration(itemDecoration)
        }
        rv.itemAnimator = DefaultItemAnimator()

    }
}
