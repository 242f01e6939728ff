/*
 * Supplies three fixed pages for a pager: a payment-method list, an installment bank list and a
 * bank-credit web page, picked by position through the view-type constants. The list page builds a
 * PaymentMethodBottomSheetSection whose callbacks store either the reported banks or a URL in this
 * adapter's fields, then pass an argument-free notice to the registered MyEventListener. Those
 * stored fields are read only when the second or third page is bound, so the callback has to run
 * before that page binds for its data to show. The third page configures a WebView and loads the
 * stored URL, or one taken from the payment list.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.model.Banks
import com.dradadex.projectx.model.PaymentsInfo
import com.dradadex.projectx.utils.ProjectXInitializedManager

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class PaymentMethodViewPagerAdapterItem(
    private val paymentsInfo: PaymentsInfo,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The constants serve both as view types and as the entries of mList, so each value must match
     * a branch in onCreateViewHolder.
     */
    companion object {
        const val PAYMENT_METHOD_LIST = 0
        const val PAYMENT_METHOD__INSTALLMENT_BANKS = 1
        const val PAYMENT_METHOD_BANK_CREDIT = 2
    }

    /**
     * Fixed page order: position 0 is the list, 1 the installment banks and 2 the bank-credit
     * page, so getItemCount returns 3.
     */
    private var mList: List<Int> = listOf(PAYMENT_METHOD_LIST, PAYMENT_METHOD__INSTALLMENT_BANKS, PAYMENT_METHOD_BANK_CREDIT)

    private var mEventListener: MyEventListener? = null
    /**
     * Set only by the list section's callback; it stays null until that callback runs.
     */
    private var banksData: List<Banks>? = null
    /**
     * Set by the list section's callback or by the fallback search in onBindViewHolder; null until
     * one of them runs.
     */
    private var urlWV: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PAYMENT_METHOD_LIST ->{
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.payment_method_info_list, parent, false)
                PaymentMethodListViewHolder(view)
            }
            PAYMENT_METHOD__INSTALLMENT_BANKS -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.payment_method_banks_installment, parent, false)
                PaymentMethodInstallmentViewHolder(view)
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.payment_method_banks_credit, parent, false)
                PaymentMethodBankCreditViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Maps the entry at this position to its view type, and any unknown value becomes
        // PAYMENT_METHOD_BANK_CREDIT.
        return when (mList[position]) {
            PAYMENT_METHOD_LIST -> PAYMENT_METHOD_LIST
            PAYMENT_METHOD__INSTALLMENT_BANKS -> PAYMENT_METHOD__INSTALLMENT_BANKS
            else -> PAYMENT_METHOD_BANK_CREDIT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaymentMethodListViewHolder) {
            // A new sectioned adapter, section and listener are built on every bind of this page.
            val sectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()

            PaymentMethodBottomSheetSection(
                paymentsInfo,lifecycleCoroutineScope
            ).apply {
                setEventListener(object : PaymentMethodBottomSheetSection.MyEventListener{
                    override fun onEventOccurred(banks: List<Banks>) {
                        // Stores the banks for the installment page before notifying the outer
                        // listener, which receives no arguments.
                        banksData = banks
                        onEventListen()
                    }

                    override fun onBankCreditOccurred(url: String) {
                        urlWV = url
                        onBankCredit()
                    }
                })
                sectionedRecyclerViewAdapter.addSection(this)
            }

            holder.recyclerView.adapter = sectionedRecyclerViewAdapter
            sectionedRecyclerViewAdapter.notifyDataSetChanged()
        } else if (holder is PaymentMethodInstallmentViewHolder) {
            val sectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()

            // While banksData is still null, no section is added and the installment list shows
            // nothing.
            val section: PaymentMethodBottomSheetBanksSection? =
                banksData?.let { PaymentMethodBottomSheetBanksSection(it, lifecycleCoroutineScope) }

            section?.let { sectionedRecyclerViewAdapter.addSection(it) }
            holder.recyclerView.adapter = sectionedRecyclerViewAdapter
        } else if(holder is PaymentMethodBankCreditViewHolder){
            holder.webView.settings.apply {
                javaScriptEnabled = true
                userAgentString = ProjectXInitializedManager.userAgent
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                databaseEnabled = true
            }

            // A null or blank URL starts the fallback search; when several payments match, the
            // last match wins.
            if(urlWV.isNullOrBlank()){
                // Fall back to the red credit card app link from the payment list
                paymentsInfo.payments?.let { paymentList ->
                    for(payment in paymentList ){
                        // The match compares against a string resource, so it depends on that
                        // resource's current value.
                        if(payment.method.equals(holder.itemView.context.getString(R.string.creditcard_red_px))){
                            urlWV = payment.creditcard_red?.appLink
                        }
                    }
                }
            } else {
                urlWV?.let { holder.webView.loadUrl(it) }
            }

            // Loads whatever URL is now set, including one found by the fallback; if none was
            // found, nothing loads.
            urlWV?.let { holder.webView.loadUrl(it) }

            holder.webView.invalidate()
            holder.itemView.invalidate()
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class PaymentMethodListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.payment_bottom_sheet_recy)
    }

    class PaymentMethodInstallmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.payment_bottom_sheet_banks_recy)
    }

    class PaymentMethodBankCreditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val webView : WebView = itemView.findViewById(R.id.payment_bottom_sheet_banks_web)
    }

    /**
     * Both methods have empty default bodies, so a listener may override only one of them.
     */
    interface MyEventListener{
        fun onEventOccurred() {}
        fun onBankCreditOccurred() {}
    }

    fun setEventListener(mEventListener: MyEventListener?) {
        this.mEventListener = mEventListener
    }

    private fun onEventListen() {
        mEventListener?.onEventOccurred()
    }

    private fun onBankCredit() {
        mEventListener?.onBankCreditOccurred()
    }
}
