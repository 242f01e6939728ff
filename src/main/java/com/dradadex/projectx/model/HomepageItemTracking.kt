/*
 * Holds the tracking id and product category nested under an item's tracking key.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HomepageItemTracking(
    @SerializedName("tracking_id")
    val trackingId: String?,
    @SerializedName("product_category")
    val productCategory: String?
)
