/*
 * Gson maps one merchant product here, as an image URL and a link, both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PremiumMerchantProduct(
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("link")
    val link: String?
)
