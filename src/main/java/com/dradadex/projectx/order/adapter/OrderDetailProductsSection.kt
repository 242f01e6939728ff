/*
 * Supplies the ordered-products section of a sectioned RecyclerView adapter: one header row, then
 * one row per OrdersInfo_Commodity in the list given at construction. The section library asks for
 * the item count and view holders, then calls the bind methods. Each item bind fills and hides the
 * text fields, loads the image with Glide, rebuilds the tag image and notice labels, and attaches
 * a nested OrderDetailProductNestAdapter for the product's details. The lifecycle scope given at
 * construction is passed on to the single-click listener and the nested adapter.
 */
package com.dradadex.projectx.order.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.model.OrdersInfo_Commodity
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * The list is fixed at construction, so the item count and the last-row check in the item bind
 * both follow its size; both layouts come from the SectionParameters below.
 */
class OrderDetailProductsSection (private val ordersInfoProduct :List<OrdersInfo_Commodity>
                                  , private val lifecycleCoroutineScope: LifecycleCoroutineScope)
    : Section(SectionParameters.builder()
        .headerResourceId(R.layout.row_order_detail_title_header)
        .itemResourceId(R.layout.row_order_detail_product)
        .build()){

    private val TAG = OrderDetailProductsSection::class.java.simpleName
    /**
     * A single LayoutParams instance is shared by every notice label this section creates, across
     * all rows; each label sets the same 8dp top and bottom margins on it before using it.
     */
    private val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    /**
     * An empty list gives a section with only its header row.
     */
    override fun getContentItemsTotal() = ordersInfoProduct.size

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return TitleViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val titleViewHolder = holder as TitleViewHolder

        // The header text and icon are fixed, so the header bind does not read any product data.
        titleViewHolder.mainTitle.text = "訂購內容"
        titleViewHolder.icon.setImageResource(R.drawable.ic_order_detail_products)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder

        // The position is relative to this section, so it indexes straight into ordersInfoProduct.
        val order = ordersInfoProduct[position]
        order?.let {
            itemViewHolder.subTitle.text = it.name
            itemViewHolder.productPackage.text = it.packageX
            itemViewHolder.options.apply {
                text = it.options
            }
            itemViewHolder.price.text = it.price
            // The image load is skipped when the row's context is an Activity that is finishing,
            // so the ImageView keeps whatever it showed before.
            itemViewHolder.itemView.context?.let{ var ctx: Context? = it
                if (ctx is Activity && ctx.isFinishing) ctx = null
                ctx?.let { Glide.with(it).load(order.image)
                                .placeholder(R.drawable.ic_item_placeholder)
                    .into(itemViewHolder.image) }
            }

            // Each field is hidden when its value is null or blank, so a row with only a name
            // shows only the subtitle.
            itemViewHolder.subTitle.setVisibleOrGone(!it.name.isNullOrBlank())

            itemViewHolder.productPackage.setVisibleOrGone(!order.packageX.isNullOrBlank())

            itemViewHolder.options.setVisibleOrGone(!order.options.isNullOrBlank())

            itemViewHolder.price.setVisibleOrGone(!order.price.isNullOrBlank())

            // Rows are recycled, so the old listener is cleared first; without this, a product
            // with no link would open the link of the product that last used this row.
            itemViewHolder.itemView.setOnClickListener(null)
            it.appLink?.let { appLink ->
                if(appLink.isNotBlank()){
                    // OnSingleClickListener takes the lifecycle scope, and only onSingleClick is
                    // overridden; the deeplink tag takes the section position, so the third
                    // product gives "a_orderDetail_item_2".
                    itemViewHolder.itemView.setOnClickListener(object: OnSingleClickListener(lifecycleCoroutineScope){
                        override fun onSingleClick(v: View?) {
                            DeeplinkHandler.goHandleDeeplink(itemViewHolder.itemView.context, it.appLink, "a_orderDetail_item_$position")
                        }
                    })
                }
            }
            // The tag container is emptied on every bind so that recycled rows do not pile up
            // images from earlier products.
            itemViewHolder.tagLinear.removeAllViews()
            if(!it.deliveryStatusIcon.isNullOrEmpty()) {
                itemViewHolder.tagLinear.visibility = View.VISIBLE
                // Only the first delivery-status icon is shown; any further entries in the list
                // are ignored.
                val tag = order.deliveryStatusIcon?.getOrNull(0)
                tag?.let {
                    val tagImage = ImageView(itemViewHolder.itemView.context)
                        setPath(tagImage, tag.url, itemViewHolder.itemView.context)
                    tagImage.adjustViewBounds = true
                    // The image fills the container's height and takes its width from the picture,
                    // because adjustViewBounds keeps the aspect ratio.
                    tagImage.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT
                        , LinearLayout.LayoutParams.MATCH_PARENT).apply { gravity = Gravity.CENTER_VERTICAL }
                    itemViewHolder.tagLinear.addView(tagImage)
                }

            } else itemViewHolder.tagLinear.visibility = View.GONE

            // A product with null details gets a null adapter, which clears any nested list left
            // from an earlier bind.
            itemViewHolder.recyclerView.adapter = order.details?.let{
                OrderDetailProductNestAdapter(it, lifecycleCoroutineScope)
            }
            XLog.d(TAG, "position=${position}, order?.notices=${order.notices}")
            // Notice labels are rebuilt from scratch, one TextView per string, after the old ones
            // are removed.
            itemViewHolder.noticesLayout.removeAllViews()
            order.notices?.forEach { notice->
                val label = TextView(itemViewHolder.noticesLayout.context).apply {
                    lp.setMargins(0, Utils.dpToPx(8), 0, Utils.dpToPx(8))
                    layoutParams = lp

                    text = notice
                    setTextColor(itemViewHolder.noticesLayout.context.getThemeColor())
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                    gravity = Gravity.CENTER_VERTICAL
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
                    compoundDrawablePadding = Utils.dpToPx(4)

                    // The ProjectXInitializedManager flag picks which warning icon goes at the
                    // start of the label; the same flag picks the price and status colours further
                    // down.
                    setCompoundDrawablesWithIntrinsicBounds(if (ProjectXInitializedManager.isFromBuy123()) R.drawable.ic_order_shipment_warning_buy123 else R.drawable.ic_order_shipment_warning_pcone, 0, 0, 0)
                }
                itemViewHolder.noticesLayout.addView(label)
            }
            // The notices container is hidden when the list is null or empty, so an empty notices
            // list leaves no empty gap.
            itemViewHolder.noticesLayout.setVisibleOrGone(!(order.notices.isNullOrEmpty()))

            // The status badge is shown only for a non-blank status; both null and blank hide it.
            order.status?.let {_status->
                if (_status.isNullOrBlank()) itemViewHolder.status.visibility = View.GONE
                else {
                    itemViewHolder.status.visibility = View.VISIBLE
                    itemViewHolder.status.text = order.status
                }
            }?: kotlin.run { itemViewHolder.status.visibility = View.GONE }

            // set color
            if (ProjectXInitializedManager.isFromBuy123()) {
                itemViewHolder.price.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_orange_f6b))
                itemViewHolder.status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_orange_f6b))
                itemViewHolder.status.setBackgroundResource(R.drawable.bg_fill_light_orange)
            } else {
                itemViewHolder.price.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_red_f7422f))
                itemViewHolder.status.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_red_f7422f))
                itemViewHolder.status.setBackgroundResource(R.drawable.bg_fill_5dp_feecea)
            }

            // Only the last product hides its divider, and INVISIBLE keeps its space; with three
            // products, position 2 hides it while positions 0 and 1 show it.
            if (position == ordersInfoProduct.size - 1){
                itemViewHolder.divider.visibility = View.INVISIBLE
            } else {
                itemViewHolder.divider.visibility = View.VISIBLE
            }

        }
    }

    inner class TitleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val mainTitle = itemView.findViewById<TextView>(R.id.order_detail_section_main_title)
        val icon = itemView.findViewById<ImageView>(R.id.order_detail_section_icon)
    }

    /**
     * Looks up every view the item bind fills, once per inflated row, so recycled rows skip the
     * findViewById calls.
     */
    inner class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val subTitle = itemView.findViewById<TextView>(R.id.order_detail_product_subtitle)
        val productPackage = itemView.findViewById<TextView>(R.id.order_detail_product_package)
        val options = itemView.findViewById<TextView>(R.id.order_detail_product_options)
        val price = itemView.findViewById<TextView>(R.id.order_detail_product_price)
        val noticesLayout = itemView.findViewById<LinearLayout>(R.id.noticesLayout)
        val status = itemView.findViewById<TextView>(R.id.order_detail_product_status)
        val image = itemView.findViewById<ImageView>(R.id.order_detail_product_image)
        val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_order_product_info)
        val divider = itemView.findViewById<View>(R.id.order_detail_products_divider)
        val tagLinear = itemView.findViewById<LinearLayout>(R.id.order_detail_info_tag_linear)
    }
}
