/*
 * Binds a list of History entries into product cards, showing at most ten of them and then an
 * eleventh tile that leads to more. setData and setIsAdult replace state and redraw every row.
 * getItemCount caps the count and getItemViewType marks position 10 as the extra tile.
 * onCreateViewHolder and onBindViewHolder branch on that type to inflate and fill either a product
 * card or the arrow tile. Product clicks go to listener with the row position, display_id and ref,
 * and the tile click goes to moreListener; either listener may be null, and then the click does
 * nothing.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.KTMoreClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.model.History
import com.fensavel.pinecone.util.ResUtil

class KTHistoryAdapter(val context: Context, val listener: KTProductClickListener?, private val moreListener: KTMoreClickListener?, val ref:String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list itself, not a copy, so later changes the caller makes to it only
     * show after the next notify call.
     */
    private var mValues:ArrayList<History> = ArrayList()

    /**
     * Passed, together with each entry's own is_adult flag, to ResUtil.loadProductListImage;
     * changing it rebinds every row.
     */
    private var mIsAdult:Boolean = false

    fun setData(items: ArrayList<History>) {
        mValues = items
        notifyDataSetChanged()
    }
    fun setIsAdult(isAdult:Boolean) {
        mIsAdult = isAdult
        notifyDataSetChanged()
    }

    /**
     * With more than ten entries the count is fixed at 11: positions 0 to 9 are entries and
     * position 10 is the more tile, so with 15 entries indexes 10 to 14 are never shown. With ten
     * or fewer the count equals the size and no tile appears.
     */
    override fun getItemCount(): Int
            = if (mValues.size > 10) 11 else mValues.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The holder class was picked by onCreateViewHolder from getItemViewType, so the class
        // alone tells which bind to run.
        if (holder is ViewHolderMore) {
            onBindMoreView(holder)
        } else {
            onBindItemView(holder as ViewHolder, position)
        }

    }


    /**
     * Each view a recycled holder might carry over is set on every bind, either hidden or given
     * fresh text, so nothing from a previous entry stays on this card.
     */
    private fun onBindItemView(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = mValues[position]

        ResUtil.loadProductListImage(holder.itemView.findViewById<AppCompatImageView>(R.id.imageView), Uri.parse(currentItem.image), currentItem.is_adult, mIsAdult)

        holder.itemView.findViewById<AppCompatImageView>(R.id.specialEffectView).visibility = View.GONE
        // "10" means no discount
        if ("10" == currentItem.discount) {
            holder.itemView.findViewById<TextView>(R.id.discount).visibility = View.GONE
        } else {
            // This branch also makes the label visible again, since a recycled holder may have had
            // it hidden for an earlier entry.
            holder.itemView.findViewById<TextView>(R.id.discount).text = "${currentItem.discount}${ResUtil.getDiscountChar(context)}"
            holder.itemView.findViewById<TextView>(R.id.discount).visibility = View.VISIBLE
        }

        holder.itemView.findViewById<TextView>(R.id.product_name).text = currentItem.name

        holder.itemView.findViewById<TextView>(R.id.original_price).text = "${ResUtil.getDollarSymbol(context)}${currentItem.msrp}"
        holder.itemView.findViewById<TextView>(R.id.discount_price).text = "${ResUtil.getDollarSymbol(context)}${currentItem.lowest_price}"

        // OR keeps the view's other paint flags and adds strike-through; doing this on every bind
        // causes no harm because the flag is never cleared.
        holder.itemView.findViewById<TextView>(R.id.original_price).paintFlags =  holder.itemView.findViewById<TextView>(R.id.original_price).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        holder.itemView.findViewById<TextView>(R.id.coupon_tag).visibility = View.GONE

        holder.itemView.findViewById<TextView>(R.id.raking_tag).visibility = View.GONE
        if ("10" == currentItem.discount) holder.itemView.findViewById<TextView>(R.id.discount).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.discount_price).visibility = View.VISIBLE

        ResUtil.loadHotSaleCircleIcon(holder.itemView.findViewById<AppCompatImageView>(R.id.hotSale), currentItem.total_bought)

        holder.itemView.findViewById<TextView>(R.id.soldOutLayout).visibility = View.GONE
        holder.itemView.findViewById<Group>(R.id.ratingLayout).visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.playbackIcon).visibility = View.GONE


        // The lambda captures position and currentItem as they are at bind time; the last two
        // arguments are always false here.
        holder.itemView.setOnClickListener {
            listener?.onClick(position, currentItem.display_id, ref, false,  false)
        }

    }


    private fun onBindMoreView(holder:  RecyclerView.ViewHolder) {
        holder.itemView.findViewById<AppCompatImageView>(R.id.imageView).setImageResource(R.drawable.ic_red_circle_right_arrow_48dp)
        holder.itemView.setOnClickListener {
            moreListener?.onClick()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder
        // 24 is the type getItemViewType returns for position 10; every other type gets a product
        // card layout.
        if (viewType == 24) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_limit_sale_product_list_more,parent,false)
            holder = ViewHolderMore(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_ranking_list_small,parent,false)
            holder = ViewHolder(view)
        }
        return holder

    }

    override fun getItemViewType(position: Int): Int {
        // Position 10 only exists when getItemCount returned 11, that is, when there are more than
        // ten entries.
        return if (position == 10) {
            24
        } else {
            20
        }
    }

    inner class ViewHolderMore(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
