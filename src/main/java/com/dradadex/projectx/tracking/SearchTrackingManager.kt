/*
 * Builds analytics events for the search page, the search bar and the filter sheet, and sends each
 * one through EventCenter.sendToGtm. Each public method pairs an event name with a payload from
 * EventCenter.getDejavuPayload made of an action, a page, a ref and optionally an extra map.
 * Events that carry results also attach a products JSON string and a comma-joined id string from
 * the private helpers. The object holds only constants, so its methods keep no state between calls
 * and can be called in any order.
 */
package com.dradadex.projectx.tracking

import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog

object SearchTrackingManager {
    /**
     * Page name passed to getDejavuPayload by the result, sort and filter events and to
     * FunctionalByPageTracking; the search bar events pass "searchBar" instead.
     */
    const val DEJAVU_PAGE = "search"

    /**
     * Key under which each product map stores the commodity's tracking id.
     */
    private const val DEJAVU_CONTRACT_ID = "dejavu_contract_id"
    private const val EVENT_DEJAVU_PAYLOAD = "dejavu_payload"

    /**
     * Keys of the top-level GTM parameter map and of each product entry built by getProducts.
     */
    private const val PRODUCTS = "products"
    private const val SKU_ID = "sku_id"
    private const val PRODUCT_NAME = "product_name"
    private const val SEARCH_STRING = "search_string"
    private const val PRODUCT_CATEGORY = "product_category"
    private const val PRODUCT_LINE = "product_line"
    private const val PRODUCT_AMOUNT = "product_amount"

    /**
     * Event names sent to GTM; sendViewSearch and sendViewSearchForNoResult send the literal name
     * "dejavu" instead of any of these.
     */
    private const val EVENT_VIEW_SEARCH = "ViewSearch"
    private const val EVENT_SEARCH = "Search"
    private const val EVENT_VIEW_SEARCH_ITEMS = "ViewRecommendedItems"
    private const val EVENT_VIEW_SEARCH_BAR = "ViewSearchBar"
    private const val EVENT_CANCEL_SEARCH_BAR = "CancelSearchBar"
    private const val EVENT_CLEAR_CACHE_SEARCH = "ClearCacheSearch"
    private const val EVENT_CLICK_TO_SORT_SEARCH = "ClickToSortSearch"
    private const val EVENT_VIEW_SEARCH_FILTER = "ViewSearchFilter"
    private const val EVENT_CLICK_FILTER_SHEET = "ClickFilterSheet"
    private const val EVENT_CLOSE_FILTER_SHEET = "CloseFilterSheet"
    private const val EVENT_CLICK_TO_FILTER_SEARCH = "ClickToFilterSearch"
    private const val EVENT_CLICK_TO_CLEAR_FILTER_SEARCH = "ClickToClearFilterSearch"
    private const val EVENT_SELECT_FILTER_OPTION = "SelectFilterOption"

    /**
     * The action is "pageview" on page "searchBar", and the caller supplies the ref.
     */
    fun sendViewSearchBar(dejavuRef: String) {
        EventCenter.sendToGtm(
            eventName = EVENT_VIEW_SEARCH_BAR,
            paramsMap = mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "pageview",
                    "searchBar",
                    dejavuRef
                )
            )
        )
    }

    /**
     * Takes no arguments because both the action "close" and the ref "a_searchBar" are fixed.
     */
    fun sendCancelSearchBar() {
        EventCenter.sendToGtm(
            eventName = EVENT_CANCEL_SEARCH_BAR,
            paramsMap = mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "close",
                    "searchBar",
                    "a_searchBar"
                )
            )
        )
    }

    /**
     * Like sendCancelSearchBar, with fixed action "clear" and ref "a_searchBar_cacheSearch".
     */
    fun sendClearCacheSearch() {
        EventCenter.sendToGtm(
            eventName = EVENT_CLEAR_CACHE_SEARCH,
            paramsMap = mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "clear",
                    "searchBar",
                    "a_searchBar_cacheSearch"
                )
            )
        )
    }

    /**
     * Sends a search page pageview with the keyword, the products JSON and the tracking ids.
     * getProducts runs twice, once for the debug log and once for the event.
     */
    fun sendViewSearch(
        keyword: String,
        searchedResult: MutableList<XProjSearchResultDataCommodity>?,
        ref: String,
        showHintText: Boolean
    ) {
        XLog.d(
            "sendViewSearch222",
            "keyword=$keyword, searchedResult.size=${searchedResult?.size}" +
                    ", ref=$ref" +
                    " ,products=${getProducts(searchedResult)}"
        )
        // The value is "fuzzy_search" when the hint text is shown and "" otherwise, so the "type"
        // key is always present in extra.
        val type = if (showHintText) {
            "fuzzy_search"
        } else {
            ""
        }
        // "commodity" is null when searchedResult is null or empty, because getCommodityIds
        // returns null in that case.
        EventCenter.sendToGtm(
            eventName = "dejavu",
            paramsMap = mapOf(
                SEARCH_STRING to keyword,
                PRODUCTS to getProducts(searchedResult),
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "pageview",
                    DEJAVU_PAGE,
                    ref,
                    extra = mapOf(
                        "keyword" to keyword,
                        "commodity" to getCommodityIds(searchedResult),
                        "type" to type
                    ),
                ),
            ),
        )
    }

    /**
     * Same shape as sendViewSearch, but the event is "Search", the action is "search", and extra
     * also holds the serialized tracking values under "payload".
     */
    fun sendSearch(
        keyword: String,
        searchedResult: MutableList<XProjSearchResultDataCommodity>?,
        ref: String,
        showHintText: Boolean,
        trackingValues: List<ArrayMap<String, Any?>>,
    ) {
        XLog.d(
            "sendSearch",
            "keyword=$keyword, searchedResult.size=${searchedResult?.size}" +
                    ", ref=$ref" +
                    " ,products=${getProducts(searchedResult)}" +
                    ", trackingValues=$trackingValues",
        )
        val type = if (showHintText) {
            "fuzzy_search"
        } else {
            ""
        }
        EventCenter.sendToGtm(
            eventName = EVENT_SEARCH,
            paramsMap = mapOf(
                SEARCH_STRING to keyword,
                PRODUCTS to getProducts(searchedResult),
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "search",
                    DEJAVU_PAGE,
                    ref,
                    extra = mapOf(
                        "keyword" to keyword,
                        "commodity" to getCommodityIds(searchedResult),
                        "type" to type,
                        "payload" to getPayload(trackingValues),
                    ),
                ),
            ),
        )
    }

    /**
     * Callers pass the products and the ids already formatted as strings, so no helper runs here.
     * Unlike sendViewSearch, extra has no "type" key.
     */
    fun sendViewSearchForPconeMerchantSearch(
        keyword: String,
        topTenSearchedProducts: String,
        topTenSearchedProductIds: String,
        ref: String
    ) {
        XLog.d(
            "sendViewSearch222",
            "keyword=$keyword, topTenSearchedProductIds=$topTenSearchedProductIds" +
                    ", ref=$ref" +
                    " ,topTenSearchedProducts=$topTenSearchedProducts"
        )
        EventCenter.sendToGtm(
            eventName = EVENT_VIEW_SEARCH,
            paramsMap = mapOf(
                SEARCH_STRING to keyword,
                PRODUCTS to topTenSearchedProducts,
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "pageview",
                    DEJAVU_PAGE,
                    ref,
                    extra = mapOf(
                        "keyword" to keyword,
                        "commodity" to topTenSearchedProductIds
                    ),
                ),
            ),
        )
    }

    /**
     * The ref embeds the position, so position 3 gives "a_search_product_3". A null position goes
     * through the string template as "a_search_product_null".
     */
    fun sendFavoriteOrDisfavor(
        searchedCommodity: BaseListCommodityData?,
        doAddFavor: Boolean,
        position: Int?
    ) {
        if (doAddFavor) {
            FunctionalByPageTracking.sendClickFavorItems(
                page = DEJAVU_PAGE,
                ref = "a_search_product_$position",
                searchedCommodity = searchedCommodity
            )
        } else {
            FunctionalByPageTracking.sendClickDisfavorItems(
                page = DEJAVU_PAGE,
                ref = "a_search_product_$position",
                searchedCommodity = searchedCommodity
            )
        }
    }

    /**
     * Sends the sort click with action "sorting" on the search page.
     */
    fun sendClickToSortSearch(dejavuRef: String) {
        XLog.d("sendClickToSortSearch", "dejavuRef=$dejavuRef")
        EventCenter.sendToGtm(
            eventName = EVENT_CLICK_TO_SORT_SEARCH,
            paramsMap = mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "sorting",
                    DEJAVU_PAGE,
                    dejavuRef
                )
            )
        )
    }

    /**
     * Turns each result into a map of sku, tracking id, product line, category, name and amount,
     * then serializes the list. A null or empty list gives "[]".
     */
    private fun getProducts(searchedResult: MutableList<XProjSearchResultDataCommodity>?): String {
        val products: MutableList<Map<String, Any?>> = mutableListOf()
        searchedResult?.forEach {
            val trackingData = it.tracking
            // The amount is the parsed payment amount times defaultPaymentPossibility, with "0.0"
            // used when the amount string is null. For example, "200" with a possibility of 0.5
            // gives 100.0. It is null when the commodity has no tracking data.
            val price = if (trackingData != null) {
                Utils.parseDouble(trackingData.trackingPaymentAmount ?: "0.0") *
                        trackingData.defaultPaymentPossibility
            } else {
                null
            }
            products.add(
                mapOf(
                    SKU_ID to it.displayId,
                    DEJAVU_CONTRACT_ID to trackingData?.trackingId,
                    PRODUCT_LINE to it.productLine,
                    PRODUCT_CATEGORY to trackingData?.productCategory,
                    PRODUCT_NAME to it.name,
                    PRODUCT_AMOUNT to price
                )
            )
        }
        // A plain Gson instance drops map entries whose value is null. A product without tracking
        // data therefore has no dejavu_contract_id, product_category or product_amount keys in the
        // JSON.
        return Gson().toJson(products)
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns the tracking ids joined by
     * commas, skipping commodities whose tracking or tracking id is null.
     */
    private fun getCommodityIds(commodityList: MutableList<XProjSearchResultDataCommodity>?): String? {
        var commodityIdsStr: String? = null
        val commodityIds: MutableList<String?> = mutableListOf()

        // Ids "a", null and "c" give "a,c". If no commodity has an id, the result is "" rather
        // than null.
        if (!commodityList.isNullOrEmpty()) {
            commodityList.forEach { commodity ->
                commodity.tracking?.trackingId?.let { commodityIds.add(it) }
            }
            commodityIdsStr = commodityIds.joinToString(",")
            XLog.e(
                "getCommodityIds",
                "ids.size=${commodityIds.size}, idsStr=$commodityIdsStr"
            )
        }

        return commodityIdsStr
    }

    /**
     * Copies only the "key", "type" and "value" entries of each map and drops any other entries. A
     * null or empty list serializes to "[]".
     */
    private fun getPayload(payloads: List<ArrayMap<String, Any?>>?): String {
        // serializeNulls keeps keys that have no value, so a map missing "value" still produces
        // "value":null in the JSON. getProducts' plain Gson would drop that key instead.
        val gson = GsonBuilder().serializeNulls().create()
        val rtnPayloads: MutableList<Map<String, Any?>> = mutableListOf()

        payloads?.forEach {
            rtnPayloads.add(
                mapOf(
                    "key" to it["key"],
                    "type" to it["type"],
                    "value" to it["value"]
                )
            )
        }

        return gson.toJson(rtnPayloads)
    }

    /**
     * The filter header click is sent as ClickFilterSheet with action "select".
     */
    fun sendSearchFilterHeaderFilterClicked(ref: String) {
        XLog.d(
            "SearchFilterTracking",
            "sendSearchFilterHeaderFilterClicked, ref=$ref"
        )
        EventCenter.sendToGtm(
            eventName = EVENT_CLICK_FILTER_SHEET,
            paramsMap = mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "select",
                    DEJAVU_PAGE,
                    ref
                )
            )
        )
    }

    /**
     * The checkbox, clear and confirm clicks all send ClickToFilterSearch with action "filter", so
     * only the ref the caller passes tells them apart.
     */
    fun sendSearchFilterCheckBoxChecked(ref: String) {
        XLog.d(
            "SearchFilterTracking",
            "sendSearchFilterCheckBoxChecked, ref=$ref"
        )
        EventCenter.sendToGtm(
            eventName = EVENT_CLICK_TO_FILTER_SEARCH,
            paramsMap = mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "filter",
                    DEJAVU_PAGE,
                    ref
                )
            )
        )
    }

    /**
     * Selecting a category is sent as SelectFilterOption with action "select", the same action as
     * the header click but under a different event name.
     */
    fun sendSearchFilterCategoryClicked(ref: String) {
        XLog.d(
            "SearchFilterTracking",
            "sendSearchFilterCategoryClicked, ref=$ref"
        )
        EventCenter.sendToGtm(
            eventName = EVENT_SELECT_FILTER_OPTION,
            paramsMap = mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "select",
                    DEJAVU_PAGE,
                    ref
                )
            )
        )
    }

    /**
     * Closing the drop-down panel is sent as CloseFilterSheet with action "close".
     */
    fun sendDropDownPanelCloseTracking(ref: String) {
        XLog.d(
            "SearchFilterTracking",
            "sendDropDownPanelCloseTracking, ref=$ref"
        )
        EventCenter.sendToGtm(
            eventName = EVENT_CLOSE_FILTER_SHEET,
            paramsMap = mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "close",
                    DEJAVU_PAGE,
                    ref
                )
            )
        )
    }

    /**
     * Uses the same event name and action as sendSearchFilterCheckBoxChecked, so callers must pass
     * a distinct ref to separate clear clicks.
     */
    fun sendSearchFilterClearClickTracking(ref: String) {
        XLog.d(
            "SearchFilterTracking",
            "sendSearchFilterClearClickTracking, ref=$ref"
        )
        EventCenter.sendToGtm(
            eventName = EVENT_CLICK_TO_FILTER_SEARCH,
            paramsMap = mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "filter",
                    DEJAVU_PAGE,
                    ref
                )
            )
        )
    }

    /**
     * Likewise shares event and action with the checkbox and clear clicks; the ref is the only
     * field that differs.
     */
    fun sendSearchFilterConfirmClickTracking(ref: String) {
        XLog.d(
            "SearchFilterTracking",
            "sendSearchFilterConfirmClickTracking, ref=$ref"
        )
        EventCenter.sendToGtm(
            eventName = EVENT_CLICK_TO_FILTER_SEARCH,
            paramsMap = mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "filter",
                    DEJAVU_PAGE,
                    ref
                )
            )
        )
    }

    /**
     * Builds the same "dejavu" pageview as sendViewSearch. The ArrayList parameter is a
     * MutableList, so both helpers accept it directly.
     */
    fun sendViewSearchForNoResult(
        keyword: String,
        searchedResult: ArrayList<XProjSearchResultDataCommodity>?,
        ref: String,
        showHintText: Boolean,
    ) {
        XLog.d(
            "SearchFilterTracking",
            "sendViewSearchForNoResult, ref=$ref"
        )
        val type = if (showHintText) {
            "fuzzy_search"
        } else {
            ""
        }

        // Computed once before the map is built. It is null when the list is null or empty, which
        // is the expected case when a search has no results.
        val commodityIds = getCommodityIds(searchedResult)

        EventCenter.sendToGtm(
            eventName = "dejavu",
            paramsMap = mapOf(
                SEARCH_STRING to keyword,
                PRODUCTS to getProducts(searchedResult),
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "pageview",
                    DEJAVU_PAGE,
                    ref,
                    extra = mapOf(
                        "keyword" to keyword,
                        "commodity" to commodityIds,
                        "type" to type,
                    )
                ),
            ),
        )
    }

    /**
     * Sends the filter view as ViewSearchFilter with action "click" on the search page.
     */
    fun sendViewSearchFilterClickTracking(dejavuRef: String) {
        EventCenter.sendToGtm(
            eventName = EVENT_VIEW_SEARCH_FILTER,
            paramsMap = mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "click",
                    DEJAVU_PAGE,
                    dejavuRef
                )
            )
        )
    }
}
