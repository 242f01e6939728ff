/*
 * Carries a checkout response's verification fields, which Gson maps from snake_case JSON keys.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String.
 */
data class CheckoutVerifyResult(
    @SerializedName("site") val site: String?,
    @SerializedName("source_site") val sourceSite: String?,
    @SerializedName("verify") val verify: String?,
    @SerializedName("verify_phone") val verifyPhone: String?
)
