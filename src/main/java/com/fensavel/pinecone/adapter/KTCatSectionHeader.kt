/*
 * Shows a category title as a section header in a Groupie list; tapping its view-all text reports
 * the category to the listener.
 */
package com.fensavel.pinecone.adapter

import android.widget.TextView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.KTCatClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

open class KTCatSectionHeader(
    private val catId: Int,
    private val catName : String,
    private val listener: KTCatClickListener
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.category_title).text = catName

        // The listener gets the same id and name this header was built with, whatever the adapter
        // position.
        viewHolder.itemView.findViewById<TextView>(R.id.view_all).setOnClickListener {
            listener.onItemSelect(catId, catName)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_section_category_header
    }

}
