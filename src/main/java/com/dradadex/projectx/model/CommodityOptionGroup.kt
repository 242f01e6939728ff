package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * selectedOptions is a mutable field with no SerializedName, kept on the client beside the server
 * fields.
 */
data class CommodityOptionGroup(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("option_ids")
    val optionIds: List<String>?,
    @SerializedName("quantity")
    val quantity: Int?,
    var selectedOptions: HashMap<String, Int> = HashMap()
) {
}
