/*
 * Gson-mapped wording with an optional original-price display string and optional nested primary
 * wording.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Wordings(
    @SerializedName("display_original_price")
    val displayOriginalPrice: String?,
    @SerializedName("primary")
    val primary: WordingsPrimary?,
)
