/*
 * Binds a commodity's campaign data into one reusable list item, choosing between a countdown
 * layout and a plain layout. setView chooses the branch from the campaign's countdown flag. Each
 * branch first hides the other layout's views and then fills and shows its own. A recycled holder
 * therefore keeps no views from an earlier bind of the other kind. The countdown runs in the
 * coroutine scope given to the constructor, and only when that scope is non-null.
 */
package com.fensavel.pinecone.page.item

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.dradadex.projectx.databinding.LayoutCampaignViewBinding
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.utils.addDeleteLine
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setBackgroundByGlide
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.widget.CountDownView
import com.dradadex.projectx.widget.Shape
import com.fensavel.pinecone.R
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.textColor

class CampaignViewHolder(val binding: LayoutCampaignViewBinding, private val coroutineScope: CoroutineScope?) :
    PconeItemMainViewHolder(binding.root) {

    /**
     * Because the check is `== true`, a null commodityData, a missing campaign or a null or false
     * countdown flag all lead to the plain layout.
     */
    fun setView(commodityData: CommodityData?) {
        when (commodityData?.commodity?.campaign?.countdown == true) {
            true -> {
                setCampaignView(commodityData)
            }

            else -> {
                setNormalCampaignView(commodityData)
            }
        }
    }

    private fun setNormalCampaignView(commodityData: CommodityData?) {
        // Hides every countdown-layout view before the plain layout is filled, so a holder last
        // bound to a countdown campaign shows none of its views.
        setCampaignViewGone()

        binding.tvNormalPrimaryText.textColor = itemView.context.getThemeColor()
        binding.tvNormalSecondaryText.textColor = itemView.context.getThemeColor()
        // The tint is applied only when the image view has a background; with no background the
        // `also` block is skipped.
        binding.ivNormalCampaign.background?.also {
            DrawableCompat.setTint(it, ContextCompat.getColor(itemView.context, colorResId))
        }

        binding.clCampaign.setBackgroundByGlide(commodityData?.commodity?.campaign?.backgroundImage ?: "", binding.root.context)

        // The price container is shown when either text is non-blank. For example, a blank
        // secondaryText with primaryText "9.90" still shows it through the second branch.
        when {
            !commodityData?.commodity?.campaign?.secondaryText.isNullOrBlank() -> {
                binding.llNormalCampaignPrice.isVisible = true
            }

            !commodityData?.commodity?.campaign?.primaryText.isNullOrBlank() -> {
                binding.llNormalCampaignPrice.isVisible = true
            }

            else -> {
                binding.llNormalCampaignPrice.isVisible = false
            }
        }

        // Each text view's visibility follows only its own text, so an empty line inside the
        // visible price container is hidden.
        binding.tvNormalSecondaryText.isVisible =
            !commodityData?.commodity?.campaign?.secondaryText.isNullOrBlank()
        binding.tvNormalPrimaryText.isVisible = !commodityData?.commodity?.campaign?.primaryText.isNullOrBlank()
        binding.tvNormalTitle.isVisible = !commodityData?.commodity?.campaign?.title.isNullOrBlank()

        binding.tvNormalSecondaryText.text = commodityData?.commodity?.campaign?.secondaryText
        binding.tvNormalPrimaryText.text = commodityData?.commodity?.campaign?.primaryText
        binding.tvNormalTitle.text = commodityData?.commodity?.campaign?.title
    }

    private fun setCampaignView(commodityData: CommodityData?) {
        // Hides the plain-layout price container and title before the countdown layout is filled.
        setNormalCampaignViewGone()

        // The primary, secondary and strikethrough texts are shown or hidden together based only
        // on primaryText. A blank primaryText therefore hides the secondary text even when it has
        // content.
        if (commodityData?.commodity?.campaign?.primaryText.isNullOrBlank()) {
            binding.tvCampaignPrimaryText.setVisibleOrGone(false)
            binding.tvCampaignSecondaryText.setVisibleOrGone(false)
            binding.tvStrikethroughText.setVisibleOrGone(false)
        } else {
            binding.tvCampaignPrimaryText.setVisibleOrGone(true)
            binding.tvCampaignSecondaryText.setVisibleOrGone(true)
            binding.tvStrikethroughText.setVisibleOrGone(true)
        }

        binding.tvCampaignWording.isVisible = !commodityData?.commodity?.campaign?.wording.isNullOrBlank()

        binding.tvCampaignTitle.text = commodityData?.commodity?.campaign?.title
        binding.tvCampaignWording.text = commodityData?.commodity?.campaign?.wording
        binding.tvCampaignPrimaryText.text = commodityData?.commodity?.campaign?.primaryText
        binding.tvCampaignSecondaryText.text = commodityData?.commodity?.campaign?.secondaryText
        // A null strikethroughText stays null through the safe call, and addDeleteLine is not
        // invoked.
        binding.tvStrikethroughText.text =
            commodityData?.commodity?.campaign?.strikethroughText?.addDeleteLine()

        binding.clCampaign.setBackgroundByGlide(commodityData?.commodity?.campaign?.backgroundImage ?: "", binding.root.context)

        // The wording color is set only when a non-blank color string is present; otherwise the
        // view keeps the color it already has.
        when {
            !commodityData?.commodity?.campaign?.wordingColor.isNullOrBlank() -> {
                binding.tvCampaignWording.textColor =
                    Color.parseColor(commodityData?.commodity?.campaign?.wordingColor)
            }

        }

        when {
            // A single colour string drives both the colon colour and the time background of the
            // countdown view.
            !commodityData?.commodity?.campaign?.countdownBackgroundColor.isNullOrBlank() -> {
                binding.countDownView.setColonColor(Color.parseColor(commodityData?.commodity?.campaign?.countdownBackgroundColor))
                binding.countDownView.setTimeBackgroundColor(Color.parseColor(commodityData?.commodity?.campaign?.countdownBackgroundColor))
            }
        }

        // The label is shown only when its text is non-blank. Its background shape and text colour
        // are then applied independently, each only when its own colour string is non-blank.
        if (!commodityData?.commodity?.campaign?.label?.text.isNullOrBlank()) {
            binding.tvCampaignLabel.setVisibleOrGone(true)
            binding.tvCampaignLabel.text = commodityData?.commodity?.campaign?.label?.text
            when {
                !commodityData?.commodity?.campaign?.label?.backgroundColor.isNullOrBlank() -> {
                    Utils.setBackgroundShape(
                        binding.root.context,
                        binding.tvCampaignLabel,
                        Shape(
                            R.drawable.bg_corner_white_4,
                            Color.parseColor(
                                commodityData?.commodity?.campaign?.label?.backgroundColor
                            )
                        )
                    )
                }
            }
            when {
                !commodityData?.commodity?.campaign?.label?.textColor.isNullOrBlank() -> {
                    binding.tvCampaignLabel.textColor =
                        Color.parseColor(commodityData?.commodity?.campaign?.label?.textColor)
                }
            }
        } else {
            binding.tvCampaignLabel.setVisibleOrGone(false)
        }

        // On the countdown branch, a null countdownTs is passed to start as "0". When no coroutine
        // scope was supplied, the countdown view is made visible but start is never called.
        when (commodityData?.commodity?.campaign?.countdown == true) {
            true -> {
                binding.countDownView.setVisibleOrGone(true)
                binding.tvCampaignTitle.setVisibleOrGone(true)
                binding.ivCampaign.setVisibleOrGone(true)
                coroutineScope?.also {
                    binding.countDownView.start(
                        commodityData?.commodity?.campaign?.countdownTs ?: "0",
                        it
                    )
                }
            }

            else -> {
                binding.countDownView.setVisibleOrGone(false)
            }
        }
    }

    /**
     * Hides the views that only setNormalCampaignView makes visible.
     */
    private fun setNormalCampaignViewGone() {
        binding.llNormalCampaignPrice.setVisibleOrGone(false)
        binding.tvNormalTitle.setVisibleOrGone(false)
    }

    /**
     * Hides every view that setCampaignView can make visible, including the label and the
     * countdown.
     */
    private fun setCampaignViewGone() {
        binding.ivCampaign.setVisibleOrGone(false)
        binding.tvCampaignTitle.setVisibleOrGone(false)
        binding.tvCampaignPrimaryText.setVisibleOrGone(false)
        binding.tvCampaignLabel.setVisibleOrGone(false)
        binding.tvCampaignSecondaryText.setVisibleOrGone(false)
        binding.tvStrikethroughText.setVisibleOrGone(false)
        binding.tvCampaignWording.setVisibleOrGone(false)
        binding.countDownView.setVisibleOrGone(false)
    }
}
