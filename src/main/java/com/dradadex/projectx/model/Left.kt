/*
 * Gson model for a url with integer width and height values, all declared non-null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Left(
        @SerializedName("height") val height: Int,
        @SerializedName("url") val url: String,
        @SerializedName("width") val width: Int)
