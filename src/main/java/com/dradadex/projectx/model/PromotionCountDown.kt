/*
 * Promotion countdown read from JSON by Gson; start, end, background image and text all stay
 * nullable raw strings, so callers parse and null-check them.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PromotionCountDown(

        @SerializedName("starttime")
        val starttime: String?,

        @SerializedName("endtime")
        val endtime: String?,

        @SerializedName("background_image")
        val background_image: String?,


        @SerializedName("text")
        val text: String?
)
