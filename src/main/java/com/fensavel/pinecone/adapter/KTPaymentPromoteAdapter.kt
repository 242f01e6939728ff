/*
 * Shows a list of strings in a RecyclerView, with one item_payment_promote row per string and the
 * string set as that row's text. setData copies the caller's strings into the adapter's own list
 * and redraws every row, so later edits to the caller's list are not shown.
 */
package com.fensavel.pinecone.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensavel.pinecone.R
import kotlinx.android.synthetic.main.item_payment_promote.view.*

class KTPaymentPromoteAdapter :
        RecyclerView.Adapter<KTPaymentPromoteAdapter.ViewHolder>() {
    var mAdvertList = ArrayList<String>()

    fun setData(advertList: ArrayList<String>) {
        // Clearing first makes the list exactly advertList, with no duplicates left from a
        // previous call.
        mAdvertList.clear()
        mAdvertList.addAll(advertList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mAdvertList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val content = mAdvertList[position]
        holder.itemView.text.text = content
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_payment_promote, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
}
