/*
 * Image url with integer width and height mapped by Gson; any missing key leaves that property
 * null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartInfoTitleImage(

    @SerializedName("url")
    val url: String?,

    @SerializedName("width")
    val width: Int?,

    @SerializedName("height")
    val height: Int?

)
