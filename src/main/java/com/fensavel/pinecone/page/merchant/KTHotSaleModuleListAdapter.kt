/*
 * Shows a merchant's hot-sale products as ranked rows, each with an image loaded through Coil, a
 * price block and a set of tags. A single scroll listener is registered on the RecyclerView when
 * the adapter is attached and removed when it is detached; it sends one analytics event after each
 * scroll that moves the list. Taps are passed to the OnAdapterInteractionListener along with the
 * module's position, the row's position and the product's display_id. Calling setIsAdult stores a
 * flag and rebinds every row.
 */
package com.fensavel.pinecone.page.merchant

import android.content.Context
import android.graphics.Paint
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
import com.fensavel.pinecone.databinding.ItemMerchantPageHotSaleProductListBinding
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.ResUtil

/**
 * items may be null. In that case the adapter reports zero rows, and both bind paths return
 * without touching the views.
 */
class KTHotSaleModuleListAdapter (
    private val mContext: Context,
    private val modulePosition: Int,
    val items: ArrayList<ProductList>?,
    val listener: OnAdapterInteractionListener
) : RecyclerView.Adapter<KTHotSaleModuleListAdapter.ViewHolder>() {

    private val TAG = KTHotSaleModuleListAdapter::class.java.name

    private var mIsAdult : Boolean = false
    /**
     * Becomes true on any non-idle scroll state and is cleared on idle. The analytics event
     * therefore fires only when an idle state follows real movement, and repeated idle callbacks
     * do not log twice.
     */
    private var isScrolling = false

    /**
     * This is kept as one instance in a field so that onDetachedFromRecyclerView can remove the
     * same object it added.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isScrolling) {
                        // Example: a drag followed by settling and then idle sends one event for
                        // the whole gesture.
                        AnalyticsControl.onMerchantModuleContentScrolled("熱銷商品")
                    }

                    isScrolling = false
                } else {
                    isScrolling = true
                }

            }
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Removing the listener stops a RecyclerView that no longer uses this adapter from sending
     * further scroll events for it.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    inner class ViewHolder(val binding: ItemMerchantPageHotSaleProductListBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMerchantPageHotSaleProductListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (items == null || items.size == 0)
            return

        onBindItemView(holder, position)
    }

    private fun onBindItemView(vh: ViewHolder, position: Int) {
        if (items == null || items.size == 0)
            return

        val product = items[position]
        // Rows are recycled, so each bind sets every visibility explicitly. Otherwise a row could
        // keep the state of the product it showed before.
        vh.binding.ratingBar.visibility = View.GONE
        vh.binding.ratingCount.visibility = View.GONE
        vh.binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Product image with the app icon as placeholder and error image
        val imageView: ImageView = vh.binding.imageView
        val loader = Coil.imageLoader(imageView.context)
        val builder = ImageRequest.Builder(imageView.context).data(product.image).target(imageView)
        builder.error(R.drawable.ic_pinecone_white_48dp)
        builder.placeholder(R.drawable.ic_pinecone_white_48dp)
        builder.scale(Scale.FILL)
        loader.enqueue(builder.build())
        vh.binding.productName.text = product.name
        vh.binding.rakingTag.visibility = View.VISIBLE
        // The rank shown is 1-based, so position 0 displays "1".
        vh.binding.rakingTag.text = (position + 1).toString()
        // If best_price is above zero, the row shows the discount label and the best price and
        // hides the original price. Otherwise, for example when best_price is 0, it shows
        // lowest_price with the dollar symbol as its label and msrp struck through.
        if (product.best_price > 0) {
            vh.binding.labelDiscount.text = product.best_discount.toString() + mContext.getString(R.string.label_price_after_discount)
            vh.binding.discountPrice.text = ResUtil.getDollarSymbol(mContext) + product.best_price
            vh.binding.originalPrice.visibility = View.GONE
        } else {
            vh.binding.discountPrice.text = product.lowest_price.toString()
            vh.binding.labelDiscount.text = ResUtil.getDollarSymbol(mContext)
            vh.binding.originalPrice.text = ResUtil.getDollarSymbol(mContext) + product.msrp
            // OR-ing in the flag keeps the existing paint flags. The strike flag is never cleared,
            // but the other branch hides this view.
            vh.binding.originalPrice.paintFlags = vh.binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            vh.binding.originalPrice.visibility = View.VISIBLE
        }
        if (product.is_pcone_selected) {
            vh.binding.pineconeChoose.visibility = View.VISIBLE
        } else {
            vh.binding.pineconeChoose.visibility = View.GONE
        }
        if (product.has_coupon) {
            vh.binding.couponTag.visibility = View.VISIBLE
        } else {
            vh.binding.couponTag.visibility = View.GONE
        }
        if (product.has_super_kill_coupon) {
            vh.binding.superKillTag.visibility = View.VISIBLE
        } else {
            vh.binding.superKillTag.visibility = View.GONE
        }
        if (product.is_fast_shipping) {
            vh.binding.fastShippingTag.visibility = View.VISIBLE
        } else {
            vh.binding.fastShippingTag.visibility = View.GONE
        }
        vh.binding.favBtn.visibility = View.GONE

        // The hot-sale icon is chosen by ResUtil from total_bought.
        ResUtil.loadHotSaleCircleIcon(vh.binding.hotSale, product.total_bought)
        val chooseView: ImageView = vh.binding.pineconeChoose
        // This image is loaded on every bind, even when the product hides the view.
        Coil.imageLoader(chooseView.context)
            .enqueue(ImageRequest.Builder(chooseView.context).data(R.drawable.pconeselect).target(chooseView).build())
        // The click captures the position and product from this bind. The analytics label uses the
        // same 1-based rank the row displays.
        vh.binding.root.setOnClickListener {
            listener.onHotSaleProductClicked(modulePosition, position, product.display_id)
            AnalyticsControl.onMerchantCustomizedModuleClicked("熱銷商品_商品_" + (position + 1))
        }
    }

    interface OnAdapterInteractionListener {
        fun onHotSaleProductClicked(modulePosition: Int, productPosition: Int, productId: String?)
    }

    /**
     * notifyDataSetChanged rebinds every visible row after the flag is stored.
     */
    fun setIsAdult(isAdult: Boolean) {
        mIsAdult = isAdult
        notifyDataSetChanged()
    }
}
