/*
 * Gson-mapped cover settings: a display id, a frequency string and nullable Devices data.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CoverData(
    @SerializedName("display_id")
    val displayId: String?,
    @SerializedName("frequency")
    val frequency: String?,
    @SerializedName("devices")
    val devices:Devices?
)
