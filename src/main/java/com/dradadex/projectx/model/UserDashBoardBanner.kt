/*
 * Holds one dashboard banner: an image URL and a link, both nullable strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UserDashBoardBanner(
        @SerializedName("image_url")
        val image_url:String?,
        @SerializedName("link")
        val link:String?
)
