/*
 * Fills one product-detail row with shipment, delivery, shipping fee, payment, guarantee and
 * banner sections taken from a CommodityData. setView runs one private setter per section, and
 * each setter shows its container only when its key text is neither null nor blank. A null
 * commodityData therefore hides every section. Visibility is set on both branches of each check,
 * so a container never keeps the visibility it had after an earlier call.
 */
package com.dradadex.projectx.item

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.dradadex.projectx.databinding.RowItemDeliveryInfoBinding
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.CommodityShipping
import com.dradadex.projectx.model.ShipmentDescriptionData
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setPath

class ShippingInfoViewHolder(val binding: RowItemDeliveryInfoBinding) :
    ItemMainViewHolder(binding.root) {

    fun setView(commodityData: CommodityData?) {
        setShipmentView(commodityData)
        setDeliveryView(commodityData)
        setShippingView(commodityData)
        setPaymentView(commodityData)
        setGuaranteeView(commodityData)

        setExtraBannerView(commodityData)
    }

    private fun setExtraBannerView(commodityData: CommodityData?) {
        // isNullOrBlank().not() treats null, empty and whitespace-only values alike, so a banner
        // value of "  " hides the image.
        if (commodityData?.commodity?.extraBanner.isNullOrBlank().not()) {
            binding.extraBanner.visibility = View.VISIBLE
            binding.extraBanner.setPath(
                commodityData?.commodity?.extraBanner,
                binding.root.context
            )
        } else binding.extraBanner.visibility = View.GONE
    }

    private fun setGuaranteeView(commodityData: CommodityData?) {
        if (commodityData?.commodity?.guarantee.isNullOrBlank().not()) {
            binding.clGuaranteeItem.visibility = View.VISIBLE
            binding.tvGuaranteeDescription.setText(commodityData?.commodity?.guarantee)
        } else binding.clGuaranteeItem.visibility = View.GONE
    }

    private fun setPaymentView(commodityData: CommodityData?) {
        if (commodityData?.commodity?.payments.isNullOrBlank().not()) {
            binding.clPaymentItem.visibility = View.VISIBLE
            binding.tvPaymentDescription.setText(commodityData?.commodity?.payments)
        } else binding.clPaymentItem.visibility = View.GONE
    }

    private fun setShippingView(commodityData: CommodityData?) {
        // The whole shipping section depends on fee alone, so an event without a fee is never
        // shown.
        if (commodityData?.commodity?.shipping?.fee.isNullOrBlank().not()) {
            binding.clShippingItem.visibility = View.VISIBLE
            binding.tvShippingDescription.text = commodityData?.commodity?.shipping?.fee

            if (commodityData?.commodity?.shipping?.shippingEvent.isNullOrBlank().not()) {
                // The fee is struck through when an event is present. This assignment keeps the
                // other paint flags on the view.
                binding.tvShippingDescription.paintFlags =
                    binding.tvShippingDescription.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvShippingEvent.setTextColor(binding.root.context.getThemeColor())
                binding.tvShippingEvent.text = commodityData?.commodity?.shipping?.shippingEvent
            } else {
                // Clearing the flag with an inverted mask undoes a strikethrough set by an earlier
                // call for a commodity that had an event.
                binding.tvShippingDescription.paintFlags =
                    binding.tvShippingDescription.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        } else binding.clShippingItem.visibility = View.GONE
    }

    private fun setDeliveryView(commodityData: CommodityData?) {
        if (commodityData?.commodity?.shipping?.methodTitle.isNullOrBlank().not()) {
            binding.clDeliveryItem.visibility = View.VISIBLE
            binding.tvDeliveryDescription.setText(commodityData?.commodity?.shipping?.methodTitle)

            if (commodityData?.commodity?.shipping?.methodIcons.isNullOrEmpty().not()) {
                // Old icons are removed before new ones are added, so calling setView again does
                // not stack duplicate icons.
                binding.llIconsView.removeAllViews()
                commodityData?.commodity?.shipping?.methodIcons?.forEach {
                    val view = ImageView(itemView.context)
                    // Each icon gets a square of Utils.dpToPx(20) on both sides and a right margin
                    // of Utils.dpToPx(6) as spacing between icons.
                    val params = LinearLayout.LayoutParams(
                        Utils.dpToPx(20),
                        Utils.dpToPx(20)
                    )
                    params.setMargins(0, 0, Utils.dpToPx(6), 0)
                    view.layoutParams = params
                    view.setPath(it, itemView.context)
                    binding.llIconsView.addView(view)
                }
            }
        } else binding.clDeliveryItem.visibility = View.GONE
    }

    private fun setShipmentView(commodityData: CommodityData?) {
        if (commodityData?.commodity?.shipping?.title.isNullOrBlank().not()) {
            binding.clShipmentItem.visibility = View.VISIBLE
            // Express shipping swaps the text tag for an image tag. The image path comes from the
            // general info's tags_icon entry named quick_delivery and is null if general info or
            // that entry is missing.
            if (commodityData?.commodity?.shipping?.type == "express") {
                binding.tvShipmentTag.visibility = View.GONE
                binding.ivShipmentTag.visibility = View.VISIBLE

                val path = GeneralInfoManager.generalInfo?.tags_icon?.find {
                    it.name == "quick_delivery"
                }?.image
                binding.ivShipmentTag.setPath(path, binding.root.context)
            } else {
                binding.tvShipmentTag.visibility = View.VISIBLE
                binding.ivShipmentTag.visibility = View.GONE

                // The title check above already proved the title non-blank, so this let block
                // always runs.
                commodityData?.commodity?.shipping?.title?.let {
                    binding.tvShipmentTag.text = it
                    setTextViewTagColor(binding.tvShipmentTag)
                }
            }

            // The description is built only when both commodity and shipping exist, which the
            // title check above already guarantees.
            commodityData?.commodity?.let { commodity ->
                commodity.shipping?.let { shipping ->
                    setShipmentDescriptionText(shipping, commodity)
                }
            }
        } else binding.clShipmentItem.visibility = View.GONE
    }

    private fun setShipmentDescriptionText(
        shipping: CommodityShipping,
        commodity: Commodity
    ) {
        // Type, last date, average and estimated days and source site are combined into one
        // description text, with colorResId passed through.
        val des = ShipmentDescriptionData(
            deliveryType = shipping.type,
            lastDate = shipping.lastDate,
            avgDays = shipping.avgDays,
            estimateDays = shipping.estimateDays,
            sourceSite = commodity.source_site
        ).getShipmentTimeDescription(colorResId)

        // The text view is only written when the description has non-whitespace content, and
        // otherwise its current text stays.
        if (des.isNotBlank()) binding.tvShipmentDescription.text = des
    }
}
