/*
 * Describes a floating button with its devices, title and time window.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Both times stay raw strings here, and any of the fields may be null.
 */
data class FloatingButton(
    @SerializedName("devices")
    val devices: Devices?,

    @SerializedName("end_time")
    val end_time: String?,

    @SerializedName("start_time")
    val start_time: String?,

    @SerializedName("title")
    val title: String?
)
