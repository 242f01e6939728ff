/*
 * Gson-mapped paging counts read from snake_case keys; every field is nullable, so callers must
 * handle absent values.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PersonalizedItemsPaging(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("total_pages")
    val totalPages: Int?
)
