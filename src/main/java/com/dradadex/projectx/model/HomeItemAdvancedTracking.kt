/*
 * Carries two tracking strings Gson reads for a recommended item; each is null when its key is
 * missing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HomeItemAdvancedTracking(
        @SerializedName("recommend_advanced_type") val recommendAdvancedType: String?,

        @SerializedName("recommend_advanced_value") val recommendAdvancedValue: String?
)
