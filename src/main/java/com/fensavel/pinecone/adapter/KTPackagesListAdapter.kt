/*
 * A plain RecyclerView adapter listing purchase packages. setData swaps the whole list and redraws
 * every row. Each row shows its volume number, package count, average and total price, and a
 * best-discount line when one exists. A tap calls the listener without passing which row was
 * tapped.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.model.Packages
import com.fensavel.pinecone.util.ResUtil

import java.util.ArrayList

class KTPackagesListAdapter(val context: Context, val listener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private var mValues: ArrayList<Packages> =  ArrayList<Packages>()
    private var mIsAdult = false

    /**
     * set data
     * @param items ArrayList<Packages>
     */
    fun setData(items: ArrayList<Packages>) {
        // Keeps the given list itself rather than a copy, then rebinds all rows.
        mValues = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mValues.size

    /**
     * Only one view type exists, so the cast in onBindViewHolder always matches what
     * onCreateViewHolder creates.
     */
    override fun getItemViewType(position: Int) = 20

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindItemView(holder as ViewHolder, position)
    }

    private fun onBindItemView(holder: ViewHolder, position: Int) {

        // The volume label uses position + 1, so the first row reads the label followed by " 1".
        val packages = mValues[position]
        //set packages index
        holder.itemView.findViewById<TextView>(R.id.packages_index).text =
            context.getString(R.string.label_volume) + " " + (position + 1)
        //set pkg number
        holder.itemView.findViewById<TextView>(R.id.packages).text =
            packages.pkg.toString() + context.getString(R.string.label_package_count)
        //set packages average price
        holder.itemView.findViewById<TextView>(R.id.packages_average_price).text =
            context.getString(R.string.label_package_average_price) + " " + ResUtil.getStringWithDollarSymbol(context, packages.discount_price)

        //set packages price
        holder.itemView.findViewById<TextView>(R.id.packages_price).text =
            context.getString(R.string.label_package_price) + " " + ResUtil.getStringWithDollarSymbol(context, packages.price)


        //set best discount price
        if (packages.best_discount != -1 && packages.best_price != -1) {
            // Shown only when neither best_discount nor best_price is -1. The text is
            // best_discount, the after-discount label, the average-price label and
            // best_discount_price.
            holder.itemView.findViewById<TextView>(R.id.best_price).text =
                packages.best_discount.toString() + " " + context.getString(R.string.label_price_after_discount) + context.getString(R.string.label_package_average_price) + ResUtil.getStringWithDollarSymbol(context, packages.best_discount_price)
            holder.itemView.findViewById<TextView>(R.id.best_price).visibility = View.VISIBLE
        } else {
            //hide best price
            holder.itemView.findViewById<TextView>(R.id.best_price).visibility = View.GONE
        }

        // The click carries no position or package, so every row triggers the same callback.
        holder.itemView.setOnClickListener { v ->
            listener.onItemClick()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_package_product_detail, parent, false)
        return ViewHolder(view)
    }

    /**
     * package item view holder
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    //每個Item需要監聽Click事件
    interface OnItemClickListener{
        fun onItemClick()
    }

}
