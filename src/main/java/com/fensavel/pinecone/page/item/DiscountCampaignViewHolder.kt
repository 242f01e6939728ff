/*
 * Binds a commodity's promotion into a discount campaign row. The row is hidden first and shown
 * only when the commodity has a promotion; it then gets its images, highlight views, price colors
 * and the matching secondary price layout. setView drives this: it calls setCountDownLayout for a
 * promotion countdown, then setCountDownLayoutItemPromotion for the first item promotion. Both
 * calls set the visibility of countDownLayout, so the second one hides what the first may have
 * shown. Click handlers, countdowns and item promotion content are set only when a lifecycle scope
 * is passed, and clicks go out through itemViewActionListener.
 */
package com.fensavel.pinecone.page.item

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.LifecycleCoroutineScope

import com.dradadex.projectx.databinding.RowCommodityPageDiscountBinding
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.ItemPromotion
import com.dradadex.projectx.model.ItemPromotions
import com.dradadex.projectx.model.PromotionCountDown
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.hideItem
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.showItem
import com.fensavel.pinecone.R

import java.util.Date

class DiscountCampaignViewHolder(val binding: RowCommodityPageDiscountBinding) : PconeItemMainViewHolder(binding.root) {

    /**
     * Receives the actions raised by taps on this row; when it is null, a cta highlight tap still
     * sends the tracking event but no action is delivered.
     */
    var itemViewActionListener: ItemViewActionListener? = null

    fun setView(
        commodityData: CommodityData?,
        itemPromotions: ItemPromotions?,
        lifecycleScope: LifecycleCoroutineScope?
    ) {
        // Runs on every bind, before the null check, so a holder bound earlier with a promotion
        // does not keep showing it when the new data is null or has no promotion.
        hideItem()

        if (commodityData == null) return

        commodityData.commodity?.promotion?.let { promotion ->
            showItem()
            // The countdown area is collapsed first; setCountDownLayout opens it again only when
            // the promotion has a countdown and a scope is present.
            binding.countDownLayout.setVisibleOrGone(false)
            lifecycleScope?.let {
                promotion.countdown?.let {
                    setCountDownLayout(it,lifecycleScope)
                }
                // Only the first item promotion is used. Its call collapses countDownLayout again,
                // so when both a countdown and an item promotion exist the countdown area ends up
                // hidden and rowGuaguacardCountdown gets the content.
                itemPromotions?.promotions?.getOrNull(0)?.let {
                    setCountDownLayoutItemPromotion(it, lifecycleScope)
                }
                // OnSingleClickListener needs the lifecycle scope, so listeners are attached only
                // in this scope-present branch; with a null scope no click listener is set on this
                // bind.
                binding.highlightBlock.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(v: View?) {
                        // The highlight block acts only for the "cta" style; for "single",
                        // "multiple" or any other style the tap does nothing.
                        if (promotion.highlight?.style == "cta") {
                            ItemTrackingManager.sendClickCouponActivity()
                            itemViewActionListener?.onItemViewAction(ItemViewAction.DiscountItemClick)
                        }
                    }
                })
                binding.contentLayout.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(v: View?) {
                        itemViewActionListener?.onItemViewAction(ItemViewAction.CommodityCampaignDiscountClick)
                    }
                })
            }

            binding.backgroundImage.setPath(promotion.background_image?.app, itemView.context)
            binding.highlightBackground.setPath(promotion.highlight?.background_image?.app, itemView.context)
            binding.flashImage.setPath(promotion.flash_image, itemView.context)
            // Cleared before rebuilding so that views added on an earlier bind do not pile up with
            // the new ones.
            binding.highlightContent.removeAllViews()
            // Number of highlight values shown depends on the highlight style
            val maxSlideCount = when(promotion.highlight?.style) {
                "cta", "multiple" -> 2
                "single" -> 1
                else -> 0
            }
            // At most maxSlideCount values are drawn. For example, style "multiple" with three
            // values adds the first two, and an unknown style adds none. A value whose type is
            // neither "image" nor "text" adds no view but still uses up an index.
            promotion.highlight?.values?.forEachIndexed { index, value ->
                if (index < maxSlideCount) {
                    if (value.type == "image") {
                        val image = ImageView(itemView.context)
                        // Images get a fixed 113 by 26 dp box, and adjustViewBounds lets the
                        // picture scale inside it while keeping its proportions.
                        image.layoutParams = ConstraintLayout.LayoutParams(Utils.dpToPx(113), Utils.dpToPx(26)).apply {
                            startToStart = R.id.highlight_block
                            topToTop = R.id.highlight_block
                            bottomToBottom = R.id.highlight_block
                            marginStart = Utils.dpToPx(12)
                            // childCount counts the views already added, so the first view added
                            // sits flush and a second one gets a 4 dp top margin.
                            if (binding.highlightContent.childCount > 0) {
                                topMargin = Utils.dpToPx(4)
                            }
                        }
                        image.adjustViewBounds = true
                        image.setPath(value.value, itemView.context)
                        binding.highlightContent.addView(image)
                    } else if (value.type == "text") {
                        val textView = TextView(itemView.context)
                        textView.layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                            startToStart = R.id.highlight_block
                            topToTop = R.id.highlight_block
                            bottomToBottom = R.id.highlight_block
                            marginStart = Utils.dpToPx(12)
                            if (binding.highlightContent.childCount > 0) {
                                topMargin = Utils.dpToPx(4)
                            }
                        }
                        // Text values use a fixed font, color and dimension-based size;
                        // setTextSize takes pixels because getDimension already returns pixels.
                        textView.typeface = ResourcesCompat.getFont(itemView.context, R.font.spartan_extra_bold)
                        textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_black_3b))
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(R.dimen.deal_promotion_highlight_block_text_size))
                        textView.text = value.value
                        binding.highlightContent.addView(textView)
                    }
                }
            }
            // SRC_ATOP tints the arrow's opaque pixels with the prefix color while keeping its
            // shape.
            binding.primaryPrefixArrow.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Utils.parseColor(promotion.primary_style?.prefix_color), BlendModeCompat.SRC_ATOP)
            binding.primaryPrefix.text = promotion.primary_prefix
            binding.primaryPrefix.setTextColor(Utils.parseColor(promotion.primary_style?.prefix_color))
            binding.originalPrice.text = commodityData.commodity?.wordings?.displayOriginalPrice ?: ""
            binding.originalPrice.setTextColor(Utils.parseColor(promotion.primary_style?.origin_price_color))
            binding.originalPrice.setDiagonalColor(Color.parseColor("#CCFFFFFF"))
            // The dollar sign is stripped because the separate dollarSign view shows it in the
            // same colors; for example, "$1,299" becomes "1,299".
            binding.primaryDisplayPrice.text = commodityData.commodity?.wordings?.primary?.displayPrice?.replace("$", "")
            binding.primaryDisplayPriceSuffix.text = commodityData.commodity?.wordings?.primary?.displayPriceSuffix ?: ""
            val textboxStrokeColor = Utils.parseColor(promotion.primary_style?.border_color)
            val textboxColor = Utils.parseColor(promotion.primary_style?.text_colors?.getOrNull(0))
            // With zero or one text color the index is 0, so text and box share that color; with
            // two or more, the first entry fills the box and the second colors the text.
            val textColor = Utils.parseColor(promotion.primary_style?.text_colors?.getOrNull(
                when (promotion.primary_style?.text_colors?.size ?: 0) {
                    in 0..1 -> 0
                    else -> 1
                }
            ))
            // The same box, text and stroke colors and the same 4 dp value go to all three views,
            // so the sign, price and suffix look like one matching block.
            binding.dollarSign.setContentColor(textboxColor, textColor, textboxStrokeColor, Utils.dpToPx(4))
            binding.primaryDisplayPrice.setContentColor(textboxColor, textColor, textboxStrokeColor, Utils.dpToPx(4))
            binding.primaryDisplayPriceSuffix.setContentColor(textboxColor, textColor, textboxStrokeColor, Utils.dpToPx(4))

            binding.secondaryPrefixArrow.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Utils.parseColor(promotion.secondary_style?.prefix_color), BlendModeCompat.SRC_ATOP)
            binding.secondaryPrefix.text = promotion.secondary_prefix
            binding.secondaryPrefix.setTextColor(Utils.parseColor(promotion.secondary_style?.prefix_color))
            // When secondary wording is present, the secondary price and suffix are shown in the
            // package color. When it is absent, the alternative layout is shown instead, with its
            // text and arrow tinted in that color.
            commodityData.commodity?.wordings?.secondary?.let {
                binding.secondaryLayout.setVisibleOrGone(true)
                binding.secondaryAlternativeLayout.setVisibleOrGone(false)
                binding.secondaryDisplayPriceSuffix.setTextColor(Utils.parseColor(promotion.secondary_style?.suffix_package_color))
                binding.secondaryDisplayPriceSuffix.text = it.displayPriceSuffix ?: ""
                binding.secondaryDisplayPrice.text = it.displayPrice ?: ""
                binding.secondaryDisplayPrice.setTextColor(Utils.parseColor(promotion.secondary_style?.suffix_package_color))
            } ?: run {
                binding.secondaryLayout.setVisibleOrGone(false)
                binding.secondaryAlternativeLayout.setVisibleOrGone(true)
                binding.secondaryAlternativeText.setTextColor(Utils.parseColor(promotion.secondary_style?.suffix_package_color))
                binding.secondaryAlternativeArrow.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Utils.parseColor(promotion.secondary_style?.suffix_package_color), BlendModeCompat.SRC_ATOP)
            }
        }
    }

    /**
     * Shows the countdown area and picks one of three displays by comparing the current time with
     * starttime and endtime, which are parsed as seconds and multiplied by 1000 into milliseconds.
     */
    private fun setCountDownLayout(countdown: PromotionCountDown, lifecycleScope: LifecycleCoroutineScope) {
        binding.countDownLayout.setVisibleOrGone(true)
        binding.countDown.text = countdown.text
        binding.countdownBg.setPath(countdown.background_image, itemView.context)
        when {
            // Before the start time, both the live countdown and the date range stay hidden,
            // leaving only the countdown text and background.
            Date().before(Date(Utils.parseLong(countdown.starttime ?: "0L") * 1000L)) -> {
                binding.countDownView.setVisibleOrGone(false)
                binding.countDownDateView.setVisibleOrGone(false)
            }
            // After the start, with less than 24 hours (86,400,000 ms) left, the live countdown
            // runs; an end 3600 s away leaves 3,600,000 ms, which qualifies. An end already past
            // gives a negative gap and also lands here.
            Date().after(Date(Utils.parseLong(countdown.starttime ?: "0L") * 1000L)) &&
                    Utils.parseLong(countdown.endtime ?: "0L") * 1000L - Date().time < 1000 * 3600 * 24L -> {
                binding.countDownView.setVisibleOrGone(true)
                binding.countDownDateView.setVisibleOrGone(false)
                // The countdown view gets the raw endtime string and the lifecycle scope, so its
                // updates are tied to that scope.
                binding.countDownView.start(
                    deadline = countdown.endtime ?: "0L",
                    scope = lifecycleScope
                )
            }
            // Reached after the start when a day or more remains; shows the start and end as a "MM
            // / dd - MM / dd" date range.
            Date().after(Date(Utils.parseLong(countdown.starttime ?: "0L") * 1000L)) -> {
                binding.countDownView.setVisibleOrGone(false)
                binding.countDownDateView.setVisibleOrGone(true)
                binding.countDownDateView.text = "${Utils.timestampToDateString(Utils.parseLong(countdown.starttime ?: "0L") * 1000L, "MM / dd")} - ${Utils.timestampToDateString(Utils.parseLong(countdown.endtime ?: "0L") * 1000L, "MM / dd")}"
            }
        }
    }

    /**
     * Collapses the promotion countdown area and passes the item promotion and scope to
     * rowGuaguacardCountdown to render.
     */
    private fun setCountDownLayoutItemPromotion(itemPromotion: ItemPromotion, lifecycleScope: LifecycleCoroutineScope) {
        binding.countDownLayout.setVisibleOrGone(false)
        binding.rowGuaguacardCountdown.setContent(itemPromotion = itemPromotion, lifecycleScope = lifecycleScope)
    }
}
