/*
 * Gson-mapped reply to adding or removing cart items: a status, a valid item count and a toast
 * message.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartAddOrRemoveCartInfo (
    @SerializedName("status")
    val status: String?,
    @SerializedName("valid_items_count")
    val validItemsCount: Int?,
    @SerializedName("toast_notice")
    val toast_notice: String?
)
