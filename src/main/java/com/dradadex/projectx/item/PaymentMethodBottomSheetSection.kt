/*
 * Builds one section of a payment-method sheet: a header layout that binds nothing, one row per
 * payment in paymentsInfo, and a footer with the invoice text. Binding a row shows or hides each
 * text by whether it is blank. It compares the payment's method with string resources to pick the
 * row's extras and click action, and it rebuilds the icon strip. Row clicks go through
 * onEventListen or onBankCreditListen to whatever listener setEventListener stored last.
 */
package com.dradadex.projectx.item

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.Banks
import com.dradadex.projectx.model.PaymentsInfo
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setPath
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class PaymentMethodBottomSheetSection(paymentsInfo : PaymentsInfo?,
                                      lifecycleCoroutineScope : LifecycleCoroutineScope
) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.row_header_payment_method_description)
        .itemResourceId(R.layout.item_payment_method_xproj)
        .footerResourceId(R.layout.row_footer_payment_method_invoice)
        .build()
) {
    private val TAG = "PaymentMethodBottomSheetSection"
    private val paymentsInfo = paymentsInfo
    /**
     * Read only when a click happens, so it can be set after rows are bound. While it is null,
     * clicks are dropped.
     */
    private var mEventListener: MyEventListener? = null
    private val lifecycleCoroutineScope = lifecycleCoroutineScope
    override fun getContentItemsTotal(): Int {
        // A null paymentsInfo or a null payments list gives zero content rows.
        return paymentsInfo?.payments?.size ?: 0
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        return FooterViewHolder(view)
    }
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainTitle: TextView = itemView.findViewById(R.id.payment_method_main_title)
        val feedNotice: TextView = itemView.findViewById(R.id.payment_method_sub_title)
        val iconSection: LinearLayout = itemView.findViewById(R.id.payment_method_icons_linear)
        val paymentMethodSection: LinearLayout =
            itemView.findViewById(R.id.payment_method_linear)
        val interestRate: TextView = itemView.findViewById(R.id.payment_method_description)
        val installmentText : TextView = itemView.findViewById(R.id.payment_method_installment_text)
        val installmentNext : ImageView = itemView.findViewById(R.id.payment_method_installment_next)

        val creditTag : TextView = itemView.findViewById(R.id.bank_credit_method_tag)
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val invoice: TextView = itemView.findViewById(R.id.payment_method_footer_invoice)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        // A null payment at this position skips the whole block, so the row keeps whatever state
        // its recycled view last had.
        paymentsInfo?.payments?.get(position)?.let { payments ->
            itemHolder.itemView.apply {
                itemHolder.mainTitle.apply {
                    visibility = if (!payments.title.isNullOrBlank()) View.VISIBLE else View.GONE
                }
                itemHolder.feedNotice.apply {
                    visibility = if (!payments.fee_notice.isNullOrBlank()) View.VISIBLE else View.GONE
                }
                itemHolder.interestRate.apply {
                    
                    visibility = if (!payments.notice.isNullOrBlank()) View.VISIBLE else View.GONE
                }
                payments.method?.let { method ->
                    when (method) {
                        // The installment method shows the arrow and the bank count. Its click
                        // handler sends the bank list captured at bind time.
                        itemHolder.itemView.context.getString(R.string.creditcard_installment_px) -> {
                            itemHolder.installmentNext.visibility = View.VISIBLE
                            itemHolder.installmentText.visibility = View.VISIBLE
                            itemHolder.installmentText.text = payments.creditcard_installment?.bank_count

                            val list = payments.creditcard_installment?.banks

                            itemHolder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope){
                                override fun onSingleClick(v: View?) {
                                    // If the bank list is null, the click does nothing, but the
                                    // row still has a handler.
                                    list?.let { it1 -> onEventListen(it1) }
                                }
                            })
                        }

                        else -> {
                            itemHolder.installmentNext.visibility = View.GONE
                            itemHolder.installmentText.visibility = View.GONE
                            // Clearing the handler matters because views are recycled. A row that
                            // was once an installment row would otherwise keep that old click
                            // action.
                            itemHolder.itemView.setOnClickListener(null)
                        }
                    }
                    // This check is separate from the first one. It only decides whether the
                    // credit tag is visible.
                    when (method) {
                        itemHolder.itemView.context.getString(R.string.creditcard_red_px) -> {
                            itemHolder.creditTag.visibility = View.VISIBLE
                        }

                        else -> {
                            itemHolder.creditTag.visibility = View.GONE
                        }
                    }

                    // The text and colour are set for every method, even when the tag is hidden.
                    // The colour depends on ProjectXInitializedManager.isFromBuy123().
                    itemHolder.creditTag.apply {
                        text = "銀行折抵辦法"
                        itemHolder.creditTag.setTextColor(ContextCompat.getColor(itemHolder.itemView.context,
                            if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b
                            else R.color.color_red_f7422f))
                    }
                }

                // 信用卡替代中繼頁
                if (payments.method == context.getString(R.string.creditcard_red_px)) {
                    // This runs after the first when, whose else branch cleared the handler for
                    // this method. Setting it here is what gives such rows a click action, so the
                    // order of these two steps must stay.
                    payments.creditcard_red.let { creditCardRed ->
                        itemHolder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope){
                            override fun onSingleClick(v: View?) {
                                // With no creditcard_red or no appLink, the click sends nothing.
                                creditCardRed?.appLink?.let { it1 -> onBankCreditListen(it1) }

                            }
                        })
                    }
                }

                // Recycled rows still hold the previous payment's icons, so they are cleared
                // first; otherwise icons would pile up on each bind.
                itemHolder.iconSection.removeAllViews()
                payments.icons?.let {
                    for (icon in it) {
                        val iconImage = ImageView(context)
                        setPath(iconImage, icon, itemHolder.itemView.context)
                        iconImage.apply {
                            // Each icon is a fixed 26 dp square, converted to pixels with
                            // Utils.dpToPx.
                            layoutParams =
                                LinearLayout.LayoutParams(Utils.dpToPx(26), Utils.dpToPx(26))
                        }
                        itemHolder.iconSection.addView(iconImage)

                    }
                }

                // Text is set even for views hidden above, so a hidden view may be given null
                // text.
                itemHolder.mainTitle.text = payments.title
                itemHolder.feedNotice.text = payments.fee_notice
                itemHolder.interestRate.text = payments.notice
            }

        }
    }

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder?) {
        val footerHolder = holder as FooterViewHolder
        footerHolder.invoice.apply {
            // The footer is hidden when the invoice is null or blank, and also when paymentsInfo
            // is null.
            this.visibility = if (!paymentsInfo?.invoice.isNullOrBlank()) View.VISIBLE else View.GONE
        }
        // The text is built whether or not the view is visible. Only a visible footer shows it,
        // with the invoice on its own second line.
        footerHolder.invoice.text = "發票開立\n${paymentsInfo?.invoice}"

    }

    fun setEventListener(eventListener: MyEventListener?) {
        mEventListener = eventListener
    }
    /**
     * Both methods have empty default bodies, so an implementer overrides only the callbacks it
     * needs.
     */
    interface MyEventListener {
        fun onEventOccurred(banks: List<Banks>){

        }
        fun onBankCreditOccurred(url: String) {}
    }

    /**
     * Forwards the bank list to the registered listener. It does nothing when none is set.
     */
    internal fun onEventListen(banks : List<Banks>) {
        mEventListener?.onEventOccurred(banks)
    }

    /**
     * Forwards the app link from a credit row click. It does nothing when no listener is set.
     */
    internal fun onBankCreditListen(url : String) {
        mEventListener?.onBankCreditOccurred(url)
    }
}
