/*
 * Fills a ranked list of hot-sale products for one merchant module, numbering each card from 1 and
 * choosing between a best-price layout and a lowest-price layout. A single scroll listener is
 * attached when the adapter joins a RecyclerView and removed when it leaves. It logs one analytics
 * event each time a scroll comes to rest. Clicks pass modulePosition, the row position and the
 * product's display_id to the listener and log a click event with the 1-based rank. A null items
 * list yields zero rows.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.graphics.Paint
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

class KTHotSaleModuleListAdapter(private val mContext: Context, private val modulePosition: Int, val items:  ArrayList<ProductList>?, val listener: KTHotSaleModuleListAdapter.OnAdapterInteractionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG:String = KTHotSaleModuleListAdapter::class.java.name

    /**
     * Set true by any non-idle scroll state and cleared on idle, so a drag followed by a fling
     * still reports only once.
     */
    private var isScrolling:Boolean = false  // 用戶是否在滑動

    interface OnAdapterInteractionListener {
        fun onHotSaleProductClicked(modulePosition: Int, productPosition:Int, productId:String)
    }

    private var mIsAdult:Boolean = false

    private val scrollListener = object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reaching idle from another state fires the scroll event; repeated idle callbacks
                // do nothing because isScrolling is already false.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 用戶停止滑動
                    if (isScrolling) {
                        AnalyticsControl.onMerchantModuleContentScrolled("熱銷商品")
                    }
                    isScrolling = false
                } else {
                    isScrolling = true
                }
            }
        }

    /**
     * There is one listener instance per adapter; removing it in onDetachedFromRecyclerView stops
     * a RecyclerView that no longer uses this adapter from reporting scrolls for it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_merchant_page_hot_sale_product_list,parent,false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int
            = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Leaves the holder untouched when there is no product list to read from.
        if (items == null) return
        if (items.isEmpty()) return
        onBindItemView(holder, position)
    }

    private fun onBindItemView(vh: RecyclerView.ViewHolder, position: Int) {

        if (items == null) return
        if (items.isEmpty()) return
        val item:ProductList = items[position]

        vh.itemView.findViewById<RatingBar>(R.id.ratingBar).visibility = View.GONE
        vh.itemView.findViewById<TextView>(R.id.ratingCount).visibility = View.GONE

        // Crops the image to fill its box, and Coil's Scale.FILL below requests a decoded size
        // that fills it too; the pinecone drawable shows while the image loads and if loading
        // fails.
        vh.itemView.findViewById<AppCompatImageView>(R.id.imageView).scaleType = ImageView.ScaleType.CENTER_CROP

        vh.itemView.findViewById<AppCompatImageView>(R.id.imageView).load(item.image) {
            error(R.drawable.ic_pinecone_white_48dp)
            placeholder(R.drawable.ic_pinecone_white_48dp)
            scale(Scale.FILL)
        }

        vh.itemView.findViewById<TextView>(R.id.product_name).text = item.name


        vh.itemView.findViewById<TextView>(R.id.raking_tag).visibility = View.VISIBLE
        // The shown rank is 1-based: position 0 displays 1.
        vh.itemView.findViewById<TextView>(R.id.raking_tag).text = "${(position+1)}"

        // With a positive best_price, the label shows best_discount followed by the after-discount
        // string, and the original price is hidden. Otherwise discount_price gets lowest_price
        // with no symbol, the currency symbol from ResUtil moves into label_discount, and msrp is
        // shown struck through. For example, best_price 0 puts lowest_price in discount_price and
        // msrp in original_price.
        if (item.best_price > 0) {
            vh.itemView.findViewById<TextView>(R.id.label_discount).text = "${item.best_discount}${mContext.getString(R.string.label_price_after_discount)}"
            vh.itemView.findViewById<TextView>(R.id.discount_price).text = "${ResUtil.getDollarSymbol(mContext)}${item.best_price}"
            vh.itemView.findViewById<TextView>(R.id.original_price).visibility = View.GONE
        } else {
            vh.itemView.findViewById<TextView>(R.id.discount_price).text = "${item.lowest_price}"
            vh.itemView.findViewById<TextView>(R.id.label_discount).text = "${ResUtil.getDollarSymbol(mContext)}"
            vh.itemView.findViewById<TextView>(R.id.original_price).text = "${ResUtil.getDollarSymbol(mContext)}${item.msrp}"
            vh.itemView.findViewById<TextView>(R.id.original_price).paintFlags =  vh.itemView.findViewById<TextView>(R.id.original_price).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            vh.itemView.findViewById<TextView>(R.id.original_price).visibility = View.VISIBLE
        }


        // Each flag below sets the view in both branches, because holders are reused across
        // products.
        if (item.is_pcone_selected) {
            vh.itemView.findViewById<AppCompatImageView>(R.id.pinecone_choose).visibility = View.VISIBLE
        } else {
            vh.itemView.findViewById<AppCompatImageView>(R.id.pinecone_choose).visibility = View.GONE
        }

        if (item.has_coupon) {
            vh.itemView.findViewById<TextView>(R.id.coupon_tag).visibility = View.VISIBLE
        } else {
            vh.itemView.findViewById<TextView>(R.id.coupon_tag).visibility = View.GONE
        }

        if (item.has_super_kill_coupon) {
            vh.itemView.findViewById<TextView>(R.id.super_kill_tag).visibility = View.VISIBLE
        } else {
            vh.itemView.findViewById<TextView>(R.id.super_kill_tag).visibility = View.GONE
        }

        if (item.is_fast_shipping) {
            vh.itemView.findViewById<TextView>(R.id.fast_shipping_tag).visibility = View.VISIBLE
        } else {
            vh.itemView.findViewById<TextView>(R.id.fast_shipping_tag).visibility = View.GONE
        }

        vh.itemView.findViewById<AppCompatCheckBox>(R.id.favBtn).visibility = View.GONE

        ResUtil.loadHotSaleCircleIcon(vh.itemView.findViewById<AppCompatImageView>(R.id.hotSale), item.total_bought)


        // The badge image is loaded on every bind whatever is_pcone_selected is; only its
        // visibility, set above, depends on the flag.
        vh.itemView.findViewById<AppCompatImageView>(R.id.pinecone_choose).load(R.drawable.pconeselect)

        // Captures position at bind time; the analytics label ends with the same 1-based rank that
        // raking_tag displays.
        vh.itemView.setOnClickListener {
            listener.onHotSaleProductClicked(modulePosition, position, item.display_id)
            AnalyticsControl.onMerchantCustomizedModuleClicked("熱銷商品_商品_${(position+1)}")
        }

    }

    fun setIsAdult(isAdult:Boolean) {
        mIsAdult = isAdult
        notifyDataSetChanged()
    }
}
