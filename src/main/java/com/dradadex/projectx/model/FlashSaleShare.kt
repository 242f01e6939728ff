/*
 * Gson-mapped share payload pairing a link with a message, both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FlashSaleShare(
    @SerializedName("link")
    val link: String?,
    @SerializedName("message")
    val message: String?
)
