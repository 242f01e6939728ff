/*
 * Gson model pairing a title and a link with a cta label, all nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike LinkActionDialogModel, cta here is a plain string rather than an object.
 */
data class Links(
    @SerializedName("title") val title: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("cta") val cta: String?
)
