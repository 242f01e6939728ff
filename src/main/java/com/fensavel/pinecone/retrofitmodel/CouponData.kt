/*
 * Holds one coupon as Gson builds it from a JSON object, each property filled from the key named
 * in its SerializedName.
 */
package com.fensavel.pinecone.retrofitmodel

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves null. Because thumbnail is
 * typed Any?, its runtime type follows whatever JSON value arrives. CouponV2 lists these and
 * matches status against "new".
 */
data class CouponData(
    @SerializedName("action_text")
    val actionText: String?,
    @SerializedName("app_link")
    val appLink: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("coupon")
    val coupon: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("device")
    val device: String?,
    @SerializedName("discount")
    val discount: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("thumbnail")
    val thumbnail: Any?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("validity_date")
    val validityDate: String?,
    @SerializedName("validity_time")
    val validityTime: String?,
    @SerializedName("web_link")
    val webLink: String?,
    @SerializedName("tracking_type")
    val trackingType: String?
)
