/*
 * Gson-mapped titled link pair, with separate app and web link strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CreditcardRed(
    @SerializedName("title") val title: String?,
    @SerializedName("app_link") val appLink: String?,
    @SerializedName("web_link") val webLink: String?
)
