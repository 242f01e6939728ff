/*
 * Turns a nullable list of ProductList entries into product cards for a RecyclerView, one card per
 * entry. Every card comes from one inflated layout. Each bind fills in the image, name, price
 * block and tag visibilities from its entry. It also sets a click handler that passes the module
 * position, card position and display_id to the supplied listener. While the adapter is attached,
 * a scroll listener sends an analytics event each time a scroll settles. setIsAdult stores a flag
 * and forces a full rebind.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.size.Scale

import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.ResUtil

import java.util.ArrayList

class NewProductModuleListAdapter(
    private val mContext: Context,
    private val modulePosition: Int,
    private val items: ArrayList<ProductList>?,
    private val interactionListener: NewProductInteractionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = NewProductModuleListAdapter::class.java.name
    /**
     * Returns the same list reference given to the constructor, or null.
     */
    fun getItems(): ArrayList<ProductList>? {
        return items
    }
    /**
     * True from the first non-idle scroll state until the next idle state, so the scroll event is
     * counted once per gesture.
     */
    private var isScrolling = false
    private var mIsAdult = false

    /**
     * Fires only on a change from non-idle to idle. For example, DRAGGING, then SETTLING, then
     * IDLE sends one event, while a second IDLE in a row sends none.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isScrolling) {
                        AnalyticsControl.onMerchantModuleContentScrolled("新品上架")
                    }
                    isScrolling = false
                } else {
                    isScrolling = true
                }
            }
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Paired with the removal in onDetachedFromRecyclerView, so the listener only reports
        // scrolls while this adapter is attached to that RecyclerView.
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view to its parent itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_merchant_page_hot_sale_product_list, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        Log.d(TAG, "getItemCount: items?.size="+items?.size)
        // A null list yields zero cards, so the bind guards below are not reached for null in
        // normal flow.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Set item views based on your views and data model

        if (items == null) return
        if (items.size == 0) return

        onBindItemView(holder, position)
        // Set after onBindItemView, so it replaces the listener set there. A click both notifies
        // the listener and logs analytics. The label uses a 1-based index: position 0 gives suffix
        // "_1".
        holder.itemView.setOnClickListener {
            interactionListener.onNewProductModuleProductClicked(modulePosition, position, items[position].display_id)
            AnalyticsControl.onMerchantCustomizedModuleClicked("新品上架_商品_${position + 1}")
        }
    }

    /**
     * Caches no child views, so every bind looks each view up again with findViewById.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    private fun onBindItemView(
        vh: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (items == null) return
        if (items.size == 0) return

        val item = items[position]
        // 显示图像
        vh.itemView.findViewById<(RatingBar)>(R.id.ratingBar).visibility = View.GONE
        vh.itemView.findViewById<(TextView)>(R.id.ratingCount).visibility = View.GONE
        vh.itemView.findViewById<(AppCompatImageView)>(R.id.imageView).scaleType = ImageView.ScaleType.CENTER_CROP
        vh.itemView.findViewById<(AppCompatImageView)>(R.id.imageView).apply {
            val url = item.image
            // Coil shows the same pinecone drawable while loading and on failure.
            load(url) {
                error(R.drawable.ic_pinecone_white_48dp)
                placeholder(R.drawable.ic_pinecone_white_48dp)
                scale(Scale.FILL)
            }
        }

        vh.itemView.findViewById<(TextView)>(R.id.product_name).text = item.name

        // A positive best_price selects discount mode. For example, best_discount 8 and best_price
        // 12 show "8" plus the discount label, and the ResUtil currency symbol followed by 12.
        // Zero or below falls back to lowest_price next to the struck-out msrp.
        if (item.best_price > 0) {
            // Display best discount
            vh.itemView.findViewById<(TextView)>(R.id.label_discount).text = item.best_discount.toString() + mContext.getString(R.string.label_price_after_discount)
            vh.itemView.findViewById<(TextView)>(R.id.discount_price).text = "${ResUtil.getDollarSymbol(mContext)}${item.best_price}"
            vh.itemView.findViewById<(TextView)>(R.id.original_price).visibility = View.GONE
        } else {
            // Display lowest price with struck-through MSRP
            vh.itemView.findViewById<(TextView)>(R.id.discount_price).text = "${item.lowest_price}"
            vh.itemView.findViewById<(TextView)>(R.id.label_discount).text = ResUtil.getDollarSymbol(mContext)
            vh.itemView.findViewById<(TextView)>(R.id.original_price).text = "${ResUtil.getDollarSymbol(mContext)}${item.msrp}"
            // The strike flag is ORed in and never cleared. The discount branch hides
            // original_price instead, so the strike only ever shows here.
            vh.itemView.findViewById<(TextView)>(R.id.original_price).paintFlags = vh.itemView.findViewById<(TextView)>(R.id.original_price).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            vh.itemView.findViewById<(TextView)>(R.id.original_price).visibility = View.VISIBLE
        }


        // 松果选品标示
        if (item.is_pcone_selected) {
            vh.itemView.findViewById<(AppCompatImageView)>(R.id.pinecone_choose).visibility = View.VISIBLE
        } else {
            vh.itemView.findViewById<(AppCompatImageView)>(R.id.pinecone_choose).visibility = View.GONE
        }


        if (item.has_coupon) {
            vh.itemView.findViewById<(TextView)>(R.id.coupon_tag).visibility = View.VISIBLE
        } else {
            vh.itemView.findViewById<(TextView)>(R.id.coupon_tag).visibility = View.GONE
        }

        if (item.has_super_kill_coupon) {
            vh.itemView.findViewById<(TextView)>(R.id.super_kill_tag).visibility = View.VISIBLE
        } else {
            vh.itemView.findViewById<(TextView)>(R.id.super_kill_tag).visibility = View.GONE
        }

        if (item.is_fast_shipping) {
            vh.itemView.findViewById<(TextView)>(R.id.fast_shipping_tag).visibility = View.VISIBLE
        } else {
            vh.itemView.findViewById<(TextView)>(R.id.fast_shipping_tag).visibility = View.GONE
        }


        vh.itemView.findViewById<(AppCompatCheckBox)>(R.id.favBtn).visibility = View.GONE

        // 根据 totalbought 的值, 显示对应的热销图标
        ResUtil.loadHotSaleCircleIcon(vh.itemView.findViewById<(AppCompatImageView)>(R.id.hotSale), item.total_bought)
        // Loads the fixed selection badge drawable on every bind, even when the view was just set
        // to GONE.
        vh.itemView.findViewById<(AppCompatImageView)>(R.id.pinecone_choose).apply {
            val url = R.drawable.pconeselect
            load(url) {
                scale(Scale.FIT)
            }
        }
        // This listener is replaced by the one set in onBindViewHolder once this method returns.
        vh.itemView.setOnClickListener{
            interactionListener.onNewProductModuleProductClicked(modulePosition, position, item.display_id)
        }
    }

    fun setIsAdult(isAdult: Boolean) {
        mIsAdult = isAdult
        // Rebinds every card, since any row may depend on the flag.
        notifyDataSetChanged()
    }

    /**
     * Receives the module position given to the adapter, the tapped card's position and that
     * product's display_id.
     */
    interface NewProductInteractionListener {
        // 用户点击了商品后的响应事件
        fun onNewProductModuleProductClicked(modulePosition: Int, productPosition: Int, displayId: String)
    }
}
