/*
 * Gson model pairing a nullable id with a nullable name.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Value(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
