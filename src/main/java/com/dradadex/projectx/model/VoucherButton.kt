/*
 * Gson-mapped button with required text and a link that may be absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class VoucherButton(
    @SerializedName("text")
    val text: String,
    @SerializedName("link")
    val link: String?,
)
