/*
 * Renders the payment part of an order detail screen as a RecyclerView section: a header titled
 * from a string resource, one row per payment detail, and a footer with the item count, price and
 * notice. Each row shows the detail's title and the body of its first line. It also has a tappable
 * note icon that opens an AlertDialog with that line's title and message, unless the line's type
 * is "normal". The footer's price colour depends on a flag read from ProjectXInitializedManager
 * each time the footer is bound.
 */
package com.dradadex.projectx.order.adapter

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.model.OrdersInfo_Payment
import com.dradadex.projectx.utils.ProjectXInitializedManager

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class OrderDetailPaymentSection (
    payment: OrdersInfo_Payment?
) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.row_order_detail_title_header)
        .itemResourceId(R.layout.row_order_detail_payment)
        .footerResourceId(R.layout.row_order_detail_payment_footer)
        .build()
) {
    /**
     * A null payment gives an empty detail list, so only the header and footer appear.
     */
    private var detail                    = payment?.details ?: listOf()
    private val payment                   = payment

    override fun getContentItemsTotal(): Int {
        return detail.size
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return TitleViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return PaymentViewHolder(view)
    }

    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        return FooterViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val itemHolder: TitleViewHolder = holder as TitleViewHolder

        itemHolder.mainTitle.text = itemHolder.itemView.context.getString(R.string.order_detail_order_payment_amount)
        itemHolder.icon.setImageResource(R.drawable.ic_order_detail_payment)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder: PaymentViewHolder = holder as PaymentViewHolder

        itemHolder.subBody.setOnClickListener {
            // 空的 listener 讓 view 變成可點擊
        }

        // Only the first entry of lines is read. A null detail ends binding after the click
        // listener above has been set.
        val paymentDetail = detail[position] ?: return
        itemHolder.subTitle.text = paymentDetail.title
        // A null first line writes an empty string, which clears any text left in a recycled row.
        itemHolder.subBody.text  = paymentDetail.lines[0]?.let { orderDetailLineInfo ->
            orderDetailLineInfo.body
        } ?: ""

        // The note icon is hidden only for type "normal". Any other type shows it, and so does a
        // null first line, because its null type does not equal "normal". For example, type "tip"
        // makes the icon visible, and tapping it opens the dialog.
        if (paymentDetail.lines[0]?.type == "normal") {
            itemHolder.note.visibility = View.GONE
        } else {
            itemHolder.note.visibility = View.VISIBLE
            // The listener captures this bind's paymentDetail, so rebinding a recycled holder
            // replaces it with the new row's data.
            itemHolder.note.setOnClickListener {
                showAlertDialog(
                    paymentDetail.lines[0]?.title,
                    paymentDetail.lines[0]?.message,
                    itemHolder.itemView.context
                )
            }
        }
    }

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder?) {
        val itemHolder: FooterViewHolder = holder as FooterViewHolder

        payment?.let {
            // With commoditiesCount 3, this reads "共 3 樣商品".
            itemHolder.amount.text      = "共 ${it.commoditiesCount} 樣商品"
            itemHolder.price.text       = it.price
            itemHolder.description.text = it.notice

            // The colour is set again on every bind: the orange resource when the flag is true,
            // the red one otherwise.
            when {
                ProjectXInitializedManager.isFromBuy123() -> {
                    itemHolder.price.setTextColor(ContextCompat.getColor(itemHolder.itemView.context, R.color.color_orange_f6b))
                }
                else -> {
                    itemHolder.price.setTextColor(ContextCompat.getColor(itemHolder.itemView.context, R.color.color_red_f7422f))
                }
            }
        }

        when {
            // This runs after the let block, so a null or empty notice hides the description even
            // though its text was already assigned.
            payment?.notice.isNullOrEmpty() -> {
                itemHolder.description.visibility = View.GONE
            }
        }
    }

    /**
     * Builds and shows the dialog in one step; its only button, labelled from a string resource,
     * just dismisses it.
     */
    private fun showAlertDialog (title: String?, body: String?, context: Context) {
        AlertDialog.Builder(context).run {
            setTitle(title)
            setMessage(body)
            setPositiveButton(context.getString(R.string.order_detail_alert_known)) { dialog, _ ->
                dialog.dismiss()
            }
            create()
            show()
        }
    }

    inner class TitleViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainTitle : TextView  = itemView.findViewById(R.id.order_detail_section_main_title)
        val icon      : ImageView = itemView.findViewById(R.id.order_detail_section_icon)
    }

    inner class PaymentViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subTitle : TextView  = itemView.findViewById(R.id.order_detail_payment_sub_title)
        val subBody  : TextView  = itemView.findViewById(R.id.order_detail_payment_body)
        val note     : ImageView = itemView.findViewById(R.id.order_detail_payment_note)
    }

    inner class FooterViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amount      : TextView = itemView.findViewById(R.id.order_detail_payment_footer_amount)
        val price       : TextView = itemView.findViewById(R.id.order_detail_payment_footer_price)
        val description : TextView = itemView.findViewById(R.id.order_detail_payment_footer_description)
    }
}
