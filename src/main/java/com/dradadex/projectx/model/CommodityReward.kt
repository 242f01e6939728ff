/*
 * Gson maps JSON keys id, subject and tag here; any missing key leaves null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityReward (
    @SerializedName("id") val id: String?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("tag") val tag: String?
)
