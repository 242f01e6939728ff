/*
 * A Groupie item that inflates item_must_buy_header and binds nothing, so it shows only what that
 * layout itself holds.
 */
package com.fensavel.pinecone.adapter

import com.fensavel.pinecone.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class KTMustBuyHeaderItem () : Item(){
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

    }

    override fun getLayout(): Int {
        return R.layout.item_must_buy_header
    }
}
