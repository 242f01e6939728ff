package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * One line of the points carousel; delay is how long it stays, in milliseconds.
 */
data class ActivityCarousel(
    @SerializedName("delay")
    val delay: Int?,
    @SerializedName("devices")
    val devices: Devices?,
    @SerializedName("title")
    val title: String?
)
