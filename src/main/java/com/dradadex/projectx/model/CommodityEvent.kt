/*
 * Gson model of an event with id, subject and tag, all strings that may be null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityEvent(
    @SerializedName("id")
    val id: String?,

    @SerializedName("subject")
    val subject: String?,

    @SerializedName("tag")
    val tag: String?
)
