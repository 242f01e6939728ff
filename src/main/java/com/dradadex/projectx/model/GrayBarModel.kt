/*
 * Wraps the JSON object under key graybar, reading only its status string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class GrayBarModel(
        @SerializedName("graybar")
        val graybar: Graybar?
){
        /**
         * This nested type is separate from the top-level Graybar model.
         */
        data class Graybar(
                @SerializedName("status")
                val status: String?
        )
}
