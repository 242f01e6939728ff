/*
 * Holds favourite-related screen state and syncs locally stored favourites with the server.
 * doSyncWithServer reads every favourite from Realm, sends their display ids in pages of 20
 * through a suspended Volley request, and hands each page's result to the dao to store; after the
 * final page, updateList is posted true. Login and adult flags are LiveData read from
 * SharedPreferences and created on first request. getUpdateSection must have been called before a
 * sync reaches its last page, because that call is what creates updateList.
 */
package com.fensavel.pinecone.model

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.android.volley.Response
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ResUtil

import io.realm.Realm

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FavoriteViewModel(application: Application): AndroidViewModel(application) {

    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * If the default instance cannot be opened, an explicit configuration from Constant is used
     * instead.
     */
    val realm: Realm by lazy {
        try {
            Realm.getDefaultInstance()
        } catch (e: Exception) {
            Realm.getInstance(Constant.getDefaultRealmConfig())
        }
    }

    private lateinit var isLogin: KTSPLiveData<Boolean>
    private lateinit var isAdultEnable: KTSPLiveData<Boolean>
    private lateinit var updateList: MutableLiveData<Boolean>

    /**
     * The SharedPreferences passed on the first call fixes the instance; later calls ignore their
     * argument.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if(!::isLogin.isInitialized)
            isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        return isLogin
    }

    fun getIsAdultEnable(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if(!::isAdultEnable.isInitialized)
            isAdultEnable = KTSPBooleanLiveData(sharedPrefs, "user_is_adult", false)
        return isAdultEnable

    }

    fun getUpdateSection(): MutableLiveData<Boolean> {
        if (!::updateList.isInitialized)
            updateList = MutableLiveData()
        return updateList
    }

    /**
     * Cancelling the job also stops any sync still running in uiScope.
     */
    override fun onCleared() {
        realm.close()
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Returns an empty string when no user info is found or reading it throws.
     */
    private fun getUserID(context: Context): String {
        var userId = ""
        try {
            val userInfo = ResUtil.getUserInfoViaToken(context)
            if(userInfo != null) {
                userId = userInfo.userId ?: ""
            }
        } catch (e: Exception) {
            /** do notting */
        }
        return userId
    }

    fun doSyncWithServer() {

        uiScope.launch {

            val list = favDao(realm).getFavorites()
            val totalSize = list.size

            // favorites are sent to the server in pages of this size
            val exportSize = 20
            // Ceiling division: 45 favourites give 2 full pages plus a remainder, so 3 pages; 40
            // give exactly 2; 0 gives 0 and the loop is skipped.
            val pageSize = if (totalSize % exportSize == 0)
                (totalSize/exportSize)
            else
                (totalSize/exportSize) + 1

            for (page in 1..pageSize) {

                var sublist = try {
                    // Page 3 of 45 asks for 40 to 60, which overflows and throws
                    // IndexOutOfBoundsException, so the catch below takes 40 to 45 instead.
                    list.subList((exportSize * (page - 1)), (exportSize * page))
                } catch (e: IndexOutOfBoundsException) {
                    try {
                        list.subList((exportSize * (page - 1)), totalSize)
                    } catch (e: IllegalArgumentException) {
                        // A start index beyond the end leaves sublist null, and that page is
                        // skipped.
                        null
                    }
                } catch (e: Exception) {
                    null
                }

                if (sublist != null) {

                    val idList = ArrayList<String>()
                    for (favoriteModel in sublist) {
                        idList.add(favoriteModel.display_id)
                    }

                    // Suspends until the server answers, so pages go out one at a time in order; a
                    // failed request gives an empty list rather than an error.
                    val productList = syncFavoriteState(idList)
                    updateFavoriteState(productList, pageSize, page)
                }
            }
        }
    }

    private fun updateFavoriteState(productList: List<FavoriteModel>, pageSize: Int, page: Int) {

        favDao(realm).updateFavorite(productList) {

            // Only the last page posts completion; postValue lets the flag be set from whatever
            // thread runs the dao callback.
            if (pageSize == page) {
                updateList.postValue(true)
            }
        }
    }

    private suspend fun syncFavoriteState(displayId: ArrayList<String>): List<FavoriteModel> {
        // Bridges the listener-style request into a coroutine by resuming exactly once, with
        // either the parsed list or an empty one.
        return suspendCoroutine { continuation ->
            APIRequest.doGetCollection(getApplication(), displayId,
                Response.Listener { response ->
                    val productList = JsonParserUtil.parseFavorites(response)
                    continuation.resume(productList)
                },
                Response.ErrorListener {
                    continuation.resume(emptyList())
                }
            )
        }
    }
}
