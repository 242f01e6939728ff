/*
 * Holds the filter list read from the JSON key filters, possibly null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class SearchFilterData(
    @SerializedName("filters")
    val filters: List<SearchFilter>?
)
