/*
 * Backs a product search screen: it builds paged search results, fetches and holds filter
 * definitions, tracks which filter options the user has picked, and sends tracking events. The
 * older filter flow keeps three maps from filter name to picked option indexes: a temp map edited
 * while a drop-down is open, a committed map copied from it on confirm, and a snapshot of the
 * selections last sent as a query. Whenever the committed map differs from that snapshot, the
 * query map built from it is pushed to filterQueriesLiveData for the screen to run a new search.
 * The newer flow hands filter data to V2SearchFilterHelper. Most setters use LiveData.setValue, so
 * they must run on the main thread, while network calls run on Dispatchers.IO and report back with
 * postValue.
 */
package com.dradadex.projectx.search

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.generic_adapter.row_item.FilterDropDownCategoryRowItem
import com.dradadex.projectx.generic_adapter.row_item.FilterRowItem
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.model.SearchFilter
import com.dradadex.projectx.model.SearchFilterData
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.dradadex.projectx.model.UserPoints
import com.dradadex.projectx.model.V2SearchFilterResult
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.search.adapter.SearchResultDataPagingSource
import com.dradadex.projectx.tracking.SearchTrackingManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class XProjSearchViewModel(internal val repository: FavourRepository) : BaseViewModel() {

    private val tag = javaClass.simpleName

    /**
     * Set only through setIsThisSearchFrom, where a null argument counts as false.
     */
    var mIsFromMerchantSearch: Boolean = false
    /**  開始選擇分類，表單的 Selected Bitmap List (按下確認後，會從 temp 複製到 This Map)  */
    private val selectStateMap = mutableMapOf<String, ArrayList<Int>>()
    // lastApiCallSelectStateMap 為兩個 Map 的中轉站，歷史上呼叫 API 時，用來帶過去的 Map Data
    private val lastApiCallSelectStateMap = mutableMapOf<String, ArrayList<Int>>()

    private val _userPoints = MutableLiveData<UserPoints>()
    val userPoints: LiveData<UserPoints>
        get() = _userPoints

    val cartItemsCount = MutableLiveData<ShopCartItemsCountInfo>()

    /**
     * A null argument is stored as false, so callers can pass an optional extra straight through.
     */
    fun setIsThisSearchFrom(isFromMerchantSearch: Boolean?) {
        mIsFromMerchantSearch = isFromMerchantSearch ?: false
    }

    /**
     * The call runs on Dispatchers.IO, so the count is delivered with postValue. A thrown
     * exception leaves result null, so the null branch calls hideLoading a second time after
     * handleException. A response counts as success only with errCode "0000" and non-null data;
     * any other response goes to showToastOrAlert.
     */
    fun getItemsCount() {
        viewModelScope.launch(Dispatchers.IO) {

            var result: BaseResponse<ShopCartItemsCountInfo>? = null
            try {
                result = ApiRepository.getCartItemCount()
            } catch (exception: Exception) {
                hideLoading()
                handleException(exception, true)
            }

            if (result != null) {
                if (result.errCode == "0000" && result.data != null) {
                    val cartItemsCountInfo = result.data as ShopCartItemsCountInfo
                    cartItemsCount.postValue(cartItemsCountInfo)
                } else {
                    hideLoading()
                    showToastOrAlert(result)
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Receives the total hit count from each SearchResultDataPagingSource, which is given this
     * LiveData directly when it is built.
     */
    private val _bottomSheetTotalResultCountLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    val bottomSheetTotalResultCountLiveData: LiveData<Int>
        get() = _bottomSheetTotalResultCountLiveData

    /**
     * Starts as false, so a list layout is the default until updateRowItemDisplayUIType flips it.
     */
    private val _displayInGridLayoutLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            this.value = false
        }
    }

    val displayInGridLayoutLiveData: LiveData<Boolean>
        get() = _displayInGridLayoutLiveData

    private val _deepLinkQueriesArrayMapLiveData: MutableLiveData<ArrayMap<String, String>> by lazy {
        MutableLiveData<ArrayMap<String, String>>()
    }

    val deepLinkQueriesArrayMapLiveData: LiveData<ArrayMap<String, String>>
        get() = _deepLinkQueriesArrayMapLiveData

//  ////////////////////////////////////////////////////////
//  Old Search Filter UI stuff
//  ////////////////////////////////////////////////////////

    //  所有 Filter Options 的資料表
    private val filterTabsContents = ArrayList<FilterRowItem>()
    //  目前顯示的 Filter Option, 由 User 當前點選的 Filter label 決定
    private val v1FilterDropDownContents = ArrayList<FilterDropDownCategoryRowItem>()

    /**
     * Starts empty and is replaced by the filters from each getV1FilterTabItem response, which can
     * be null when the call fails. getQueryParamsMap reads option values from it.
     */
    private var filters: List<SearchFilter>? = emptyList()
    /** 先放在 Temp，等 User 按下確認後，再放進 selectStateMap  */
    private val selectStateTempMap = mutableMapOf<String, ArrayList<Int>>()

    /**
     * Always holds the paging source that was built most recently, because the factory in
     * getSearchResultLiveData reassigns it on every invalidation.
     */
    private lateinit var dataPagingSource: SearchResultDataPagingSource

    //  ////////////////////////////////////////////////////////
    //  V2 Filter UI stuff
    //  ////////////////////////////////////////////////////////
    private val searchFilterHelper: V2SearchFilterHelper by lazy {
        // Created lazily, so deep-link parsing, activity extras and the newer filter data share
        // one instance for the lifetime of this view model.
        V2SearchFilterHelper()
    }

    /**
     * When true, getV2SearchFiltersByKeyword leaves store_id out of the query even if storeId is
     * set.
     */
    var isSearchAllWhenStoreSearch = false

    /** null if search from All, else searching from Store */
    var storeId: String? = null

    private var searchedResultTop10List: ArrayList<XProjSearchResultDataCommodity>? = null
    /**
     * The old list is cleared before the new one is assigned, so a caller still holding the
     * previous list sees it emptied. A null argument leaves that cleared list in place. Otherwise
     * at most the first ten items are copied, for example 25 results keep indexes 0 to 9.
     */
    fun setCurrentTop10SearchedResult(searchedResultTop10List: List<XProjSearchResultDataCommodity>?) {

        this.searchedResultTop10List?.clear()
        searchedResultTop10List?.run {
            this@XProjSearchViewModel.searchedResultTop10List = if (this.size > 10) {
                ArrayList(this.subList(0, 10))
            } else ArrayList(this)
        }
    }
    fun getCurrentTop10SearchedResult(): ArrayList<XProjSearchResultDataCommodity>? {
        return searchedResultTop10List
    }
    /**
     * Only onAddToFavourClickedButNotLoginYet assigns this, so it keeps the last action the user
     * tried before logging in until another call replaces it.
     */
    var pendingAddToFavourAction: PendingActionDoAddToFavour? = null
        private set

    fun setSearchKeywordTextLiveData(keyword: String) {
        searchKeywordTextLiveData.value = keyword
    }

    /** Created on first use, by this reader or by the setter above. */
    val searchKeywordTextLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /** Created on first use, by this reader or by the setter below. */
    val isLoginLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun setIsLoginLiveData(isLogin: Boolean) {
        isLoginLiveData.value = isLogin
    }

    /**
     * Holds the last tracking reference string. Sorting, the header, single-selection and clear
     * filter clicks, and sendSearchClearFilterTracking overwrite it, while the category, close and
     * confirm tracking calls leave it unchanged.
     */
    var dejavuRef: String = ""

    /**
     * A null or blank link is ignored. Otherwise the helper turns the query string into a map,
     * which is posted so this can be called from any thread.
     */
    fun setSearchPageDeepLink(deepLink: String?) {
        XLog.d("XProjSearchViewModel", "setSearchPageDeepLinkLiveData, deepLink=$deepLink")
        if (!deepLink.isNullOrBlank()) {
            val queryArrayMap = searchFilterHelper.parseQueryStringAndStoreIt(deepLink)
            _deepLinkQueriesArrayMapLiveData.postValue(queryArrayMap)
        }
    }

    /**
     * A null current value is treated as false, so the first call always switches to grid.
     */
    fun updateRowItemDisplayUIType() {
        _displayInGridLayoutLiveData.value = (_displayInGridLayoutLiveData.value
            ?: false).not()
    }

    fun isNowDisplayInGridView(): Boolean {
        return displayInGridLayoutLiveData.value ?: false
    }

//  ////////////////////////////////////////////////////////
//  V2 Search Result List up front stuff
//  ////////////////////////////////////////////////////////

    fun getSearchResultLiveData(
        queryText: String,
        pageSize: Int,
        sortBy: String,
        sortDir: String,
        queryMap: ArrayMap<String, String>?): LiveData<PagingData<XProjSearchResultDataCommodity>> {

        // showHintText reads this source, so it throws UninitializedPropertyAccessException
        // until this method has run once. The total result count is reported through the LiveData
        // passed in.
        dataPagingSource = SearchResultDataPagingSource(queryText, sortBy, sortDir, queryMap, _bottomSheetTotalResultCountLiveData)
        // prefetchDistance 6 asks for the next page once the user is within six items of the
        // loaded end, and the first load requests 30 items whatever pageSize is. Paging starts
        // from key "1". The factory builds a fresh source on every refresh or invalidation,
        // because a PagingSource cannot be reused after it is invalidated.
        val ref = Pager(
            config = PagingConfig(pageSize, prefetchDistance = 6, enablePlaceholders = true, initialLoadSize = 30),
            initialKey = "1",
            pagingSourceFactory = {
                SearchResultDataPagingSource(queryText, sortBy, sortDir, queryMap, _bottomSheetTotalResultCountLiveData).also {
                    dataPagingSource = it
                }
            }
        ).liveData

        // cachedIn keeps the loaded pages in viewModelScope, so observers that attach again, such
        // as after a configuration change, get the cached pages without reloading.
        return ref.cachedIn(viewModelScope)
    }

    val showHintText: Boolean
        get() = dataPagingSource.showHintText

    /**
     * The work runs in viewModelScope, so it is cancelled when the view model is cleared.
     * doAddFavor and the favour are forwarded to addToFavourCoroutine together with this view
     * model.
     */
    fun addToFavour(favour: XProjFavour, doAddFavor: Boolean) {
        XLog.d("XReviewListFragment99", "addToFavour, favour.userId=${favour.userId}, doAddFavor=$doAddFavor")
        viewModelScope.launch {
            addToFavourCoroutine(this@XProjSearchViewModel, doAddFavor, favour)
        }
    }

    /**
     * Returns null, not an empty LiveData, when uid is null or blank, so callers must handle a
     * missing list.
     */
    fun getFavourListLiveData(uid: String?) = if (!uid.isNullOrBlank()) {
        repository.getFavourListLiveData(uid)
    } else null

    fun onAddToFavourClickedButNotLoginYet(favourAction: PendingActionDoAddToFavour?) {
        pendingAddToFavourAction = favourAction
    }

    /**
     * Only the price sort carries its direction in the event name: sortingType "price" with
     * sortingDir "asc" gives "priceAsc" and the ref "a_search_sorting_priceAsc". Any other type,
     * such as "newest", is used unchanged. The capitalisation uses the default locale.
     */
    fun sendClickToSortSearchToGTM(sortingType: String, sortingDir: String) {
        var type = sortingType
        if (sortingType == "price") {
            type = sortingType + sortingDir.capitalize(Locale.getDefault())
        }
        dejavuRef = "a_search_sorting_$type"
        SearchTrackingManager.sendClickToSortSearch(dejavuRef)
    }

    /**
     * A thrown exception leaves result null and falls into the final hideLoading branch. A "0000"
     * response with data only logs, and only when the map has success equal to "1". Any other
     * response is shown through showToastOrAlert.
     */
    internal suspend fun doAddFavourCommodity(id: String) {
        var result: BaseResponse<Map<String, String>>? = null
        try {
            result = ApiRepository.addFavourCommodity(id)
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception, true)
        }
        if (result != null) {
            if (result.errCode == "0000" && result.data != null) {
                val map = result.data as Map<*, *>
                if (map["success"] as String? == "1") {
                    XLog.i("addFavourCommodity", "complete: $map")
                }
            } else {
                hideLoading()
                showToastOrAlert(result)
            }
        } else {
            hideLoading()
        }
    }

    /**
     * Follows the same response handling as doAddFavourCommodity, calling the remove endpoint
     * instead.
     */
    internal suspend fun doRemoveFavourCommodity(id: String) {
        var result: BaseResponse<Map<String, String>>? = null
        try {
            result = ApiRepository.removeFavourCommodity(id)
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception, true)
        }
        if (result != null) {
            if (result.errCode == "0000" && result.data != null) {
                val map = result.data as Map<*, *>
                if (map["success"] as String? == "1") {
                    XLog.i("removeFavourCommodity", "complete: $map")
                }
            } else {
                hideLoading()
                showToastOrAlert(result)
            }
        } else {
            hideLoading()
        }
    }

    fun setSearchBarExpandLiveData(expand: Boolean) {
        searchBarExpandLiveData.value = expand
    }
    val searchBarExpandLiveData = MutableLiveData<Boolean>()


    /**
     * Uses setValue, so it must run on the main thread. Every path that refreshes the header tabs
     * in place goes through here.
     */
    private fun setSearchFilterTabLiveData(tabItems: ArrayList<FilterRowItem>) {
        XLog.i("XProjSearchViewModel222" ,"setSearchFilterTabLiveData, tabItems=$tabItems")
        searchFilterTabLiveData.value = tabItems
    }
    val searchFilterTabLiveData = MutableLiveData<ArrayList<FilterRowItem>>()


    private fun setSearchFilterCategoryLiveData(categories: ArrayList<FilterDropDownCategoryRowItem>) {
        searchFilterCategoryLiveData.value = categories
    }
    val searchFilterCategoryLiveData = MutableLiveData<ArrayList<FilterDropDownCategoryRowItem>>()

    fun setDropDownPanelActionLiveData(expand: Boolean) {
        XLog.d("XProjSearchViewModel222", "setDropDownPanelActionLiveData, getClickedHeaderFilterIndex=${getClickedHeaderFilterIndex()}, expand=$expand")
        // The position sent is the header clicked last, so observers know which panel to expand or
        // collapse. It is -1 before any header has been clicked.
        dropDownPanelActionLiveData.value = FilterLabelState(getClickedHeaderFilterIndex(), expand)
    }

    /**
     * Pairs a header index with whether its drop-down panel should be open.
     */
    data class FilterLabelState(val position: Int, val isExpand: Boolean)

    val dropDownPanelActionLiveData = MutableLiveData<FilterLabelState>()

//  ----------------------------------

    fun hasCategoriesToShowDropDown(position: Int): Boolean {
        val options = filterTabsContents.getOrNull(position)?.modelData?.options
        return !options.isNullOrEmpty()
    }

    /**
     * Both start at -1, meaning nothing has been clicked yet. saveToSelectStateTempMap and the
     * tracking helpers check for this before using the header index.
     */
    private var clickedFilterIndex = -1
    private var clickedCategoryIndex = -1

    fun getClickedHeaderFilterIndex(): Int {
        return clickedFilterIndex
    }

    /**
     * Every header's committed and temp lists are reset to empty while the tabs are rebuilt, so
     * selections made before this call are dropped. If the request throws, result stays null,
     * filters becomes null and the tab list ends up empty.
     */
    fun getV1FilterTabItem() {

        XLog.i("getV1FilterTabItem", "selectStateMap=$selectStateMap, lastApiCallSelectStateMap=$lastApiCallSelectStateMap")

        viewModelScope.launch(Dispatchers.IO) {

            //  show loading view
            showLoading()

            var result: BaseResponse<SearchFilterData>? = null
            try {
                val keyword = searchKeywordTextLiveData.value.toString()
                result = ApiRepository.getSearchFiltersByKeyword(keyword)
            } catch (exception: Exception) {
                hideLoading()
                handleException(exception, true)
            }

            XLog.d("getV1FilterTabItem", "isSuccess: ${result?.isSuccess()}")

            // The lists and maps are changed on the main thread because the other methods, which
            // use setValue, read and write them there.
            withContext(Dispatchers.Main) {
            filterTabsContents.clear()
            filters = (result?.data as SearchFilterData?)?.filters

            filters?.forEach {
                filterTabsContents.add(FilterRowItem(it, false))
                it.name?.let { name ->
                    selectStateMap[name] = ArrayList()
                    selectStateTempMap[name] = ArrayList()
                }
                // This runs once per filter inside the loop, but it clears the same list each
                // time, so the result is one clear whenever at least one filter arrives.
                v1FilterDropDownContents.clear()
            }

            XLog.i("getV1FilterTabItem", "0 selectStateMap=$selectStateMap, filterTabsContents=$filterTabsContents")
            }
            //  hide loading view
            hideLoading()

            // Runs on the IO dispatcher, so postValue is needed here instead of setValue.
            searchFilterTabLiveData.postValue(filterTabsContents)
        }
    }

    /**
     * One row is built per option of the header. An option is marked selected when its index is in
     * the header's committed list, not the temp list, so unconfirmed picks are not shown as
     * selected when the panel is rebuilt.
     */
    fun generateV1DropDownContent(clickedHeaderIndex: Int) {
        v1FilterDropDownContents.clear()

        filterTabsContents.getOrNull(clickedHeaderIndex)?.modelData?.options?.forEachIndexed { index, it ->
            val isSelected = if (selectStateMap[filterTabsContents.getOrNull(clickedHeaderIndex)?.modelData?.name].isNullOrEmpty()) {
                false
            } else {
                selectStateMap[filterTabsContents.getOrNull(clickedHeaderIndex)?.modelData?.name]!!.contains(index)
            }
            v1FilterDropDownContents.add(FilterDropDownCategoryRowItem(it, isSelected))
        }
        setSearchFilterCategoryLiveData(v1FilterDropDownContents)
    }

    /**
     * Only the temp list of the currently clicked header changes, toggling the option index: for
     * example, [1, 4] with position 4 becomes [1], and position 2 then gives [1, 2]. Nothing
     * happens when no header has been clicked, the index is out of range, or the header name has
     * no temp entry.
     */
    fun saveToSelectStateTempMap(position: Int) {
        if (clickedFilterIndex < 0) return
        if (filterTabsContents.isNotEmpty() && clickedFilterIndex < filterTabsContents.size) {
            val name = filterTabsContents.getOrNull(clickedFilterIndex)?.modelData?.name
            selectStateTempMap[name]?.apply {
                if (contains(position)) remove(position) else add(position)
            }
        }
    }

    /**
     * Looks up the header at this position and toggles the value position itself in both that
     * header's committed and temp lists, so nothing waits for a confirm. The refresh then sends a
     * new query if the selections changed.
     */
    fun setToggleFilterLabelSelected(position: Int) {
        if (position < 0) return
        val name = filterTabsContents.getOrNull(position)?.modelData?.name
        if (selectStateMap[name]?.contains(position) == true) {
            selectStateMap[name]?.remove(position)
            selectStateTempMap[name]?.remove(position)
        } else {
            selectStateMap[name]?.add(position)
            selectStateTempMap[name]?.add(position)
        }
        XLog.w("setToggleFilterLabelSelected", "selectStateTempMap=$selectStateTempMap")
        XLog.d("setToggleFilterLabelSelected", "selectStateMap=$selectStateMap")
        //  做一個刷新動作
        refreshHeaderFilterState(fetchDataAgain = true)
        //  通知展開/合上 Panel
        setDropDownPanelActionLiveData(false)
    }

    /** Empties every header's temp list; the committed selections stay as they are. */
    fun clearSelectStateTempMap() {
        // The lists are emptied in place, not replaced, so the keys stay and later toggles still
        // find a list for each header.
        selectStateTempMap.values.forEach { it.clear() }
    }

    fun applySelectStateTempMap() = saveCacheToSelectedStateMap()

    /**
     * Each temp list is copied into a new ArrayList, so later edits to the temp map do not alter
     * the committed selections. Keys already in the committed map but missing from the temp map
     * keep their old lists.
     */
    fun saveCacheToSelectedStateMap() {
        selectStateTempMap.forEach {
            if (it.value != null) {
                selectStateMap[it.key] = ArrayList(it.value)
            }
        }
        //  做一個刷新動作
        refreshHeaderFilterState(fetchDataAgain = true)
        //  通知展開/合上 Panel
        setDropDownPanelActionLiveData(false)
    }

    /**
     * isInitSelected marks each header that has at least one committed pick. With fetchDataAgain
     * true, the tab list is not pushed here, and a new query is sent only when checkIsParamChanged
     * reports a difference. The snapshot is copied element by element first, so it does not share
     * lists with selectStateMap.
     */
    private fun refreshHeaderFilterState(fetchDataAgain: Boolean) {
        filterTabsContents.forEach {
            it.isInitSelected = selectStateMap[it.modelData?.name].isNullOrEmpty().not()
        }
        if (fetchDataAgain) {
            XLog.e("refreshHeaderFilterState", "checkIsParamChanged()=${checkIsParamChanged()}")
            if (checkIsParamChanged()) {
                lastApiCallSelectStateMap.clear()
                selectStateMap.forEach { entry ->
                    if (entry.value != null) {
                        lastApiCallSelectStateMap[entry.key] = ArrayList()
                        entry.value.forEach {
                            lastApiCallSelectStateMap[entry.key]?.add(it)
                        }
                    }
                }
                doSearchWithFilterLiveData(getQueryParamsMap())
            }
        } else {
            XLog.v("XProjSearchViewModel222" ,"refreshHeaderFilterState, fetchDataAgain=$fetchDataAgain, filterTabsContents=$filterTabsContents")
            setSearchFilterTabLiveData(filterTabsContents)
        }
    }

    /**
     * Observers of filterQueriesLiveData run the actual filtered search with this map.
     */
    private fun doSearchWithFilterLiveData(queryMap: ArrayMap<String, String>) {
        filterQueriesLiveData.value = queryMap
    }

    val filterQueriesLiveData = MutableLiveData<ArrayMap<String, String>>()

    /**
     * Two lists count as equal when each contains all of the other's elements, so order does not
     * matter: committed [2, 0] against last [0, 2] is unchanged, while committed [0] against last
     * [0, 2] fails the first check and counts as changed. An empty snapshot always counts as
     * changed. Only keys in selectStateMap are compared, and a missing list is treated as empty.
     */
    private fun checkIsParamChanged(): Boolean {
        //  ----------------------------------------------------
        //  1. 新的有，舊的沒有（Add）：                     一定要改
        //  2. 新的有，舊的有，但是內容不同（Add/Delete/Move）：  一定要改
        //  3. 新的沒有：舊的有：                           一定要改
        //  4. 新的有，舊的有，但是內容相同                    不用改
        //  ---- 第 1, 3 可用 list.containsAll(subList) 判斷，但若數量相同也要判斷，要雙向判斷
        //  ----------------------------------------------------

        var hasAnyChanged = lastApiCallSelectStateMap.isEmpty()
        selectStateMap.keys.forEach {
            XLog.d("checkIsParamChanged", "selectStateMap[$it].containsAll(lastApiCallSelectStateMap)=${selectStateMap[it]?.containsAll(
                lastApiCallSelectStateMap[it] ?: ArrayList()
            )}")
            XLog.d("checkIsParamChanged", "selectStateMap=$selectStateMap")
            XLog.w("checkIsParamChanged", "lastApiCallSelectStateMap[$it].containsAll(selectStateMap)=${lastApiCallSelectStateMap[it]?.containsAll(
                selectStateMap[it] ?: ArrayList()
            )}")
            XLog.w("checkIsParamChanged", "lastApiCallSelectStateMap=$lastApiCallSelectStateMap")
            val result =
                (selectStateMap[it]?.containsAll(lastApiCallSelectStateMap[it] ?: ArrayList<Int>()) == false)
                    .or((lastApiCallSelectStateMap[it] ?: ArrayList<Int>()).containsAll(selectStateMap[it] ?: ArrayList<Int>()).not())
            if (result) {
                hasAnyChanged = true
            }
        }
        return hasAnyChanged
    }

    /**
     * When the user moves from one open header to another, the previous header's temp list is
     * overwritten with its committed list, discarding picks that were never confirmed. Clicking
     * the same header again keeps its temp edits.
     */
    fun setClickedHeaderFilterRowItemIndex(position: Int) {
        //  還原動作
        if (getClickedHeaderFilterIndex() != position && getClickedHeaderFilterIndex() >= 0) {
            val currentTabTitle = filterTabsContents.getOrNull(getClickedHeaderFilterIndex())?.modelData?.name
            selectStateTempMap[currentTabTitle]?.clear()
            selectStateTempMap[currentTabTitle]?.addAll(selectStateMap[currentTabTitle].orEmpty())
        }
        clickedFilterIndex = position
    }

    /**
     * Only stored here. No method shown here reads it back.
     */
    fun setClickedDropDownRowItemIndex(position: Int) {
        clickedCategoryIndex = position
    }

    /**
     * With no argument, every header's committed and temp lists are replaced and its title and
     * drop-down are rebuilt. With an index, only that header is cleared, and an out-of-range index
     * returns before any refresh or panel change. Both paths then run a refresh that can send a
     * new query and collapse the panel.
     */
    fun clearSelectedStateMap(clearHeaderFilterIndex: Int? = null) {
        if (clearHeaderFilterIndex == null) {
            filterTabsContents.forEachIndexed { i, it ->
                val name = it.modelData?.name
                name?.let {
                    selectStateMap[it] = ArrayList()
                    selectStateTempMap[it] = ArrayList()
                }
                checkIfFilterTextShouldUpdate(i)
                generateV1DropDownContent(i)
            }
        } else {
            if (clearHeaderFilterIndex < 0 || clearHeaderFilterIndex >= filterTabsContents.size) {
                return
            }
            val name = filterTabsContents.getOrNull(clearHeaderFilterIndex)?.modelData?.name
            name?.let {
                selectStateMap[it] = ArrayList()
                selectStateTempMap[it] = ArrayList()
            }
            checkIfFilterTextShouldUpdate(clearHeaderFilterIndex)
            generateV1DropDownContent(clearHeaderFilterIndex)
        }
        //  做一個刷新動作
        refreshHeaderFilterState(fetchDataAgain = true)
        //  通知展開/合上 Panel
        setDropDownPanelActionLiveData(false)
        XLog.d("clearSelectedStateMap", "selectStateMap=$selectStateMap")
    }

    /**
     * A header without options, or with no committed pick, shows its plain title. Exactly one pick
     * shows that option's text, and an index outside the options yields null. Two or more picks
     * show a fixed label with the count, for example three picks give "商品分類 (3)". Out-of-range
     * positions change nothing and publish nothing.
     */
    fun checkIfFilterTextShouldUpdate(position: Int) {
        if (filterTabsContents.isNotEmpty() && position < filterTabsContents.size && position >= 0) {
            filterTabsContents.getOrNull(position)?.modelData?.displayTitle =
                if (filterTabsContents.getOrNull(position)?.modelData?.options.isNullOrEmpty()) {
                    filterTabsContents.getOrNull(position)?.modelData?.title
                } else {
                    val originTabTitle = filterTabsContents.getOrNull(position)?.modelData?.name
                    if (selectStateMap[originTabTitle].isNullOrEmpty()) {
                        filterTabsContents.getOrNull(position)?.modelData?.title
                    } else if (selectStateMap[originTabTitle]?.size == 1) {
                        val selectedIndex: Int? = selectStateMap[originTabTitle]?.getOrNull(0)
                        if (selectedIndex == null) {
                            filterTabsContents.getOrNull(position)?.modelData?.title
                        } else {
                            filterTabsContents.getOrNull(position)?.modelData?.options?.getOrNull(selectedIndex)?.text
                        }
                    } else {
                        val selectedItemNumber = selectStateMap[originTabTitle]?.size
                        "商品分類 (" + selectedItemNumber + ")"
                    }
                }
            XLog.w("XProjSearchViewModel222" ,"checkIfFilterTextShouldUpdate, position=$position")
            setSearchFilterTabLiveData(filterTabsContents)
        }
    }

    /**
     * For a header without options, any committed pick adds the value "1" under its name. For a
     * header with options, the picked indexes map to option values joined by commas in pick order:
     * picks [3, 1] whose options have values "x" and "y" give "y,x". Headers whose committed list
     * is empty add nothing.
     */
    private fun getQueryParamsMap(): ArrayMap<String, String> {
        val queryMap = ArrayMap<String, String>()
        selectStateMap.forEach {
            val name = it.key
            filters?.forEach {
                if (name == it.name) {
                    if (it.options.isNullOrEmpty()) {
                        if (selectStateMap[name].isNullOrEmpty()) {
                            //  skip it
                        } else {
                            queryMap[name] = "1"
                        }
                    } else {
                        //  merge to 'name': 1,2,3,50
                        var queryParams = ""
                        selectStateMap[name]?.forEachIndexed { index, optionIndex ->
                            val separator = if (index < ((selectStateMap[name]?.size ?: 0) - 1)) "," else ""
                            XLog.w("getQueryParams", "forEachIndex=$index, separator=$separator")
                            (it.options?.get(optionIndex)?.value)?.let { value ->
                                queryParams += (value + separator)
                            }
                        }
                        if (queryParams.isNotBlank()) {
                            queryMap[name] = queryParams
                        }
                    }
                }
            }
        }
        XLog.d("getQueryParams", "queryMap=$queryMap")
        return queryMap
    }

    /**
     * A null or blank key or value is logged and ignored, so the helper's map only gets complete
     * pairs.
     */
    fun setActivityExtras(key: String?, value: String?) {
        if (key.isNullOrBlank() || value.isNullOrBlank()) {
            XLog.e(this.tag, "setActivityExtras key=$key, value=$value")
            return
        }
        searchFilterHelper.activityExtrasMap[key] = value
    }

    /**
     * Turns a header's snake_case name into camelCase: "price_range" becomes "priceRange". Only
     * the first character of each part after the first is upper-cased, and empty parts from
     * repeated underscores add nothing. It returns null for an index out of range, and an empty
     * string when the header has no name.
     */
    private fun getFilterTypeInCamelCaseBy(clickedFilterHeaderIndex: Int): String? {
        var snakeCaseName: String? = null
        if (filterTabsContents.isNotEmpty() && clickedFilterHeaderIndex < filterTabsContents.size && clickedFilterHeaderIndex >= 0) {
            snakeCaseName = filterTabsContents.getOrNull(clickedFilterHeaderIndex)?.modelData?.name
            XLog.d("getFilterTypeForDejavuRefBy", "前 str=$snakeCaseName")
            val sb: StringBuffer = StringBuffer()
            snakeCaseName?.let {
                val strings = it.split("_")
                strings.forEachIndexed { index, it ->
                    if (index == 0) {
                        sb.append(it)
                    } else {
                        var isFirstLetterAppears = false
                        it.forEach {
                            var append = it
                            if (!isFirstLetterAppears) {
                                isFirstLetterAppears = true
                                append = append.toUpperCase()
                            }
                            sb.append(append)
                        }
                    }
                }
            }
            XLog.e("getFilterTypeForDejavuRefBy", "後 str=$sb")
            return sb.toString()
        }
        return null
    }

    /**
     * Nothing is sent when the header index is out of range, because the camelCase name is then
     * null.
     */
    fun sendSearchFilterHeaderFilterTracking(clickedIndex: Int) {
        getFilterTypeInCamelCaseBy(clickedIndex)?.let { filterType ->
            dejavuRef = "a_search_filter_" + filterType
            SearchTrackingManager.sendSearchFilterHeaderFilterClicked("a_search_filter_" + filterType)
        }
    }

    /**
     * The "_clear" suffix is added when the header's committed list is empty after the click, for
     * example "a_search_filter_priceRange_clear". The event therefore reflects the state after the
     * toggle has been applied.
     */
    fun sendSearchFilterSingleSelectionClickTracking(clickedIndex: Int) {
        getFilterTypeInCamelCaseBy(clickedIndex)?.let { filterType ->
            val categorySelectedFR = filterTabsContents.getOrNull(clickedIndex)?.modelData
            val clearSuffix =
                if (!selectStateMap[categorySelectedFR?.name].isNullOrEmpty()) "" else "_clear"
            dejavuRef = "a_search_filter_" + filterType + clearSuffix
            SearchTrackingManager.sendSearchFilterCheckBoxChecked("a_search_filter_" + filterType + clearSuffix)
        }
    }

    /**
     * The filter type comes from the header clicked last, not from clickedIndex, which is only
     * appended as the option number. This event does not update dejavuRef.
     */
    fun sendSearchFilterCategoryClickedTracking(clickedIndex: Int) {
        val filterTypeInCamelCaseBy = getFilterTypeInCamelCaseBy(getClickedHeaderFilterIndex())
        filterTypeInCamelCaseBy?.let {
            SearchTrackingManager.sendSearchFilterCategoryClicked("a_search_filter_" + it + "_" + clickedIndex)
        }
    }

    fun sendDropDownPanelCloseTracking() {
        val filterTypeInCamelCaseBy = getFilterTypeInCamelCaseBy(getClickedHeaderFilterIndex())
        filterTypeInCamelCaseBy?.let {
            SearchTrackingManager.sendDropDownPanelCloseTracking("a_search_filter_" + it)
        }
    }

    fun sendSearchFilterClearClickTracking() {
        getFilterTypeInCamelCaseBy(getClickedHeaderFilterIndex())?.let { filterType ->
            dejavuRef = "a_search_filter_" + filterType + "_clear"
            SearchTrackingManager.sendSearchFilterClearClickTracking("a_search_filter_" + filterType + "_clear")
        }
    }

    fun sendSearchFilterConfirmClickTracking() {
        val filterTypeInCamelCaseBy = getFilterTypeInCamelCaseBy(getClickedHeaderFilterIndex())
        filterTypeInCamelCaseBy?.let {
            SearchTrackingManager.sendSearchFilterConfirmClickTracking("a_search_filter_" + it)
        }
    }

    fun sendSearchClearFilterTracking() {
        dejavuRef = "a_search_clearFilter"
    }

    /**
     * Looks only at committed selections, so picks still waiting in the temp map do not count.
     */
    fun isV1FilterAnySelected(): Boolean {
        var hasSelected = false
        selectStateMap.values.forEach {
            if (it.isNotEmpty()) hasSelected = true
        }
        return hasSelected
    }

    /**
     * Returns at once unless the ProjectXInitializedManager check passes, so the points request is
     * sent only in that setup. Responses are handled like getItemsCount and posted to userPoints.
     */
    fun getUserPointsBuy123Only() {
        if (!ProjectXInitializedManager.isFromBuy123()) return

        viewModelScope.launch(Dispatchers.IO) {

            var result: BaseResponse<UserPoints>? = null
            try {
                result = ApiRepository.getUserPoints()
            } catch (exception: Exception) {
                hideLoading()
                handleException(exception, true)
            }

            if (result != null) {
                if (result.errCode == "0000" && result.data != null) {
                    val data = result.data as UserPoints
                    _userPoints.postValue(data)
                } else {
                    hideLoading()
                    showToastOrAlert(result)
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * The call is skipped only when the text, the query map and storeId are all empty. storeId is
     * written into the caller's own map, so the map passed in gains store_id too. A failed request
     * resets the helper's filters to null, and a successful one replaces them with the response's
     * filters.
     */
    fun getV2SearchFiltersByKeyword(queryText: String?, queryMap: ArrayMap<String, String>) {

        XLog.i("getV2SearchFiltersByKeyword", "getV2SearchFiltersByKeyword, queryText=$queryText, queryMap=$queryMap, merchantId=$storeId")
        if (queryText.isNullOrEmpty() && queryMap.isEmpty()) {
            if (storeId.isNullOrBlank()) return
        }

        viewModelScope.launch(Dispatchers.IO) {

            showLoading()

            if (!isSearchAllWhenStoreSearch) {
                storeId?.let {
                    if (it.isNotBlank()) queryMap["store_id"] = it
                }
            }
            XLog.v("getV2SearchFiltersByKeyword", "getV2SearchFiltersByKeyword, queryMap=$queryMap")

            var result: BaseResponse<V2SearchFilterResult>? = null
            try {
                result = ApiRepository.getV2SearchFiltersByKeyword(queryText ?: "", queryMap)
            } catch (exception: Exception) {
                hideLoading()
                handleException(exception, true)
                XLog.e("getSearchFilters2ByKeyword", "e=$exception")
                searchFilterHelper.setFilters(null)
                hideLoading()
            }

            if (result != null) {
                if (result.errCode == "0000" && result.data != null) {
                    val searchFilterResult = result.data as V2SearchFilterResult
                    XLog.d("getSearchFilters2ByKeyword", "complete: $searchFilterResult")
                    searchFilterHelper.setFilters(searchFilterResult.filters)
                    hideLoading()
                } else {
                    hideLoading()
                    showToastOrAlert(result)
                }
            } else {
                hideLoading()
            }
        }
    }
    /**
     * Callers read and change the newer filter state through this one shared instance.
     */
    fun v2FilterHelper(): V2SearchFilterHelper {
        return searchFilterHelper
    }

    /**
     * Lets ViewModelProvider build this view model with its FavourRepository. Any other requested
     * class throws IllegalArgumentException, and the cast to T is unchecked, which is safe only
     * because of the isAssignableFrom check above it.
     */
    class XProjSearchViewModelFactory(
        private val repository: FavourRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(XProjSearchViewModel::class.java)) {
                return XProjSearchViewModel(repository) as T
            }

            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
