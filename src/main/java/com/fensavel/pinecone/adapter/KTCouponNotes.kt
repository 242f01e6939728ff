/*
 * Binds one numbered coupon note row, showing the zero-based index as a one-based label (index 0
 * shows "1.") beside the note text.
 */
package com.fensavel.pinecone.adapter

import com.fensavel.pinecone.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_coupons_note.view.*

class KTCouponNotes(
    private val index: Int,
    private val note: String
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.couponIndex.text = "${index + 1}."
        viewHolder.itemView.couponDesc.text = note
    }

    override fun getLayout(): Int {
        return R.layout.item_coupons_note
    }
}
