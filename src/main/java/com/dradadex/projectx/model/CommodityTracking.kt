/*
 * Carries tracking data mapped by Gson from JSON, and can be passed between Android components as
 * a Parcelable.
 */
package com.dradadex.projectx.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommodityTracking(
    @SerializedName("product_category") val productCategory: String?,
    @SerializedName("default_payment_possibility") val defaultPaymentPossibility: Double,
    @SerializedName("tracking_id") val trackingId: String?,
    @SerializedName("tracking_payment_amount") val trackingPaymentAmount: String?
) : Parcelable
