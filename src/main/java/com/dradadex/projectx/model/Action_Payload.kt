package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The payload of a cart Action; fields left null are left out of the request JSON.
 */
data class Action_Payload(
    @SerializedName("cart_item_id")
    var cart_item_id: String?,
    @SerializedName("coupon_code")
    var coupon_code: String?,
    @SerializedName("points")
    var points: String?
)
