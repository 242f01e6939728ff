/*
 * Gson model with one nullable link string for each of the app, mweb and web keys.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("app") val app: String?,
    @SerializedName("mweb") val mweb: String?,
    @SerializedName("web") val web: String?
)
