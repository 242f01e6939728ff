/*
 * Gson-mapped response wrapper around a filter sections list that may be null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class V2SearchFilterResult(
    @SerializedName("filters") val filters: List<V2SearchFilterSection>?
)
