/*
 * Holds the paging block of a search response, which Gson fills from the snake_case keys named in
 * the annotations. Unlike the other models here, it does not implement Parcelable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataPaging(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("direction")
    val direction: String?,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("sorting")
    val sorting: String?,
    @SerializedName("store_id")
    val storeId: String?,
    @SerializedName("total")
    val total: Int,
    @SerializedName("total_pages")
    val totalPages: Int
)
