/*
 * Supplies the receiver section of a sectioned RecyclerView adapter: a fixed header, one row for
 * each OrdersInfo_Detail of the receiver, and a footer. The details list is taken once at
 * construction and falls back to an empty list when the receiver or its details are null. In that
 * case the section has no item rows. Each item bind passes its detail and the lifecycle scope to
 * the row's OrderDetailRow, which does the display work. The footer is shown as inflated, since
 * its bind sets nothing.
 */
package com.dradadex.projectx.order.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.OrdersInfo_Detail
import com.dradadex.projectx.model.OrdersInfo_Receiver
import com.dradadex.projectx.order.OrderDetailRow
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class OrderDetailReceiverSection (ordersInfoReceiver: OrdersInfo_Receiver?,
                                  private val lifecycleCoroutineScope: LifecycleCoroutineScope
)
    : Section( SectionParameters.builder()
        .headerResourceId(R.layout.row_order_detail_title_header)
        .itemResourceId(R.layout.row_order_detail_info)
        .footerResourceId(R.layout.row_order_detail_zigzag_footer)
        .build()
) {

    /**
     * Copied once at construction; a later change to the receiver object is not seen by this
     * section.
     */
    private val details: List<OrdersInfo_Detail> = ordersInfoReceiver?.details ?: emptyList()

    override fun getContentItemsTotal() = details.size

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return TitleViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ReceiverViewHolder(view)
    }

    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        return FooterViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val titleViewHolder = holder as TitleViewHolder

        // As in the products section, the header uses a fixed title and icon and reads no receiver
        // data.
        titleViewHolder.mainTitle.text = "收件人"
        titleViewHolder.icon.setImageResource(R.drawable.ic_order_detail_receiver)
    }


    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ReceiverViewHolder

        // The position is relative to this section, so it indexes straight into details.
        val receiver = details[position]
        receiver?.let {
            // All the row's views are filled by OrderDetailRow.setData; this section only hands
            // over the detail and the scope.
            itemViewHolder.orderDetailInfo.setData(receiver, lifecycleCoroutineScope)
        }

    }

    /**
     * Nothing is bound here, so the footer shows exactly as its layout is inflated.
     */
    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder) {
        val footerViewHolder = holder as FooterViewHolder

    }



    inner class TitleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val mainTitle = itemView.findViewById<TextView>(R.id.order_detail_section_main_title)
        val icon = itemView.findViewById<ImageView>(R.id.order_detail_section_icon)
    }

    inner class ReceiverViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * The whole item row is a single OrderDetailRow view found by its id.
         */
        val orderDetailInfo = itemView.findViewById<OrderDetailRow>(R.id.order_detail_row_info)
    }

    inner class  FooterViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val emptyFooter = itemView.findViewById<View>(R.id.order_detail_footer_empty_space)
    }


}
