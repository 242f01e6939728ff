/*
 * RecyclerView adapter for a list of stores, each row showing a logo, a name, a slogan and three
 * product thumbnails that can each carry an effect-box overlay. setData copies and shuffles the
 * stores, so the order changes on every call. onBindViewHolder reads the store at that shuffled
 * position, loads its images through ResUtil from strings parsed as Uri, and wires taps to the
 * KTStarStoreClickListener. A tap on the row reports the store id, and a tap on a thumbnail
 * reports its slot and displayId.
 */
package com.fensavel.pinecone.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.KTStarStoreClickListener
import com.fensavel.pinecone.model.KTStarStore
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.ResUtil
import kotlinx.android.synthetic.main.item_star_store.view.*

class KTStarStoreAdapter(val starStoreClickListener: KTStarStoreClickListener) :
        RecyclerView.Adapter<KTStarStoreAdapter.ViewHolder>() {
    // This list holds the shuffled copy, and the positions passed to the listener index into it,
    // not into the caller's list.
    var mStoreList = ArrayList<KTStarStore>()

    fun setData(storeList: ArrayList<KTStarStore>) {
        mStoreList.clear()
        mStoreList.addAll(storeList)
        // The shuffle runs after the copy, so the caller's list keeps its order. For example,
        // stores A, B, C may show as C, A, B, and a tap on row 0 then reports C's id.
        mStoreList.shuffle()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val store = mStoreList[position]
        ResUtil.loadMerchantImage(holder.itemView.merchantImg, Uri.parse(store.logo))
        holder.itemView.merchantName.text = store.name
        holder.itemView.slogan.text = store.slogan
        // The row's click passes the bound position, the store id and the fixed tag string
        // unchanged.
        holder.itemView.setOnClickListener {
            starStoreClickListener.onClickStore(position, store.id, "a_index_store_name_")
        }

        // Reading indices 0, 1 and 2 requires every store to have at least three products, or the
        // list access throws.
        ResUtil.loadProductListImage(holder.itemView.productImg1, Uri.parse(store.products[0].thumbnail), false, false)
        // Both branches set visibility because rows are recycled. Without the GONE branch, a row
        // could keep an effect box from the store it showed before.
        if (!FormCheckUtil.checkEmptyNull(store.products[0].effectBoxLink)) {
            ResUtil.loadImageFromUri(holder.itemView.effectBox1, Uri.parse(store.products[0].effectBoxLink))
            holder.itemView.effectBox1.visibility = View.VISIBLE
        } else
            holder.itemView.effectBox1.visibility = View.GONE

        ResUtil.loadProductListImage(holder.itemView.productImg2, Uri.parse(store.products[1].thumbnail), false, false)
        if (!FormCheckUtil.checkEmptyNull(store.products[1].effectBoxLink)) {
            ResUtil.loadImageFromUri(holder.itemView.effectBox2, Uri.parse(store.products[1].effectBoxLink))
            holder.itemView.effectBox2.visibility = View.VISIBLE
        } else
            holder.itemView.effectBox2.visibility = View.GONE

        ResUtil.loadProductListImage(holder.itemView.productImg3, Uri.parse(store.products[2].thumbnail), false, false)
        if (!FormCheckUtil.checkEmptyNull(store.products[2].effectBoxLink)) {
            ResUtil.loadImageFromUri(holder.itemView.effectBox3, Uri.parse(store.products[2].effectBoxLink))
            holder.itemView.effectBox3.visibility = View.VISIBLE
        } else
            holder.itemView.effectBox3.visibility = View.GONE

        // The slot numbers 0 to 2 match the product index, so the listener can tell which
        // thumbnail was tapped.
        holder.itemView.productImg1.setOnClickListener {
            starStoreClickListener.onClickProduct(position, 0, store.products[0].displayId, "a_index_store_product_")
        }

        holder.itemView.productImg2.setOnClickListener {
            starStoreClickListener.onClickProduct(position, 1, store.products[1].displayId, "a_index_store_product_")
        }

        holder.itemView.productImg3.setOnClickListener {
            starStoreClickListener.onClickProduct(position, 2, store.products[2].displayId, "a_index_store_product_")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_star_store, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mStoreList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
}
