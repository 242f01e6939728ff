/*
 * One tab entry, with title and type decoded by Gson as strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrdersBaseInfo_Tab (
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String
)
