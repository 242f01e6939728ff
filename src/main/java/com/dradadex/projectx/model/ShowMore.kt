/*
 * Optional link and text, both nullable, read from JSON by Gson.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShowMore(
    @SerializedName("link")
    val link: String?,

    @SerializedName("text")
    val text: String?
)
