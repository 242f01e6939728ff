/*
 * Gson-mapped area with a city, its districts and an id, all nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Area(
    @SerializedName("city")
    val city: String?,

    @SerializedName("districts")
    val districts: List<District>?,

    @SerializedName("id")
    val id: String?
)
