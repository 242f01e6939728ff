/*
 * Gson model that wraps the JSON "promotions" array of ItemPromotion entries, which is nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ItemPromotions(
        @SerializedName("promotions") val promotions: ArrayList<ItemPromotion>?)
