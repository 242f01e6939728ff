/*
 * Backs a search suggestion screen by fetching autocomplete and recommendation data from
 * ApiRepository and posting the results into LiveData fields that the screen observes. Search
 * history goes through the injected HistoryRepository: writes are launched in viewModelScope and
 * reads are exposed as its LiveData. When a network call fails or throws, loading is hidden and
 * the base class reports the problem, and nothing is posted. Most setters use postValue, so they
 * can run off the main thread, and an observer sees only the latest of several quick posts.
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
import com.dradadex.projectx.model.PersonalizedItems
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.room_database.XProjHistory
import com.dradadex.projectx.room_database.repo.HistoryRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class XProjAutoSuggestionViewModel(private val repository: HistoryRepository) : BaseViewModel() {

    val searchBarTextLiveData : MutableLiveData<String> by lazy {
        MutableLiveData()
    }


    val hotKeyWordsListLiveData : MutableLiveData<List<String>> by lazy {
        MutableLiveData()
    }

    fun setSearchBarTextLiveData(searchBarText : String) {
        searchBarTextLiveData.postValue(searchBarText)
    }

    val autoCompleteDataLiveData : MutableLiveData<List<AutoCompleteDataKeyword>> by lazy {
        MutableLiveData()
    }

    val guessYouRLookingForDataLiveData : MutableLiveData<List<XProjSearchResultDataCommodity>> by lazy {
        MutableLiveData()
    }

    private fun setAutoCompleteDataLiveData(autoCompleteKeywordData : List<AutoCompleteDataKeyword>?) {
        autoCompleteDataLiveData.postValue(autoCompleteKeywordData)
    }

    private fun setGuessYouRLookingForDataLiveData(guessYouRLookingForData :
                                                   List<XProjSearchResultDataCommodity>?) {
        guessYouRLookingForDataLiveData.postValue(guessYouRLookingForData)
    }

    /**
     * A null argument clears both lists by posting null. A non-null argument updates only the
     * lists it carries, so a missing keywords or commodities list leaves that LiveData's previous
     * value in place.
     */
    fun setAutoCompleteAndGuessYouLikeDataLiveData(autoCompleteData: AutoCompleteData?) {
        if (autoCompleteData == null) {
            setAutoCompleteDataLiveData(null)
            setGuessYouRLookingForDataLiveData(null)
        } else {
            autoCompleteData.keywords?.let {
                setAutoCompleteDataLiveData(it)
            }
            autoCompleteData.commodities?.let {
                setGuessYouRLookingForDataLiveData(it)
            }
        }
    }

    fun setHotKeyWordsListLiveData(hotKeyWords: List<String>) {
        hotKeyWordsListLiveData.postValue(hotKeyWords)
    }

    /**
     * Runs in the caller's coroutine rather than launching its own. It returns data only when
     * isSuccess holds. On an unsuccessful response or an exception it hides loading, reports
     * through the base class and returns null, so the caller gets null both for a failure and for
     * a successful response without data.
     */
    suspend fun getAutoCompleteData(text: String) : AutoCompleteData? {
        var autoCompleteData : AutoCompleteData? = null

        try {
            val baseResponse = ApiRepository.getAutoCompleteData(text)
            if (baseResponse.isSuccess()) {
                autoCompleteData = baseResponse.data
            } else {
                hideLoading()
                showToastOrAlert(baseResponse)
            }
        } catch (exception : Exception) {
            hideLoading()
            handleException(exception)
        }
        return autoCompleteData
    }

    fun clearSearchHistory() : Job = viewModelScope.launch {
        repository.clearAll()
    }

    /**
     * Keywords that are empty or only whitespace are never stored.
     */
    fun saveKeywordToSearchHistory(history: XProjHistory) : Job = viewModelScope.launch {
        if (history.keyword.isNotBlank()) {
            repository.insert(history)
        }
    }

    private val searchWithTextActionLiveData : MutableLiveData<String> by lazy {
        MutableLiveData()
    }

    /**
     * Uses setValue rather than postValue, so it must be called on the main thread, and every call
     * reaches observers instead of being merged with others.
     */
    fun onSoftKeyboardEnterClicked(searchBarText : String) {
        searchWithTextActionLiveData.value = searchBarText
    }

    /**
     * Hands out the private field with its mutable type, so outside code can also set it.
     */
    val doSearchWithTextActionLiveData : MutableLiveData<String>
        get() = searchWithTextActionLiveData

    val searchHistoryRecords : LiveData<List<String?>?>?
        get() = repository.searchKeywordHistoryRecords

    var dejavuRef : String = ""

    /**
     * Scans every cookie, and the last one named device_hash wins. Returns an empty string when
     * the cookie manager, the store or the cookie is absent.
     */
    private fun getDeviceHash(): String {
        var device_hash : String? = null

        ProjectXInitializedManager.xCookieManager?.let { xCookieManager ->
            with(xCookieManager) {
                cookieStore?.cookies?.let { cookieList ->
                    for (httpCookie in cookieList) {
                        if (httpCookie.name == "device_hash") {
                            device_hash = httpCookie.value
                        }
                    }
                }
            }
        }
        return device_hash ?: ""
    }

    /** Created on first use, by the observer or by the first posted result. */
    val recommendCommodityLiveData: MutableLiveData<PersonalizedItems> by lazy {
        MutableLiveData()
    }

    /**
     * Runs on the IO dispatcher and posts only when errCode is "0000" and data is non-null. When
     * an exception leaves baseResponse null, the run branch calls hideLoading a second time. A
     * non-null response that fails the check shows a toast or alert instead.
     */
    fun getRecommendCommodity() {
        val issueTime = 1
        viewModelScope.launch(Dispatchers.IO) {
            var baseResponse: BaseResponse<PersonalizedItems>? = null
            try {
                baseResponse = ApiRepository.getRecommendCommodity(
                    getDeviceHash(), issueTime)

            } catch (exception: Exception) {
                hideLoading()
                handleException(exception, true)
            }

            baseResponse?.let { response ->
                if (response.errCode == "0000" && response.data != null) {

                    response.data?.let { recommendCommodity ->
                        recommendCommodityLiveData.postValue(recommendCommodity)
                    }
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            }?: run { hideLoading() }
        }
    }

    val autoCompleteListLiveData : MutableLiveData<List<Any>> = MutableLiveData()
    /**
     * Puts links before keywords in a list of type Any, so the adapter must tell the two apart by
     * type. For example, 2 links and 3 keywords give 5 items, with the links at indices 0 and 1.
     * An absent list is skipped, and a copy of the list is posted.
     */
    fun setAutoCompleteAdapterList(autoCompleteData : AutoCompleteData) {
        val autoCompleteList : MutableList<Any> = mutableListOf()

        autoCompleteData.links?.let {  // links
            autoCompleteList.addAll(it)
        }

        autoCompleteData.keywords?.let {  // keywords
            autoCompleteList.addAll(it)
        }

        autoCompleteListLiveData.postValue(autoCompleteList.toList())
    }


}
