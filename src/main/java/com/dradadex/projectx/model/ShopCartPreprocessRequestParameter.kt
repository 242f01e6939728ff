/*
 * Request body with site and source_site, where device defaults to android unless the caller
 * passes another value.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartPreprocessRequestParameter(
    @SerializedName("site")
    val site: String,

    @SerializedName("source_site")
    val source_site: String,

    @SerializedName("device")
    val device: String = "android",

)
