/*
 * Gson maps the snake_case JSON keys of one flash-sale tab onto these nullable string fields
 * through the SerializedName annotations.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; a missing key stays an
 * empty string, while an explicit JSON null gives null.
 */
data class FlashSaleTab(
    @SerializedName("background_color")
    val backgroundColor: String? = "",

    @SerializedName("background_image_url")
    val backgroundImageUrl: String? = "",

    @SerializedName("display_id")
    val displayId: String? = "",

    @SerializedName("subtitle")
    val subtitle: String? = "",

    @SerializedName("title")
    val title: String? = "",

    @SerializedName("type")
    val type: String? = "",

    @SerializedName("sneakpeek")
    val sneakpeek: String? = ""
)
