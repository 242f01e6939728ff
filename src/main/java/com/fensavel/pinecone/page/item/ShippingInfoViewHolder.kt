/*
 * Fills one row's shipment, delivery, shipping-fee, payment, guarantee and extra-banner sections
 * from a nullable CommodityData. setView runs six private setters. Each one reads its field
 * through the commodity chain, logs it, and shows its section only when that field is non-blank;
 * otherwise it hides the section. Each setter writes only its own views, so the call order does
 * not change the result. The shipment setter also builds a time description through
 * ShipmentDescriptionData, and the delivery setter adds one ImageView per method icon into a
 * LinearLayout.
 */
package com.fensavel.pinecone.page.item

import android.graphics.Paint
import android.widget.ImageView
import android.widget.LinearLayout

import com.dradadex.projectx.databinding.RowItemDeliveryInfoBinding
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.CommodityShipping
import com.dradadex.projectx.model.ShipmentDescriptionData
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone

class ShippingInfoViewHolder(val binding: RowItemDeliveryInfoBinding) :
    PconeItemMainViewHolder(binding.root) {
    /**
     * A null commodityData, or a null commodity, makes every setter take its hide branch, so the
     * whole row collapses to an empty layout.
     */
    fun setView(commodityData: CommodityData?) {
        XLog.d("ShippingInfoViewHolder", "setView")
        setShipmentView(commodityData)
        setDeliveryView(commodityData)
        setShippingView(commodityData)
        setPaymentView(commodityData)
        setGuaranteeView(commodityData)
        setExtraBannerView(commodityData)
    }

    private fun setExtraBannerView(commodityData: CommodityData?) {
        val extraBanner = commodityData?.commodity?.extraBanner
        XLog.i("ShippingInfoViewHolder", "setExtraBannerView, extraBanner=$extraBanner")
        // The safe-call chain yields null when any link is null, and null is not equal to false,
        // so the section shows only for a present, non-blank banner path.
        if (commodityData?.commodity?.extraBanner?.isNullOrBlank() == false) {
            binding.extraBanner.setVisibleOrGone(true)
            binding.extraBanner.setPath(
                commodityData.commodity?.extraBanner,
                binding.root.context
            )
        } else {
            binding.extraBanner.setVisibleOrGone(false)
        }
    }

    private fun setGuaranteeView(commodityData: CommodityData?) {
        val guarantee = commodityData?.commodity?.guarantee
        XLog.i("ShippingInfoViewHolder", "setGuaranteeView, guarantee=$guarantee")
        if (commodityData?.commodity?.guarantee?.isNullOrBlank() == false) {
            binding.clGuaranteeItem.setVisibleOrGone(true)
            binding.tvGuaranteeDescription.text = commodityData.commodity?.guarantee
        } else {
            binding.clGuaranteeItem.setVisibleOrGone(false)
        }
    }

    private fun setPaymentView(commodityData: CommodityData?) {
        val payments = commodityData?.commodity?.payments
        XLog.i("ShippingInfoViewHolder", "setPaymentView, payments=$payments")
        if (commodityData?.commodity?.payments?.isNullOrBlank() == false) {
            binding.clPaymentItem.setVisibleOrGone(true)
            binding.tvPaymentDescription.text = commodityData.commodity?.payments
        } else {
            binding.clPaymentItem.setVisibleOrGone(false)
        }
    }

    private fun setShippingView(commodityData: CommodityData?) {
        val shipping = commodityData?.commodity?.shipping
        XLog.i("ShippingInfoViewHolder", "setShippingView, shipping=$shipping")
        // Section visibility depends on the fee alone: a blank fee hides the section even when a
        // shipping event is set.
        if (commodityData?.commodity?.shipping?.fee?.isNullOrBlank() == false) {
            binding.clShippingItem.setVisibleOrGone(true)
            binding.tvShippingDescription.text = commodityData.commodity?.shipping?.fee

            // Unlike the outer check, this calls isNullOrBlank on the nullable value directly, so
            // a null event counts as blank.
            if (commodityData.commodity?.shipping?.shippingEvent.isNullOrBlank() == false) {
                // Strike through the regular fee when a shipping event applies
                binding.tvShippingDescription.setPaintFlags(binding.tvShippingDescription.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                binding.tvShippingEvent.setTextColor(binding.root.context.getThemeColor())
                binding.tvShippingEvent.text = commodityData.commodity?.shipping?.shippingEvent
            } else {
                // This clears only the strike-through bit and keeps any other paint flags, so a
                // view struck through earlier shows the fee plainly again.
                binding.tvShippingDescription.setPaintFlags(binding.tvShippingDescription.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
            }
        } else {
            binding.clShippingItem.setVisibleOrGone(false)
        }
    }

    private fun setDeliveryView(commodityData: CommodityData?) {
        val shipping = commodityData?.commodity?.shipping
        XLog.i("ShippingInfoViewHolder", "setDeliveryView, shipping=$shipping")
        if (commodityData?.commodity?.shipping?.methodTitle?.isNullOrBlank() == false) {
            binding.clDeliveryItem.setVisibleOrGone(true)
            binding.tvDeliveryDescription.text = commodityData.commodity?.shipping?.methodTitle

            if (commodityData.commodity?.shipping?.methodIcons?.isNotEmpty() == true) {
                // Old icons are cleared before new ones are added, so binding the same row twice
                // does not duplicate them.
                binding.llIconsView.removeAllViews()
                commodityData.commodity?.shipping?.methodIcons?.forEach { iconPath ->
                    ImageView(itemView.context).apply {
                        // Each icon is a 20dp square with a 6dp right margin. Three icons
                        // therefore take 3×20 + 3×6 = 78dp of width.
                        layoutParams =
                            LinearLayout.LayoutParams(
                                Utils.dpToPx(20),
                                Utils.dpToPx(20)
                            ).apply {
                                setMargins(0, 0, Utils.dpToPx(6), 0)
                            }
                        setPath(iconPath, itemView.context)
                        binding.llIconsView.addView(this)
                    }
                }
            }
        } else {
            binding.clDeliveryItem.setVisibleOrGone(false)
        }
    }

    private fun setShipmentView(commodityData: CommodityData?) {
        val shipping = commodityData?.commodity?.shipping
        XLog.i("ShippingInfoViewHolder", "setShipmentView, shipping=$shipping")
        if (commodityData?.commodity?.shipping?.title?.isNullOrBlank() == false) {
            binding.clShipmentItem.setVisibleOrGone(true)
            // The exact type "express" switches the tag from text to an image. Any other type,
            // including null, keeps the text tag showing the shipping title.
            if (commodityData.commodity?.shipping?.type == "express") {
                binding.tvShipmentTag.setVisibleOrGone(false)
                binding.ivShipmentTag.setVisibleOrGone(true)
                // This takes the first general-info tag icon named quick_delivery. If general
                // info, its list, or a match is missing, imagePath is null and is still passed to
                // setPath.
                val imagePath = GeneralInfoManager.generalInfo?.tags_icon?.filter {
                    it.name == "quick_delivery"
                }?.getOrNull(0)?.image
                binding.ivShipmentTag.setPath(imagePath, binding.root.context)
            } else {
                binding.tvShipmentTag.setVisibleOrGone(true)
                binding.ivShipmentTag.setVisibleOrGone(false)
                commodityData.commodity?.shipping?.title?.let {
                    binding.tvShipmentTag.text = it
                    // A null isOversea is treated as false when choosing the tag colour.
                    setTextViewTagColor(commodityData.commodity?.isOversea ?: false, binding.tvShipmentTag)
                }
            }

            val commodity = commodityData.commodity
            val shipping = commodity?.shipping
            // The commodity and shipping are read again into locals so the null checks give
            // non-null values to setShipmentDescriptionText.
            if (commodity != null && shipping != null) {
                setShipmentDescriptionText(shipping, commodity)
            }
        } else {
            binding.clShipmentItem.setVisibleOrGone(false)
        }
    }

    private fun setShipmentDescriptionText(shipping: CommodityShipping, commodity: Commodity) {
        // Type, last date, average days, estimate days, oversea flag and source site go into one
        // data object, which builds the description text.
        val shipmentData =
            ShipmentDescriptionData(
                shipping.type,
                shipping.lastDate,
                shipping.avgDays,
                shipping.estimateDays,
                commodity.isOversea,
                commodity.source_site
            )
        val description = shipmentData.getShipmentTimeDescription(colorResId)
        // A blank description returns early and leaves whatever text the view already held, rather
        // than clearing it.
        if (description.isBlank()) {
            return
        }
        binding.tvShipmentDescription.text = description
    }
}
