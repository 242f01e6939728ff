/*
 * Carries the whole checkout payload that Gson builds from JSON, nesting lists of activities,
 * items, payment methods, receipt types and shipments beside price detail, price info, alcohol and
 * real-name data, each tied to its JSON key by @SerializedName.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * priceInfo is the one var, so price info can be swapped after parsing while every other property
 * stays fixed; oversea falls back to false only when Kotlin code builds the object without passing
 * that argument.
 */
data class CheckoutInfo(
    @SerializedName("activities")
    val activities: List<Activity>?,
    @SerializedName("immutable_version")
    val immutableVersion: String?,
    @SerializedName("items")
    val checkoutItems: List<CheckoutItem>?,
    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethod>?,
    @SerializedName("price_detail")
    val priceDetail: PriceDetail?,
    @SerializedName("price_info")
    var priceInfo: PriceInfo?,
    @SerializedName("receipt_types")
    val receiptTypes: List<Receipt>?,
    @SerializedName("security_notice")
    val securityNotice: String?,
    @SerializedName("shipments")
    val shipments: List<Shipment>?,
    @SerializedName("shipment_wording")
    val shipmentWording: String?,
    @SerializedName("payment_method_wording")
    val paymentMethodWording: String,
    @SerializedName("payment_possibility")
    val paymentPossibility: Double?,
    @SerializedName("source_site")
    val source_site: String?,
    @SerializedName("alcohol")
    val alcohol: Alcohol?,
    @SerializedName("show_auto_checkin")
    val show_auto_checkin: Boolean?,
    @SerializedName("oversea")
    val oversea: Boolean? = false,
    @SerializedName("real_name_auth")
    val realNameAuth: RealNameAuth?
)
