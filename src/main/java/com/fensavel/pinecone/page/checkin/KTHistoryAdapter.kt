/*
 * Shows browsing-history entries as product cards in a RecyclerView, with at most ten entries and
 * a trailing "more" cell once there are over ten. setData and setIsAdult replace adapter state and
 * redraw every row. getItemViewType marks position 10 as type 24, and onCreateViewHolder turns
 * that type into the "more" layout while all other positions get product cards. onBindViewHolder
 * then dispatches by holder class: product cards decode their entry's stored JSON on each bind,
 * and the "more" cell forwards taps to moreListener.
 */
package com.fensavel.pinecone.page.checkin

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.room_database.XProjBrowseHistory
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.ItemLimitSaleProductListMoreBinding
import com.fensavel.pinecone.databinding.ItemProductRankingListSmallBinding
import com.fensavel.pinecone.listener.KTMoreClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.util.ResUtil

/**
 * ref is never read by the adapter itself; it is only handed to listener with each product tap.
 */
class KTHistoryAdapter(
    val context: Context,
    val listener: KTProductClickListener?,
    private val moreListener: KTMoreClickListener?,
    val ref: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    /**
     * setData stores the caller's list object itself, so later edits to it show only after a
     * refresh.
     */
    private var mValues = ArrayList<XProjBrowseHistory>()
    /**
     * Passed to ResUtil.loadProductListImage together with each product's own adult flag, which
     * counts as false when missing.
     */
    private var mIsAdult = false

    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: ArrayList<XProjBrowseHistory>) {
        this.mValues = items
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setIsAdult(isAdult: Boolean) {
        this.mIsAdult = isAdult
        notifyDataSetChanged()
    }

    // At most 10 history items plus one trailing "more" cell
    override fun getItemCount(): Int = if(mValues.size > 10) 11 else mValues.size

    /**
     * Dispatch relies on onCreateViewHolder having built a ViewHolderMore only for view type 24.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderMore) {
            onBindMoreView(holder)
            return
        }
        onBindItemView(holder as ViewHolder, position)
    }


    @SuppressLint("SetTextI18n")
    private fun onBindItemView(holder: ViewHolder, position: Int) {
        // Position is always below 10 here because position 10 is the "more" cell, so it indexes
        // mValues directly.
        val historyData = mValues[position]

        // The JSON is parsed again on every bind; nothing is cached between binds.
        val bean = Gson().fromJson(
            historyData.commodityJsonData,
            CommodityData::class.java
        )

        // If the stored JSON parses to null or has no commodity, the row's image, text and click
        // handler are cleared.
        bean?.commodity?.let {
            // Image
            ResUtil.loadProductListImage(
                holder.binding.imageView,
                Uri.parse( it.images?.details?.getOrNull(0) ?: ""),
                it.adult ?: false,
                mIsAdult
            )
            // Hidden on every bind so a recycled view never keeps it.
            holder.binding.specialEffectView.visibility = View.GONE

            // Discount
            if (  "10" == it.discountInfo?.discounts?.getOrNull(0) ) {
                // Only the exact string "10" hides the badge; a missing discount list falls
                // through to the else branch.
                holder.binding.discount.visibility = View.GONE
            }
            else{
                // For example, "7" is shown as "7" followed by the discount suffix; a missing
                // entry shows the suffix alone.
                holder.binding.discount.text =
                    (it.discountInfo?.discounts?.getOrNull(0) ?: "").toString() + ResUtil.getDiscountChar(context)
                holder.binding.discount.visibility = View.VISIBLE
            }

            // Product Name
            holder.binding.productName.text = it.name

            // Original Price
            holder.binding.originalPrice.text = ResUtil.getDollarSymbol(context) + it.wordings?.displayOriginalPrice
            with(holder.binding.originalPrice) {
                // OR adds strike-through while keeping any other paint flags on the view.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // Coupon
            holder.binding.couponTag.visibility = View.GONE

            // Ranking
            holder.binding.rakingTag.visibility = View.GONE
            if ("10" == it.discountInfo?.discounts?.getOrNull(0)) holder.binding.discount.visibility = View.GONE
            holder.binding.discountPrice.visibility = View.VISIBLE

            // Hot Sale
            ResUtil.loadHotSaleCircleIcon(holder.binding.hotSale,it.soldCount?.toIntOrNull() ?: 0)

            // Sold out or Rating
            holder.binding.soldOutLayout.visibility = View.GONE
            // Both layouts are hidden for history rows regardless of product data.
            holder.binding.ratingLayout.visibility = View.GONE



            // Playback Icon
            holder.binding.playbackIcon.visibility = View.GONE


            // Click
            holder.binding.root.setOnClickListener { _ ->
                listener?.onClick(
                    position,
                    historyData.display_id,
                    ref,
                    false,
                    false
                )

            }
        } ?: run {
            // Clearing Glide cancels any pending load, so a recycled holder cannot later show the
            // previous product's image.
            Glide.with(holder.binding.imageView).clear(holder.binding.imageView)
            holder.binding.imageView.setImageDrawable(null)
            holder.binding.discount.visibility = View.GONE
            holder.binding.productName.text = ""
            holder.binding.originalPrice.text = ""
            // Removing the listener makes taps on an unparsed row do nothing.
            holder.binding.root.setOnClickListener(null)
        }
    }

    private fun onBindMoreView(holder: ViewHolderMore) {

        holder.binding.imageView.setImageResource(R.drawable.ic_red_circle_right_arrow_48dp)
        // The whole cell is tappable, not just the arrow image.
        holder.itemView.setOnClickListener {
            moreListener?.onClick()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Load the layout of item
        return if ( viewType == 24 ) {
            // Type 24 comes only from getItemViewType at position 10.
            ViewHolderMore(
                ItemLimitSaleProductListMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else{
            ViewHolder(
                ItemProductRankingListSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    inner class ViewHolder(val binding: ItemProductRankingListSmallBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderMore(val binding: ItemLimitSaleProductListMoreBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Position 10 exists only when getItemCount returns 11, which means more than ten entries. For
     * example, with 15 entries, positions 0 to 9 are product cards and position 10 is the "more"
     * cell, while exactly 10 entries give no "more" cell.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position) {
            10 ->  24
            else -> 20
        }
    }

}
