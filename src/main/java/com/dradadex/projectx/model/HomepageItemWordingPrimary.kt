/*
 * Carries the primary wording's label and display price, both nullable JSON strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HomepageItemWordingPrimary(
    @SerializedName("label")
    val label: String?,
    @SerializedName("display_price")
    val display_price: String?
)
