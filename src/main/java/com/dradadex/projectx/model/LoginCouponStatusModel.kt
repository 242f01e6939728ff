/*
 * Gson model for login coupon status, holding a Highlight with a status and two texts alongside a
 * PackagesHighlight.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Both fields are var, so either highlight can be replaced after parsing.
 */
data class LoginCouponStatusModel(
    @SerializedName("highlight") var highlight: Highlight?,
    @SerializedName("packages_highlight") var packagesHighlight: PackagesHighlight?
) {
    data class Highlight(
        @SerializedName("status") val status: String?,
        @SerializedName("primary_text") val primaryText: String?,
        @SerializedName("secondary_text") val secondaryText: String?
    )
}
