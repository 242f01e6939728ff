/*
 * Shows each entry of a bank list as one row in a sectioned RecyclerView that has no header or
 * footer. The row count is the full list size, null entries included. Binding puts the entry's
 * installment and content text into the row's two text views.
 */
package com.dradadex.projectx.item

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.Banks
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class PaymentMethodBottomSheetBanksSection(banks: List<Banks?>,
                                           lifecycleCoroutineScope : LifecycleCoroutineScope) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.row_payment_method_banks)
        .build()
){
    private val TAG = "PaymentMethodBottomSheetSection"
    private val banks = banks
    private val lifecycleCoroutineScope = lifecycleCoroutineScope

    override fun getContentItemsTotal(): Int {
        return banks.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    /**
     * Looks up both text views once per created view, so binding does not search the layout again.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val installment: TextView = itemView.findViewById(R.id.payment_method_bank_installment_title)
        val content: TextView = itemView.findViewById(R.id.payment_method_bank_installment_banks)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        // A null entry still takes a row, but neither text view is set for it.
        banks[position]?.let {
            itemHolder.installment.text = it.installment
            itemHolder.content.text = it.content
        }
    }
}
