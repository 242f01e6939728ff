/*
 * Each CTA state method receives a holder and an item and styles that holder's tvCta. Every one of
 * the five sets the text, the text colour and the background, then calls setRemind. Because all
 * four are written on every call, a recycled row never keeps styling from its previous state. Only
 * setRemindView and setCancelRemindView read the item, for its reminder wording.
 */
package com.dradadex.projectx.limited_campaign

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowFlashSaleItemBinding
import com.dradadex.projectx.model.FlashSaleCommodity
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.getThemeColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource

/**
 * A commodity row of the flash sale list. Each set*View styles the CTA for one CtaType; the
 * reminder line shows only on the two reminder states, with the server's reminder wording.
 */
class FlashSaleItemViewHolder(val binding: RowFlashSaleItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The filled button drawable is chosen by platform; the text colour stays white on both.
     */
    fun setSaleView(itemViewHolder: FlashSaleItemViewHolder, item: FlashSaleCommodity?) {
        itemViewHolder.binding.tvCta.apply {
            text = "立即搶購"
            textColorResource = R.color.white
            backgroundResource = if (ProjectXInitializedManager.isFromBuy123()) {
                R.drawable.custom_theme_button_px
            } else {
                R.drawable.custom_theme_pcone_button_px
            }
        }
        // A null reminder hides the line.
        setRemind(itemViewHolder, null)
    }

    /**
     * Limited-stock sold-out and cancel-reminder share the same grey stroke look and differ only
     * in text and reminder line.
     */
    fun setSoldOutLimitedView(itemViewHolder: FlashSaleItemViewHolder, item: FlashSaleCommodity?) {
        itemViewHolder.binding.tvCta.apply {
            text = "已搶光"
            textColorResource = R.color.color_gray_9b9b9b
            backgroundResource = R.drawable.bg_4dp_corner_gray_stroke
        }
        setRemind(itemViewHolder, null)
    }

    /**
     * A sold-out regular item offers a search for similar products instead.
     */
    fun setSoldOutNormalView(itemViewHolder: FlashSaleItemViewHolder, item: FlashSaleCommodity?) {
        // The stroke style uses the theme colour, unlike the grey sold-out-limited look.
        setThemeStrokeCta(itemViewHolder, "找相似")
        setRemind(itemViewHolder, null)
    }

    fun setRemindView(itemViewHolder: FlashSaleItemViewHolder, item: FlashSaleCommodity?) {
        setThemeStrokeCta(itemViewHolder, "開賣提醒")
        // A null item or missing wordings hides the reminder line through setRemind.
        setRemind(itemViewHolder, item?.wordings?.reminder)
    }

    fun setCancelRemindView(itemViewHolder: FlashSaleItemViewHolder, item: FlashSaleCommodity?) {
        itemViewHolder.binding.tvCta.apply {
            text = "取消提醒"
            textColorResource = R.color.color_gray_9b9b9b
            backgroundResource = R.drawable.bg_4dp_corner_gray_stroke
        }
        setRemind(itemViewHolder, item?.wordings?.reminder)
    }

    /**
     * Shared by the two outlined states: theme-coloured text on the platform's 4dp-corner stroke
     * drawable.
     */
    private fun setThemeStrokeCta(itemViewHolder: FlashSaleItemViewHolder, ctaText: String) {
        itemViewHolder.binding.tvCta.apply {
            text = ctaText
            // getThemeColor returns a resolved colour int, so this uses textColor rather than
            // textColorResource.
            textColor = context.getThemeColor()
            backgroundResource = if (ProjectXInitializedManager.isFromBuy123()) {
                R.drawable.stroke_corners_buy123_4
            } else {
                R.drawable.stroke_corners_pcone_4
            }
        }
    }

    /**
     * A null or blank reminder hides the line, so a recycled row never keeps an old reminder.
     */
    private fun setRemind(itemViewHolder: FlashSaleItemViewHolder, reminder: String?) {
        // The text is written even when the line is hidden, so a null reminder also clears any old
        // text.
        itemViewHolder.binding.tvRemind.text = reminder
        itemViewHolder.binding.llRemind.visibility =
            if (reminder.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
