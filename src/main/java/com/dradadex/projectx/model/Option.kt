/*
 * Gson model pairing an option id, read from the JSON key id, with a quantity.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("id") val optionId: String?,
    @SerializedName("quantity") val quantity: Int?
)
