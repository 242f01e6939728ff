/*
 * Carries a commodity's title, description and app, mobile-web and web links, each read by Gson
 * from its own JSON key.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityMeta(
        @SerializedName("app_url")
        val appUrl: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("mweb_url")
        val mwebUrl: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("web_url")
        val webUrl: String?
) {
}
