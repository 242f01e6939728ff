/*
 * Gson-mapped icon string, title and Devices object, each left null when its key is missing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class AlcoholVerify (
        @SerializedName("icon")
        val icon: String?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("devices")
        val devices: Devices?
)
