/*
 * Request body of cart item ids plus site and source_site; Gson's default settings leave null
 * fields out.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartRemoveCartRequestParameter(
    @SerializedName("cart_item_ids")
    val cartItemIds: List<String>?,

    @SerializedName("site")
    val site: String?,

    @SerializedName("source_site")
    val source_site: String?
)
