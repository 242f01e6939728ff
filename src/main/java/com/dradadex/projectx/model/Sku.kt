/*
 * SKU data parsed by Gson, naming its option group and option, attributes, package ids and
 * remaining count; both lists also allow null elements.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Sku(
    @SerializedName("attributes")
    val attributes: List<Attribute?>?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("option_group_id")
    val optionGroupId: Int?,

    @SerializedName("option_id")
    val optionId: Int?,

    @SerializedName("package_ids")
    val packageIds: List<Int?>?,

    @SerializedName("remaining")
    val remaining: Int?
)
