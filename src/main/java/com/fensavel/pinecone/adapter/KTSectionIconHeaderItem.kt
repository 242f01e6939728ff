/*
 * Groupie item for a section header: one label whose text is the given string and whose left
 * drawable is the given drawable resource.
 */
package com.fensavel.pinecone.adapter

import com.fensavel.pinecone.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_section_icon_header.view.*

class KTSectionIconHeaderItem(
    private val resId: Int,
    private val label: String
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder) {
            itemView.label.text = label
            // resId goes only in the left slot, and the zeros leave the top, right and bottom
            // slots with no drawable.
            itemView.label.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
        }
    }

    override fun getLayout(): Int = R.layout.item_section_icon_header
}
