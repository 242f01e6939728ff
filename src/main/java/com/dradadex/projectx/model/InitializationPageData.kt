/*
 * Gson maps one JSON object of optional page sections into these nullable fields, and three alert
 * keys share the CoverData shape.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class InitializationPageData(
        @SerializedName("floating_buttons")
        val floating_buttons: List<FloatingButton>?,
        @SerializedName("login_coupon")
        val loginCoupon: LoginCouponData?,
        @SerializedName("image_alert")
        val imageAlert: CoverData?,
        @SerializedName("new_member")
        val newMember: CoverData?,
        @SerializedName("text_alert")
        val textAlert: CoverData?,
        @SerializedName("point")
        val points: PagePoint?,
        @SerializedName("alcohol_verify")
        val alcoholVerify: AlcoholVerify?
)
