/*
 * Keeps the state for a message-center screen: login and adult flags backed by SharedPreferences,
 * the current user message with its raw JSON text, and a short list of suggested products. Each
 * LiveData is created lazily by its getter, and the load methods post straight into those objects,
 * so the getters must run before any load call. Favourite changes are written to FavourRepository
 * first and then sent to the server inside viewModelScope.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.connection.DejavuAPIRequest
import com.fensavel.pinecone.model.KTSPBooleanLiveData
import com.fensavel.pinecone.model.KTSPLiveData
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.model.UserMessage
import com.fensavel.pinecone.util.JsonParserUtil

import kotlinx.coroutines.launch

import org.json.JSONObject

class KTMessageCenterViewModel(private val repository: FavourRepository, application: Application) : AndroidViewModel(application) {

  private lateinit var isLogin: KTSPLiveData<Boolean>
  private lateinit var isAdultEnable: KTSPLiveData<Boolean>
  private lateinit var productList: MutableLiveData<List<ProductList>>
  private lateinit var message: MutableLiveData<UserMessage>
  private lateinit var messageString: MutableLiveData<String>

  /**
   * Returns null for null preferences and creates nothing; the first non-null call binds the
   * wrapper to that SharedPreferences under "user_login", and later calls return that same
   * instance whatever preferences they pass.
   */
  fun getIsLogin(sharedPrefs: SharedPreferences?): KTSPLiveData<Boolean>? {
    if (sharedPrefs == null) return null
    if (!::isLogin.isInitialized)
      isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
    return isLogin
  }

  /**
   * Uses the same lazy binding as getIsLogin, with key "user_is_adult" and default false.
   */
  fun getIsAdultEnable(sharedPrefs: SharedPreferences?): KTSPLiveData<Boolean>? {
    if (sharedPrefs == null) return null
    if (!::isAdultEnable.isInitialized)
      isAdultEnable = KTSPBooleanLiveData(sharedPrefs, "user_is_adult", false)
    return isAdultEnable
  }

  fun getGuessYouLike() : LiveData<List<ProductList>>{
    if (!::productList.isInitialized) {
      productList = MutableLiveData()
    }
    return productList
  }

  fun getUserMessage() : LiveData<UserMessage>{
    if (!::message.isInitialized) {
      message = MutableLiveData()
    }
    return message
  }

  fun getUserMessageString() : LiveData<String>{
    if (!::messageString.isInitialized) {
      messageString = MutableLiveData()
    }
    return messageString
  }

  /**
   * Posts in two stages: a non-empty cached string is parsed and shown at once, then the server
   * copy replaces it. It reads message and messageString without creating them, so getUserMessage
   * and getUserMessageString must be called first or the lateinit access throws.
   */
  fun loadUserMessage(userMessageString: String?){
    if (!userMessageString.isNullOrEmpty()) {
      val obj = JSONObject(userMessageString)
      message.postValue(JsonParserUtil.parseUserMessage(obj))
    }

    APIRequest.doGetUserMessage(
      getApplication(),
      { obj ->
        if (!JsonParserUtil.isSuccess(obj)) {
          // On a failed response only the text is cleared to an empty string; any message already
          // shown from the cache stays.
          messageString.postValue("")
        }
        else{
          // The raw JSON is posted as text, in the same form this method parses from
          // userMessageString.
          messageString.postValue(obj.toString())
          message.postValue(JsonParserUtil.parseUserMessage(obj))
        }
      },
      {
        messageString.postValue("")
      }
    )
  }

  fun loadGuessYouLikeList(user_id: String) {
    APIRequest.doGetGuessYouLikeProductList(
      getApplication(),
      user_id,
      1,
      { obj ->
        if (!JsonParserUtil.isSuccess(obj)) {
          productList.postValue(listOf())
        }
        else{
          var rtlist : ArrayList<ProductList> = arrayListOf()
          var recomList : ArrayList<String> = arrayListOf()
          var tmplist : List<ProductList> = arrayListOf()
          tmplist = JsonParserUtil.parseProductList(obj)
          val len = tmplist.size
          // Keeps at most the first 10 products: 25 parsed items give indexes 0 to 9, while 4
          // items are all kept.
          for (i: Int in 0 until len.coerceAtMost(10)) {
            recomList.add(tmplist[i].display_id)
            rtlist.add(tmplist[i])
          }
          // Sends the display_ids of the kept items; both callbacks are empty, and the list below
          // is posted right after without waiting for this call.
          DejavuAPIRequest.doRecommended(
            getApplication(),
            recomList,
            "",
            {},
            {}
          )
          productList.postValue(rtlist)
        }
      },
      {
        productList.postValue(listOf())
      }
    )
  }

  fun addCollectToDB(userID: String?, displayId : String?)
  {
    if (userID.isNullOrBlank() || displayId.isNullOrBlank())
      return

    // The local insert comes before the server call, and the server result is only logged, so a
    // failed server update leaves the local row in place.
    viewModelScope.launch {
      //save to db first
      val tmpfav = XProjFavour(
        null,
        userID,
        displayId,
        System.currentTimeMillis().toString()
      )
      repository.addFavourCommodity(tmpfav)
      //update server
      val result = ApiRepository.addFavourCommodity(displayId)
      XLog.v(
        "KTCheckInViewModel",
        "addCollectToDB, userID=$userID, displayId=$displayId, result.isSuccess=${result.isSuccess()}"
      )
    }
  }

  fun removeCollectFromDB(userID: String?, displayId : String?) {
    if (userID.isNullOrBlank() || displayId.isNullOrBlank())
      return

    // Like addCollectToDB: the local row is removed first, and a failed server removal is only
    // logged, not undone.
    viewModelScope.launch {
      //remove from db first
      repository.removeFavourCommodity(userID, displayId)
      //update server
      val result = ApiRepository.removeFavourCommodity(displayId)
      XLog.v(
        "KTCheckInViewModel",
        "removeCollectFromDB, userID=$userID, displayId=$displayId, result.isSuccess=${result.isSuccess()}"
      )
    }
  }

  class KTMessageCenterViewModelFactory(private val repository: FavourRepository, private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // Builds this view model for its own class or any class it can be assigned to; any other
      // requested class throws IllegalArgumentException.
      if (modelClass.isAssignableFrom(KTMessageCenterViewModel::class.java)) {
        @Suppress("UNCHECKED_CAST")
        return KTMessageCenterViewModel(repository, application) as T
      }
      throw IllegalArgumentException("Unknown ViewModel class")
    }
  }

}
