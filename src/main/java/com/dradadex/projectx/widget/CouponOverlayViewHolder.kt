/*
 * Binds one coupon row of a RecyclerView list. It fills the texts from a CouponForEachItem, picks
 * colors, background and stamp from the item's style string, and sends the get button's click to a
 * CouponOverlayClickListener according to the CTA action. bindView sets texts and visibility, then
 * setCouponStyle hands off to one of three style setters. Those setters ask getStampStyle and
 * getTextColor for resources, and the normal palette also depends on the global isFromBuy123 flag.
 * Because holders are recycled, each bind resets the stamp and button visibility before styling.
 */
package com.dradadex.projectx.widget

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowCouponAmountBinding
import com.dradadex.projectx.model.CouponForEachItem
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setPath
import org.jetbrains.anko.textColor

class CouponOverlayViewHolder(val binding: RowCouponAmountBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindView(
        item: CouponForEachItem?,
        couponOverlayClickListener: CouponOverlayClickListener?,
        position: Int
    ) {
        // The row is hidden when the item or its count is null or blank. A recycled holder keeps
        // its old text, so hiding the row is what keeps a stale message off screen.
        binding.tvRemainCoupon.visibility = if (item?.remainCouponCount.isNullOrBlank()) View.GONE else View.VISIBLE
        item?.remainCouponCount?.let {
            if (it.isNotBlank()) {
                val message = "別忘了！你還有 $it 張優惠折價卷！"
                // With count "12" the span covers indices 8 until 10, which colors just the two
                // digits. The fixed offset has to match the prefix length if the wording changes.
                val coloredMessage = SpannableString(message)
                val orange = itemView.context.getThemeColor()
                // The count starts right after the 8-character prefix
                coloredMessage.setSpan(ForegroundColorSpan(orange), 8, 8 + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvRemainCoupon.text = coloredMessage
            }
        }
        // This holder always shows the get button and hides the copy button, whatever the item
        // holds.
        binding.rowCouponAmountCopyButton.visibility = View.GONE
        binding.rowCouponAmountGetButton.visibility = View.VISIBLE
        binding.couponTitleAmount.text = item?.title
        binding.couponTitleDuration.text = item?.duration
        binding.couponTitleDescription.text = item?.desc
        binding.rowCouponAmountGetButton.text = item?.coupon_cta_text
        setCouponStyle(item)
        // The lambda captures item and position at bind time. A null item, or any action other
        // than "get_coupon" or "link", makes the click do nothing.
        binding.rowCouponAmountGetButton.setOnClickListener {
            if (item?.coupon_cta?.action == "get_coupon") {
                // The equality check can only pass when item and coupon_cta are non-null, so item
                // is smart-cast here.
                couponOverlayClickListener?.getCoupon(item.coupon_cta, position.toString())
            } else if (item?.coupon_cta?.action == "link") {
                couponOverlayClickListener?.seeMore(item.coupon_cta.appLink, position.toString())
            }
        }
    }

    private fun setCouponStyle(item: CouponForEachItem?) {
        // Hiding the stamp first clears a stamp left over from a recycled row. Only the "-applied"
        // branches and the disabled style show it again.
        binding.rowCouponCouponStamp.visibility = View.GONE
        // Any style not listed here, including null and "disabled", gets the disabled look.
        when (item?.style) {
            "golden-applied", "golden" -> {
                setGoldenStyle(item)
                if (item.style == "golden-applied") {
                    binding.rowCouponCouponStamp.visibility = View.VISIBLE
                    binding.rowCouponCouponStamp.setPath(getStampStyle(item.style), itemView.context)
                }
            }
            "normal-applied", "normal" -> {
                setNormalStyle(item)
                if (item.style == "normal-applied") {
                    binding.rowCouponCouponStamp.visibility = View.VISIBLE
                    binding.rowCouponCouponStamp.setPath(getStampStyle(item.style), itemView.context)
                }
            }
            else -> {
                setDisableStyle(item)
            }
        }
    }

    /**
     * This gives gray titles, a gray stroked background and an always-visible stamp. For an
     * unknown style such as "expired", the stamp and button color still come from the fallbacks,
     * giving the pcone stamp and orange or red button text.
     */
    private fun setDisableStyle(item: CouponForEachItem?) {
        binding.couponTitleAmount.textColor = ContextCompat.getColor(itemView.context, R.color.color_gray_C3C3C3)
        binding.couponTitleDuration.textColor = ContextCompat.getColor(itemView.context, R.color.color_gray_C3C3C3)
        binding.couponTitleDescription.textColor = ContextCompat.getColor(itemView.context, R.color.color_gray_C3C3C3)
        binding.rowCouponCouponStamp.visibility = View.VISIBLE
        binding.rowCouponAmountSection.setBackgroundResource(R.drawable.bg_4dp_corner_gray_stroke)
        binding.dashLineDivision.setPath(R.drawable.dash_line_gray, itemView.context)
        binding.rowCouponCouponStamp.setPath(getStampStyle(item?.style), itemView.context)
        binding.rowCouponAmountGetButton.textColor = ContextCompat.getColor(itemView.context, getTextColor(item?.style ))
    }

    private fun setGoldenStyle(item: CouponForEachItem?) {
        binding.couponTitleAmount.textColor = ContextCompat.getColor(itemView.context, R.color.color_golden_c36105)
        binding.couponTitleDuration.textColor = ContextCompat.getColor(itemView.context, R.color.color_golden_c36105)
        binding.couponTitleDescription.textColor = ContextCompat.getColor(itemView.context, R.color.color_golden_c36105)
        binding.rowCouponAmountSection.setBackgroundResource(R.drawable.bg_radius_4_color_fce099)
        binding.dashLineDivision.setPath(R.drawable.dash_line_golden, itemView.context)
        binding.rowCouponAmountGetButton.textColor = ContextCompat.getColor(itemView.context, getTextColor(item?.style ))
    }

    private fun setNormalStyle(item: CouponForEachItem?) {
        // Background, dash line and amount color switch on the Buy123 flag. Description and
        // duration colors are fixed.
        binding.rowCouponAmountSection.setBackgroundResource(if (isBuy123()) R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_buy123 else R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_pcone)
        binding.dashLineDivision.setPath(if (isBuy123()) R.drawable.dash_line_buy123 else R.drawable.dash_line_pcone, itemView.context)
        binding.couponTitleAmount.textColor = ContextCompat.getColor(itemView.context, if (isBuy123()) R.color.color_orange_ff6b00 else R.color.color_red_f7422f)
        binding.rowCouponAmountGetButton.textColor = ContextCompat.getColor(itemView.context, getTextColor(item?.style ))
        binding.couponTitleDescription.textColor = ContextCompat.getColor(itemView.context, R.color.color_gray_9b9b9b)
        binding.couponTitleDuration.textColor = ContextCompat.getColor(itemView.context, R.color.color_black_3b)
    }

    /**
     * The flag is read on every call, so the styles follow its value at bind time.
     */
    private fun isBuy123(): Boolean {
        return ProjectXInitializedManager.isFromBuy123()
    }

    private fun getStampStyle(style: String?): Int {
        // Checks run in order. "normal-applied" outside Buy123, and every unlisted style, fall
        // through to the pcone stamp.
        return when {
            (style == "golden-applied") -> R.drawable.ic_coupon_stamp_golden
            (style == "disabled") -> R.drawable.ic_coupon_stamp_applied
            (style == "normal-applied" && isBuy123()) -> R.drawable.ic_coupon_stamp_buy123
            else -> R.drawable.ic_coupon_stamp_pcone
        }
    }

    private fun getTextColor(style: String?): Int {
        return when {
            // contains matches any style holding "golden", for example both "golden" and
            // "golden-applied".
            style != null && style.contains("golden") -> R.color.color_golden_c36105
            style == "disabled" -> R.color.color_gray_C3C3C3
            // Only the applied normal style gets gray text. Plain "normal" goes on to orange under
            // Buy123, or red otherwise.
            style == "normal-applied" -> R.color.color_gray_9b9b9b
            isBuy123() -> R.color.color_orange_ff6b00
            else -> R.color.color_red_f7422f
        }
    }
}
