package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * One line of an order detail row. type decides its button: "copy", "link", "copyAndLink" or
 * "normal" (none); title and message fill the note dialog.
 */
data class OrdersInfo_Detail_Line(
    @SerializedName("body") val body: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?
)
