/*
 * A row prompting the user to enable notifications. bind forces the row visible and sends any tap
 * on it to listener.onClickEnable().
 */
package com.fensavel.pinecone.adapter

import android.view.View

import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.KTEnableNotifyClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class KTNotifyItem(private  val listener: KTEnableNotifyClickListener) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                listener.onClickEnable()
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_enable_notification
}
