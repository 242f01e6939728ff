/*
 * One nullable type and value string pair from a promotion highlight's values list.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PromotionHighlightValue(

        @SerializedName("type")
        val type: String?,

        @SerializedName("value")
        val value: String?
)
