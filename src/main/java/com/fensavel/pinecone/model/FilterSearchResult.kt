/*
 * Holds a filtered search's info, options, product lists and fuzzy flag, starting null, empty or
 * false.
 */
package com.fensavel.pinecone.model

import org.json.JSONObject

class FilterSearchResult(response: JSONObject) {
    var info: FilterSearchResultInfo?=null
    var option: SearchFilterOptions?=null
    var products = ArrayList<ProductList>()
    var isFuzzy: Boolean = false
}
