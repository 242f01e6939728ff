/*
 * Shows a horizontal list of product cards for one merchant-page module and reports card clicks
 * and scrolls. The parent supplies the module's position, the product list and a listener; each
 * click passes back the module position, the card position and the product's display_id. A scroll
 * listener is added when the adapter is attached to a RecyclerView and removed when it is
 * detached. It logs one analytics event each time scrolling settles back to idle. Each bind resets
 * every row view's visibility and starts Coil image loads, so reused rows never keep state from an
 * earlier product.
 */
package com.fensavel.pinecone.page.merchant

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Scale

import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.databinding.ItemMerchantPageHotSaleProductListBinding
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.ResUtil

/**
 * A null items list is treated like an empty one, so no rows are shown.
 */
class NewProductModuleListAdapter(private val mContext: Context,
                                  private val modulePosition: Int,
                                  val items: ArrayList<ProductList>?,
                                  private val interactionListener: NewProductInteractionListener)
    : RecyclerView.Adapter<NewProductModuleListAdapter.ViewHolder>() {

    private val TAG = "${NewProductModuleListAdapter::class.java.name}"

    /**
     * True from the first non-idle scroll state until the next idle state, so one gesture is
     * reported only once.
     */
    private var isScrolling = false

    /**
     * A drag that settles and then stops (DRAGGING, SETTLING, IDLE) logs one event at IDLE. An
     * IDLE report while already idle logs nothing, because isScrolling is still false.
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

    /**
     * Adding the listener here and removing it on detach ties scroll reporting to the RecyclerView
     * that currently shows this adapter.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    inner class ViewHolder(val binding: ItemMerchantPageHotSaleProductListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMerchantPageHotSaleProductListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Called often by RecyclerView, so this debug line is logged on every layout pass.
     */
    override fun getItemCount(): Int {
        Log.d(TAG, "getItemCount: items?.size=${items?.size}")
        return items?.size ?: 0
    }

    /**
     * The listener set here runs after onBindItemView and replaces the one set there. A click
     * therefore both notifies the listener and logs a 1-based slot, e.g. position 0 is logged with
     * suffix 1.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items ?: return
        if (items.size == 0) return
        onBindItemView(holder, position)

        holder.itemView.setOnClickListener {
            // position is the value captured at bind time, not re-read at click time.
            interactionListener.onNewProductModuleProductClicked(modulePosition, position, items[position].display_id)
            AnalyticsControl.onMerchantCustomizedModuleClicked("新品上架" + "_商品_${position + 1}")
        }
    }

    /**
     * Changing this flag through setIsAdult forces every visible row to rebind.
     */
    private var mIsAdult = false

    @SuppressLint("SetTextI18n")
    private fun onBindItemView(vh: ViewHolder, position: Int) {
        items ?: return
        val size = items.size
        if (size == 0) {
            return
        }
        val item = items[position]
        vh.binding.ratingBar.visibility = View.GONE
        vh.binding.ratingCount.visibility = View.GONE
        vh.binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        val imageView: ImageView = vh.binding.imageView
        // The request is enqueued asynchronously into the target view. The same pinecone icon is
        // shown while loading and on failure, and FILL scaling matches the CENTER_CROP set above.
        val loader: ImageLoader = Coil.imageLoader(imageView.context)
        val builder = ImageRequest.Builder(imageView.context).data(item.image).target(imageView)
        builder.error(R.drawable.ic_pinecone_white_48dp)
        builder.placeholder(R.drawable.ic_pinecone_white_48dp)
        builder.scale(Scale.FILL)
        loader.enqueue(builder.build())

        vh.binding.productName.text = item.name
        // With a best price, e.g. best_price 80, the discount label shows best_discount followed
        // by the discount suffix, the price shows the dollar symbol and 80, and the original price
        // is hidden. Otherwise lowest_price is shown with the symbol in the label view, and msrp
        // is shown struck through.
        if (item.best_price > 0) {
            vh.binding.labelDiscount.text = "${item.best_discount}${mContext.getString(R.string.label_price_after_discount)}"
            vh.binding.discountPrice.text = "${ResUtil.getDollarSymbol(mContext)}${item.best_price}"
            vh.binding.originalPrice.visibility = View.GONE
        } else {
            vh.binding.discountPrice.text = item.lowest_price.toString()
            vh.binding.labelDiscount.text = ResUtil.getDollarSymbol(mContext)
            vh.binding.originalPrice.text = "${ResUtil.getDollarSymbol(mContext)}${item.msrp}"
            // The strike-through flag is OR-ed in and never cleared, but the view is GONE whenever
            // the discounted branch runs.
            vh.binding.originalPrice.paintFlags = vh.binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            vh.binding.originalPrice.visibility = View.VISIBLE
        }

        if (item.is_pcone_selected) {
            vh.binding.pineconeChoose.visibility = View.VISIBLE
        } else {
            vh.binding.pineconeChoose.visibility = View.GONE
        }

        if (item.has_coupon) {
            vh.binding.couponTag.visibility = View.VISIBLE
        } else {
            vh.binding.couponTag.visibility = View.GONE
        }

        if (item.has_super_kill_coupon) {
            vh.binding.superKillTag.visibility = View.VISIBLE
        } else {
            vh.binding.superKillTag.visibility = View.GONE
        }

        if (item.is_fast_shipping) {
            vh.binding.fastShippingTag.visibility = View.VISIBLE
        } else {
            vh.binding.fastShippingTag.visibility = View.GONE
        }


        vh.binding.favBtn.visibility = View.GONE

        // How total_bought maps to the hot-sale badge is decided inside ResUtil.
        ResUtil.loadHotSaleCircleIcon(vh.binding.hotSale, item.total_bought)

        val chooseView: ImageView = vh.binding.pineconeChoose
        val chooseLoader: ImageLoader = Coil.imageLoader(chooseView.context)
        // The badge drawable is loaded on every bind, even when the badge view was just set to
        // GONE.
        val chooseBuilder = ImageRequest.Builder(chooseView.context).data(R.drawable.pconeselect).target(chooseView)
        chooseBuilder.scale(Scale.FIT)
        chooseLoader.enqueue(chooseBuilder.build())

        vh.itemView.setOnClickListener() {
            interactionListener.onNewProductModuleProductClicked(modulePosition, position, item.display_id)
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, not just the ones the flag affects.
     */
    fun setIsAdult(isAdult: Boolean) {
        mIsAdult = isAdult
        notifyDataSetChanged()
    }

    /**
     * Implemented by the host so it can open the product for a given displayId.
     */
    interface NewProductInteractionListener {
        fun onNewProductModuleProductClicked(modulePosition: Int, productPosition: Int, displayId: String)
    }

}
