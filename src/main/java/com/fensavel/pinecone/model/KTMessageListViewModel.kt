/*
 * Backs a paged message list: a login flag from shared preferences, loading and refresh
 * indicators, the total page count and the current page of messages. Getters create each LiveData
 * lazily, and loadMessageList writes to all four non-login fields, so their getters must be called
 * before any load.
 */
package com.fensavel.pinecone.model

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil

class KTMessageListViewModel(application: Application) : AndroidViewModel(application) {

    private lateinit var isLogin: KTSPLiveData<Boolean>
    private lateinit var isShowLoading: MutableLiveData<Boolean>
    private lateinit var isRefresh: MutableLiveData<Boolean>

    private lateinit var maxPage: MutableLiveData<Int>
    private lateinit var messageList: MutableLiveData<List<UserMessageList>>

    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (!::isLogin.isInitialized) isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        return isLogin
    }

    fun getMaxPage() : LiveData<Int> {
        if (!::maxPage.isInitialized) maxPage = MutableLiveData()
        return maxPage
    }

    fun isLoading() : LiveData<Boolean> {
        if (!::isShowLoading.isInitialized) isShowLoading = MutableLiveData()
        return isShowLoading
    }

    fun getIsRefresh() : MutableLiveData<Boolean> {
        if (!::isRefresh.isInitialized) isRefresh = MutableLiveData()
        return isRefresh
    }

    fun getMessageList() : LiveData<List<UserMessageList>> {
        if (!::messageList.isInitialized) messageList = MutableLiveData()
        return messageList
    }

    fun loadMessageList(type: String, page: Int) {
        if (page == 1) isShowLoading.postValue(true)
        val didLoad = APIRequest.doGetUserMessageList(getApplication(), type, page, {
            // The success, error and unsent paths each clear both indicators.
            isRefresh.postValue(false)
            isShowLoading.postValue(false)

            val isSuccess = JsonParserUtil.isSuccess(it)

            if (!isSuccess) messageList.postValue(listOf())
            else {
                // optInt gives 0 when total_pages is absent; -1 results only when the reply or its
                // info object is null.
                val totalPages = it?.optJSONObject("info")?.optInt("total_pages") ?: -1
                // This uses setValue, which LiveData allows only on the main thread, so maxPage
                // changes before the posted list reaches observers.
                maxPage.value = totalPages
                messageList.postValue(JsonParserUtil.parseUserMessageList(it))
            }
        }, {
            isRefresh.postValue(false)
            isShowLoading.postValue(false)
            messageList.postValue(listOf())
        })

        // The request was not sent, so stop the refresh and loading indicators
        if (!didLoad) {
            isRefresh.postValue(false)
            isShowLoading.postValue(false)
        }
    }
}
