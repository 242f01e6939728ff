package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * One titled row of the order detail; rows show the first of its lines.
 */
data class OrdersInfo_Detail(
    @SerializedName("lines") val lines: List<OrdersInfo_Detail_Line?>,
    @SerializedName("title") val title: String?
)
