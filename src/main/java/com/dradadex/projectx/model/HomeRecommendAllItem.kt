/*
 * Wraps one recommendation entry: a type string plus nullable commodity and rich payloads, with
 * Gson reading the JSON key rich into homeItemAdvanced.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HomeRecommendAllItem(

        @SerializedName("type") var type: String?,

        @SerializedName("commodity") var commodity: BaseListCommodityData?,

        @SerializedName("rich") var homeItemAdvanced: HomeItemAdvanced?,

        // 追蹤資訊
        @SerializedName("tracking") val tracking: HomeItemAdvancedTracking?
)
