/*
 * Shows an advert's banner image and sends touches through a KTTouchListener. Its onTouch and
 * onClick callbacks go to the advert listener, and on click the advert and ref are passed as well.
 */
package com.fensavel.pinecone.adapter

import android.content.Context

import androidx.appcompat.widget.AppCompatImageView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.KTAdvertClickListener
import com.fensavel.pinecone.listener.KTTouchListener
import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.util.ResUtil
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class KTBannerItem(private val context: Context, private val advert: Adverts, private val listener: KTAdvertClickListener, private val ref: String) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        ResUtil.loadBannerImage(viewHolder.itemView.findViewById<AppCompatImageView>(R.id.banner), advert.imageUrl)
        // KTTouchListener decides which touches count as clicks. This item only forwards its two
        // callbacks.
        viewHolder.itemView.setOnTouchListener(object : KTTouchListener(context) {
            override fun onTouch() {
                listener.onTouch()
            }
            override fun onClick() {
                listener.onClick(advert, ref)
            }
        })
    }

    override fun getLayout() = R.layout.item_banner
}
