/*
 * Gson-mapped tab with a required title string and type string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class VouchersTab(
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
)
