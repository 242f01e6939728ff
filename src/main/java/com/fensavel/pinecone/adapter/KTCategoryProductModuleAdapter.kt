/*
 * Shows the products of one merchant-page category product module as a RecyclerView adapter, one
 * ProductList per row. onBindViewHolder loads the product image, fills in the name and price, and
 * sets each tag's visibility from the product's flags. It also wires a row click that passes
 * modulePosition, the row position and display_id to CategoryProductModuleInteractionListener and
 * then logs analytics. A scroll listener is added and removed along with the RecyclerView, and it
 * reports each scroll that comes to rest.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.databinding.ItemMerchantPageCategoryProductListBinding
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.ResUtil

/**
 * context is used only for string resources and for the currency symbol through ResUtil. data is
 * read by index, and its size is the item count.
 */
class KTCategoryProductModuleAdapter(val context: Context, private val modulePosition: Int, val data: ArrayList<ProductList>, private val interactionListener: CategoryProductModuleInteractionListener):RecyclerView.Adapter<KTCategoryProductModuleAdapter.ViewHolder>() {
    /**
     * Set by every non-idle scroll state and cleared at idle, so only a scroll that moved the list
     * produces a report.
     */
    private var isScrolling = false

    interface CategoryProductModuleInteractionListener{
        fun onCategoryProductModuleProductClicked(modulePosition: Int, productPosition: Int, displayId: String)
    }

    /**
     * Example: a fling goes DRAGGING, then SETTLING, then IDLE and gives one report, while a bare
     * IDLE gives none.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Report a scroll once it has come to rest
                    if (isScrolling) {
                        AnalyticsControl.onMerchantModuleContentScrolled("分類商品")
                    }
                    isScrolling = false
                } else {
                    isScrolling = true
                }
            }
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Removed with this same instance in onDetachedFromRecyclerView.
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
    }
    inner class ViewHolder(val binding: ItemMerchantPageCategoryProductListBinding):RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Every row uses one layout, so viewType is never consulted.
         */
        val view = ItemMerchantPageCategoryProductListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val productData = data[position]

        holder.binding.categoryProductImageIv.scaleType = ImageView.ScaleType.CENTER_CROP

        // The placeholder shows while the image loads and the error drawable if the load fails.
        // With CENTER_CROP set just before, the image fills the view and the overflow is cropped.
        holder.binding.categoryProductImageIv.load(productData.image) {
            placeholder(R.drawable.ic_pinecone_white_48dp)
            error(R.drawable.ic_pinecone_white_48dp)
            scale(Scale.FILL)
        }

        // Name
        holder.binding.categoryProductNameTv.text = productData.name
        // hide ranking, rating, fav, rating count
        holder.binding.apply {
            // These four views are hidden on every bind, so recycled rows never show them.
            categoryProductRankingTag.isVisible = false
            categoryProductRatingBar.isVisible = false
            categoryProductFavBtn.isVisible = false
            categoryProductRatingCountTv.isVisible = false
        }

        // Price
        if (productData.best_price > 0){
            // A positive best_price means a promotion. For example, best_price 120 shows the
            // best_discount text followed by the after-discount label, then the currency symbol
            // before 120, and the original price is hidden. A best_price of zero or below goes to
            // the else branch.
            val discountPrice = "${productData.best_discount}${context.getString(R.string.label_price_after_discount)}"
            holder.binding.categoryProductDiscountPriceSymbolTv.text = discountPrice
            holder.binding.categoryProductDiscountPriceTv.text = "${ResUtil.getDollarSymbol(context)}${productData.best_price}"
            holder.binding.categoryProductOriginalPriceTv.isVisible = false // hide original price
        }else {// no promotion
            holder.binding.categoryProductDiscountPriceSymbolTv.text = ResUtil.getDollarSymbol(context)
            // With no promotion, the main price is lowest_price and msrp is shown struck through
            // beside it.
            holder.binding.categoryProductDiscountPriceTv.text = productData.lowest_price.toString()
            holder.binding.categoryProductOriginalPriceTv.text = "${ResUtil.getDollarSymbol(context)}${productData.msrp}"
            // The strike-through flag is OR-ed in and never removed. This works because the
            // promotion branch hides this view instead of showing it.
            holder.binding.categoryProductOriginalPriceTv.paintFlags = holder.binding.categoryProductOriginalPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG//add line over price
            holder.binding.categoryProductOriginalPriceTv.isVisible = true // show original price
        }

        // Tags
        if (productData.is_pcone_selected) {
            // Each tag's visibility is set in both branches, because recycled holders would
            // otherwise keep the previous product's state.
            holder.binding.categoryProductPineconeChooseIv.visibility = View.VISIBLE
        }else{holder.binding.categoryProductPineconeChooseIv.visibility = View.GONE}

        if (productData.has_coupon) {
            holder.binding.categoryProductCouponTag.visibility = View.VISIBLE
        }else{holder.binding.categoryProductCouponTag.visibility = View.GONE}

        if (productData.has_super_kill_coupon) {
            holder.binding.categoryProductSuperKillTag.visibility = View.VISIBLE
        }else{holder.binding.categoryProductSuperKillTag.visibility = View.GONE}

        if (productData.is_fast_shipping) {
            holder.binding.categoryProductFastShippingTag.visibility = View.VISIBLE
        }else{holder.binding.categoryProductFastShippingTag.visibility = View.GONE}
        // ResUtil chooses the hot-sale icon from total_bought.
        ResUtil.loadHotSaleCircleIcon(holder.binding.categoryProductHotSaleIv, productData.total_bought)
        // The selected badge image is loaded on every bind, even when the badge was just set to
        // GONE above.
        holder.binding.categoryProductPineconeChooseIv.load(R.drawable.pconeselect)

        // The click uses position as captured at bind time. The analytics label adds one, so the
        // first product is reported as 1.
        holder.binding.root.setOnClickListener {
            Log.d("CategoryProductAdapter", "onBindViewHolder: OnClicked, position=${position}")
            interactionListener.onCategoryProductModuleProductClicked(modulePosition, position, productData.display_id)
            AnalyticsControl.onMerchantCustomizedModuleClicked("分類商品_商品_${position+1}") }
     }

    override fun getItemCount(): Int {
        return data.size
    }
}
