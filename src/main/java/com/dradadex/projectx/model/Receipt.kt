/*
 * Receipt entry with describe, title and type strings, each nullable as read from JSON.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Receipt(

    @SerializedName("describe")
    val describe: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("type")
    val type: String?
)
