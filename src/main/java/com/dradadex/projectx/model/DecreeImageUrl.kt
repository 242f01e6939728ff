/*
 * Gson reads three image URL strings from the app, mweb and web keys; each may be null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class DecreeImageUrl(
    @SerializedName("app")
    val app: String?,
    @SerializedName("mweb")
    val mweb: String?,
    @SerializedName("web")
    val web: String?
)
