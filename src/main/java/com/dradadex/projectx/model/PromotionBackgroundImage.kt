/*
 * Holds one background image string for each of the web, mweb and app keys.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PromotionBackgroundImage(
        @SerializedName("web")  val web: String?,
        @SerializedName("mweb") val mweb: String?,
        @SerializedName("app")  val app: String?
)
