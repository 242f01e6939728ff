/*
 * A Groupie row that shows a label and an icon and reports a tap to a KTMoreListClickListener.
 */
package com.fensavel.pinecone.adapter

import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.KTMoreListClickListener
import com.fensavel.pinecone.model.Constant
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class KTMoreItem(private val label:String, private val iconResId: Int, private val listener : KTMoreListClickListener) : Item(){
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.category_title).text = label
        viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageView).setImageResource(iconResId)
        // The tap ignores label and iconResId and always passes Constant.TAG_FLASH_SALE_LINK with
        // the same fixed string, so every instance triggers the same action.
        viewHolder.itemView.setOnClickListener { listener.onClickMore(Constant.TAG_FLASH_SALE_LINK,"a_index_fs_all") }
    }

    override fun getLayout(): Int {
        return R.layout.item_product_list_more
    }
}
