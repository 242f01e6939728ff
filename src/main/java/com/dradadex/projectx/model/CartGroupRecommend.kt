/*
 * Maps a recommendation group from JSON via Gson: a title, the more_info details and a list of
 * commodities.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CartGroupRecommend(@SerializedName("title") val title: String?,
                              @SerializedName("more_info") val moreInfo: CartShipmentGroupRecommendInfo?,
                              @SerializedName("commodities") val commodities: List<CartGroupRecommendCommodity>?)
