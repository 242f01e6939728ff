/*
 * Holds one price-detail entry that Gson reads from its JSON keys.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * amount stays a String, so callers must format or parse it themselves.
 */
data class CheckoutPriceDetailGroup(
    @SerializedName("title") val title: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("notice_link") val noticeLink: String?
)
