/*
 * Groupie version of a store row. It binds one fixed KTStarStore into item_star_store with the
 * same logo, text, three thumbnails, optional effect boxes and click reports that
 * KTStarStoreAdapter's rows use. The store and listener are fixed at construction, so each item
 * always draws one store. Nothing is shuffled here, and the position passed to the listener is the
 * one Groupie gives to bind.
 */
package com.fensavel.pinecone.adapter

import android.net.Uri
import android.view.View

import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.KTStarStoreClickListener
import com.fensavel.pinecone.model.KTStarStore
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.ResUtil
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_star_store.view.*

class KTStarStoreItem(
        private val store: KTStarStore,
        val listener: KTStarStoreClickListener
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        ResUtil.loadMerchantImage(viewHolder.itemView.merchantImg, Uri.parse(store.logo))
        viewHolder.itemView.merchantName.text = store.name
        viewHolder.itemView.slogan.text = store.slogan
        // Listeners are set again on every bind, which replaces any left on a recycled view by an
        // earlier item.
        viewHolder.itemView.setOnClickListener {
            listener.onClickStore(position, store.id, "a_index_store_name_")
        }

        // Each store must have at least three products, because indices 0 to 2 are read directly.
        ResUtil.loadProductListImage(viewHolder.itemView.productImg1, Uri.parse(store.products[0].thumbnail), false, false)
        // Visibility is set in both branches so a reused view never keeps an effect box from an
        // earlier store.
        if (!FormCheckUtil.checkEmptyNull(store.products[0].effectBoxLink)) {
            ResUtil.loadImageFromUri(viewHolder.itemView.effectBox1, Uri.parse(store.products[0].effectBoxLink))
            viewHolder.itemView.effectBox1.visibility = View.VISIBLE
        } else
            viewHolder.itemView.effectBox1.visibility = View.GONE

        ResUtil.loadProductListImage(viewHolder.itemView.productImg2, Uri.parse(store.products[1].thumbnail), false, false)
        if (!FormCheckUtil.checkEmptyNull(store.products[1].effectBoxLink)) {
            ResUtil.loadImageFromUri(viewHolder.itemView.effectBox2, Uri.parse(store.products[1].effectBoxLink))
            viewHolder.itemView.effectBox2.visibility = View.VISIBLE
        } else
            viewHolder.itemView.effectBox2.visibility = View.GONE

        ResUtil.loadProductListImage(viewHolder.itemView.productImg3, Uri.parse(store.products[2].thumbnail), false, false)
        if (!FormCheckUtil.checkEmptyNull(store.products[2].effectBoxLink)) {
            ResUtil.loadImageFromUri(viewHolder.itemView.effectBox3, Uri.parse(store.products[2].effectBoxLink))
            viewHolder.itemView.effectBox3.visibility = View.VISIBLE
        } else
            viewHolder.itemView.effectBox3.visibility = View.GONE

        // Slots 0, 1 and 2 tell the listener which of the three thumbnails was tapped.
        viewHolder.itemView.productImg1.setOnClickListener {
            listener.onClickProduct(position, 0, store.products[0].displayId, "a_index_store_product_")
        }

        viewHolder.itemView.productImg2.setOnClickListener {
            listener.onClickProduct(position, 1, store.products[1].displayId, "a_index_store_product_")
        }

        viewHolder.itemView.productImg3.setOnClickListener {
            listener.onClickProduct(position, 2, store.products[2].displayId, "a_index_store_product_")
        }
    }

    override fun getLayout(): Int = R.layout.item_star_store
}
