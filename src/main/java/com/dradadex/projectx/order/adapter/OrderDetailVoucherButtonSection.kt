/*
 * Adds a one-item section to a sectioned RecyclerView adapter that shows a voucher button. The
 * library inflates the layout given in SectionParameters and asks getItemViewHolder for a holder.
 * onBindItemViewHolder then fills in the text, the theme text colour and a background chosen by
 * ProjectXInitializedManager.isFromBuy123(). A click opens voucherButton.link through
 * DeeplinkHandler, using an OnSingleClickListener built on the lifecycle coroutine scope.
 */
package com.dradadex.projectx.order.adapter

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.VoucherButton
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.getThemeColor
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import org.jetbrains.anko.setBackgroundResource

class OrderDetailVoucherButtonSection(
    val voucherButton: VoucherButton,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.row_order_detail_voucher_button)
        .build()
) {
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ButtonViewHolder(view)
    }

    /**
     * The section always has exactly one item, so onBindItemViewHolder ignores position, which can
     * only be 0.
     */
    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val buttonViewHolder = holder as ButtonViewHolder
        buttonViewHolder.voucherButton.text = voucherButton.text
        buttonViewHolder.voucherButton.setTextColor(buttonViewHolder.itemView.context.getThemeColor())
        buttonViewHolder.voucherButton.setBackgroundResource(
            if (ProjectXInitializedManager.isFromBuy123()) R.drawable.bg_radius_4_color_fff0e6_border_1_ff8933 else R.drawable.bg_radius_4_color_feecea_border_1_f7422f
        )
        // The listener is replaced on every bind, so a recycled holder opens the link of the
        // section that bound it last. The context is read from the item view when the click
        // happens.
        buttonViewHolder.voucherButton.setOnClickListener(object :OnSingleClickListener(lifecycleCoroutineScope){
            override fun onSingleClick(v: View?) {
                DeeplinkHandler.goHandleDeeplink(
                    buttonViewHolder.itemView.context, voucherButton.link,
                    "a_orderDetail_voucherButton"
                )
            }

        })

    }

    class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up once per holder, so binding does not repeat findViewById.
         */
        val voucherButton: TextView = itemView.findViewById(R.id.order_detail_voucher_button)
    }
}
