/*
 * Gson-mapped coupon overlay: a coupon list plus heading, footer text, footer Cta, its label and a
 * toast message, each null when its key is missing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CouponOverlayModel(
    @SerializedName("coupons") val coupons: List<CouponForEachItem>?,
    @SerializedName("heading") val heading: CouponOverlayHeading?,
    @SerializedName("footer_text") val footerText: String?,
    @SerializedName("footer_cta_text") val footerCtaText: String?,
    @SerializedName("footer_cta") val footerCta: Cta?,
    @SerializedName("toast") val toast: String?
)
