/*
 * Promotion highlight read by Gson, pairing a style string with a per-client background image
 * object and a list of type and value entries.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PromotionHighlight(

        @SerializedName("background_image")
        val background_image: PromotionHighlightBackgroundImage?,

        @SerializedName("style")
        val style: String?,

        @SerializedName("values")
        val values: List<PromotionHighlightValue>?
)
