/*
 * A sectioned-RecyclerView section that lays out a coupon bottom sheet: an optional header built
 * from the banner, one row per coupon group, and an optional empty-state footer. Each row gets its
 * own nested CouponBottomSheetNestAdapter holding that group's coupons. Taps on the header and
 * actions from the nested adapters both go to couponActionListener. The header and footer take
 * their colours, icons and text from ProjectXInitializedManager.isFromBuy123(), which is read
 * again on every bind. The section only binds the header and footer; whether they are shown is
 * decided by the caller through the Section's header and footer flags.
 */
package com.dradadex.projectx.item

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.model.CouponBanner
import com.dradadex.projectx.model.ItemCouponListItem
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setPath

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.textColorResource

class CouponListBottomSheetSection(
    private val banner: CouponBanner?,
    private val groups: List<ItemCouponListItem>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    var couponActionListener: CouponActionListener? = null
) :
    Section(
        SectionParameters.builder()
            .itemResourceId(R.layout.item_coupon_bottom_sheet_sheet)
            .headerResourceId(R.layout.header_coupon_bottom_sheet)
            .footerResourceId(R.layout.footer_empty_coupon_bottom_sheet)
            .build()
    ) {

    private val TAG = "CouponListBottomSheetSection"

    /**
     * A null groups list counts as zero rows, so onBindItemViewHolder is never called for it.
     */
    override fun getContentItemsTotal(): Int {
        return groups?.size ?: 0
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    /**
     * The position here is counted within this section's content items, so it is used directly as
     * the index into groups.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        groups?.let { itemGroup ->
            if (itemGroup.isNotEmpty()) {
                itemHolder.type.text = itemGroup[position].title
                itemHolder.groupNotice.text = itemGroup[position].group_notice
                // A new nested adapter is made on every bind, so a recycled row never shows the
                // coupons of the group it was last bound to. The listener goes in through the
                // constructor and is also set on the property.
                CouponBottomSheetNestAdapter(lifecycleCoroutineScope, couponActionListener).let {
                    it.type = itemGroup[position].type
                    it.coupons = itemGroup[position].coupons
                    itemHolder.coupons.adapter = it
                    it.couponActionListener = couponActionListener
                    it.notifyDataSetChanged()
                }
                // Holders are recycled, so both branches must set the padding. For example, with 3
                // groups, position 2 gets 16dp; if that holder is later reused for position 0, it
                // goes back to the padding the layout started with.
                if (position == itemGroup.size - 1) {
                    itemHolder.groupNotice.bottomPadding = Utils.dpToPx(16)
                } else {
                    itemHolder.groupNotice.bottomPadding = itemHolder.groupNoticeBottomPadding
                }
            }
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        // The click listener is attached once, when the holder is created, not on each bind. It
        // reads banner at the moment of the click, and a missing cta or apiParam is passed on as
        // null. The tracking event is sent even when no couponActionListener is set.
        return HeaderViewHolder(view).apply {
            wording.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope){
                override fun onSingleClick(v: View) {
                    couponActionListener?.onCouponClickAction(
                        CouponTypeAction.PackageClick(banner?.cta?.apiParam)
                    )
                    ItemTrackingManager.sendClickDiscountBanner()
                }
            })
        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        super.onBindHeaderViewHolder(holder)
        val headerHolder = holder as HeaderViewHolder
        headerHolder.title.text = banner?.title
        headerHolder.wording.text = banner?.wording

        // Each branch sets the text colour, the end drawable and the background, so a rebind
        // always overwrites all three whichever mode was used before.
        if (ProjectXInitializedManager.isFromBuy123()) {
            headerHolder.wording.textColorResource = R.color.color_orange_f6b
            headerHolder.wording.setCompoundDrawablesWithIntrinsicBounds(null, null, headerHolder.buy123Drawable, null)
            headerHolder.clItem.backgroundResource = R.drawable.bg_coupon_header_buy123
        } else {
            headerHolder.wording.textColorResource = R.color.color_red_f7422f
            headerHolder.wording.setCompoundDrawablesWithIntrinsicBounds(null, null, headerHolder.pconeDrawable, null)
            headerHolder.clItem.backgroundResource = R.drawable.bg_coupon_header_pcone
        }
    }

    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        return FooterViewHolder(view)
    }

    /**
     * The footer image and its fixed text are picked with the same flag that the header uses.
     */
    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder) {
        super.onBindFooterViewHolder(holder)
        val footerHolder = holder as FooterViewHolder
        if (ProjectXInitializedManager.isFromBuy123()) {
            footerHolder.emptyView.setPath(R.drawable.ic_empty_coupon_buy123, footerHolder.itemView.context)
            footerHolder.emptyWording.text = "直營限定優惠，免劵直接折給你！"
        } else {
            footerHolder.emptyView.setPath(R.drawable.ic_empty_coupon_pcone, footerHolder.itemView.context)
            footerHolder.emptyWording.text = "生活市集限定優惠，免劵直接折給你！"
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val type: TextView = itemView.findViewById(R.id.item_coupon_bottom_sheet_type)
        val coupons: RecyclerView = itemView.findViewById(R.id.item_coupon_bottom_sheet_amount_recy)
        val groupNotice: TextView = itemView.findViewById(R.id.item_coupon_bottom_sheet_description)
        /**
         * This is read when the holder is built, before any bind changes it, so it keeps the
         * layout's own bottom padding and serves as the reset value for rows that are not last.
         */
        val groupNoticeBottomPadding: Int = groupNotice.paddingBottom
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        val wording: AppCompatTextView = itemView.findViewById(R.id.tv_wording)
        val clItem: ConstraintLayout = itemView.findViewById(R.id.cl_item)
        /**
         * Both arrow drawables are loaded once per header holder, so binding only has to choose
         * between them.
         */
        val buy123Drawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_announcement_message_chevron_right_buy123)
        val pconeDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_announcement_message_chevron_right)
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val emptyView: AppCompatImageView = itemView.findViewById(R.id.iv_empty_view)
        val emptyWording: AppCompatTextView = itemView.findViewById(R.id.tv_empty_wording)
    }
}
