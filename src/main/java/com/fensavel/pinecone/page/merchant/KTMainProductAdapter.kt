/*
 * Binds a merchant's featured-product module, which shows either exactly four products or none.
 * Each row shows the product image, an optional effect overlay, a price block that switches on
 * has_best_coupon, a rating, the hot-sale icon and the order count. Tapping a row records
 * analytics, builds a tracking string from the module and row positions, and passes it on through
 * KTProductClickListener. The favourite toggle writes its state back into the product and reports
 * it through KTCollectClickListener.
 */
package com.fensavel.pinecone.page.merchant

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.databinding.ItemMerchantPageMainProductListBinding
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.ResUtil

/**
 * Both listeners are optional. When a listener is null, taps still record analytics but nothing is
 * forwarded.
 */
class KTMainProductAdapter(
    val mContext: Context,
    private val modulePosition: Int,
    val data: ArrayList<ProductList>,
    private var mProductClickListener: KTProductClickListener? = null,
    private val mCollectClickListener: KTCollectClickListener? = null
) : RecyclerView.Adapter<KTMainProductAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemMerchantPageMainProductListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMerchantPageMainProductListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexing is in range because getItemCount returns 4 only when data holds at least four
        // products.
        val product = data[position]

        //圖片
        val imageView: ImageView = holder.binding.mainProductImageIv
        val loader = Coil.imageLoader(imageView.context)
        val builder = ImageRequest.Builder(imageView.context).data(product.image).target(imageView)
        builder.error(R.drawable.ic_pinecone_white_48dp)
        builder.placeholder(R.drawable.ic_pinecone_white_48dp)
        // Scale.FIT keeps the whole image inside the view's bounds instead of cropping it.
        builder.scale(Scale.FIT)
        loader.enqueue(builder.build())
        // The effect overlay is shown and loaded only when effect_box_link is non-empty. The row
        // hides it otherwise, so a recycled row does not keep an old overlay.
        if (FormCheckUtil.checkEmptyNull(product.effect_box_link)) {
            holder.binding.mainProductSpecialEffectView.visibility = View.GONE
        } else {
            holder.binding.mainProductSpecialEffectView.visibility = View.VISIBLE
            ResUtil.loadImageFromUri(holder.binding.mainProductSpecialEffectView, Uri.parse(product.effect_box_link))
        }
        //產品名
        holder.binding.productName.text = product.name

        //原價
        holder.binding.discountPrice.text = ResUtil.getDollarSymbol(mContext) + product.lowest_price
        holder.binding.originalPrice.text = ResUtil.getDollarSymbol(mContext) + product.msrp
        holder.binding.originalPrice.paintFlags = holder.binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.binding.originalPrice.visibility = View.VISIBLE
        // A best coupon replaces the normal prices with the best discount and best price. The
        // normal prices are set INVISIBLE, which keeps their space in the layout.
        if (product.has_best_coupon == 1) {
            holder.binding.bestDiscount.visibility = View.VISIBLE
            holder.binding.bestPrice.visibility = View.VISIBLE
            holder.binding.bestDiscount.text =
                product.best_discount.toString() + mContext.getString(R.string.label_product_daily_sale_price)
            holder.binding.bestPrice.text = ResUtil.getDollarSymbol(mContext) + product.best_price
            holder.binding.discountPrice.visibility = View.INVISIBLE
            holder.binding.originalPrice.visibility = View.INVISIBLE
        } else {
            holder.binding.bestDiscount.visibility = View.GONE
            holder.binding.bestPrice.visibility = View.GONE
            holder.binding.discountPrice.visibility = View.VISIBLE
            holder.binding.originalPrice.visibility = View.VISIBLE
        }
        //單純省錢
        holder.binding.discount.visibility = View.GONE

        //熱銷標籤
        ResUtil.loadHotSaleCircleIcon(holder.binding.mainProductHotSale, product.total_bought)

        //加入購物車按鈕隱藏
        holder.binding.buyableLayout.visibility = View.GONE

        //評分
        holder.binding.mainProductRatingBar.rating =
            if (FormCheckUtil.checkEmptyNull(product.rating_avg)) 0f else ResUtil.getNormalizeRating(
                product.rating_avg
            )

        //收藏數
        if (TextUtils.isEmpty(product.collect_count) || "0" == product.collect_count) {
            holder.binding.mainProductFavCount.text = ""
            holder.binding.mainProductFavCount.visibility = View.GONE
        } else {
            holder.binding.mainProductFavCount.text = product.collect_count
            holder.binding.mainProductFavCount.visibility = View.VISIBLE
        }
        holder.binding.mainProductFavCount.visibility = View.VISIBLE
        holder.binding.orderCount.visibility = View.VISIBLE
        // Example: an order_count of 15 fills the description_total_order format with "15". A
        // value of zero or less hides the view.
        if(product.order_count > 0) {
            holder.binding.orderCount.text = String.format(mContext.getString(R.string.description_total_order), "" + product.order_count.toString())
            holder.binding.orderCount.visibility = View.VISIBLE
        } else {
            holder.binding.orderCount.visibility = View.GONE
        }

        // TextView.setTextSize with a plain float is in sp units.
        holder.binding.orderCount.textSize = 12f
        holder.binding.mainProductFavCount.visibility = View.GONE
        holder.binding.mainProductRatingCount.visibility = View.GONE
        holder.binding.rootView.setOnClickListener {
            AnalyticsControl.onMerchantCustomizedModuleClicked("主打商品_商品_" + (position + 1))
            // gtmType : a_store_custom-hit_{模組位置}_product_{商品欄位}
            val gtmType = "a_store_custom-hit_" + (modulePosition + 1) + "_product_" + (position + 1)
            // The last two arguments tell the listener whether best_price differs from -1 and
            // whether an effect link is present.
            mProductClickListener?.onClick(
                position,
                product.display_id,
                gtmType,
                product.best_price != -1,
                !FormCheckUtil.checkEmptyNull(product.effect_box_link)
            )
        }
        // The old listener is removed before restoring isChecked. Without this, setting the state
        // of a recycled row would call the previous product's callback and overwrite that
        // product's isCheck.
        holder.binding.mainProductFavBtn.setOnCheckedChangeListener(null)
        holder.binding.mainProductFavBtn.isChecked = product.isCheck
        holder.binding.mainProductFavBtn.setOnCheckedChangeListener { btn, isCheck ->
            product.isCheck = isCheck
            mCollectClickListener?.onClick(product, isCheck)
        }
    }

    override fun getItemCount(): Int {
        // The module shows all or nothing: 3 products give 0 rows, and 10 products give 4.
        return if (data.size < 4) 0 else 4
    }
}
