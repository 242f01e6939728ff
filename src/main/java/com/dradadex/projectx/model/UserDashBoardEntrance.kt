/*
 * Describes one dashboard entrance, with a title, an image URL and a link.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * amount is a nullable string rather than a number, and defaults to null when constructed.
 */
data class UserDashBoardEntrance(
        @SerializedName("title")
        val title:String?,
        @SerializedName("image_url")
        val image_url:String?,
        @SerializedName("link")
        val link:String?,
        @SerializedName("amount")
        val amount:String? = null
)
