/*
 * Gson model that wraps the JSON "lightweight_recommend" object, which is nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class LightweightRecommend(
        @SerializedName("lightweight_recommend") val lightweightRecommendItems: LightweightRecommendItems?)
