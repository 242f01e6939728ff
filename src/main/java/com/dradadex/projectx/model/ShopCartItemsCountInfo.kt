/*
 * Holds the single integer that Gson reads from valid_items_count.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartItemsCountInfo(

    @SerializedName("valid_items_count")
    val validItemsCount: Int,

    )
