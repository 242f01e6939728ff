/*
 * Holds one flash-sale item, with JSON-mapped fields plus mutable display state such as times, tab
 * and group ids, and its call-to-action type. setCtaType picks the call-to-action: sold-out
 * variants by tab type, reminder or cancel-reminder before the start time, and otherwise sale.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.convertToLong

/**
 * Fields with SerializedName bind to those JSON keys; the rest carry no annotation and are
 * mutable.
 */
data class FlashSaleCommodity(
        @SerializedName("display_id") val displayId: String?,
        @SerializedName("commodity_id") val commodityId: String?,
        @SerializedName("contract_id") val contract_id: String?,
        @SerializedName("item_id") val item_id: String?,
        @SerializedName("images") val images: XProjSearchResultDataImages?,
        @SerializedName("labels") val labels: List<FlashSaleLabel>?,
        @SerializedName("limit_count") val limitCount: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("sale_progress") val saleProgress: SaleProgress?,
        @SerializedName("soldout") val soldout: Boolean?,
        @SerializedName("source_site") val sourceSite: String?,
        @SerializedName("tracking") val tracking: FlashSaleTracking?,
        @SerializedName("product_line") val productLine: String?,
        @SerializedName("wordings") val wordings: FlashSaleWordings?,
        var endtime: String?,
        var starttime: String?,
        var title: String?,
        var tabType: String?,
        var tabDisplayId: String?,
        var ctaType: CtaType,
        var subTitle: String?,
        var trackingIndex: Int,
        var groupDisplayId: String?
) {
    enum class CtaType {
        REMIND,
        CANCEL_REMIND,
        SALE,
        SOLD_OUT_LIMIT,
        SOLD_OUT_NORMAL
    }

    /**
     * Returns the type without assigning ctaType, so the caller must store it. Sold-out status,
     * tab type and start time come from this object, but the reminder key uses the
     * flashSaleCommodity argument.
     */
    fun setCtaType(flashSaleCommodity: FlashSaleCommodity, xProjFlashSaleRemindArr: List<String>?): CtaType {
        // Branches run in order, so a sold-out item never gets a reminder. A null starttime
        // becomes 0L, which is never in the future, so such an item falls to SALE.
        return when {
            // Only an explicit true counts as sold out; null or false falls through.
            soldout == true && tabType == "limited" -> {
                CtaType.SOLD_OUT_LIMIT
            }
            soldout == true && tabType != "limited" -> {
                CtaType.SOLD_OUT_NORMAL
            }
            // Sale has not started yet: offer a reminder, or its cancellation if one is already set
            (starttime?.convertToLong() ?: 0L) > Utils.getCurrentTimeSecond().convertToLong() -> {
                // For example, tab "t1", display "d9" and group "g2" give "t1_d9_g2"; a null id
                // appears as the text "null".
                val key = "${flashSaleCommodity.tabDisplayId}_${flashSaleCommodity.displayId}_${flashSaleCommodity.groupDisplayId}"
                XLog.i("FlashSaleCommodity", "setCtaType notifyDataSetChanged list.contains(key): $key, list: $xProjFlashSaleRemindArr")
                // A null reminder list counts as no reminder set, giving REMIND.
                if (xProjFlashSaleRemindArr?.contains(key) == true) {
                    CtaType.CANCEL_REMIND
                } else {
                    CtaType.REMIND
                }
            }
            else -> CtaType.SALE
        }
    }

}
