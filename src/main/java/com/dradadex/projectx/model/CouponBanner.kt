/*
 * Gson model of a coupon banner: an optional Cta plus a title and wording that can be reassigned.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CouponBanner(
    @SerializedName("cta")
    val cta: Cta?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("wording")
    var wording: String?
)
