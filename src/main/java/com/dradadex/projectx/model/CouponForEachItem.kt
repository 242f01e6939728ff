/*
 * Gson model of a coupon tied to one item. Its discount and face values, remaining count, style
 * and background are all kept as strings, and it has separate coupon and package calls to action,
 * each with its own label.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CouponForEachItem(
    @SerializedName("code")
    val code: String?,
    @SerializedName("coupon_discount") // 券金額
    val coupon_discount: String?,
    @SerializedName("coupon_value") // 券面額
    val coupon_value: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("style")
    val style: String?,
    @SerializedName("background")
    val background: String?,
    @SerializedName("coupon_cta")
    val coupon_cta: Cta?,
    @SerializedName("coupon_cta_text")
    val coupon_cta_text: String?,
    @SerializedName("package_cta")
    val packageCta: Cta?,
    @SerializedName("package_cta_text")
    val packageCtaText: String?,
    @SerializedName("remain_coupon_count")
    val remainCouponCount: String?
)
