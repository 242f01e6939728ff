/*
 * Keeps a user's favourites in step across the screen, a local database and the server. The login
 * and adult flags are preference-backed LiveData objects, each created once per ViewModel.
 * Database reads and writes go through FavourRepository instances inside viewModelScope
 * coroutines. callAddFavoriteListAPI posts one product to the server, but only for a logged-in
 * user. Adds and removes use PersistentDbRepository.favourRepo, while the list query and the
 * JSON-driven insert use the repository passed to the constructor.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.KTSPBooleanLiveData
import com.fensavel.pinecone.model.KTSPLiveData
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.TimeUtil
import kotlinx.coroutines.launch
import org.json.JSONObject

class KTFavoriteViewModel(
    private val repository:FavourRepository,
    application: Application
) : AndroidViewModel(application) {

    //是否登入的監聽物件
    private lateinit var isLogin:KTSPLiveData<Boolean>
    //是否成年的監聽物件
    private lateinit var isAdultEnable: KTSPLiveData<Boolean>

    /**
     * Created on the first call only. Later calls return the same object and ignore their
     * SharedPreferences argument; the "user_login" key defaults to false.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences):KTSPLiveData<Boolean>{
        if (!::isLogin.isInitialized){
            isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login",false)
        }
        return isLogin
    }

    /**
     * A null SharedPreferences gives null. Otherwise the "user_is_adult" LiveData (default false)
     * is built once and reused, and later arguments are ignored.
     */
    fun getIsAdultEnable(sharedPrefs: SharedPreferences?):KTSPLiveData<Boolean>?{
        sharedPrefs?.let {
            if (!::isAdultEnable.isInitialized){
                isAdultEnable = KTSPBooleanLiveData(it, "user_is_adult",false)
            }
            return isAdultEnable
        }
        return null
    }

    // 由context取得使用者的userID
    private fun getUserID(context: Context): String {
        var userID = ""
        try {
            userID = ResUtil.getUserInfoViaToken(context)?.userId ?: ""
        } catch (e: Exception) {
        }
        return userID
    }

    //DB -> 收藏商品
    fun dbAddFavourCommodity(userId: String?, commodityId: String){
        // A null or blank user ID makes this a no-op, while the commodity ID is not checked here.
        // The add time is the current epoch milliseconds as a decimal string.
        userId?.takeIf { it.isNotBlank() }?.let { uID ->
            viewModelScope.launch {
                val favourChanged = XProjFavour(null, uID, commodityId, System.currentTimeMillis().toString())
                PersistentDbRepository.favourRepo.addFavourCommodity(favourChanged)
            }
        }
    }

    //DB -> 移除收藏商品
    fun dbRemoveFavourCommodity(userId: String?, commodityId: String){
        // Both IDs must be non-blank before the delete coroutine is launched; otherwise nothing
        // happens.
        if (!userId.isNullOrBlank() && !commodityId.isBlank()){
            viewModelScope.launch{
                PersistentDbRepository.favourRepo.removeFavourCommodity(userId, commodityId)
            }
        }
    }


    //ViewModel -> API post favour, 同步收藏商品到server
    fun callAddFavoriteListAPI(context: Context?, displayId: String?) {
        // A null context, a null display ID or a user who is logged out according to PineCone
        // returns before any request is built.
        if (displayId != null && context != null) {
            if (!PineCone.getInstance(context).userLogin){
                return
            }
            val params = HashMap<String, String>()
            // Sends one product under array-style form keys at index 0, with its added time taken
            // from TimeUtil's current date-time string.
            params["products[0][product_id]"] = displayId
            params["products[0][added_at]"] = TimeUtil.getTodayDateTimeString()
            // The success lambda only evaluates JsonParserUtil.isSuccess on the reply, and no
            // error callback is given. No state in this ViewModel changes after the request.
            APIRequest.doAddCollection(context, params,
                { json ->
                    JsonParserUtil.isSuccess(json)
                }, null
            )
        }
    }

    //DB -> 收藏列表
    fun getCollectionsLiveDataFromDB(userID: String?) : LiveData<MutableList<XProjFavour>>?{
        // A null or blank user ID yields null rather than an empty LiveData, so callers must
        // handle null.
        if (!userID.isNullOrBlank()) {
            XLog.v("KTFavoriteViewModel", "getCollectionsFromDB, userID=$userID")
            return repository.getFavourListLiveData(userID)
        }
        return null
    }


    fun parseAndAddFavourCommodity(userId: String?, optJSONObject: JSONObject?) {
        if (userId == null || optJSONObject == null) {
            return
        }
        // Log the received JSON object for debugging
        XLog.i("tag", "parseAndAddFavourCommodity, optJSONObject=$optJSONObject")

        // If "display_id" is missing, optString gives an empty commodity ID. The stored add time
        // is the current time, not any value from the JSON.
        viewModelScope.launch {
            //每筆收藏的display ID
            val strDisplayId = optJSONObject.optString("display_id")

            val strTime = System.currentTimeMillis().toString()
            // 每筆收藏的資料
            val favourCommodity = XProjFavour(
                userId = userId,
                commodityId = strDisplayId,
                addTime = strTime
            )

            // 把每筆收藏的資料，add到db中
            repository.addFavourCommodity(favourCommodity)
        }
    }

    class KTFavoriteViewModelFactory(
        private val repository: FavourRepository,
        private val application: Application
    ) : ViewModelProvider.Factory {
        /**
         * Builds this ViewModel when the requested class is KTFavoriteViewModel or a supertype of
         * it. Any other class throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(KTFavoriteViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return KTFavoriteViewModel(repository, application) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }

}
