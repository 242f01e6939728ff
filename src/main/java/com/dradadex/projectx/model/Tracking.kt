/*
 * Tracking fields parsed by Gson; all are nullable Strings, so payment possibility and amount need
 * parsing before any arithmetic.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Tracking(
    @SerializedName("product_category")
    val productCategory: String?,

    @SerializedName("tracking_id")
    val trackingId: String?,

    @SerializedName("default_payment_possibility")
    val paymentPossibility: String?,

    @SerializedName("tracking_payment_amount")
    val paymentAmount: String?
)
