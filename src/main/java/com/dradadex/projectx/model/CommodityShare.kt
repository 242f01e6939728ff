/*
 * Gson fills the share message and its app, mweb and web links; any absent key leaves null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityShare (
    @SerializedName("app_link") val appLink: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("mweb_link") val mwebLink: String?,
    @SerializedName("web_link") val webLink: String?,
)
