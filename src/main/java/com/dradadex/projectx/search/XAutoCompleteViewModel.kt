/*
 * Backs an autocomplete search screen by loading suggestions, hot keywords and recommended
 * commodities from ApiRepository and publishing them into LiveData that the screen observes. Work
 * is launched in viewModelScope: the recommend and hot-keyword requests run on Dispatchers.IO and
 * publish with postValue, while getAutoCompleteData is suspend and runs on its caller's
 * dispatcher. Errors go through BaseViewModel's hideLoading, then showToastOrAlert or
 * handleException. Search history is read and written through the injected HistoryRepository, and
 * merchant mode is derived from a flag or a merchantId.
 */
package com.dradadex.projectx.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.AutoCompleteData
import com.dradadex.projectx.model.AutoCompleteDataKeyword
import com.dradadex.projectx.model.HotKeywordData
import com.dradadex.projectx.model.PersonalizedItems
import com.dradadex.projectx.model.XAutoCompleteRowData
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.room_database.XProjHistory
import com.dradadex.projectx.room_database.repo.HistoryRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each LiveData holder is created lazily on first use, by whichever of its reader or setter runs
 * first, so observers and posters always share one instance in either order.
 */
class XAutoCompleteViewModel(private val repository: HistoryRepository) :
    BaseViewModel() {

    val autoCompleteDataLiveData: MutableLiveData<List<AutoCompleteDataKeyword>?> by lazy { MutableLiveData() }
    val guessYouRLookingForDataLiveData: MutableLiveData<List<XProjSearchResultDataCommodity>?> by lazy { MutableLiveData() }
    val hotKeywordDataLiveData: MutableLiveData<HotKeywordData?> by lazy { MutableLiveData() }

    /**
     * Written only by setIsThisSearchFrom here; it is one of the two inputs to isMerchantSearch.
     */
    var mIsFromMerchantSearch = false
    var merchantId: String? = null

    val searchBarTextLiveData: MutableLiveData<String?> by lazy { MutableLiveData() }
    /**
     * Kept private and exposed through doSearchWithTextActionLiveData, which hands out this same
     * holder.
     */
    private val searchWithTextActionLiveData: MutableLiveData<String?> by lazy { MutableLiveData() }
    var dejavuRef: String = ""

    private val _recommendCommodityLiveData = MutableLiveData<PersonalizedItems?>()
    val recommendCommodityLiveData: LiveData<PersonalizedItems?> = _recommendCommodityLiveData

    /**
     * Holds a mixed list: any link entries first, then XAutoCompleteRowData rows, which is why the
     * element type is Any?.
     */
    private val _autoCompleteListLiveData = MutableLiveData<List<Any?>?>()
    val autoCompleteListLiveData: LiveData<List<Any?>?> = _autoCompleteListLiveData

    fun setIsThisSearchFrom(isFromMerchantSearch: Boolean) {
        mIsFromMerchantSearch = isFromMerchantSearch
    }

    /**
     * Either source is enough. With the flag false, merchantId "  " gives false, while "42" gives
     * true.
     */
    val isMerchantSearch: Boolean
        get() = mIsFromMerchantSearch || !merchantId.isNullOrBlank()

    fun isNotMerchantSearch() = !isMerchantSearch

    fun setSearchBarTextLiveData(searchBarText: String) {
        searchBarTextLiveData.postValue(searchBarText)
    }

    /**
     * Null data clears both holders by posting null. Non-null data updates only the holders whose
     * field is present, so a response without keywords leaves the earlier suggestions shown.
     */
    fun setAutoCompleteAndGuessYouLikeDataLiveData(autoCompleteData: AutoCompleteData?) {
        if (autoCompleteData == null) {
            setAutoCompleteDataLiveData(null)
            setGuessYouRLookingForDataLiveData(null)
        } else {
            autoCompleteData.keywords?.also { list ->
                setAutoCompleteDataLiveData(list)
            }
            autoCompleteData.commodities?.let { commodities ->
                setGuessYouRLookingForDataLiveData(commodities)
            }
        }
    }

    /**
     * postValue may be called from any thread and is delivered on the main thread. If several
     * posts land before delivery, only the last one is seen.
     */
    fun setAutoCompleteDataLiveData(autoCompleteKeywordData: List<AutoCompleteDataKeyword>?) {
        autoCompleteDataLiveData.postValue(autoCompleteKeywordData)
    }

    private fun setGuessYouRLookingForDataLiveData(guessYouRLookingForData: List<XProjSearchResultDataCommodity>?) {
        guessYouRLookingForDataLiveData.postValue(guessYouRLookingForData)
    }

    fun setHotKeywordDataLiveData(hotKeywordData: HotKeywordData?) {
        hotKeywordDataLiveData.postValue(hotKeywordData)
    }

    /**
     * Returns response.data only on success. On a failed response or an exception it hides
     * loading, reports the error and returns null, so callers cannot tell a failure from empty
     * data.
     */
    suspend fun getAutoCompleteData(text: String): AutoCompleteData? {
        var autoCompleteData: AutoCompleteData? = null
        try {
            ApiRepository.getAutoCompleteData(text).also { response ->
                if (response.isSuccess()) {
                    autoCompleteData = response.data
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return autoCompleteData
    }

    fun clearSearchHistory() = viewModelScope.launch {
        repository.clearAll()
    }

    fun saveKeywordToSearchHistory(history: XProjHistory) = viewModelScope.launch {
        // Empty or whitespace-only keywords are not stored.
        if (history.keyword.isNotBlank()) {
            repository.insert(history)
        }
    }

    fun onSoftKeyboardEnterClicked(searchBarText: String) {
        // Assigning value must happen on the main thread. Observers get it immediately, unlike
        // postValue, which could merge rapid presses into one.
        searchWithTextActionLiveData.value = searchBarText
    }

    fun doSearchWithTextActionLiveData(): MutableLiveData<String?> {
        return searchWithTextActionLiveData
    }

    val searchHistoryRecords: LiveData<List<String?>?>?
        get() = repository.searchKeywordHistoryRecords

    /**
     * Scans every cookie, and the last one named device_hash wins. Returns an empty string when
     * there is no such cookie, no cookie manager or cookie store, or an exception.
     */
    private fun getDeviceHash(): String {
        var deviceHash = ""
        try {
            var deviceHashName: String? = null
            ProjectXInitializedManager.xCookieManager?.cookieStore?.cookies?.let { httpCookies ->
                for (cookie in httpCookies) {
                    if (cookie.name == "device_hash") {
                        deviceHashName = cookie.value
                    }
                }
            }
            if (deviceHashName != null) {
                deviceHash = deviceHashName!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return deviceHash
    }

    /**
     * Success requires errCode "0000" and non-null data. Any other response hides loading and
     * shows the server message.
     */
    fun getRecommendCommodity() {
        viewModelScope.launch(Dispatchers.IO) {
            var response: BaseResponse<PersonalizedItems>? = null
            try {
                val deviceHash = getDeviceHash()
                response = ApiRepository.getRecommendCommodity(deviceHash, 1)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
            }
            response?.also {
                if (it.errCode == "0000" && it.data != null) {
                    _recommendCommodityLiveData.postValue(it.data!!)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: run {
                hideLoading()
            }
        }
    }

    /**
     * Builds the adapter list with links first, then one row per keyword. A null keyword becomes
     * "", and the count gets the 件 suffix, so commoditiesCount 12 shows "12件".
     */
    fun setAutoCompleteAdapterList(autoCompleteData: AutoCompleteData) {
        val list = mutableListOf<Any?>()
        autoCompleteData.links?.apply {
            list.addAll(this)
        }
        autoCompleteData.keywords?.forEachIndexed { _, autoCompleteDataKeyword ->
            list.add(
                XAutoCompleteRowData(
                    autoCompleteDataKeyword.keyword ?: "",
                    "${autoCompleteDataKeyword.commoditiesCount}件"
                )
            )
        }
        _autoCompleteListLiveData.postValue(list.toList())
    }

    fun setAutoCompleteList(autoCompleteList: List<XAutoCompleteRowData>) {
        // Replaces the whole list synchronously, so this must be called on the main thread.
        _autoCompleteListLiveData.value = autoCompleteList
    }

    fun getHotKeywordsAndSearchBarPlaceHolders() {
        viewModelScope.launch(Dispatchers.IO) {
            var response: BaseResponse<HotKeywordData>? = null
            try {
                // Uses the personalized endpoint only when the cookie manager exists and reports a
                // login. A null manager falls back to the general hot keywords.
                response = if (ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
                    ApiRepository.getPersonalizeHotKeywords()
                } else {
                    ApiRepository.getHotKeywords()
                }
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
            }
            response?.also {
                if (it.errCode == "0000" && it.data != null) {
                    setHotKeywordDataLiveData(it.data)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: run {
                hideLoading()
            }
        }
    }
}
