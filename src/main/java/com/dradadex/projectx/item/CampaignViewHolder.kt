/*
 * Binds a commodity's campaign data into one list row that holds two alternative layouts: a
 * countdown campaign block and a plain campaign block. setView picks the block from
 * campaign.countdown, and each branch first hides the other block's views, so a recycled holder
 * does not keep showing views from its previous binding. Both branches load the campaign
 * background image into clCampaign and show or hide each text view by whether its string is null
 * or blank. The countdown branch also applies colours parsed from strings with Color.parseColor
 * and starts the timer on the supplied coroutine scope.
 */
package com.dradadex.projectx.item

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.LayoutCampaignViewBinding
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.utils.addDeleteLine
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setBackgroundByGlide
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.widget.Shape
import kotlinx.coroutines.CoroutineScope

/**
 * The scope is optional; when it is null, the countdown view is still made visible but its timer
 * is never started.
 */
class CampaignViewHolder(val binding: LayoutCampaignViewBinding, val coroutineScope: CoroutineScope?) :
    ItemMainViewHolder(binding.root) {
    fun setView(commodityData: CommodityData?) {
        // Only an explicit true selects the countdown layout; a null commodityData, commodity,
        // campaign or countdown flag falls through to the normal layout.
        if (commodityData?.commodity?.campaign?.countdown == true) {
            setCampaignView(commodityData)
        } else {
            setNormalCampaignView(commodityData)
        }
    }

    private fun setNormalCampaignView(commodityData: CommodityData?) {
        setCampaignViewGone()
        val context = itemView.context

        binding.tvNormalPrimaryText.setTextColor(context.getThemeColor())
        binding.tvNormalSecondaryText.setTextColor(context.getThemeColor())

        // The tint is applied only when the badge view has a background drawable; the colour
        // resource comes from getColorResId and is resolved against the item's context.
        binding.ivNormalCampaign.background?.apply {
            DrawableCompat.setTint(this, ContextCompat.getColor(itemView.context, getColorResId()))
        }

        val campaign = commodityData?.commodity?.campaign

        binding.clCampaign.setBackgroundByGlide(campaign?.backgroundImage ?: "", binding.root.context)

        val secondaryText = campaign?.secondaryText
        val primaryText = campaign?.primaryText
        // The price row shows if either text is present, and each text view then has its own test:
        // primaryText "99" with a blank secondaryText keeps the row and the primary text visible
        // and hides the secondary one.
        binding.llNormalCampaignPrice.visibility =
            if (!secondaryText.isNullOrBlank() || !primaryText.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.tvNormalSecondaryText.visibility =
            if (!secondaryText.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.tvNormalPrimaryText.visibility =
            if (!primaryText.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.tvNormalTitle.visibility =
            if (!campaign?.title.isNullOrBlank()) View.VISIBLE else View.GONE

        binding.tvNormalSecondaryText.text = secondaryText
        binding.tvNormalPrimaryText.text = primaryText
        binding.tvNormalTitle.text = campaign?.title
    }

    private fun setCampaignView(commodityData: CommodityData?) {
        setNormalCampaignViewGone()

        val campaign = commodityData?.commodity?.campaign

        // In this layout the primary text alone decides all three price views, so the secondary
        // and strikethrough views show, even if their own text is empty, whenever a primary text
        // exists.
        if (campaign?.primaryText.isNullOrBlank()) {
            binding.tvCampaignPrimaryText.visibility = View.GONE
            binding.tvCampaignSecondaryText.visibility = View.GONE
            binding.tvStrikethroughText.visibility = View.GONE
        } else {
            binding.tvCampaignPrimaryText.visibility = View.VISIBLE
            binding.tvCampaignSecondaryText.visibility = View.VISIBLE
            binding.tvStrikethroughText.visibility = View.VISIBLE
        }
        binding.tvCampaignWording.visibility =
            if (!campaign?.wording.isNullOrBlank()) View.VISIBLE else View.GONE

        binding.tvCampaignTitle.text = campaign?.title
        binding.tvCampaignWording.text = campaign?.wording
        binding.tvCampaignPrimaryText.text = campaign?.primaryText
        binding.tvCampaignSecondaryText.text = campaign?.secondaryText
        // A null strikethroughText skips addDeleteLine and leaves the view's text null.
        binding.tvStrikethroughText.text = campaign?.strikethroughText?.addDeleteLine()

        binding.clCampaign.setBackgroundByGlide(
            campaign?.backgroundImage ?: "",
            binding.root.context
        )

        // Colour overrides are applied only for non-blank strings; a null or blank value leaves
        // the view's current text colour in place.
        campaign?.wordingColor?.apply {
            if (this.isNotBlank()) {
                binding.tvCampaignWording.setTextColor(Color.parseColor(this))
            }
        }

        campaign?.countdownBackgroundColor?.apply {
            if (this.isNotBlank()) {
                // One parsed colour is used for both the colons and the time backgrounds of the
                // countdown.
                binding.countDownView.setColonColor(Color.parseColor(this))
                binding.countDownView.setTimeBackgroundColor(Color.parseColor(this))
            }
        }

        val labelText = campaign?.label?.text
        // The label is shown only with non-blank text, and its background and text colours are set
        // only in that case.
        if (!labelText.isNullOrBlank()) {
            binding.tvCampaignLabel.visibility = View.VISIBLE
            binding.tvCampaignLabel.text = labelText
            campaign?.label?.backgroundColor?.apply {
                if (this.isNotBlank()) {
                    // The label background is built through Utils.setBackgroundShape from the
                    // bg_corner_white_4 drawable combined with the parsed colour.
                    Utils.setBackgroundShape(
                        binding.root.context,
                        binding.tvCampaignLabel,
                        Shape(R.drawable.bg_corner_white_4, Color.parseColor(this))
                    )
                }
            }
            campaign?.label?.textColor?.apply {
                if (this.isNotBlank()) {
                    binding.tvCampaignLabel.setTextColor(Color.parseColor(this))
                }
            }
        } else {
            binding.tvCampaignLabel.visibility = View.GONE
        }

        // This re-shows the timer, title and campaign image that setCampaignViewGone hides. The
        // timer starts only when a scope exists, and the timestamp string defaults to "0" when it
        // is absent.
        campaign?.countdown.also {
            if (it == true) {
                binding.countDownView.visibility = View.VISIBLE
                binding.tvCampaignTitle.visibility = View.VISIBLE
                binding.ivCampaign.visibility = View.VISIBLE
                coroutineScope?.let { scope ->
                    binding.countDownView.start(campaign?.countdownTs ?: "0", scope)
                }
            } else {
                binding.countDownView.visibility = View.GONE
            }
        }
    }

    /**
     * Hides only the normal price row and title; the normal badge image and its tint are left as
     * they are.
     */
    private fun setNormalCampaignViewGone() {
        binding.llNormalCampaignPrice.visibility = View.GONE
        binding.tvNormalTitle.visibility = View.GONE
    }

    /**
     * Hides every countdown-layout view, including the label and timer, before the normal layout
     * is bound.
     */
    private fun setCampaignViewGone() {
        binding.ivCampaign.visibility = View.GONE
        binding.tvCampaignTitle.visibility = View.GONE
        binding.tvCampaignPrimaryText.visibility = View.GONE
        binding.tvCampaignLabel.visibility = View.GONE
        binding.tvCampaignSecondaryText.visibility = View.GONE
        binding.tvStrikethroughText.visibility = View.GONE
        binding.tvCampaignWording.visibility = View.GONE
        binding.countDownView.visibility = View.GONE
    }
}
