/*
 * Backs a paged message list: loadMessageList fetches one page of a message type and posts the
 * items, a total page count, and loading and refresh flags. The loader writes to lazily created
 * LiveData, so every getter must be called before the first load.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.KTSPBooleanLiveData
import com.fensavel.pinecone.model.KTSPLiveData
import com.fensavel.pinecone.model.UserMessageList
import com.fensavel.pinecone.util.JsonParserUtil

class KTMessageListViewModel(application: Application) : AndroidViewModel(application) {

  private lateinit var isLogin: KTSPLiveData<Boolean>
  private lateinit var _isRefresh: MutableLiveData<Boolean>
  private lateinit var isShowLoading: MutableLiveData<Boolean>
  private lateinit var _maxPage: MutableLiveData<Int>
  private lateinit var _messageList: MutableLiveData<List<UserMessageList>>

  fun getIsLogin(sharedPrefs: SharedPreferences?): KTSPLiveData<Boolean>? {
    if (sharedPrefs == null) return null
    if (!::isLogin.isInitialized)
      isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
    return isLogin
  }

  fun getMaxPage() : LiveData<Int>{
    if (!::_maxPage.isInitialized)
      _maxPage = MutableLiveData()
    return _maxPage
  }

  fun isLoading() : LiveData<Boolean>{
    if (!::isShowLoading.isInitialized) {
      isShowLoading = MutableLiveData()
    }
    return isShowLoading
  }

  /**
   * Returned as MutableLiveData so callers can set the refresh flag; loadMessageList sets it back
   * to false when a request ends.
   */
  fun getIsRefresh() : MutableLiveData<Boolean> {
    if (!::_isRefresh.isInitialized) {
      _isRefresh = MutableLiveData()
    }
    return _isRefresh
  }

  fun getMessageList() : LiveData<List<UserMessageList>>{
    if (!::_messageList.isInitialized) {
      _messageList = MutableLiveData()
    }
    return _messageList
  }

  fun loadMessageList(type: String, page: Int) {

    //loading
    if (page == 1) {
      isShowLoading.postValue(true)
    }

    val result = APIRequest.doGetUserMessageList(
      getApplication(),
      type,
      page,
      { obj ->
        _isRefresh.postValue(false)
        isShowLoading.postValue(false)
        if (!JsonParserUtil.isSuccess(obj)) {
          _messageList.postValue(listOf())
        }else{
          // Falls back to -1 only when obj or its "info" object is null; a missing total_pages
          // inside info gives 0 from optInt.
          val maxPageValue = obj?.optJSONObject("info")?.optInt("total_pages")?:-1
          // Set directly rather than posted, which LiveData allows only on the main thread.
          _maxPage.value = maxPageValue
          _messageList.postValue(JsonParserUtil.parseUserMessageList(obj))
        }
      },
      {
        _isRefresh.postValue(false)
        isShowLoading.postValue(false)
        _messageList.postValue(listOf())
      }
    )
    // When the request call returns false, both flags are cleared here as well.
    if (!result){
      _isRefresh.postValue(false)
      isShowLoading.postValue(false)
    }
  }

}
