/*
 * Holds an activity's image, subject and link as Gson reads them from JSON.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityActivity(
    @SerializedName("image") val image: String?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("link") val link: String?
)
