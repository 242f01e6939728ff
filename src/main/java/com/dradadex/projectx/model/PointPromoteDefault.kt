/*
 * Gson-mapped default promotion with an image URL and title; the property keeps the snake_case
 * name image_url.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PointPromoteDefault(
    @SerializedName("image_url")
    val image_url: String?,
    @SerializedName("title")
    val title: String?
)
