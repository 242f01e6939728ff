/*
 * Renders a merchant module's featured products from a shared list of ProductList. Each row gets
 * an image, an optional effect overlay, prices, a rating and an order count. Tapping a row calls
 * the product listener with analytics labels built from the module index and the row index. A
 * favourite toggle first writes isCheck into the model and then calls the collect listener. The
 * module shows either exactly four rows or none.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.size.Scale
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.ResUtil
import kotlinx.android.synthetic.main.item_merchant_page_main_product_list.view.*

class KTMainProductAdapter(
    val mContext: Context,
    private val modulePosition: Int,
    val data: ArrayList<ProductList>,
    private var mProductClickListener: KTProductClickListener? = null,
    private val mCollectClickListener: KTCollectClickListener? = null

) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_merchant_page_main_product_list,
            parent,
            false)
        return ViewHolder(v)
    }


    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
                                  position: Int) {
        val model = data[position]
        // Coil loads the image asynchronously and shows the pinecone drawable both while loading
        // and on error; FIT scales it to sit within the view.
        holder.itemView.mainProductImageIv.load(model.image) {
            error(R.drawable.ic_pinecone_white_48dp)
            placeholder(R.drawable.ic_pinecone_white_48dp)
            scale(Scale.FIT)
        }

        // When FormCheckUtil reports the link as empty, the overlay is hidden; otherwise the link
        // is parsed as a Uri and loaded into the overlay.
        if (FormCheckUtil.checkEmptyNull(model.effect_box_link)) {
            holder.itemView.mainProductSpecialEffectView.visibility = View.GONE
        } else {
            holder.itemView.mainProductSpecialEffectView.visibility = View.VISIBLE
            ResUtil.loadImageFromUri(holder.itemView.mainProductSpecialEffectView,
                Uri.parse(model.effect_box_link))
        }

        holder.itemView.product_name.text = model.name

        // Each price is the ResUtil currency symbol joined to the raw field, so symbol S with
        // lowest_price 12 gives "S12".
        holder.itemView.discount_price.text = ResUtil.getDollarSymbol(mContext) + model.lowest_price
        holder.itemView.original_price.text = ResUtil.getDollarSymbol(mContext) + model.msrp
        // The strike-through flag is ORed in, so any other paint flags already set on the view are
        // kept.
        holder.itemView.original_price.paintFlags =
            holder.itemView.original_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.itemView.original_price.visibility = View.VISIBLE
        // Only the value 1 counts as having a coupon. In that case the best price replaces the two
        // normal prices, which become INVISIBLE rather than GONE so they keep their layout space.
        if (model.has_best_coupon == 1) {
            holder.itemView.best_discount.visibility = View.VISIBLE
            holder.itemView.best_price.visibility = View.VISIBLE
            holder.itemView.best_discount.text =
                model.best_discount.toString() + mContext.getString(R.string.label_product_daily_sale_price)
            holder.itemView.best_price.text = ResUtil.getDollarSymbol(mContext) + model.best_price
            holder.itemView.discount_price.visibility = View.INVISIBLE
            holder.itemView.original_price.visibility = View.INVISIBLE
        } else {
            holder.itemView.best_discount.visibility = View.GONE
            holder.itemView.best_price.visibility = View.GONE
            holder.itemView.discount_price.visibility = View.VISIBLE
            holder.itemView.original_price.visibility = View.VISIBLE
        }
        holder.itemView.discount.visibility = View.GONE

        ResUtil.loadHotSaleCircleIcon(holder.itemView.mainProductHotSale, model.total_bought)

        holder.itemView.buyableLayout.visibility = View.GONE


        // An empty rating shows 0 stars; otherwise ResUtil's normalized value is used.
        if (FormCheckUtil.checkEmptyNull(model.rating_avg)) {
            holder.itemView.mainProductRatingBar.rating = 0.0f
        } else {
            holder.itemView.mainProductRatingBar.rating = ResUtil.getNormalizeRating(
                model.rating_avg)
        }


        // A null, empty or "0" count clears the text and hides the label, so a recycled row never
        // shows an old count.
        if (!TextUtils.isEmpty(model.collect_count) && "0" != model.collect_count) {
            holder.itemView.mainProductFavCount.text = model.collect_count
            holder.itemView.mainProductFavCount.visibility = View.VISIBLE
        } else {
            holder.itemView.mainProductFavCount.text = ""
            holder.itemView.mainProductFavCount.visibility = View.GONE
        }


        holder.itemView.mainProductFavCount.visibility = View.VISIBLE
        holder.itemView.orderCount.visibility = View.VISIBLE

        // A positive order_count is passed as a string into the format placeholder of the
        // description, so 25 fills it with "25"; zero or less hides the line.
        if (model.order_count > 0) {
            val orderCountText: String = mContext.getString(R.string.description_total_order)
            holder.itemView.orderCount.text = String.format(orderCountText, model.order_count.toString() + "")
            holder.itemView.orderCount.visibility = View.VISIBLE
        } else {
            holder.itemView.orderCount.visibility = View.GONE
        }


        // The single-argument setter takes scaled pixels, so this is 12sp.
        holder.itemView.orderCount.textSize = 12f

        holder.itemView.mainProductFavCount.visibility = View.GONE
        holder.itemView.mainProductRatingCount.visibility = View.GONE


        // position and model are captured at bind time. Both labels are 1-based: modulePosition 0
        // with position 2 gives "a_store_custom-hit_1_product_3".
        holder.itemView.setOnClickListener {
            AnalyticsControl.onMerchantCustomizedModuleClicked("主打商品_商品_" + (position + 1))
            val analyticsControlString = "a_store_custom-hit_" + (modulePosition + 1) + "_product_" + (position + 1)
            if (mProductClickListener != null) {
                // The fourth argument is true unless best_price equals -1, and the fifth is true
                // when an effect link is present.
                mProductClickListener?.onClick(position,
                    model.display_id,
                    analyticsControlString,
                    model.best_price != -1,
                    !FormCheckUtil.checkEmptyNull(model.effect_box_link))
            }
        }

        // Removing the old listener before setting isChecked stops a recycled row's restored state
        // from firing the previous callback and writing into another model.
        holder.itemView.mainProductFavBtn.setOnCheckedChangeListener(null)
        holder.itemView.mainProductFavBtn.isChecked = model.isCheck
        // The new state is stored on the model first so a later rebind shows it; only then is the
        // collect listener told, if there is one.
        holder.itemView.mainProductFavBtn.setOnCheckedChangeListener { _, b ->
            run {
                model.isCheck = b
                mCollectClickListener?.onClick(model, b)
            }
        }
    }

    override fun getItemCount(): Int {
        // The module is shown only when there are at least four products
        return when {
            // Fewer than four products yields no rows, and any longer list is capped at four. So 3
            // products show nothing, and 7 show only the first four.
            data.size < 4 -> {
                0
            }
            else -> {
                4
            }
        }
    }


    inner class ViewHolder(v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v)
}
