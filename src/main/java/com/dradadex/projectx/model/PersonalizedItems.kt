/*
 * Gson-mapped page of commodities with its paging data; the empty-list default applies only when
 * Kotlin code omits that argument.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PersonalizedItems(
    @SerializedName("commodities")
    val commodities: List<XProjSearchResultDataCommodity>? = ArrayList(),
    @SerializedName("paging")
    val paging: PersonalizedItemsPaging?
)
