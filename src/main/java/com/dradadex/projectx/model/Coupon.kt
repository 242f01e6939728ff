/*
 * Gson model of one coupon with its code, texts, duration, and applied and usable flags.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("applied")
    var applied: Boolean?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("useable")
    val useable: Boolean? = true, // 預設為 true
    var dejavuPosition: Int = 0
)
