package com.dradadex.projectx.model

import android.content.Context
import android.text.SpannableString
import com.google.gson.annotations.SerializedName
import com.dradadex.projectx.R
import com.dradadex.projectx.checkout.DeliveryMethodDataBindData

/**
 * One delivery method of the checkout. type ("fami", "seven", "fami_frozen", ...) also names its
 * icon and is matched against a payment method's shipment_types.
 */
data class Shipment(
    @SerializedName("available")
    val available: Boolean?,
    @SerializedName("disable_notice")
    val disableNotice: String?,
    @SerializedName("free_shipping_notice")
    val freeShippingNotice: String?,
    @SerializedName("related_notice")
    val relatedNotice: String?,
    @SerializedName("ship_fee")
    val shipFee: Int?,
    @SerializedName("shipment_notice")
    val shipmentNotice: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?
) {

    /**
     * The fee with a dollar prefix, e.g. 60 gives "$60"; a null fee gives "".
     */
    fun getStrShipFee(): String {
        shipFee?.let {
            return "$${it}"
        }
        return ""
    }

    /**
     * The fee as the delivery list shows it, e.g. 60 gives "$60"; a null fee gives "".
     */
    fun getSelectShipFee(context: Context): String {
        return shipFee?.let {
            context.getString(R.string.label_dollar_symbol_with_value_argument, it.toString())
        } ?: ""
    }

    /**
     * What the checkout's delivery row shows once this method is chosen.
     */
    fun getDeliveryMethodDataBindData(context: Context, shipmentWording: String): DeliveryMethodDataBindData {
        return DeliveryMethodDataBindData(
            String.format(context.getString(R.string.delivery_method_icon), type),
            title,
            freeShippingNotice,
            SpannableString(getSelectShipFee(context)),
            shipmentWording,
            shipmentNotice
        )
    }
}
