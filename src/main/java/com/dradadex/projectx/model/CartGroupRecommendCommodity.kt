/*
 * Maps one recommended commodity from JSON via Gson: display id, image, name, price and
 * strikethrough price.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Both prices are kept as nullable strings, so any arithmetic needs parsing first.
 */
data class CartGroupRecommendCommodity(@SerializedName("display_id") val displayId: String?,
                                       @SerializedName("image") val image: String?,
                                       @SerializedName("name") val name: String?,
                                       @SerializedName("price") val price: String?,
                                       @SerializedName("strikethrough_price") val strikethroughPrice: String?)
