package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * A cart page banner; site says which cart tab shows it.
 */
data class Banner(
    @SerializedName("app_link")
    val appLink: String?,
    @SerializedName("mobile_image")
    val mobile_image: String?,
    @SerializedName("site")
    val site: String?
)
