/*
 * Holds tracking values for a flash-sale item parsed from JSON.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The payment amount arrives as a string, while the default payment possibility is parsed as a
 * Double.
 */
data class FlashSaleTracking(
    @SerializedName("product_category")
    val productCategory: String?,

    @SerializedName("tracking_id")
    val trackingId: String?,

    @SerializedName("default_payment_possibility")
    val defaultPaymentPossibility: Double?,

    @SerializedName("tracking_payment_amount")
    val trackingPaymentAmount: String?
)
