/*
 * Gson-mapped action descriptor: action and api_param strings plus app, mweb and web link strings,
 * all nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Cta(
    @SerializedName("action") val action: String?,
    @SerializedName("api_param") val apiParam: String?,
    @SerializedName("app_link") val appLink: String?,
    @SerializedName("mweb_link") val mwebLink: String?,
    @SerializedName("web_link") val webLink: String?
)
