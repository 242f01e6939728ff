/*
 * Gson model mapping each key of the ui object to its LoginCouponUiData.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class LoginCouponData(
    @SerializedName("ui") val ui: Map<String, LoginCouponUiData>?
)
