/*
 * Groupie item that shows the given label as the title of a history date header; it keeps no other
 * state and sets no click handling.
 */
package com.fensavel.pinecone.adapter

import android.widget.TextView
import com.fensavel.pinecone.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class KTHistoryHeaderItem(private val label:String) : Item() {

    override fun getLayout(): Int = R.layout.item_section_history_date_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.history_date_title).text = label
    }
}
