/*
 * Binds paged vouchers into list rows, showing order, purchase and validity details plus a link
 * button that opens the voucher link through a deeplink. Paging data comes from the
 * PagingDataAdapter base class, compared with VoucherDiffCallback. A load-state listener records
 * when appending has reached the end, and binding uses that flag to show a footer gap under the
 * last row. The button's look, its deeplink path and its background all depend on
 * ProjectXInitializedManager.isFromBuy123().
 */
package com.dradadex.projectx.vouchers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowVoucherListBinding
import com.dradadex.projectx.model.Voucher
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setPath

import java.net.URLEncoder

class VoucherItemAdapter(val context: Context,
                         val lifecycleCoroutineScope: LifecycleCoroutineScope) : PagingDataAdapter<Voucher, VoucherItemAdapter.ViewHolder>(VoucherDiffCallback()) {
    /**
     * Null until the listener below sees the end of pagination, and set only to true in this
     * class.
     */
    private var isReachBottom: Boolean? = null

    init {
        // Registered once. The flag is set once an append reports the end of pagination.
        addLoadStateListener{ loadState ->
            if(loadState.append.endOfPaginationReached){
                isReachBottom = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowVoucherListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a row that is not loaded yet, which is why every read of
        // item uses a safe call.
        val item = getItem(position)
        holder.binding?.projectXInitializedManager = ProjectXInitializedManager
        holder.binding?.executePendingBindings()

        // Only the first row shows the top section; recycled rows must reset it because views are
        // reused.
        holder.binding?.top?.visibility = if (position > 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        holder.binding?.orderIdDetailRow?.voucherDetailTitle?.text =  "訂單編號"
        holder.binding?.orderIdDetailRow?.voucherDetailInfo?.text =  item?.order_id

        holder.binding?.purchaseDetailRow?.voucherDetailTitle?.text =  "訂購日期"
        holder.binding?.purchaseDetailRow?.voucherDetailInfo?.text =  item?.purchased_at

        holder.binding?.expireDetailRow?.voucherDetailTitle?.text =  "使用期限"
        holder.binding?.expireDetailRow?.voucherDetailInfo?.text =  item?.start_at + " - " + item?.expired_at

        holder.binding.voucherItem.voucherItemImage.setPath(item?.item_image, holder.binding.root.context)
        holder.binding?.voucherItem?.voucherItemName?.text = item?.item_name
        holder.binding?.voucherItem?.voucherItemInfo?.text = item?.item_info

        holder.binding?.voucherLinkButton?.text = item?.button_text
        // With no link the button is styled as plain text and its listener is cleared, so a
        // recycled row cannot keep a click handler from an earlier voucher.
        if (item?.link == null) {
            holder.binding?.voucherLinkButton?.setTextColor(ContextCompat.getColor(holder.binding?.root?.context!! , R.color.color_black_3b))
            holder.binding?.voucherLinkButton?.setBackgroundResource(0)
            holder.binding?.voucherLinkButton?.setOnClickListener(null)
        } else {
            holder.binding?.voucherLinkButton?.setTextColor(holder.binding.root.context.getThemeColor())
            holder.binding?.voucherLinkButton?.setBackgroundResource(getVoucherLinkButtonBackground(item.status))
            holder.binding?.voucherLinkButton?.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
                override fun onSingleClick(view: View) {
                    try{
                        // Encoding turns the whole link into one path or query value; for example
                        // "a b/c" becomes "a+b%2Fc". Any exception from encoding or from handling
                        // the deeplink is printed and swallowed, so a click never crashes.
                        val url = URLEncoder.encode(item.link, "UTF-8")
                        // One source puts the encoded link in the path after "site/url/", and the
                        // other passes it as the url query parameter of "web/link/".
                        var deeplink = if (ProjectXInitializedManager.isFromBuy123()) {
                            Utils.getDeeplinkPrefix(holder.binding?.root?.context!!) + "site/url/" + url
                        } else {
                            Utils.getDeeplinkPrefix(holder.binding?.root?.context!!) + "web/link/?url=" + url
                        }
                        DeeplinkHandler.goHandleDeeplink(holder.binding?.root?.context,deeplink, "")
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            })
        }

        // The footer gap only appears on the last row after the end has been reached; with 20
        // items it shows on position 19. Every other row resets it to GONE for reuse.
        if(isReachBottom == true && position == itemCount - 1){
            holder.binding?.footerEmptySpace?.visibility = View.VISIBLE
        } else {
            holder.binding?.footerEmptySpace?.visibility = View.GONE
        }
    }

    /**
     * Picks one of four drawables by source and status. A null status compares unequal to
     * "available", so it gets the white variant.
     */
    private fun getVoucherLinkButtonBackground(status: String?): Int {
        return if (ProjectXInitializedManager.isFromBuy123()) {
            if (status.equals("available")) R.drawable.bg_radius_4_color_fff0e6_border_1_ff8933 else R.drawable.bg_radius_4_color_ffffff_border_1_ff8933
        } else {
            if (status.equals("available")) R.drawable.bg_radius_4_color_feecea_border_1_f7422f else R.drawable.bg_radius_4_color_ffffff_border_1_f7422f
        }
    }

    class ViewHolder(val binding: RowVoucherListBinding) : RecyclerView.ViewHolder(binding.root)
}
