/*
 * Shows an order's invoice block as one section of a sectioned RecyclerView: a header with title
 * and icon, one content row per invoice detail, and a footer that carries the invoice notice. The
 * section library asks getContentItemsTotal for the row count, builds holders through the three
 * get…ViewHolder factories, then calls the matching bind method. Each bind casts the holder back
 * to the type its factory returned. Rows hand their rendering to OrderDetailRow, together with the
 * lifecycle scope given at construction.
 */
package com.dradadex.projectx.order.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.model.OrdersInfo_Invoice
import com.dradadex.projectx.order.OrderDetailRow

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class OrderDetailInvoiceSection (
    private val mainTitle: String? = "發票",
    ordersInfoInvoice: OrdersInfo_Invoice?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.row_order_detail_title_header)
        .itemResourceId(R.layout.row_order_detail_info)
        .footerResourceId(R.layout.row_order_detail_invoice_footer)
        .build()
) {
    /**
     * A null invoice gives an empty list, so the section still shows its header and footer but no
     * content rows.
     */
    private var details = ordersInfoInvoice?.details ?: listOf()
    private val ordersInfoInvoice = ordersInfoInvoice

    override fun getContentItemsTotal(): Int {
        return details.size
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return TitleViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ReceiverViewHolder(view)
    }

    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        return FooterViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val itemHolder: TitleViewHolder = holder as TitleViewHolder

        itemHolder.mainTitle.text = mainTitle
        itemHolder.icon.setImageResource(R.drawable.ic_order_detail_invoice)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder: ReceiverViewHolder = holder as ReceiverViewHolder
        // A null entry returns early, and the row is not bound.
        val orderDetail = details[position] ?: return

        // The scope is passed on unchanged from the constructor, and every row gets the same one.
        itemHolder.orderDetailInfo.setData(orderDetail, lifecycleCoroutineScope)
    }

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder?) {
        val itemHolder: FooterViewHolder = holder as FooterViewHolder

        // Visibility is set only when a notice exists; a null notice leaves the footer view
        // untouched. A non-null but blank notice, such as "  ", is hidden, and any other text is
        // shown.
        ordersInfoInvoice?.notice?.let { furtherNotice ->
            if (ordersInfoInvoice?.notice.isNullOrBlank()) {
                itemHolder.notice.visibility = View.GONE
            } else {
                itemHolder.notice.visibility = View.VISIBLE
                itemHolder.notice.text = furtherNotice
            }
        }
    }

    /**
     * Each holder looks up its views once, when it is created, so each bind only assigns values.
     */
    inner class TitleViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainTitle : TextView = itemView.findViewById(R.id.order_detail_section_main_title)
        val icon : ImageView = itemView.findViewById(R.id.order_detail_section_icon)
    }

    inner class ReceiverViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val orderDetailInfo : OrderDetailRow = itemView.findViewById(R.id.order_detail_row_info)
    }

    inner class FooterViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val notice : TextView = itemView.findViewById(R.id.order_detail_invoice_footer_description)
        val emptyFooter : View = itemView.findViewById(R.id.order_detail_invoice_footer_empty_space)
    }
}
