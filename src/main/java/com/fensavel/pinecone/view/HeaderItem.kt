/*
 * Renders one section header row in a Groupie list, writing the constructor's title into the
 * category_title text view each time the row is bound.
 */
package com.fensavel.pinecone.view

import android.widget.TextView
import com.fensavel.pinecone.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class HeaderItem(private val titleString: String) : Item() {

    override fun getLayout(): Int = R.layout.item_section_category_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.category_title).text = titleString
    }

}
