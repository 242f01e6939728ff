package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * One feedback row of the checkout page (type "stamp", "point" or "rating_point").
 */
data class Activity(
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("detail")
    val detail: String?,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?
)
