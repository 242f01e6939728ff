/*
 * Gson model that pairs a promotion type string with its countdown, read from the JSON key
 * "countdown".
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ItemPromotion (
        @SerializedName("type") val type: String?,
        @SerializedName("countdown") val itemPromotionCountDown: ItemPromotionCountDown)
