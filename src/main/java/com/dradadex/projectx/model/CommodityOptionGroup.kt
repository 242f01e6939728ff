/*
 * Names a group of commodity options by their ids, with a quantity, and tracks which options are
 * chosen.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityOptionGroup(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("option_ids")
    val optionIds: List<String>? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    var selectedOptions: HashMap<String, Int> = HashMap()
) {
}
