/*
 * Gson-mapped heading; each field stays null when absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CouponOverlayHeading(
    @SerializedName("count_down_ts") var countDownTs: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?
)
