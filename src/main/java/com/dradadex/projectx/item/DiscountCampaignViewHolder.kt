/*
 * Binds a discount-campaign row on a commodity page from CommodityData, optional ItemPromotions
 * and an optional LifecycleCoroutineScope. setView is the single entry point: it hides the row,
 * stops unless the commodity has a promotion, then fills the images, a capped list of highlight
 * views, and the primary and secondary price blocks with their colours. Two private countdown
 * helpers both set countDownLayout visibility, so the order in which setView calls them decides
 * which one wins. Clicks go upward through itemViewActionListener, which the owner has to set for
 * taps to have any effect.
 */
package com.dradadex.projectx.item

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
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowCommodityPageDiscountBinding
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.ItemPromotion
import com.dradadex.projectx.model.ItemPromotions
import com.dradadex.projectx.model.PromotionCountDown
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.hideItem
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.showItem
import java.util.Date

/**
 * Holds one RowCommodityPageDiscountBinding and rewrites all of its views on every setView call,
 * so a recycled holder shows no stale state from an earlier bind.
 */
class DiscountCampaignViewHolder(
    val binding: RowCommodityPageDiscountBinding
) : ItemMainViewHolder(binding.root) {

    /**
     * Receives the ItemViewAction events from both click handlers; while it is null, taps are
     * consumed but nothing is reported.
     */
    var itemViewActionListener: ItemViewActionListener? = null

    fun setView(
        commodityData: CommodityData?,
        itemPromotions: ItemPromotions?,
        lifecycleScope: LifecycleCoroutineScope?
    ) {
        // The row starts hidden and is shown only after both the commodity and its promotion are
        // found, so a bind without a promotion leaves it hidden.
        hideItem()

        val commodity = commodityData?.commodity ?: return
        val promotion = commodity.promotion ?: return
        showItem()

        // Reset on every bind because setCountDownLayout may have made this visible for an earlier
        // item.
        binding.countDownLayout.visibility = View.GONE
        // Without a scope, no countdown is set up and no click listeners are attached on this
        // bind, so the views keep any listeners from a previous bind.
        if (lifecycleScope != null) {
            promotion.countdown?.let { countdown ->
                setCountDownLayout(countdown, lifecycleScope)
            }

            // This runs after setCountDownLayout and hides countDownLayout again, so when the
            // promotion has a countdown and an item promotion also exists, only the item promotion
            // content is shown.
            itemPromotions?.promotions?.getOrNull(0)?.let { itemPromotion ->
                setCountDownLayoutItemPromotion(itemPromotion, lifecycleScope)
            }

            binding.highlightBlock.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    // The style is read at click time from the promotion captured by this bind, so
                    // only a "cta" highlight sends tracking and the DiscountItemClick action.
                    if (promotion.highlight?.style == "cta") {
                        ItemTrackingManager.sendClickCouponActivity()
                        itemViewActionListener?.onItemViewAction(
                            ItemViewAction.DiscountItemClick
                        )
                    }
                }
            })

            binding.contentLayout.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    itemViewActionListener?.onItemViewAction(
                        ItemViewAction.CommodityCampaignDiscountClick
                    )
                }
            })
        }

        binding.backgroundImage.setPath(promotion.background_image?.app, itemView.context)
        binding.highlightBackground.setPath(promotion.highlight?.background_image?.app, itemView.context)
        binding.flashImage.setPath(promotion.flash_image, itemView.context)

        // Cleared first because the loop below appends views, and a recycled holder would
        // otherwise pile up highlight entries.
        binding.highlightContent.removeAllViews()

        // Caps how many highlight values are rendered: with style "multiple" and three values,
        // only indexes 0 and 1 are drawn; an unknown or null style draws none.
        val maxValueCount = when(promotion.highlight?.style) {
            "single" -> 1
            "multiple", "cta" -> 2
            else -> 0
        }

        promotion.highlight?.values?.forEachIndexed { idx, value ->
            if (idx >= maxValueCount) return@forEachIndexed

            // Values whose type is neither "image" nor "text" are skipped but still use up an
            // index slot within the cap.
            when (value.type) {
                "image" -> {
                    val imageView = ImageView(itemView.context)
                    val layoutParams = ConstraintLayout.LayoutParams(
                        Utils.dpToPx(113), Utils.dpToPx(26)
                    ).apply {
                        startToStart = R.id.highlight_block
                        topToTop = R.id.highlight_block
                        bottomToBottom = R.id.highlight_block
                        marginStart = Utils.dpToPx(12)
                        // The first child gets no top margin and any later child gets 4dp, which
                        // puts a gap between the two entries allowed for "multiple" or "cta".
                        topMargin = if (binding.highlightContent.childCount > 0) Utils.dpToPx(4) else 0
                    }

                    imageView.layoutParams = layoutParams
                    imageView.adjustViewBounds = true
                    imageView.setPath(value.value, itemView.context)

                    binding.highlightContent.addView(
                        imageView
                    )
                }

                "text" -> {
                    val textView = TextView(itemView.context)
                    val layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        startToStart = R.id.highlight_block
                        topToTop = R.id.highlight_block
                        bottomToBottom = R.id.highlight_block
                        marginStart = Utils.dpToPx(12)
                        topMargin = if (binding.highlightContent.childCount > 0) Utils.dpToPx(4) else 0
                    }

                    textView.layoutParams = layoutParams
                    textView.typeface = ResourcesCompat.getFont(itemView.context, R.font.spartan_extra_bold)
                    textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_black_3b))
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(R.dimen.deal_promotion_highlight_block_text_size))
                    textView.text = value.value
                    binding.highlightContent.addView(textView)
                }
            }
        }

        binding.primaryPrefixArrow.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            Utils.parseColor(promotion.primary_style?.prefix_color),
            BlendModeCompat.SRC_ATOP)
        binding.primaryPrefix.text = promotion.primary_prefix
        binding.primaryPrefix.setTextColor(Utils.parseColor(promotion.primary_style?.prefix_color))
        binding.originalPrice.text = commodity.wordings?.displayOriginalPrice ?: ""
        binding.originalPrice.setTextColor(Utils.parseColor(promotion.primary_style?.origin_price_color))
        binding.originalPrice.setDiagonalColor(Color.parseColor("#CCFFFFFF"))
        // Every "$" is removed, so "$120" is shown as "120" next to the separate dollarSign view.
        binding.primaryDisplayPrice.text = commodity.wordings?.primary?.displayPrice?.replace("$","")
        binding.primaryDisplayPriceSuffix.text = commodity.wordings?.primary?.displayPriceSuffix ?: ""
        val priceBorderColor = Utils.parseColor(promotion.primary_style?.border_color)
        val topPriceColor = Utils.parseColor(promotion.primary_style?.text_colors?.getOrNull(0))
        // With two or more text colours, index 0 is the top colour and index 1 the bottom; with a
        // single colour, both use index 0.
        val bottomPriceColor = if ((promotion.primary_style?.text_colors?.size ?: 0) > 1) {
            Utils.parseColor(promotion.primary_style?.text_colors?.getOrNull(1))
        } else {
            Utils.parseColor(promotion.primary_style?.text_colors?.getOrNull(0))
        }

        // The dollar sign, price and suffix get the same colours and 4dp value so the three pieces
        // look like one price.
        binding.dollarSign.setContentColor(
            topPriceColor, bottomPriceColor,
            priceBorderColor, Utils.dpToPx(4)
        )

        binding.primaryDisplayPrice.setContentColor(
            topPriceColor, bottomPriceColor,
            priceBorderColor, Utils.dpToPx(4)
        )

        binding.primaryDisplayPriceSuffix.setContentColor(
            topPriceColor, bottomPriceColor,
            priceBorderColor, Utils.dpToPx(4)
        )

        binding.secondaryPrefixArrow.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            Utils.parseColor(promotion.secondary_style?.prefix_color),
            BlendModeCompat.SRC_ATOP)
        binding.secondaryPrefix.text = promotion.secondary_prefix
        binding.secondaryPrefix.setTextColor(Utils.parseColor(promotion.secondary_style?.prefix_color))
        // The let block ends in setTextColor, which returns Unit rather than null, so the run
        // branch runs only when secondary itself is null and then shows the alternative layout
        // instead.
        commodity.wordings?.secondary?.let { secondary ->
            binding.secondaryLayout.visibility = View.VISIBLE
            binding.secondaryAlternativeLayout.visibility = View.GONE
            binding.secondaryDisplayPriceSuffix.setTextColor(Utils.parseColor(promotion.secondary_style?.suffix_package_color))
            binding.secondaryDisplayPriceSuffix.text = secondary.displayPriceSuffix ?: ""
            binding.secondaryDisplayPrice.text = secondary.displayPrice ?: ""
            binding.secondaryDisplayPrice.setTextColor(Utils.parseColor(promotion.secondary_style?.suffix_package_color))
        } ?: run {
            binding.secondaryLayout.visibility = View.GONE
            binding.secondaryAlternativeLayout.visibility = View.VISIBLE
            binding.secondaryAlternativeText.setTextColor(Utils.parseColor(promotion.secondary_style?.suffix_package_color))
            binding.secondaryAlternativeArrow.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Utils.parseColor(promotion.secondary_style?.suffix_package_color), BlendModeCompat.SRC_ATOP
            )
        }
    }

    private fun setCountDownLayout(
        countdown: PromotionCountDown,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        binding.countDownLayout.visibility = View.VISIBLE

        binding.countDown.text = countdown.text
        binding.countdownBg.setPath(countdown.background_image, itemView.context)

        // starttime and endtime are treated as seconds and multiplied by 1000 to get milliseconds;
        // before the start, the layout stays visible with its text and background but shows
        // neither the timer nor the date range.
        if (Date().before(Date(Utils.parseLong(countdown.starttime ?: "0L") * 1000L))) {
            binding.countDownView.visibility = View.GONE
            binding.countDownDateView.visibility = View.GONE
            return
        }

        if (Date().after(Date(Utils.parseLong(countdown.starttime ?: "0L") * 1000L))) {
            // Milliseconds left until the end; for example, an endtime one hour ahead gives
            // 3,600,000, below the 86,400,000 threshold, so the live timer runs.
            val diff = Utils.parseLong(countdown.endtime ?: "0L") * 1000L - Date().time

            // Less than one day left: show a live countdown, otherwise the date range
            if (diff < 86400000L) {
                binding.countDownView.visibility = View.VISIBLE
                binding.countDownDateView.visibility = View.GONE
                // The timer gets the raw endtime string and the scope, so its updates are tied to
                // the owner's lifecycle.
                binding.countDownView.start(countdown.endtime ?: "0L", lifecycleScope)
            } else {
                binding.countDownView.visibility = View.GONE
                binding.countDownDateView.visibility = View.VISIBLE
                // Both ends are formatted with "MM / dd" and joined with " - ", giving a
                // start-to-end range of month and day only.
                binding.countDownDateView.text =
                    "${Utils.timestampToDateString(Utils.parseLong(countdown.starttime ?: "0L") * 1000L, "MM / dd")} - ${
                        Utils.timestampToDateString(Utils.parseLong(countdown.endtime ?: "0L") * 1000L, "MM / dd")}"
            }
        }
    }

    private fun setCountDownLayoutItemPromotion(
        itemPromotion: ItemPromotion,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        // Hides the generic countdown block whenever an item promotion exists, whatever
        // setCountDownLayout decided before it.
        binding.countDownLayout.visibility = View.GONE

        // The countdown card gets the same scope, so any timing it does also follows the owner's
        // lifecycle.
        binding.rowGuaguacardCountdown.setContent(itemPromotion, lifecycleScope)
    }
}
