/*
 * Reads the paging figures from a JSON object; optInt yields 0 for a missing or non-integer key.
 */
package com.fensavel.pinecone.model

import org.json.JSONObject

class FilterSearchResultInfo(filterSearchResultInfoObj: JSONObject) {
    var totalItems = filterSearchResultInfoObj.optInt("total_items")
    var currentPage = filterSearchResultInfoObj.optInt("current_page")
    var totalPages = filterSearchResultInfoObj.optInt("total_pages")
}
