/*
 * Pairs a type string with its list of string values, both read from JSON.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Condition(
    @SerializedName("type")
    val type: String?,
    @SerializedName("values")
    val values: List<String>?
)
