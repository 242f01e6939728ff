/*
 * Gson model holding one nullable text value read from the JSON key "text".
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class BusinessInformation(
    @SerializedName("text")
    val text: String?
)
