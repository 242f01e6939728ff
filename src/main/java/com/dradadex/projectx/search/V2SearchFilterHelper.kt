/*
 * Holds the state of a search filter screen: query parameters parsed from a URL, the filter
 * sections shown in a bottom sheet, and the row of filter-bar chips built from those sections.
 * parseQueryStringAndStoreIt has to run before setFilters, because setFilters copies the stored
 * query values into each section's userInputValue, selection flags and tracking maps. It then
 * posts the sections, the converted bar rows and a highlight flag through LiveData. The
 * set*ModuleUserInputValue methods change the maps of the sections held by
 * filterV2BottomSheetLiveData in place and post a V2FilterRowValue. That value carries the bar row
 * to refresh, looked up in filterBarIndexTable, which each bar conversion rebuilds.
 * generateQueryMap and generateFilterTrackingValuesMap read the same maps back out, and
 * clearUserInputValue resets them while keeping the main query values.
 */
package com.dradadex.projectx.search

import android.net.Uri
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.generic_adapter.row_item.FilterRowItem
import com.dradadex.projectx.model.SearchFilter
import com.dradadex.projectx.model.V2SearchFilterSection
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog

/**
 * 管理 V2 filter 的使用者輸入值、filter bar 資料與 tracking 資料。
 */
class V2SearchFilterHelper {

    /**
     * Log tag taken from the runtime class's simple name and used by most log calls here.
     */
    private val tag = this::class.java.simpleName

    /**
     * Rows for the horizontal filter bar. Only setFilters and clearUserInputValue rebuild them;
     * the per-item set* methods post a V2FilterRowValue instead of reposting the whole row list.
     */
    private val _v2FilterTabLiveData: MutableLiveData<ArrayList<FilterRowItem>> = MutableLiveData()

    /**
     * Backing store of mFilters. Every user-input read and write goes to the sections in this
     * list, so those section objects are changed in place rather than replaced.
     */
    private val _filterV2BottomSheetLiveData: MutableLiveData<List<V2SearchFilterSection>?> = MutableLiveData()

    private val _v2FilterIconHighlightLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private var mOriginFilters: List<V2SearchFilterSection>? = null

    /**
     * Maps a bar key to that row's index in the last dataset built. Toggle rows are keyed by the
     * item key and other rows by barGroupKey. It is cleared and refilled on every conversion, so
     * it only matches the most recently built rows. Before the first conversion it is empty, and
     * getFilterBarIndexBy returns null.
     */
    private val filterBarIndexTable: ArrayMap<String, Int>? by lazy {
        ArrayMap<String, Int>()
    }

    /**
     * Every parameter with a non-blank name and value parsed by parseQueryStringAndStoreIt
     * accumulates here. This class only adds to it, so a second parse merges with earlier entries,
     * and a repeated name overwrites the older value.
     */
    private val queriesArrayMap: ArrayMap<String, String> by lazy { //queries 用於 setDefaultQueryParameters
        ArrayMap()
    }

    /**
     * Public, so callers can read or add entries. clearUserInputValue writes these values back
     * into any section whose key matches instead of emptying that section.
     */
    val mainQueriesArrayMap: ArrayMap<String, String> by lazy { //mainQueries: q/category_ids/customized_categories/store_id 或 new_product_tag 開頭的參數，清除 filter 時會保留
        ArrayMap()
    }

    /**
     * Copied last in generateQueryMap, so an entry here replaces any filter value with the same
     * key.
     */
    val activityExtrasMap = mutableMapOf<String, String>()

    // 目前 bottom sheet 的 filter 資料
    private val mFilters: List<V2SearchFilterSection>?
        get() = filterV2BottomSheetLiveData.value

    val v2FilterTabLiveData: LiveData<ArrayList<FilterRowItem>>
        get() = _v2FilterTabLiveData

    val filterV2BottomSheetLiveData: LiveData<List<V2SearchFilterSection>?>
        get() = _filterV2BottomSheetLiveData

    // true if any v2 filter is selected
    val v2FilterIconHighlightLiveData: LiveData<Boolean>
        get() = _v2FilterIconHighlightLiveData


    /**
     * Payload posted after one user change. It names the section and item that changed, the key
     * and bar group, and the bar row index to refresh. That index is null when the key is not in
     * filterBarIndexTable. It also carries the new raw value and the map that getUserInputValueMap
     * returned for that section.
     */
    data class V2FilterRowValue(
        val sectionPosition: Int?,
        val position: Int,
        val typeName: String,
        val key: String?,
        val barGroupKey: String?,
        val refreshFilterBarIndex: Int? = null,
        val value: String?,
        val userInputValue: ArrayMap<String, String>?
    )

    private val _v2FilterChangedValueLiveData: MutableLiveData<V2FilterRowValue> = MutableLiveData()

    val v2FilterChangedValueLiveData: LiveData<V2FilterRowValue>
        get() = _v2FilterChangedValueLiveData

    /**
     * 用於更新目前 filter 的值
     * convertV2FilterTabToV1Tab: 轉換 filter tab data
     * queriesArrayMap: 從初始化 bundle/queryString 帶參數進來
     */
    fun setFilters(
        originFilters: List<V2SearchFilterSection>?
    ) {
        XLog.d(
            tag,
            "SearchPageFlowCheck, setFilters, originFilters.size=${originFilters?.size}"
        )
        // Stored here; in the shown code, nothing else in this class reads it.
        mOriginFilters = originFilters

        // Query values are applied to the sections before anything is posted, so the first value
        // observers see already has the preselected state.
        val defaultValuedV2Filters =
            setDefaultQueryParameters(originFilters, queriesArrayMap, mainQueriesArrayMap)
        // postValue dispatches later on the main thread, so mFilters keeps returning the previous
        // list until then. For that reason the next two lines pass the list explicitly instead of
        // relying on mFilters defaults.
        _filterV2BottomSheetLiveData.postValue(defaultValuedV2Filters)
        // setDefaultQueryParameters returns the same list it was given, so the bar rows and the
        // highlight flag are built from the same mutated sections.
        _v2FilterTabLiveData.postValue(convertV2FilterTabToV1Tab(defaultValuedV2Filters))
        _v2FilterIconHighlightLiveData.postValue(isAnyFilterSelected(originFilters))
    }

    /**
     * 用於設定帶參數進來的時候，將已被選取的filter值更新到 filterBottomTab 資料上
     * queries: 資料源
     */
    private fun setDefaultQueryParameters(
        v2Filters: List<V2SearchFilterSection>?,
        queries: ArrayMap<String, String>,
        mainQueries: ArrayMap<String, String>
    ): List<V2SearchFilterSection>? {

        // With no stored queries nothing is preselected and the list comes back unchanged. This is
        // why setFilters only applies defaults after parseQueryStringAndStoreIt has filled
        // queriesArrayMap.
        if (queries.isEmpty()) return v2Filters

        v2Filters?.forEachIndexed { sectionPosition, v2Filter ->

            if (v2Filter.key.isNullOrBlank()
                || !queries.containsKey(v2Filter.key)
                || queries[v2Filter.key].isNullOrBlank()
            ) {
            } else {
                // A section whose own key has a non-blank query value stores the raw comma string
                // under that key. Tracking slot 0 gets the value split on commas, for example
                // "a,b" becomes ["a","b"]. Because of ?.put, a section whose maps are null is
                // skipped without error.
                v2Filter.userInputValue?.put(v2Filter.key, queries[v2Filter.key])
                v2Filter.userInputValueForTracking?.put(
                    0,
                    arrayMapOf(
                        "type" to v2Filter.type,
                        "key" to v2Filter.trackingKey,
                        "value" to queries[v2Filter.key]?.split(",")
                    )
                )
                queries[v2Filter.key]?.split(",")
            }

            // Sub items that have no key, or whose key is not among the queries, are skipped
            // entirely, and their selection flags stay as they were.
            v2Filter.items?.forEachIndexed { subIndex, subItem ->

                if (subItem.key.isNullOrBlank() || !queries.containsKey(subItem.key)) return@forEachIndexed

                // A sub item's query value is read as a comma list of titles, and flags are
                // matched by title, not by key. For example, the value "Red,Blue" marks the sub
                // item titled Red as selected and sets its sub-sub flags for children titled Red
                // or Blue.
                val selectedSubCategoriesKeysList = queries[subItem.key]?.split(",")

                //設定sub title
                v2Filter.selections?.put(
                    subIndex,
                    selectedSubCategoriesKeysList?.contains(subItem.title) == true
                )

                //設定 sub > sub
                subItem.items?.forEachIndexed { subSubIndex, subSubItem ->
                    subItem.subSelections?.put(
                        subSubIndex,
                        selectedSubCategoriesKeysList?.contains(subSubItem.title) == true
                    )
                }

                // A blank value only leaves the flags set above as false and stores nothing.
                if (subItem.key.isNullOrBlank() || queries[subItem.key].isNullOrBlank()) {
                } else {
                    // isMMItemContain is true while the section has no stored value for this sub
                    // key yet. So the first sub item with a given key stores its value, and later
                    // sub items sharing that key, or a section key equal to it, are not
                    // overwritten.
                    val isMMItemContain = v2Filter.userInputValue == null || !v2Filter.userInputValue!!.containsKey(subItem.key)

                    // 沒有子項目時直接設定；有子項目時需至少一個子項目被選取
                    if (isMMItemContain && subItem.items?.any { subSubItem ->
                            queries[subItem.key]?.split(",")?.contains(subSubItem.title) == true
                        } != false
                    ) {
                        // Reached when items is null, because null != false holds, or when some
                        // sub-sub title appears in the value. An empty items list makes any()
                        // false, so nothing is stored. Tracking is keyed by subIndex, so for
                        // subIndex 0 this replaces the section-level entry written above.
                        v2Filter.userInputValue?.put(subItem.key, queries[subItem.key])
                        v2Filter.userInputValueForTracking?.put(
                            subIndex,
                            arrayMapOf(
                                "type" to v2Filter.type,
                                "key" to subItem.trackingKey,
                                "value" to queries[subItem.key]?.split(",")
                            )
                        )

                    }
                }
            }
        }

        // Returns the same list instance it mutated, or null when it was given null.
        return v2Filters
    }


    /**
     * 將目前 source data 轉換成 filter Tab 那排 filter 資料
     */
    private fun convertV2FilterTabToV1Tab(
        filters: List<V2SearchFilterSection>? = null
    ): ArrayList<FilterRowItem> {
        val dataset by lazy {
            ArrayList<FilterRowItem>()
        }
        // Cleared first so that indexes from an earlier conversion cannot point at the wrong rows.
        // Keys that get no row here are simply absent afterwards.
        filterBarIndexTable?.clear()
        XLog.v(
            tag,
            "SearchPageFlowCheck, convertV2FilterTabToV1Tab, queriesArrayMap=${queriesArrayMap}"
        )

        // The section index is passed into each SearchFilter built below. The selected count is
        // computed for every section, including sections that will not be shown.
        filters?.forEachIndexed { index, v2Filter ->
            val totalSelectedCountOfKey =
                getTotalSelectedCountOf(filters, v2Filter.barGroupKey)

            // Sections whose isVisibleInBar is null or false produce no row and no index entry.
            if (v2Filter.isVisibleInBar == true) {
                // A toggle section expands into one row for each sub item with a title. Each row
                // is checked when the section's userInputValue holds that item's key. The index
                // table is keyed by the item key, which is what setToggleModuleUserInputValue
                // looks up for the toggle type.
                if (v2Filter.type == "toggle") {
                    v2Filter.items?.forEach { subItem ->
                        if (subItem.title.isNullOrBlank()) return@forEach
                        val isChecked = v2Filter.userInputValue?.containsKey(subItem.key) == true

                        dataset.add(
                            FilterRowItem(
                                SearchFilter(
                                    subItem.key,
                                    v2Filter.barGroupKey,
                                    null,
                                    subItem.title,
                                    v2Filter.type,
                                    index,
                                    subItem.title,
                                    null,
                                    null
                                ),
                                isChecked
                            )
                        )
                        // This is the index of the row just added, that is dataset.size - 1; for
                        // example, the third row added gets 2.
                        val curFilterIndex = if (dataset.isEmpty()) 0 else dataset.size - 1
                        filterBarIndexTable?.put(subItem.key, curFilterIndex)
                    }
                } else {
                    XLog.e(
                        tag,
                        "SearchPageFlowCheck,convertV2FilterTabToV1Tab, 非 toggle, v2Filter.userInputValue=${v2Filter.userInputValue}, sectionTitle=${v2Filter.sectionTitle}, totalSelectedCountOfKey=$totalSelectedCountOfKey"
                    )

                    // A non-toggle section without a title gets no row and no index entry, so
                    // changes to it carry a null refresh index.
                    if (v2Filter.sectionTitle.isNullOrBlank()) return@forEachIndexed
                    // One row per section. The count label is "(n)" when n is greater than 0 and
                    // "" otherwise. The selected item name is shown only when exactly one
                    // selection exists. For example, a count of 1 with a stored value of "Red"
                    // gives "(1)" and "Red", while a count of 3 gives "(3)" and no name. The row
                    // is checked whenever n is greater than 0.
                    dataset.add(
                        FilterRowItem(
                            SearchFilter(
                                v2Filter.key,
                                v2Filter.barGroupKey,
                                null,
                                v2Filter.sectionTitle,
                                v2Filter.type,
                                index,
                                v2Filter.sectionTitle,
                                if (totalSelectedCountOfKey > 0) "($totalSelectedCountOfKey)" else "",
                                if (totalSelectedCountOfKey == 1) getSelectedItemNameOf(
                                    filters,
                                    v2Filter.barGroupKey
                                ) else ""
                            ),
                            totalSelectedCountOfKey > 0
                        )
                    )
                    val curFilterIndex = if (dataset.isEmpty()) 0 else dataset.size - 1
                    // Keyed by barGroupKey, so if two visible sections share a barGroupKey, the
                    // later row's index replaces the earlier one.
                    filterBarIndexTable?.put(v2Filter.barGroupKey, curFilterIndex)
                }
            }
        }
        return dataset
    }

    /**
     * Merges the userInputValue maps of all current sections into one query map. A key found in
     * several sections gets its values joined with commas in section order. For example, section 0
     * with {"color":"red"} and section 2 with {"color":"blue"} give "red,blue". It reads mFilters,
     * which is the last dispatched LiveData value.
     */
    fun generateQueryMap(): ArrayMap<String, String> {
        val returnMap: ArrayMap<String, String> = ArrayMap()
        mFilters?.let { filters ->
            for (sectionPosition in filters.indices) {
                getUserInputValueMap(sectionPosition = sectionPosition).keys.forEach { key ->
                    if (returnMap.containsKey(key)) {
                        returnMap[key] =
                            returnMap[key] + "," + getUserInputValueMap(sectionPosition = sectionPosition)[key]
                    } else {
                        returnMap[key] = getUserInputValueMap(
                            sectionPosition = sectionPosition
                        )[key].toString()
                    }
                }
            }
        }

        // Activity extras are applied last and replace any filter value with the same key.
        activityExtrasMap.entries.forEach {
            returnMap[it.key] = it.value
        }

        return returnMap
    }


    /**
     * Resets every section to no selection. A section whose key is a main query instead has that
     * main query value written back, so for example the q search text survives the clear. The
     * callback receives each section's position after that section is reset, so the caller can
     * redraw it. It works on the LiveData's current value, which is the last dispatched list.
     */
    fun clearUserInputValue(
        notifyBottomSheetByPosition: (Int) -> Unit
    ) {
        _filterV2BottomSheetLiveData.value?.onEachIndexed { typeParentPosition, searchFilter2 ->

            XLog.v(
                "doSearchWithoutFilterCondition",
                "clearFilterBtn, index=$typeParentPosition, type=${searchFilter2.type}, selections=${searchFilter2.selections}, searchFilter2.key2222=${searchFilter2.key}"
            )

            // For a main-query section only the main key is rewritten. Any other keys in its
            // userInputValue, and its selections, are left as they were.
            if (mainQueriesArrayMap.containsKey(searchFilter2.key)) {
                searchFilter2.userInputValue?.put(
                    searchFilter2.key,
                    mainQueriesArrayMap[searchFilter2.key] ?: ""
                )
            } else {
                searchFilter2.selections?.clear()
                searchFilter2.userInputValue?.clear()
            }

            searchFilter2.items?.onEachIndexed { subIndex, subSearchFilter2 ->

                XLog.i(
                    "doSearchWithoutFilterCondition",
                    "clearFilterBtn, subIndex=$subIndex, subSearchFilter2.title=${subSearchFilter2.title}, subSearchFilter2.subSelections=${subSearchFilter2.subSelections}"
                )

                XLog.v(
                    "doSearchWithoutFilterCondition",
                    "clearFilterBtn, index=$typeParentPosition, type=${searchFilter2.type}, selections=${searchFilter2.selections}, searchFilter2.key2222=${searchFilter2.key}"
                )
                // Sub-level flags are cleared for every section, whether or not it holds a main
                // query.
                subSearchFilter2.subSelections?.clear()
            }

            notifyBottomSheetByPosition.invoke(typeParentPosition)
            // Tracking entries are dropped for every section, including main-query sections whose
            // value was kept.
            getUserInputValueTrackingMap(sectionPosition = typeParentPosition).clear()
        }
        // The bar rows and index table are rebuilt from the cleared state. No new list was posted,
        // so mFilters is the same list here. A main-query section still has a non-empty
        // userInputValue, so the highlight stays true in that case.
        _v2FilterTabLiveData.postValue(convertV2FilterTabToV1Tab(_filterV2BottomSheetLiveData.value))
        _v2FilterIconHighlightLiveData.postValue(isAnyFilterSelected())
    }

    /**
     * Flattens every section's tracking entries into one list, in section order and then in each
     * map's own iteration order. Each entry is a type/key/value map written by the set* methods or
     * by setDefaultQueryParameters.
     */
    fun generateFilterTrackingValuesMap(): ArrayList<ArrayMap<String, Any?>> =
        ArrayList<ArrayMap<String, Any?>>().apply {
            // When there are no sections the range is empty and the list stays empty.
            for (sectionPosition in mFilters?.indices ?: IntRange.EMPTY) {
                getUserInputValueTrackingMap(sectionPosition = sectionPosition).values.forEach {
                    add(
                        it
                    )
                }
            }
        }

    /**
     * Writes go to whatever map the section's userInputValue returns. If the list is null, the
     * position is out of range, or the section's map is null, a new empty ArrayMap is returned on
     * each call, and anything written to it is lost.
     */
    private fun getUserInputValueMap(
        filterList: List<V2SearchFilterSection>? = mFilters,
        sectionPosition: Int
    ) =
        filterList?.getOrNull(sectionPosition)?.userInputValue ?: ArrayMap()

    /**
     * Same lookup for the tracking map, whose keys are Int item or nested positions.
     */
    private fun getUserInputValueTrackingMap(
        filterList: List<V2SearchFilterSection>? = mFilters,
        sectionPosition: Int
    ) =
        filterList?.getOrNull(sectionPosition)?.userInputValueForTracking ?: ArrayMap()

    /**
     * Toggles one value inside the comma-separated list stored under key: an existing value is
     * removed and a new one is appended. Blank entries are then dropped from the whole section
     * map, and the tracking slot at nestedPosition is rewritten or removed. nestedPosition
     * defaults to 0, so flat pills share tracking slot 0.
     */
    private fun addOrRemovePillValue(
        sectionPosition: Int,
        nestedPosition: Int? = 0,
        typeName: String,
        key: String?,
        value: String?,
        trackingKey: String?
    ) {
        // A blank typeName, key or value makes the call do nothing, with no change to values or
        // tracking.
        if (typeName.isBlank() || key.isNullOrBlank() || value.isNullOrBlank()) return

        XLog.w(
            tag,
            "addOrRemovePillValue, before, key=$key, value=$value, getUserInputValueMap(${sectionPosition})=${
                getUserInputValueMap(
                    sectionPosition = sectionPosition
                )
            }"
        )
        if (getUserInputValueMap(sectionPosition = sectionPosition).containsKey(key)) {
            val valueOfThisKey = getUserInputValueMap(sectionPosition = sectionPosition)[key]
            XLog.d(
                tag,
                "addOrRemovePillValue, valueOfThisKey=$valueOfThisKey"
            )

            // Example: with "red,blue" stored, tapping "blue" removes it and leaves "red". Tapping
            // "green" adds "green,", which joins to "red,blue,green," and has its trailing comma
            // stripped to "red,blue,green". Removing the only value "red" joins an empty list to
            // "", which is stored for now.
            valueOfThisKey?.split(",")?.toMutableList()?.apply {
                if (!remove(value)) {
                    add("$value,")
                }
            }?.joinToString(",")?.replace(",,", ",")
                ?.removePrefix(",")?.removeSuffix(",")
                ?.apply {
                    getUserInputValueMap(
                        sectionPosition = sectionPosition
                    )[key] = this
                }

            XLog.d(
                tag,
                "addOrRemovePillValue, key=$key, value=$value, valueOfThisKey=$valueOfThisKey"
            )

            // Rebuilds the section map without blank values, so a key whose last value was removed
            // disappears; the "" from the example above is dropped here. The copy is made before
            // the clear because the same map is read and then emptied.
            ArrayMap<String, String>().apply {
                getUserInputValueMap(sectionPosition = sectionPosition).forEach {
                    if (it.value.isNotBlank()) {
                        set(it.key, it.value)
                    }
                }
            }.apply {
                getUserInputValueMap(
                    sectionPosition = sectionPosition
                ).clear()
            }.let { newValue ->
                getUserInputValueMap(sectionPosition = sectionPosition).putAll(newValue as Map<String, String>)
            }
        } else {
            // A key not yet present is stored with the single value as is.
            getUserInputValueMap(
                sectionPosition = sectionPosition
            )[key] = value
        }


        // After a removal that emptied the key, the lookup is null, so isNullOrEmpty is true and
        // the tracking slot is removed. A present value always splits into at least one element,
        // so this branch depends only on whether the key remains.
        if (!getUserInputValueMap(sectionPosition = sectionPosition)[key]?.split(",").isNullOrEmpty()) {
            getUserInputValueTrackingMap(sectionPosition = sectionPosition)[nestedPosition] =
                arrayMapOf(
                    "type" to typeName,
                    "key" to trackingKey,
                    "value" to getUserInputValueMap(sectionPosition = sectionPosition)[key]?.split(
                        ","
                    )
                )
        } else {
            getUserInputValueTrackingMap(
                sectionPosition = sectionPosition
            ).remove(nestedPosition)
        }

        XLog.d(
            tag,
            "addOrRemovePillValue, after, key=$key, getUserInputValueMap(${sectionPosition})=${
                getUserInputValueMap(
                    sectionPosition = sectionPosition
                )
            }"
        )
    }

    /**
     * sectionPosition: type 的 position 值
     * itemPosition: 目前是第幾個子項目(可能是 pill/toggle/range)
     */
    fun setToggleModuleUserInputValue(
        sectionPosition: Int,
        typeName: String,
        itemPosition: Int,
        key: String?,
        barGroupKey: String?,
        value: String?,
        trackingKey: String?
    ) {
        // Toggles the key on or off. If the key is present, it is removed together with its
        // tracking slot. If it is absent, it is stored with the given value, which may be null,
        // since only the key is checked here. The change is then posted for observers.
        if (key.isNullOrBlank()) return

        if (getUserInputValueMap(sectionPosition = sectionPosition).containsKey(key)) {
            getUserInputValueMap(sectionPosition = sectionPosition).remove(key)
            if (getUserInputValueTrackingMap(
                    sectionPosition = sectionPosition
                ).containsKey(itemPosition)
            ) {
                getUserInputValueTrackingMap(sectionPosition = sectionPosition).remove(
                    itemPosition
                )
            }
        } else {
            getUserInputValueMap(sectionPosition = sectionPosition)[key] = value
            // The tracking "value" is a Boolean that is true only when value is "1"; any other
            // value, including null, gives false.
            getUserInputValueTrackingMap(sectionPosition = sectionPosition)[itemPosition] =
                arrayMapOf<String, Any?>(
                    "key" to trackingKey,
                    "type" to typeName,
                    "value" to (value == "1")
                )
        }

        // Toggle rows are indexed by item key and other rows by barGroupKey, matching how
        // convertV2FilterTabToV1Tab filled filterBarIndexTable.
        val refreshIndex =
            if (typeName == "toggle") getFilterBarIndexBy(key) else getFilterBarIndexBy(barGroupKey)

        // The bar row list is not reposted here. The posted index identifies the single bar row
        // this change affects.
        _v2FilterChangedValueLiveData.postValue(
            V2FilterRowValue(
                sectionPosition = sectionPosition,
                position = itemPosition,
                typeName = typeName,
                key = key,
                barGroupKey = barGroupKey,
                refreshFilterBarIndex = refreshIndex,
                value = value,
                userInputValue = getUserInputValueMap(sectionPosition = sectionPosition)
            )
        )
        // isAnyFilterSelected reads mFilters, which holds the same sections just changed above.
        _v2FilterIconHighlightLiveData.postValue(isAnyFilterSelected())
    }

    /**
     * Stores a numeric range as "low~high" under key, swapping the bounds when low parses larger,
     * and removes the key when the range is empty or zero. The change is then posted like the
     * other set* methods.
     */
    @Suppress("SameParameterValue")
    fun setRangeModuleUserInputValue(
        sectionPosition: Int,
        typeName: String,
        position: Int,
        key: String?,
        barGroupKey: String?,
        lowerValue: String?,
        upperValue: String?,
        trackingKey: String?
    ) {
        XLog.e(
            tag,
            "setRangeModuleUserInputValue, typeName=$typeName, key=$key, position=$position"
        )
        if (typeName.isBlank() || key.isNullOrBlank()) return

        // Bounds are only compared when both are present. Otherwise the string is built as is, for
        // example lower "100" and upper null give "100~".
        val value =
            if (!lowerValue.isNullOrBlank() && !upperValue.isNullOrBlank()) {
                // The comparison uses the parsed Long values, but the stored string keeps the
                // original text. For example, lower "500" and upper "100" give "100~500".
                val lowerValueInt = Utils.parseLong(lowerValue)
                val upperValueInt = Utils.parseLong(upperValue)
                XLog.e(
                    tag,
                    "setRangeModuleUserInputValue99, lowerValueInt=$lowerValueInt, upperValueInt=$upperValueInt"
                )
                if (lowerValueInt > upperValueInt) {
                    "$upperValue~$lowerValue"
                } else {
                    "$lowerValue~$upperValue"
                }
            } else {
                "${lowerValue.orEmpty()}~${upperValue.orEmpty()}"
            }
        // These empty or all-zero forms count as no filter. For example, two blank bounds give
        // "~", which removes the key and its tracking slot. Values such as "0~500" are kept.
        if (value == "~" || value == "0~" || value == "~0" || value == "0~0") {
            getUserInputValueMap(sectionPosition = sectionPosition).remove(key)
            getUserInputValueTrackingMap(sectionPosition = sectionPosition).remove(position)
        } else {
            getUserInputValueMap(sectionPosition = sectionPosition)[key] = value
            // Tracking stores {min, max}, with a blank side as null; for example, "100~" gives min
            // "100" and max null.
            val rangeValues = value.split("~")
            val min = rangeValues.getOrNull(0)?.takeIf { it.isNotBlank() }
            val max = rangeValues.getOrNull(1)?.takeIf { it.isNotBlank() }
            getUserInputValueTrackingMap(sectionPosition = sectionPosition)[position] =
                arrayMapOf(
                    "type" to typeName,
                    "key" to trackingKey,
                    "value" to arrayMapOf("min" to min, "max" to max)
                )
        }

        // Same index lookup as in setToggleModuleUserInputValue.
        val refreshIndex =
            if (typeName == "toggle") getFilterBarIndexBy(key) else getFilterBarIndexBy(barGroupKey)
        _v2FilterChangedValueLiveData.postValue(
            V2FilterRowValue(
                sectionPosition = sectionPosition,
                position = position,
                typeName = typeName,
                key = key,
                barGroupKey = barGroupKey,
                refreshFilterBarIndex = refreshIndex,
                value = value,
                userInputValue = getUserInputValueMap(sectionPosition = sectionPosition)
            )
        )
        _v2FilterIconHighlightLiveData.postValue(isAnyFilterSelected())
    }

    /**
     * Calls selectionChanged with itemPosition on the section itself when nestedPillPosition is
     * null, and otherwise on that nested item of the section. Because of getOrNull, an
     * out-of-range section or nested position makes the call do nothing.
     */
    private fun setSelectedChangeBy(
        sectionPosition: Int,
        nestedPillPosition: Int? = null,
        itemPosition: Int
    ) {
        if (nestedPillPosition == null) {
            mFilters?.getOrNull(sectionPosition)?.selectionChanged(itemPosition)
        } else {
            mFilters?.getOrNull(sectionPosition)?.items?.getOrNull(nestedPillPosition)
                ?.selectionChanged(itemPosition)
        }

    }

    /**
     * Handles a tap on a flat pill. It updates the section's selection flag, which the bar counts
     * read, and the comma list in userInputValue, which the query reads, then posts the change.
     * Both steps run on every tap so the flags and values stay in step. Tracking goes to slot 0
     * through the default nestedPosition.
     */
    fun setPillModuleUserInputValue(
        sectionPosition: Int,
        typeName: String,
        itemPosition: Int,
        key: String?,
        barGroupKey: String?,
        value: String?,
        trackingKey: String?
    ) {
        // The guard runs before the flag is changed, so an invalid call leaves both the flag and
        // the value untouched.
        if (typeName.isBlank() || key.isNullOrBlank() || value.isNullOrBlank()) return

        setSelectedChangeBy(
            sectionPosition = sectionPosition,
            nestedPillPosition = null,
            itemPosition = itemPosition
        )
        XLog.i(
            tag,
            "setPillModuleUserInputValue, getUserInputValueMap(${sectionPosition})=${
                getUserInputValueMap(
                    sectionPosition = sectionPosition
                )
            }"
        )
        //將 key/value 值設入 Map
        addOrRemovePillValue(
            sectionPosition = sectionPosition,
            typeName = typeName,
            key = key,
            value = value,
            trackingKey = trackingKey
        )
        // Pills always look up the refresh index by barGroupKey.
        _v2FilterChangedValueLiveData.postValue(
            V2FilterRowValue(
                sectionPosition = sectionPosition,
                position = itemPosition,
                typeName = typeName,
                key = key,
                barGroupKey = barGroupKey,
                refreshFilterBarIndex = getFilterBarIndexBy(barGroupKey),
                value = value,
                userInputValue = getUserInputValueMap(sectionPosition = sectionPosition)
            )
        )
        _v2FilterIconHighlightLiveData.postValue(isAnyFilterSelected())
    }

    /**
     * Works like the flat pill handler, but the section and nested positions are nullable and both
     * are required. The selection flag is changed only for typeName "nested_pill", while the value
     * list is toggled for any type. Tracking uses nestedPillPosition as its slot, so each nested
     * group keeps its own tracking entry.
     */
    fun setNestedPillModuleUserInputValue(
        sectionPosition: Int? = null,
        typeName: String,
        nestedPillPosition: Int? = null,
        itemPosition: Int,
        key: String?,
        barGroupKey: String?,
        value: String?,
        trackingKey: String?
    ) {
        XLog.i(
            tag,
            "setNestedPillModuleUserInputValue, sectionPosition=${sectionPosition}, typeName=${typeName}, nestedPillPosition=${nestedPillPosition}, itemPosition=${itemPosition}, key=${key}, barGroupKey=${barGroupKey}, value=${value}"
        )

        // Any missing position, or a blank type, key or value, makes the call do nothing.
        if (sectionPosition == null || nestedPillPosition == null || typeName.isBlank() || key.isNullOrBlank() || value.isNullOrBlank()) return

        if (typeName == "nested_pill") {
            setSelectedChangeBy(
                sectionPosition = sectionPosition,
                nestedPillPosition = nestedPillPosition,
                itemPosition = itemPosition
            )
        }

        //將 key/value 值設入 Map
        addOrRemovePillValue(
            sectionPosition = sectionPosition,
            nestedPosition = nestedPillPosition,
            typeName = typeName,
            key = key,
            value = value,
            trackingKey = trackingKey
        )
        _v2FilterChangedValueLiveData.postValue(
            V2FilterRowValue(
                sectionPosition = sectionPosition,
                position = itemPosition,
                typeName = typeName,
                key = key,
                barGroupKey = barGroupKey,
                refreshFilterBarIndex = getFilterBarIndexBy(barGroupKey),
                value = value,
                userInputValue = getUserInputValueMap(sectionPosition = sectionPosition)
            )
        )
        _v2FilterIconHighlightLiveData.postValue(isAnyFilterSelected())
    }

    /**
     * Returns null for blank keys and for keys not in the table built by the last
     * convertV2FilterTabToV1Tab.
     */
    private fun getFilterBarIndexBy(key: String?): Int? =
        if (key.isNullOrBlank()) {
            null
        } else {
            if (filterBarIndexTable?.containsKey(key) == true) {
                XLog.d(
                    tag,
                    "getFilterBarIndexBy, filterBarIndexTable?.get($key)=${
                        filterBarIndexTable?.get(key)
                    }"
                )
                filterBarIndexTable?.get(key)
            } else {
                null
            }
        }

    /**
     * filterList 依次以 user value 比對是否含有 mKey
     */
    fun isFilterTabToggleChecked(
        filterList: List<V2SearchFilterSection>? = null,
        mKey: String?
    ): Boolean {

        // An empty or null filterList falls back to mFilters. The result is true when any
        // section's userInputValue contains mKey, whatever its value is.
        val filters = if (filterList.isNullOrEmpty()) mFilters else filterList

        if (mKey.isNullOrBlank()) return false

        val filterSize = filters?.size ?: 0
        for (index in 0 until filterSize) {
            if (getUserInputValueMap(filters, index).containsKey(mKey)) return true
        }

        return false
    }

    /**
     * filterList 依次以 user value 比對 mKey，並檢查其值是否已設定
     */
    fun isFilterTabPriceBeenSet(
        filterList: List<V2SearchFilterSection>? = null,
        mKey: String?
    ): Boolean {

        // An empty or null filterList falls back to mFilters. The loop stops at the first section
        // that contains mKey and returns whether its value is non-blank. A later section holding
        // the same key is not consulted.
        val filters = if (filterList.isNullOrEmpty()) mFilters else filterList

        XLog.v(
            tag,
            "isFilterTabPriceBeenSet, mKey=$mKey, filters?.size=${filters?.size}"
        )

        if (mKey.isNullOrBlank()) return false

        val filterSize = filters?.size ?: 0
        for (index in 0 until filterSize) {

            XLog.d(
                tag,
                "isFilterTabPriceBeenSet, mKey=$mKey, getUserInputValueMap(index).containsKey(mKey)=${
                    getUserInputValueMap(
                        sectionPosition = index
                    ).containsKey(mKey)
                }"
            )

            if (getUserInputValueMap(filters, index).containsKey(mKey)) {
                XLog.d(
                    tag,
                    "isFilterTabPriceBeenSet, getUserInputValueMap(index)[${mKey}]=${
                        getUserInputValueMap(
                            sectionPosition = index
                        )[mKey]
                    }"
                )

                return !getUserInputValueMap(filters, index)[mKey].isNullOrBlank()
            }
        }

        return false
    }

    /**
     * True when any section has a non-empty userInputValue, when its containsSelectedItem reports
     * true, or when any sub item's containsSelectedItem does. The apply blocks only log and return
     * the same object. The default is mFilters, the last dispatched list, so setFilters passes its
     * list explicitly.
     */
    fun isAnyFilterSelected(filters: List<V2SearchFilterSection>? = mFilters): Boolean {
        filters?.forEach { v2Filter ->
            if (v2Filter.apply {
                    XLog.w(
                        tag,
                        "isAnyFilterSelected22, v2Filter.userInputValue=${v2Filter.userInputValue}"
                    )
                }.userInputValue?.isNotEmpty() == true) return true
            if (v2Filter.apply {
                    XLog.i(
                        tag,
                        "isAnyFilterSelected22, v2Filter.selections=${v2Filter.selections}"
                    )
                }.containsSelectedItem()) return true
            v2Filter.items?.forEach { subItems ->
                if (subItems.apply {
                            XLog.v(
                                tag,
                                "isAnyFilterSelected22, subItems.subSelections=${subItems.subSelections}"
                            )
                        }.containsSelectedItem()) return true
            }
        }
        return false
    }

    /**
     * 找出 key 相同且已勾選的個數
     */
    @Suppress("WEAK_BINARY_COMPATIBILITY_WITHOUT_WARNING")
    fun getTotalSelectedCountOf(
        filterList: List<V2SearchFilterSection>? = null,
        barGroupKey: String?
    ): Int {
        // An empty or null filterList falls back to mFilters. The result sums
        // getSelectionSelectedCount of every section whose barGroupKey matches and
        // getSubSelectionSelectedCount of every sub item whose barGroupKey matches, across all
        // sections. For example, a section with 2 selected plus a sub item with 1 selected in the
        // same group gives 3.
        val filters = if (filterList.isNullOrEmpty()) mFilters else filterList


        XLog.w(
            tag,
            "getTotalSelectedCountOf, barGroupKey=$barGroupKey, filters.size=${filters?.size}"
        )

        // A blank group key gives 0, so a row without a group shows no count.
        if (barGroupKey.isNullOrBlank()) return 0

        var parentSelectedCount = 0
        var childSelectedCount = 0
        filters?.forEach { v2Filter ->
            XLog.w(
                tag,
                "getTotalSelectedCountOf33, barGroupKey=$barGroupKey, v2Filter.barGroupKey=${v2Filter.barGroupKey}, v2Filter.selections=${v2Filter.selections}, v2Filter.userInputValue=${v2Filter.userInputValue}"
            )
            if (!v2Filter.barGroupKey.isNullOrBlank() && v2Filter.barGroupKey == barGroupKey) {
                parentSelectedCount += v2Filter.getSelectionSelectedCount()
                XLog.d(
                    tag,
                    "getTotalSelectedCountOf333, v2Filter.getSelectionSelectedCount()=${v2Filter.getSelectionSelectedCount()}, parentSelectedCount=$parentSelectedCount"
                )
            }

            v2Filter.items?.forEach {
                if (!it.barGroupKey.isNullOrBlank() && it.barGroupKey == barGroupKey) {
                    XLog.e(
                        tag,
                        "getTotalSelectedCountOf333, barGroupKey=${it.barGroupKey}, it.getSubSelectionSelectedCount=${it.getSubSelectionSelectedCount()}, it.subSelections=${it.subSelections}"
                    )
                    childSelectedCount += it.getSubSelectionSelectedCount()
                }
            }
        }
        XLog.d(
            tag,
            "getTotalSelectedCountOf, barGroupKey=$barGroupKey, parentSelectedCount=$parentSelectedCount, childSelectedCount=$childSelectedCount"
        )
        return parentSelectedCount + childSelectedCount
    }

    fun getSelectedItemNameOf(
        filterList: List<V2SearchFilterSection>? = null,
        keyFromFilterBar: String?
    ): String {

        // Returns the raw stored value for the group, which is the whole comma string when several
        // values are stored, or "" when none is found. Sections are checked in order, and the
        // first hit wins. A section whose barGroupKey matches is read by the group key itself;
        // otherwise a matching sub item is read by that sub item's key.
        val filters = if (filterList.isNullOrEmpty()) mFilters else filterList

        var selectedItemName = ""

        filters?.forEach { v2Filter ->

            if (!v2Filter.barGroupKey.isNullOrBlank() && v2Filter.barGroupKey == keyFromFilterBar) {
                if (v2Filter.userInputValue?.containsKey(keyFromFilterBar) == true) {
                    v2Filter.userInputValue?.get(keyFromFilterBar)?.let {
                        selectedItemName = it
                    }
                    XLog.e(
                        tag,
                        "SearchPageFlowCheck, getSelectedItemNameOf, 0, selectedItemName=$selectedItemName"
                    )
                    return selectedItemName
                }
            }

            v2Filter.items?.forEach {
                if (!it.barGroupKey.isNullOrBlank() && it.barGroupKey == keyFromFilterBar) {
                    if (v2Filter.userInputValue?.containsKey(it.key) == true) {
                        selectedItemName =
                            v2Filter.userInputValue?.get(it.key) ?: return selectedItemName
                        return selectedItemName
                    }
                }
            }
        }
        XLog.e(
            tag,
            "SearchPageFlowCheck, getSelectedItemNameOf, 2, selectedItemName=$selectedItemName"
        )
        return selectedItemName
    }

    /**
     * Parses the URL's query with android.net.Uri. Every parameter with a non-blank name and
     * decoded value goes into queriesArrayMap, and q, category_ids, customized_categories and
     * store_id also go into mainQueriesArrayMap. A parameter starting with new_product_tag counts
     * as a main query only when none of those four is in the URL. For example,
     * "?q=shoe&new_product_tag_a=1" keeps only q, and "?new_product_tag_a=1&color=red" keeps
     * new_product_tag_a.
     */
    @Suppress("WEAK_BINARY_COMPATIBILITY_WITHOUT_WARNING")
    fun parseQueryStringAndStoreIt(url: String): ArrayMap<String, String> {
        XLog.d(
            tag,
            "parseQueryStringAndStoreIt, url=$url"
        )
        val uri: Uri
        // Exceptions are logged and swallowed, and parameters stored before the failure are kept.
        try {
            uri = Uri.parse(url)
            for (queryParameterName in uri.queryParameterNames) {
                // getQueryParameter returns the decoded first value for the name. orEmpty turns a
                // missing value into "", which the blank check below then skips.
                val decodeQueryParamValue =
                    uri.getQueryParameter(queryParameterName).orEmpty()
                XLog.d(
                    tag,
                    "parseQueryStringAndStoreIt, queryParameterName=$queryParameterName, decodeQueryParamValue=$decodeQueryParamValue"
                )
                if (!queryParameterName.isBlank() && decodeQueryParamValue.isNotBlank()) {
                    queriesArrayMap[queryParameterName] = decodeQueryParamValue
                    if (queryParameterName == "q"
                        || queryParameterName == "category_ids"
                        || queryParameterName == "customized_categories"
                        || queryParameterName == "store_id"
                    ) {
                        mainQueriesArrayMap[queryParameterName] = decodeQueryParamValue
                    }

                    if (!uri.queryParameterNames.contains("q")
                        && !uri.queryParameterNames.contains("store_id")
                        && !uri.queryParameterNames.contains("category_ids")
                        && !uri.queryParameterNames.contains("customized_categories")
                        && queryParameterName.startsWith("new_product_tag")
                    ) {
                        mainQueriesArrayMap[queryParameterName] = decodeQueryParamValue
                    }
                }
            }
        } catch (e: Exception) {
            XLog.e(
                tag,
                "parseQueryStringAndStoreIt, e=$e"
            )
        }
        XLog.v(
            tag,
            "SearchPageFlowCheck, parseQueryStringAndStoreIt, queriesArrayMap=$queriesArrayMap, mainQueriesArrayMap=$mainQueriesArrayMap"
        )
        // Returns the internal accumulated map itself, including entries from earlier calls, not a
        // copy limited to this URL.
        return queriesArrayMap
    }
}
