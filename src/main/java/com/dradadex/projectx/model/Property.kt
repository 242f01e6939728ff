/*
 * Id and name pair read by Gson; both may be null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Property(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?
)
