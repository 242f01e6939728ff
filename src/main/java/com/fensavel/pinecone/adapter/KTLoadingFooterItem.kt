/*
 * Footer item that shows the progress layout; bind does nothing because there is no data to show.
 */
package com.fensavel.pinecone.adapter

import com.fensavel.pinecone.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class KTLoadingFooterItem : Item() {
    override fun getLayout() = R.layout.item_progress
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }
}
