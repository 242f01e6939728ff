/*
 * Shows the fixed coupon-notes header layout; bind sets nothing because this row takes no data.
 */
package com.fensavel.pinecone.adapter

import com.fensavel.pinecone.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class KTCouponNotesHeader : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

    }

    override fun getLayout(): Int {
        return R.layout.item_coupons_note_header
    }
}
