/*
 * Gson fills this class from a search response: the commodity list, the paging info and whether to
 * show hint text.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class XProjSearchResultData (
    @SerializedName(value = "commodities" )
    val commodities: MutableList<XProjSearchResultDataCommodity>?,
    @SerializedName(value = "paging" )
    val paging: XProjSearchResultDataPaging?,
    @SerializedName(value = "show_hint_text" )
    val show_hint_text: Boolean?
)
