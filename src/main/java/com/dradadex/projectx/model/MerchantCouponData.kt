/*
 * Describes one merchant coupon as Gson reads it; the expiry date stays a raw string and is never
 * parsed here.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * ctaText and ctaLink pair a call-to-action label with its target, and both may be null.
 */
data class MerchantCouponData(@SerializedName("type") val type: String?, @SerializedName("title") val title: String?,
                                                 @SerializedName("subtitle") val subtitle: String?, @SerializedName("expired_date") val expiredDate: String?,
                                                 @SerializedName("cta_text") val ctaText: String?,
                                                 @SerializedName("cta_link") val ctaLink: String?)
