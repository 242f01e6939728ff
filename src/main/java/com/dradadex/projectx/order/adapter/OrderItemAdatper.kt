/*
 * Lists the commodities of one order as rows, each showing an image, a name and an optional status
 * badge. commodities is read from order once, when the adapter is built; assigning order
 * afterwards does not change it. getItemCount and onBindViewHolder both work from that list. The
 * badge's text colour and background switch between two palettes, depending on
 * ProjectXInitializedManager.isFromBuy123().
 */
package com.dradadex.projectx.order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowOrderListItemBinding
import com.dradadex.projectx.model.OrdersInfo_Commodity
import com.dradadex.projectx.model.OrdersList_Order
import com.dradadex.projectx.order.OrderNavigation
import com.dradadex.projectx.utils.ProjectXInitializedManager

@Suppress("SpellCheckingInspection")
class OrderItemAdatper(
    var order: OrdersList_Order?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val orderNavigation: OrderNavigation
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * This is null when order or its commodities are null, which makes getItemCount return 0.
     */
    private var commodities: List<OrdersInfo_Commodity>? = order?.commodities

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowOrderListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val orderHolder = holder as OrderItemHolder
        // This is null only when commodities is null, and in that case getItemCount yields no rows
        // to bind.
        val commodity = commodities?.get(position)
        // Skip image loading only when the hosting activity is finishing
        orderHolder.binding.root.context?.takeIf { !(it is Activity && it.isFinishing) }?.also {
            // A load runs on every bind, with an empty string when the image is missing. Into() on
            // the recycled ImageView replaces any request left over from the row it showed before.
            Glide.with(it)
                .load(commodity?.image ?: "")
                .placeholder(R.drawable.ic_item_placeholder)
                .into(orderHolder.binding.orderItemImage)
        }
        orderHolder.binding.orderItemName.text = commodity?.name
        // A null or empty status hides the badge, for example "" gives GONE. Visibility is set on
        // each bind because a recycled holder may still be hidden from an earlier row.
        orderHolder.binding.orderItemStatus.visibility = if (commodity?.status.isNullOrEmpty()) View.GONE else View.VISIBLE
        orderHolder.binding.orderItemStatus.text = commodity?.status
        orderHolder.binding.orderItemStatus.setTextColor(
            if (ProjectXInitializedManager.isFromBuy123()) ContextCompat.getColor(
                orderHolder.itemView.context,
                R.color.color_orange_f6b
            ) else ContextCompat.getColor(
                orderHolder.itemView.context,
                R.color.color_red_f7422f
            )
        )
        // The background uses the same isFromBuy123() switch as the text colour, so the badge's
        // text and background always come from one palette.
        orderHolder.binding.orderItemStatus.background =
            if (ProjectXInitializedManager.isFromBuy123()) ContextCompat.getDrawable(
                orderHolder.itemView.context,
                R.drawable.bg_radius_4_color_fff0e6
            ) else ContextCompat.getDrawable(
                orderHolder.itemView.context,
                R.drawable.bg_radius_4_color_feecea
            )
    }

    override fun getItemCount(): Int {
        return commodities?.size ?: 0
    }

    class OrderItemHolder(val binding: RowOrderListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
